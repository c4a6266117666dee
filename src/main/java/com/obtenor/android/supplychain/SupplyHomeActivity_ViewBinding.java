/*
 * Connects SupplyHomeActivity's view fields and click handling to its layout through ButterKnife.
 * The constructor looks up each id under a root view, casts it to the field's type and stores it
 * on the activity, and attaches debounced click listeners to the two clickable views. unbind
 * reverses this in one pass: it nulls every field, detaches the listeners and then throws on any
 * further call. The activity must have its content set before the binding is made and must not
 * read these fields after unbind.
 */
package com.obtenor.android.supplychain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obtenor.android.R;
import com.obtenor.android.supplychain.mzbanner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance binds one activity once; unbind ends its use.
 */
public class SupplyHomeActivity_ViewBinding implements Unbinder {
  private SupplyHomeActivity target;

  /**
   * The clickable views are kept here, not only in the activity's fields, so unbind can still
   * clear their listeners.
   */
  private View llBackView;

  private View llBlindBgsearchView;

  public SupplyHomeActivity_ViewBinding(SupplyHomeActivity target) {
    // Uses the window's decor view as the root, so every id below must be in the content the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyHomeActivity_ViewBinding(final SupplyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id under source and casts to the given class; the quoted text names
    // the field in the error raised when a view is missing or of the wrong type.
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    // No cast: the field takes the view as a plain View.
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.rvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.rv_supply_title, "field 'rvSupplyTitle'", RecyclerView.class);
    target.rvSupplyTitleData = Utils.findRequiredViewAsType(source, R.id.rv_supply_title_data, "field 'rvSupplyTitleData'", RecyclerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ll_back is fetched once and used three ways: cast into the field, kept for unbind, and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debounced listener filters rapid repeat clicks; both clickable views go to the same
    // onViewClicked, which receives the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch' and method 'onViewClicked'");
    // Cast to RelativeLayout, so changing the layout's element type here without changing the
    // field's type fails the cast at bind time.
    target.llBlindBgsearch = Utils.castView(view, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch'", RelativeLayout.class);
    llBlindBgsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    SupplyHomeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above holds even if a later step throws.
    this.target = null;

    target.toolbarSearch = null;
    target.toolbarUsername = null;
    target.toolbar = null;
    target.smartrefreshlayout = null;
    target.appBarLayout = null;
    target.llLoadingNoData = null;
    target.viewNoData = null;
    target.rvSupplyTitle = null;
    target.rvSupplyTitleData = null;
    target.llBanner = null;
    target.banner = null;
    target.ivBack = null;
    target.llBack = null;
    target.llBlindBgsearch = null;
    target.collapsingToolbarLayout = null;

    // Removing the listeners stops the stored views from keeping the activity reachable through
    // the target captured in each listener.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBlindBgsearchView.setOnClickListener(null);
    llBlindBgsearchView = null;
  }
}
