/*
 * Binds wallet records to list rows: BaseQuickAdapter calls convert for each record shown, handing
 * it a recycled row holder. The amount's sign and colour both come from the record's type.
 */
package com.obtenor.android.user.wallet.adapter;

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

/**
 * One wallet record a row: time, remark, order number (hidden without a source) and the amount,
 * "+" in the income colour for type 1 and "-" in the spending colour for type 2.
 */
public class WalletListAdapter extends BaseQuickAdapter<WlletListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Kept to resolve the amount colour from resources in convert.
     */
    private final Context context;

    public WalletListAdapter(Context context, int layoutResId, List<WlletListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WlletListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_createTime, item.getCreateTime());
        helper.setText(R.id.tv_remark, item.getRemark());
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        // Visibility is set in both branches because a recycled row may still carry the previous
        // record's hidden or shown order number.
        if (TextUtils.isEmpty(item.getSourceId())) {
            tvOrderNo.setVisibility(View.GONE);
        } else {
            tvOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText("订单编号：" + item.getSourceId());
        }
        // Any type other than 1, not only 2, gets "-" and the spending colour.
        boolean income = item.getType() == 1;
        helper.setText(R.id.tv_amount, (income ? "+" : "-") + Utils.saveformatThreeNumber(item.getAmount()))
                .setTextColor(R.id.tv_amount, context.getResources().getColor(income ? R.color.color_amount_add : R.color.color_supply));
    }
}
