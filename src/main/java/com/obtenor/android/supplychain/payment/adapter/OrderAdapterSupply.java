/*
 * Builds the confirm-order list: each seller row gets the seller's name and one freshly inflated
 * goods row per cart item, added into a LinearLayout inside that row. The − and + buttons hand the
 * item id and a quantity one below or above the current one to the PaymentOrderActivity given to
 * the constructor. The adapter never changes a count itself, so the shown numbers change only when
 * new data is bound.
 */
package com.obtenor.android.supplychain.payment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;

import java.util.List;

/**
 * The confirm-order goods: one row per seller, its items with picture, name, spec, price and − / +
 * quantity buttons that go to PaymentOrderActivity.cartUpdate.
 */
public class OrderAdapterSupply extends BaseQuickAdapter<ComfirmOrderBean.Data.SellerCartList, BaseViewHolder> {

    /**
     * Receives every quantity change made from a goods row; it is held for the adapter's whole
     * life.
     */
    private final PaymentOrderActivity activity;

    public OrderAdapterSupply(PaymentOrderActivity activity, int layoutResId, List<ComfirmOrderBean.Data.SellerCartList> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComfirmOrderBean.Data.SellerCartList seller) {
        helper.setText(R.id.tv_order_sellername, seller.getSellerName());
        LinearLayout goods = helper.getView(R.id.ll_order_goods);
        // Row views are recycled across sellers, so the previous seller's goods views are dropped
        // first; without this, items would pile up on each rebind.
        goods.removeAllViews();
        for (ComfirmOrderBean.Data.SellerCartList.SellerCartItemList item : seller.getSellerCartItemList()) {
            // Inflated against goods with attachToRoot false so the row takes LinearLayout
            // parameters; it is added by hand at the end of the loop.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_cart_goods, goods, false);
            // The cart-goods row layout is reused here, so its selection checkbox is hidden.
            row.findViewById(R.id.cb_cart_goods).setVisibility(View.GONE);
            GlideUtils.setImageView(mContext, item.getGoodsImg(), row.findViewById(R.id.iv_cart_goodsImg));
            ((TextView) row.findViewById(R.id.tv_cart_goodsName)).setText(item.getGoodsName());
            ((TextView) row.findViewById(R.id.tv_cart_ggoodsSpec)).setText(item.getIsLimitRegion() == 1
                    ? item.getGoodsSpec() + "（该地区暂不支持配送）" : item.getGoodsSpec());
            ((TextView) row.findViewById(R.id.tv_cart_price)).setText("¥" + item.getGoodsPrice());
            ((TextView) row.findViewById(R.id.tv_cart_num)).setText(String.valueOf(item.getGoodsNumber()));
            // The quantity is read from the item when the button is tapped; at quantity 1 the −
            // button passes 0, and no lower bound is checked here.
            row.findViewById(R.id.tv_cart_reduce).setOnClickListener(v -> activity.cartUpdate(item.getId(), item.getGoodsNumber() - 1));
            row.findViewById(R.id.tv_cart_add).setOnClickListener(v -> activity.cartUpdate(item.getId(), item.getGoodsNumber() + 1));
            goods.addView(row);
        }
    }
}
