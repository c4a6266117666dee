/*
 * Turns each settle record into one list row. BaseQuickAdapter inflates the layout id the caller
 * passes in and calls convert with that row's record, which fills four text views and colours the
 * amount.
 */
package com.obtenor.android.supplychain.orderInfo.record;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;

import java.util.List;

/**
 * One settle record a row: remark, order number and time on the left, settled amount on the right
 * (layout item_signlist).
 */
public class SettleRecordListAdapter extends BaseQuickAdapter<SettleRecordListBean.Data.Records, BaseViewHolder> {
    /**
     * Held only so convert can resolve the colour resource for the amount; nothing else reads it.
     */
    private final Context mContext;

    public SettleRecordListAdapter(Context context, int layoutResId, List<SettleRecordListBean.Data.Records> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleRecordListBean.Data.Records item) {
        // Concatenation prints a null value as the text "null". For example, remark "Rice" with
        // supplyNum 3 shows "Rice  x3", with two spaces. The setters chain because each returns
        // the same holder.
        helper.setText(R.id.tv_remark, item.getRemark() + "  x" + item.getSupplyNum())
                .setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo())
                .setText(R.id.tv_createTime, item.getCreateTime())
                .setText(R.id.tv_amount, "+" + Utils.formatZeroNumber(item.getMoney()))
                .setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.color_supply));
    }
}
