/*
 * Connects YdValueActivity's annotated fields and click method to views in a layout. The
 * constructor looks up each view by ID under a root view, assigns it to the activity field, and
 * for back, exchange and title attaches a listener that forwards to onViewClicked. unbind reverses
 * this, nulling the fields and removing the three listeners, and may run only once.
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

public class YdValueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the already-cleared check.
   */
  private YdValueActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View llBackView;

  private View tvExchangeYdView;

  private View tvYuncangTitleView;

  public YdValueActivity_ViewBinding(YdValueActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public YdValueActivity_ViewBinding(final YdValueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or wrong view type throws, and the quoted text names
    // the field in that exception.
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Found and cast in two steps because the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled; this is separate from the activity's own 1000 ms check on the title.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSupplyVlaue = Utils.findRequiredViewAsType(source, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_yd, "field 'tvExchangeYd' and method 'onViewClicked'");
    target.tvExchangeYd = Utils.castView(view, R.id.tv_exchange_yd, "field 'tvExchangeYd'", TextView.class);
    tvExchangeYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuncang_title, "field 'tvYuncangTitle' and method 'onViewClicked'");
    target.tvYuncangTitle = Utils.castView(view, R.id.tv_yuncang_title, "field 'tvYuncangTitle'", TextView.class);
    tvYuncangTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuppluNumber = Utils.findRequiredViewAsType(source, R.id.tv_supplu_number, "field 'tvSuppluNumber'", TextView.class);
    target.flSuppluNumber = Utils.findRequiredViewAsType(source, R.id.fl_supplu_number, "field 'flSuppluNumber'", FrameLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.llSupplyTip = Utils.findRequiredViewAsType(source, R.id.ll_supply_tip, "field 'llSupplyTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YdValueActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.rvCollect = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;
    target.tvSupplyVlaue = null;
    target.tvExchangeYd = null;
    target.tvYuncangTitle = null;
    target.tvSuppluNumber = null;
    target.flSuppluNumber = null;
    target.ivNoData = null;
    target.llSupplyTip = null;

    // Listeners are removed because each one captures target and would keep calling onViewClicked.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvExchangeYdView.setOnClickListener(null);
    tvExchangeYdView = null;
    tvYuncangTitleView.setOnClickListener(null);
    tvYuncangTitleView = null;
  }
}
