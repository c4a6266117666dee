package com.obtenor.android.order.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.order.bean.ComfirmOrderBean;

import java.util.List;

/**
 * Order coupons of the confirm-order preview (one may be picked).
 * Rows of item_order_coupon_list: amount, name, threshold and end date; the picked coupon
 * (isSelect 1) carries the check mark.
 */
public class OrderCouponAdapter extends BaseQuickAdapter<ComfirmOrderBean.Data.CouponsList, BaseViewHolder> {

    /** The row last tapped (1001 = none); the mark follows the coupon's own flag. */
    private int thisPosition = 1001;

    public OrderCouponAdapter(Context context, int layoutResId, List<ComfirmOrderBean.Data.CouponsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComfirmOrderBean.Data.CouponsList item) {
        helper.setText(R.id.tv_coupon_money, "¥" + Utils.formatZeroNumber(item.getCouponMoney()))
                .setText(R.id.tv_coupon_name, item.getCouponName())
                .setText(R.id.tv_coupon_full, "满" + Utils.formatZeroNumber(item.getFullMoney()) + "元可用")
                .setText(R.id.tv_coupon_time, "有效期至 " + item.getEndTime())
                .setVisible(R.id.iv_coupon_check, item.getIsSelect() == 1);
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
