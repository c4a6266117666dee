/*
 * Binds one seller group per list row and builds that group's goods rows by hand inside a
 * LinearLayout, so the nested items need no second adapter. Every check box shows the check flags
 * stored in the beans. The adapter changes no state itself: item taps, quantity taps and detail
 * taps go to CartFragment, and the seller box goes through the adapter's child-click mechanism.
 */
package com.obtenor.android.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.cart.CartFragment;
import com.obtenor.android.cart.bean.CartBean;
import com.obtenor.android.common.utils.GlideUtils;

import java.util.List;

/**
 * One row per seller: the seller's check box (a child click the fragment handles), then its items,
 * each with a check box, picture, name, spec, price and − / + quantity buttons.
 */
public class CartAdapter extends BaseQuickAdapter<CartBean.Data, BaseViewHolder> {

    private final CartFragment fragment;

    public CartAdapter(CartFragment fragment, int layoutResId, List<CartBean.Data> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.Data seller) {
        helper.setText(R.id.tv_cart_sellername, seller.getSellerName());
        ((CheckBox) helper.getView(R.id.cb_cart_seller)).setChecked(CartManager.isSellerChecked(seller));
        // Registers the seller box as a child view, so the adapter's item-child click listener
        // receives it rather than a lambda set here.
        helper.addOnClickListener(R.id.cb_cart_seller);

        LinearLayout goods = helper.getView(R.id.ll_cart_goods);
        // Rows are recycled, so the previous seller's goods views must be cleared first, or items
        // would pile up across rebinds.
        goods.removeAllViews();
        for (CartBean.Data.CartList item : seller.getCartList()) {
            // attachToRoot is false because the row is added explicitly at the end, after its
            // views are filled.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_cart_goods, goods, false);
            CheckBox cb = row.findViewById(R.id.cb_cart_goods);
            cb.setChecked(item.isCheck());
            // Passes the cart row id, which CartManager.setCartCheck treats as a single item.
            cb.setOnClickListener(v -> fragment.checkManager(item.getId()));
            ImageView img = row.findViewById(R.id.iv_cart_goodsImg);
            GlideUtils.setImageView(mContext, item.getGoodsImg(), img);
            ((TextView) row.findViewById(R.id.tv_cart_goodsName)).setText(item.getGoodsName());
            ((TextView) row.findViewById(R.id.tv_cart_ggoodsSpec)).setText(item.getGoodsSpec());
            ((TextView) row.findViewById(R.id.tv_cart_price)).setText("¥" + item.getGoodsPrice());
            ((TextView) row.findViewById(R.id.tv_cart_num)).setText(String.valueOf(item.getGoodsNumber()));
            // The new count is worked out from the bean at click time. With goodsNumber 3, reduce
            // asks for 2 and add asks for 4. The bean changes only when CartManager.setCartNum
            // applies the accepted value.
            row.findViewById(R.id.tv_cart_reduce).setOnClickListener(v -> fragment.cartUpdate(item.getId(), item.getGoodsNumber() - 1));
            row.findViewById(R.id.tv_cart_add).setOnClickListener(v -> fragment.cartUpdate(item.getId(), item.getGoodsNumber() + 1));
            // One listener shared by the picture and the name; both open the detail screen by
            // goodsId, not by the cart row id.
            View.OnClickListener open = v -> fragment.toGoodDetils(item.getGoodsId());
            img.setOnClickListener(open);
            row.findViewById(R.id.tv_cart_goodsName).setOnClickListener(open);
            goods.addView(row);
        }
    }
}
