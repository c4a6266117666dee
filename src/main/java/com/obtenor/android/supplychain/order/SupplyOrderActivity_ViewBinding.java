/*
 * Binds the order screen's views from a layout into fields of SupplyOrderActivity and later clears
 * them. Each view is looked up by resource id and cast to its field's type, failing with a message
 * that names the field if the view is missing or of the wrong type. A click on the back row is
 * forwarded to onViewClicked. unbind may run once: it nulls the activity's fields and removes the
 * click listener, and a second call throws.
 */
package com.obtenor.android.supplychain.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;

public class SupplyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private SupplyOrderActivity target;

    /**
     * The back row view, kept so unbind can remove the click listener set on it.
     */
    private View view7f0802b0;

    public SupplyOrderActivity_ViewBinding(SupplyOrderActivity target) {
        // With only an activity given, views are searched from its window's decor view, so the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyOrderActivity_ViewBinding(final SupplyOrderActivity target, View source) {
        this.target = target;

        target.ctCoupon = Utils.findRequiredViewAsType(source, R.id.ct_coupon, "field 'ctCoupon'", SlidingTabLayout.class);
        target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
        target.rvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.rv_supply_title, "field 'rvSupplyTitle'", RecyclerView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_supply_title_data, "field 'rvCoupon'", RecyclerView.class);
        target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back row needs both a field and a click handler, so it is found once as a plain
        // view, cast separately for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view7f0802b0 = view;
        // The debouncing listener drops a click that follows another too closely before
        // onViewClicked is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SupplyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call hits the exception above.
        this.target = null;

        target.ctCoupon = null;
        target.vpCoupon = null;
        target.rvSupplyTitle = null;
        target.rvCoupon = null;
        target.llLoadingNoData = null;
        target.smartrefreshlayout = null;
        target.llLoadingData = null;
        target.tvCenterTitle = null;
        target.tvRightTitle = null;
        target.llRight = null;
        target.ivBack = null;
        target.llBack = null;
        target.toolbar = null;

        // Removing the listener also drops the reference to the activity that the anonymous
        // listener holds.
        view7f0802b0.setOnClickListener(null);
        view7f0802b0 = null;
    }
}
