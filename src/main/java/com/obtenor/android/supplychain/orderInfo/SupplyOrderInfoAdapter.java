/*
 * Binds one order line item into a list row, filling name, spec, image, price, quantity and
 * optional gift from the item's order detail. Items whose order detail is null leave the row
 * exactly as the recycled view holder had it. The row image is registered for child clicks, which
 * the hosting screen handles through the adapter.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;

import java.util.List;

/**
 * Row adapter over order line items; the context passed in is kept only to give Glide a lifecycle
 * for image loading.
 */
public class SupplyOrderInfoAdapter extends BaseQuickAdapter<OrderDetailBean.Data.OrderDetailList, BaseViewHolder> {
    Context mContext;

    public SupplyOrderInfoAdapter(Context mContext,int layoutResId, List<OrderDetailBean.Data.OrderDetailList> data) {
        super(layoutResId, data);
        this.mContext =mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Data.OrderDetailList item) {
          if (item.getOrderDetail() != null) {
            helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
            // setVisible hides the spec view but keeps its layout space, unlike the setGone calls
            // below that collapse the view.
            if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
            } else {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
                // The spec is shown as plain text: braces are dropped and each double quote
                // becomes a space, so {"color":"red"} becomes " color : red ".
                helper.setText(R.id.tv_cart_ggoodsSpec, item.getOrderDetail().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
            }
            ImageView imageView = helper.getView(R.id.iv_cart_goodsImg);
              Glide.with(mContext)
                      .load(item.getOrderDetail().getGoodsImg())
                      .into(imageView);
            // Type 2 prices are shown without the currency label and with the points suffix; every
            // other type shows the label and the bare formatted price.
            if (item.getOrderDetail().getGoodsType() != 2) {
                helper.setGone(R.id.tv_rmb, true);
                helper.setText(R.id.tv_cart_goodsTotalPrice, Utils.formatZeroNumber(item.getOrderDetail().getGoodsPrice()));
            } else {
                helper.setGone(R.id.tv_rmb, false);
                helper.setText(R.id.tv_cart_goodsTotalPrice, Utils.formatZeroNumber(item.getOrderDetail().getGoodsPrice()) + "积分");
            }
            // The same "x" + count text, e.g. "x3" for 3, goes into two separate views of the row.
            helper.setText(R.id.tv_cart_goodsNum, "x" + item.getOrderDetail().getGoodsNum());
            TextView item_tv_number = helper.getView(R.id.tv_goods_number);
            item_tv_number.setText("x" + item.getOrderDetail().getGoodsNum());

            // The gift block is collapsed unless a gift is present, so recycled rows never keep a
            // previous item's gift.
            if (item.getOrderDetail().getGoodsGift() != null) {
                helper.setGone(R.id.ll_cart_gift, true);
                helper.setText(R.id.tv_cart_giftName, item.getOrderDetail().getGoodsGift().getGiftName());
                helper.setText(R.id.tv_cart_number, Utils.formatZeroNumber(item.getOrderDetail().getGoodsGift().getGiftPrice()));
            } else {
                helper.setGone(R.id.ll_cart_gift, false);
            }
            helper.addOnClickListener(R.id.iv_cart_goodsImg);

        }
    }

}
