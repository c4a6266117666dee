package com.obtenor.android.order.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.ProductCouponBean;

import java.util.List;

/**
 * Product-zone coupons of the user (one may be picked).
 * Rows of item_order_coupon_list: amount, name, threshold and end date; the picked coupon
 * (status 1) carries the check mark.
 */
public class ProductCouponAdapter extends BaseQuickAdapter<ProductCouponBean.Data.ProductCouponUser, BaseViewHolder> {

    /** The row last tapped (1001 = none); the mark follows the coupon's own flag. */
    private int thisPosition = 1001;

    public ProductCouponAdapter(Context context, int layoutResId, List<ProductCouponBean.Data.ProductCouponUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCouponBean.Data.ProductCouponUser item) {
        helper.setText(R.id.tv_coupon_money, "¥" + Utils.formatZeroNumber(item.getCouponMoney()))
                .setText(R.id.tv_coupon_name, item.getCouponName())
                .setText(R.id.tv_coupon_full, "满" + Utils.formatZeroNumber(item.getFullMoney()) + "元可用")
                .setText(R.id.tv_coupon_time, "有效期至 " + item.getEndTime())
                .setVisible(R.id.iv_coupon_check, item.getStatus() == 1);
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
