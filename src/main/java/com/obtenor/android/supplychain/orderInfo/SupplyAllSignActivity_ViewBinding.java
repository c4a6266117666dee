/*
 * Binds SupplyAllSignActivity's views by id through ButterKnife. The constructor looks up each
 * required view under the source root and stores it in the activity's fields. It routes clicks on
 * the back row, the back icon and the sign button to the activity's onClick. unbind undoes this
 * once: it nulls each bound field, detaches the three click listeners, and throws on a second
 * call. Binding must follow the layout being set, since each lookup fails when its id is absent.
 */
package com.obtenor.android.supplychain.orderInfo;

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

import com.obtenor.android.R;

public class SupplyAllSignActivity_ViewBinding implements Unbinder {
  private SupplyAllSignActivity target;

  /**
   * Click targets are kept apart from the activity's fields so that unbind can still clear their
   * listeners after those fields have been nulled.
   */
  private View llBackView;

  private View ivBackView;

  private View btnOrderSignView;

  public SupplyAllSignActivity_ViewBinding(SupplyAllSignActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAllSignActivity_ViewBinding(final SupplyAllSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // missing, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops further clicks until the main loop re-enables it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The two back views and the sign button share the activity's onClick, which has to tell
        // them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handling are looked up and cast in one step.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSupplyTitleData = Utils.findRequiredViewAsType(source, R.id.rv_supply_title_data, "field 'rvSupplyTitleData'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.flNodata = Utils.findRequiredViewAsType(source, R.id.fl_nodata, "field 'flNodata'", FrameLayout.class);
    // The sign button has no field; it is held here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_order_sign, "method 'onClick'");
    btnOrderSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyAllSignActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvCenterTitle = null;
    target.llRight = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.rvSupplyTitleData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.llLoadingData = null;
    target.flNodata = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOrderSignView.setOnClickListener(null);
    btnOrderSignView = null;
  }
}
