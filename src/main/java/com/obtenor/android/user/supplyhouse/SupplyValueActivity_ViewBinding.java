/*
 * Looks up SupplyValueActivity's views in a given root and assigns them to its fields; a missing
 * id or a view of the wrong type throws at once. The back icon, the back bar and the
 * tv_yuncang_title view each get a debounced listener that calls target.onClick with the tapped
 * view, so onClick has to tell them apart by id. unbind clears every field and listener, and may
 * run only once.
 */
package com.obtenor.android.user.supplyhouse;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Binds SupplyValueActivity's fields and routes the title, back icon and back bar clicks to
 * onClick. The title is click-only: the activity keeps no field for it.
 */
public class SupplyValueActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SupplyValueActivity target;

  /**
   * Kept only so unbind can remove this view's listener, since the activity holds no field for it.
   */
  private View tvYuncangTitleView;

  private View ivBackView;

  private View llBackView;

  public SupplyValueActivity_ViewBinding(SupplyValueActivity target) {
    // Uses the window's decor view as root, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyValueActivity_ViewBinding(final SupplyValueActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is missing or of
    // another type.
    target.tvSuppluNumber = Utils.findRequiredViewAsType(source, R.id.tv_supplu_number, "field 'tvSuppluNumber'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.tvSupplyVlaue = Utils.findRequiredViewAsType(source, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue'", TextView.class);
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    target.flSuppluNumber = Utils.findRequiredViewAsType(source, R.id.fl_supplu_number, "field 'flSuppluNumber'", FrameLayout.class);
    // The view is found first and cast after, because the same view fills a field and also gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores taps arriving in quick succession, so one fast double tap
    // calls onClick once.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSupplyTip = Utils.findRequiredViewAsType(source, R.id.ll_supply_tip, "field 'llSupplyTip'", LinearLayout.class);
    // Only a listener is set here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_yuncang_title, "method 'onClick'");
    tvYuncangTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyValueActivity target = this.target;
    // A second unbind throws instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any repeat call stops at the check above.
    this.target = null;

    target.tvSuppluNumber = null;
    target.tvNoData = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
    target.tvSupplyVlaue = null;
    target.rvCollect = null;
    target.smartrefreshlayout = null;
    target.tvSupplyTitle = null;
    target.flSuppluNumber = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbar = null;
    target.llSupplyTip = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    tvYuncangTitleView.setOnClickListener(null);
    tvYuncangTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
