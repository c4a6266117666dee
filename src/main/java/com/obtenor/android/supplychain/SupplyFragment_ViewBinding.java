/*
 * Binds SupplyFragment's annotated fields to views in the inflated layout and routes clicks on
 * seven views to onViewClicked. The constructor looks up each id in source and assigns the typed
 * view to the fragment's field. It also keeps each clickable view in a field of its own so unbind
 * can later detach its listener. unbind may run only once: it nulls every bound fragment field,
 * then removes the seven click listeners.
 */
package com.obtenor.android.supplychain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;
import com.zhpan.bannerview.BannerViewPager;

public class SupplyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null so that a second call is detected.
   */
  private SupplyFragment target;

  /**
   * Views that got a click listener, kept only so unbind can remove it. tvPreMoreView and
   * tvBeforeMoreView have no matching fragment field.
   */
  private View rlPreSupplyView;
  private View rlBeforeSupplyView;
  private View llBackView;
  private View ivNoDataView;
  private View tvNoDataView;
  private View tvPreMoreView;
  private View tvBeforeMoreView;

  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view is not a TextView.
    target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is cast for the field,
    // then kept and given a listener.
    View view = Utils.findRequiredView(source, R.id.rl_pre_supply, "field 'rlPreSupply' and method 'onViewClicked'");
    target.rlPreSupply = Utils.castView(view, R.id.rl_pre_supply, "field 'rlPreSupply'", RelativeLayout.class);
    rlPreSupplyView = view;
    // DebouncingOnClickListener forwards the click to the fragment's single handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeforeText = Utils.findRequiredViewAsType(source, R.id.tv_before_text, "field 'tvBeforeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_before_supply, "field 'rlBeforeSupply' and method 'onViewClicked'");
    target.rlBeforeSupply = Utils.castView(view, R.id.rl_before_supply, "field 'rlBeforeSupply'", RelativeLayout.class);
    rlBeforeSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_title, "field 'tvPreTitle'", TextView.class);
    target.tvPreTitleHot = Utils.findRequiredViewAsType(source, R.id.tv_pre_title_hot, "field 'tvPreTitleHot'", TextView.class);
    target.rvPerSupply = Utils.findRequiredViewAsType(source, R.id.rv_per_supply, "field 'rvPerSupply'", RecyclerView.class);
    target.llPreRvData = Utils.findRequiredViewAsType(source, R.id.ll_pre_rv_data, "field 'llPreRvData'", LinearLayout.class);
    target.tvBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_before_title, "field 'tvBeforeTitle'", TextView.class);
    target.tvBeforeHot = Utils.findRequiredViewAsType(source, R.id.tv_before_hot, "field 'tvBeforeHot'", TextView.class);
    target.rvBeforeSupply = Utils.findRequiredViewAsType(source, R.id.rv_before_supply, "field 'rvBeforeSupply'", RecyclerView.class);
    target.llBeforeRvData = Utils.findRequiredViewAsType(source, R.id.ll_before_rv_data, "field 'llBeforeRvData'", LinearLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", BannerViewPager.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", FrameLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llPreBefore = Utils.findRequiredViewAsType(source, R.id.ll_pre_before, "field 'llPreBefore'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The no-data image and text are both click targets; onViewClicked treats either one as the
    // retry action.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData' and method 'onViewClicked'");
    target.ivNoData = Utils.castView(view, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    ivNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData' and method 'onViewClicked'");
    target.tvNoData = Utils.castView(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    tvNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.tvBannerSize = Utils.findRequiredViewAsType(source, R.id.tv_banner_size, "field 'tvBannerSize'", TextView.class);
    target.flBannerText = Utils.findRequiredViewAsType(source, R.id.fl_banner_text, "field 'flBannerText'", FrameLayout.class);
    // The two more links are only click targets. Their descriptions name just the method, and no
    // fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_pre_more, "method 'onViewClicked'");
    tvPreMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_more, "method 'onViewClicked'");
    tvBeforeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // A second call fails at once, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.tvPreText = null;
    target.rlPreSupply = null;
    target.tvBeforeText = null;
    target.rlBeforeSupply = null;
    target.tvPreTitle = null;
    target.tvPreTitleHot = null;
    target.rvPerSupply = null;
    target.llPreRvData = null;
    target.tvBeforeTitle = null;
    target.tvBeforeHot = null;
    target.rvBeforeSupply = null;
    target.llBeforeRvData = null;
    target.mainVp = null;
    target.llBanner = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
    target.llPreBefore = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.llRight = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvBannerIndex = null;
    target.tvBannerSize = null;
    target.flBannerText = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // fragment through the captured target.
    rlPreSupplyView.setOnClickListener(null);
    rlPreSupplyView = null;
    rlBeforeSupplyView.setOnClickListener(null);
    rlBeforeSupplyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivNoDataView.setOnClickListener(null);
    ivNoDataView = null;
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;
    tvPreMoreView.setOnClickListener(null);
    tvPreMoreView = null;
    tvBeforeMoreView.setOnClickListener(null);
    tvBeforeMoreView = null;
  }
}
