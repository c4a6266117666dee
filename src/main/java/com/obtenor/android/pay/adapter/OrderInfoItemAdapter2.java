/*
 * Fills one item_order_info_goods2 cell per order detail line with just the goods image;
 * OrderAllAdapter lays these cells out horizontally when an order has more than one line.
 */
package com.obtenor.android.pay.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;

import java.util.List;

/**
 * The goods of an order with several lines, as a strip of images.
 */
public class OrderInfoItemAdapter2 extends BaseQuickAdapter<OrderDetailBean.Data.OrderDetailList, BaseViewHolder> {
    private final Context context;

    public OrderInfoItemAdapter2(Context context, List<OrderDetailBean.Data.OrderDetailList> data) {
        super(R.layout.item_order_info_goods2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Data.OrderDetailList item) {
        // A line without a detail object sets no image.
        if (item.getOrderDetail() != null) {
            GlideUtils.setImageView(context, item.getOrderDetail().getGoodsImg(), helper.getView(R.id.iv_goods_img), 4);
        }
    }
}
