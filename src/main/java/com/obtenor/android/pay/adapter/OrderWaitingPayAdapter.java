package com.obtenor.android.pay.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.pay.bean.OrderInfoBean;

import java.util.List;

/**
 * Order cards of a status tab (WaitingPayFragment): an unpaid order offers 取消订单 / 去付款, the
 * others show their status; every card opens its detail.
 */
public class OrderWaitingPayAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    private final Context context;

    public OrderWaitingPayAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records item) {
        OrderAllAdapter.bindOrder(context, helper, item);
        boolean unpaid = item.getOrderStatus() == 0;
        OrderAllAdapter.setActions(helper, unpaid ? "取消订单" : null, unpaid ? "去付款" : null);
    }
}
