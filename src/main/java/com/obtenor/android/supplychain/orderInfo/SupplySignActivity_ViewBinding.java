/*
 * Connects SupplySignActivity's annotated fields and click method to its layout. The constructor
 * finds each view by id under the given root, casts it and assigns it to the activity's field. It
 * also attaches debounced click listeners on the back icon, back container and sign-all text, all
 * routed to onClick. Those three views are kept so unbind can detach their listeners after nulling
 * every field; a second unbind throws.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;

public class SupplySignActivity_ViewBinding implements Unbinder {
  private SupplySignActivity target;

  /**
   * The three click-bound views are kept here because their listeners must be removed in unbind.
   */
  private View ivBackView;

  private View llBackView;

  private View tvAllSignView;

  public SupplySignActivity_ViewBinding(SupplySignActivity target) {
    // Without an explicit root, the window's decor view is used, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SupplySignActivity_ViewBinding(final SupplySignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that need no click
    // listener.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.rv_supply_title, "field 'rvSupplyTitle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_sign, "field 'tvAllSign' and method 'onClick'");
    target.tvAllSign = Utils.castView(view, R.id.tv_all_sign, "field 'tvAllSign'", TextView.class);
    tvAllSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSupplyTitleData = Utils.findRequiredViewAsType(source, R.id.rv_supply_title_data, "field 'rvSupplyTitleData'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplySignActivity target = this.target;
    // The target is nulled first, so a second unbind fails instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.toolbar = null;
    target.rvSupplyTitle = null;
    target.tvAllSign = null;
    target.rvSupplyTitleData = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAllSignView.setOnClickListener(null);
    tvAllSignView = null;
  }
}
