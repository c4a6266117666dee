/*
 * Renders one wallet ledger record per row: creation time always, then a remark, optional order
 * number and a signed, coloured amount chosen by type. Type 2 shows as a purchase expense with a
 * leading minus; type 1 as income with a plus, keeping the server remark only when it equals the
 * cancellation-refund text. Records of any other type only get their time set, so a recycled row
 * keeps the previous row's remark, order number and amount.
 */
package com.obtenor.android.user.supplyhouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.user.bean.WlletListBean;

import java.util.List;

public class SupplyHouseAdapter extends BaseQuickAdapter<WlletListBean.DataBean.RecordsBean, BaseViewHolder> {
    public SupplyHouseAdapter(Context context,int layoutResId, List<WlletListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, WlletListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_createTime,item.getCreateTime());
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        if (item.getType() == 2){
            helper.setText(R.id.tv_remark,"购买商品支出");
            // An empty or null source id hides the order number line; otherwise it is shown after
            // the order-number label.
            if (TextUtils.isEmpty(item.getSourceId())){
                tvOrderNo.setVisibility(View.GONE);
            }else {
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText("订单编号："+item.getSourceId());
            }
            helper.setText(R.id.tv_amount,"-" + Utils.saveformatThreeNumber(item.getAmount())) .setTextColor(R.id.tv_amount,mContext.getResources().getColor(R.color.color_supply));
        }else if (item.getType() == 1){

            if (TextUtils.isEmpty(item.getSourceId())){
                tvOrderNo.setVisibility(View.GONE);
            }else {
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText("订单编号："+item.getSourceId());
            }
            // getRemark must be non-null for type 1 records, since equals is called on it
            // directly.
            if (item.getRemark().equals("取消订单返还")){
                helper.setText(R.id.tv_remark,item.getRemark());
            }else {
                helper.setText(R.id.tv_remark,"购买商品收入");
            }
            helper.setText(R.id.tv_amount,"+" + Utils.saveformatThreeNumber(item.getAmount())) .setTextColor(R.id.tv_amount,mContext.getResources().getColor(R.color.color_amount_add));
        }

    }
}
