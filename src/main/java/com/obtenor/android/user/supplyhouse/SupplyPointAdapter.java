/*
 * Renders one supply point ledger record per row with the item_supply_point layout. Type 2 rows
 * show an exchange expense, with the remark as the quantity line and a minus amount. Type 1 rows
 * show income with a plus amount; when Utils.isSpecialChar accepts the remark, it is split into an
 * order number and a quantity. Other types only set the creation time.
 */
package com.obtenor.android.user.supplyhouse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.user.bean.WlletListBean;

import java.util.List;

public class SupplyPointAdapter extends BaseQuickAdapter<WlletListBean.DataBean.RecordsBean, BaseViewHolder> {

    public SupplyPointAdapter(Context context,List<WlletListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_supply_point, data);
        mContext = context;
    }

    Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, WlletListBean.DataBean.RecordsBean item) {
        LogUtils.d("adapter---"+helper.getAdapterPosition());
       TextView tvOrderNo = helper.getView(R.id.tv_order_no);
       TextView tvNumber = helper.getView(R.id.tv_supply_number);

        helper.setText(R.id.tv_createTime,item.getCreateTime());
     if (item.getType() == 2){
        tvOrderNo.setVisibility(View.GONE);
        tvNumber.setVisibility(View.VISIBLE);
        tvNumber.setText(item.getRemark());
            helper.setText(R.id.tv_remark,"兑换支出");
            helper.setText(R.id.tv_amount,"-" + Utils.saveformatThreeNumber(item.getAmount())) .setTextColor(R.id.tv_amount,mContext.getResources().getColor(R.color.color_supply));
        }else if (item.getType() == 1){
         if (Utils.isSpecialChar(item.getRemark())){
             tvOrderNo.setVisibility(View.VISIBLE);
             tvNumber.setVisibility(View.VISIBLE);
             // Splitting on 【 requires at least three pieces. The order number is piece 1 without
             // its last four characters, and the quantity is piece 2 without its last character.
             // For example, a piece 1 of length 8 keeps its first 4 characters.
             String[] str = item.getRemark().split("【");
             tvOrderNo.setText("订单编号："+str[1].substring(0,str[1].length()-4));
             tvNumber.setText("供货数量："+str[2].substring(0,str[2].length()-1));
             // The title prefix is the stored SUPPLYNAME, falling back to 促销场 when nothing is
             // saved.
             helper.setText(R.id.tv_remark, SPUtils.getString("SUPPLYNAME","促销场")+"供货收入");
         }else {
             tvOrderNo.setVisibility(View.GONE);
             tvNumber.setVisibility(View.GONE);
             helper.setText(R.id.tv_remark, item.getRemark());
         }
         helper.setText(R.id.tv_amount,"+" + Utils.saveformatThreeNumber(item.getAmount())) .setTextColor(R.id.tv_amount,mContext.getResources().getColor(R.color.color_amount_add));
     }


    }


}
