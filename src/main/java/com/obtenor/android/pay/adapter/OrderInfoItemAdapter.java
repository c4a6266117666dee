/*
 * Fills one item_order_info_goods row per order detail line; OrderAllAdapter.bindOrder uses it
 * when an order has exactly one line.
 */
package com.obtenor.android.pay.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;

import java.util.List;

/**
 * The goods of an order with one line: image, name, spec, price and count. Image taps reach the
 * owner's child-click listener (rv_cart_goosImg).
 */
public class OrderInfoItemAdapter extends BaseQuickAdapter<OrderDetailBean.Data.OrderDetailList, BaseViewHolder> {
    private final Context context;

    public OrderInfoItemAdapter(Context context, List<OrderDetailBean.Data.OrderDetailList> data) {
        super(R.layout.item_order_info_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Data.OrderDetailList item) {
        OrderDetailBean.Data.OrderDetailList.OrderDetail detail = item.getOrderDetail();
        // A line with no detail object is skipped, and none of the row's views are set.
        if (detail == null) {
            return;
        }
        GlideUtils.setImageView(context, detail.getGoodsImg(), helper.getView(R.id.rv_cart_goosImg), 4);
        helper.setText(R.id.tv_goods_name, detail.getGoodsName());
        String spec = detail.getGoodsSpec() == null ? "" : detail.getGoodsSpec();
        // The spec arrives as a JSON-like object string, and its braces and double quotes are
        // stripped for display. For example, {"size":"L"} becomes size:L.
        helper.setText(R.id.tv_goods_spec, spec.replace("{", "").replace("}", "").replaceAll("\"", ""));
        // goodsType 2 is priced in points with the 积分 suffix; every other type gets a yuan sign
        // before the amount.
        helper.setText(R.id.tv_goods_price, detail.getGoodsType() == 2
                ? Utils.formatZeroNumber(detail.getGoodsPrice()) + "积分"
                : "\u00A5" + Utils.formatZeroNumber(detail.getGoodsPrice()));
        // The quantity is shown with an x prefix, so 3 becomes x3.
        helper.setText(R.id.tv_goods_num, "x" + detail.getGoodsNum());
        helper.addOnClickListener(R.id.rv_cart_goosImg);
    }
}
