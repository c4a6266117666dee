/*
 * Connects SupplyMainActivity's annotated fields to views in its layout and routes clicks to its
 * onViewClicked method. The constructor looks up each view by ID under the given root and assigns
 * it to the activity field. For the five clickable IDs it also installs a debounced listener that
 * forwards the clicked view. unbind reverses this: it nulls every field and detaches the five
 * listeners, and it may run only once.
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

/**
 * Holds the target and the five clickable views so that unbind can detach their listeners after
 * the fields are cleared.
 */
public class SupplyMainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  private SupplyMainActivity target;

  private View preSupplyView;
  private View beforeSupplyView;
  private View backView;
  private View beforeMoreView;
  private View preMoreView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * runs; SupplyMainActivity calls setContentView ahead of ButterKnife.bind.
   */
  public SupplyMainActivity_ViewBinding(SupplyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyMainActivity_ViewBinding(final SupplyMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the ID is missing or the
    // view has another type, so the layout and the field types must stay in step.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", BannerViewPager.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", FrameLayout.class);
    View view;
    // A view that is both a field and a click target is found untyped first, cast separately, and
    // kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_pre_supply, "field 'rlPreSupply' and method 'onViewClicked'");
    target.rlPreSupply = Utils.castView(view, R.id.rl_pre_supply, "field 'rlPreSupply'", RelativeLayout.class);
    preSupplyView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap on a tile opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_before_supply, "field 'rlBeforeSupply' and method 'onViewClicked'");
    target.rlBeforeSupply = Utils.castView(view, R.id.rl_before_supply, "field 'rlBeforeSupply'", RelativeLayout.class);
    beforeSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPerSupply = Utils.findRequiredViewAsType(source, R.id.rv_per_supply, "field 'rvPerSupply'", RecyclerView.class);
    target.rvBeforeSupply = Utils.findRequiredViewAsType(source, R.id.rv_before_supply, "field 'rvBeforeSupply'", RecyclerView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.tvBeforeText = Utils.findRequiredViewAsType(source, R.id.tv_before_text, "field 'tvBeforeText'", TextView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llPreRvData = Utils.findRequiredViewAsType(source, R.id.ll_pre_rv_data, "field 'llPreRvData'", LinearLayout.class);
    target.llBeforeRvData = Utils.findRequiredViewAsType(source, R.id.ll_before_rv_data, "field 'llBeforeRvData'", LinearLayout.class);
    target.tvPreTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_title, "field 'tvPreTitle'", TextView.class);
    target.tvBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_before_title, "field 'tvBeforeTitle'", TextView.class);
    target.tvPreTitleHot = Utils.findRequiredViewAsType(source, R.id.tv_pre_title_hot, "field 'tvPreTitleHot'", TextView.class);
    target.tvBeforeHot = Utils.findRequiredViewAsType(source, R.id.tv_before_hot, "field 'tvBeforeHot'", TextView.class);
    target.llPreBefore = Utils.findRequiredViewAsType(source, R.id.ll_pre_before, "field 'llPreBefore'", LinearLayout.class);
    target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.tvBannerSize = Utils.findRequiredViewAsType(source, R.id.tv_banner_size, "field 'tvBannerSize'", TextView.class);
    target.flBannerText = Utils.findRequiredViewAsType(source, R.id.fl_banner_text, "field 'flBannerText'", FrameLayout.class);
    // tv_before_more and tv_pre_more have no activity field; they are looked up only to attach the
    // click forwarder, as the description string says.
    view = Utils.findRequiredView(source, R.id.tv_before_more, "method 'onViewClicked'");
    beforeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_more, "method 'onViewClicked'");
    preMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyMainActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from the old layout.
    target.mainVp = null;
    target.llBanner = null;
    target.rlPreSupply = null;
    target.rlBeforeSupply = null;
    target.rvPerSupply = null;
    target.rvBeforeSupply = null;
    target.llLoadingNoData = null;
    target.tvBeforeText = null;
    target.llLoadingData = null;
    target.llPreRvData = null;
    target.llBeforeRvData = null;
    target.tvPreTitle = null;
    target.tvBeforeTitle = null;
    target.tvPreTitleHot = null;
    target.tvBeforeHot = null;
    target.llPreBefore = null;
    target.tvPreText = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.toolbar = null;
    target.tvBannerIndex = null;
    target.tvBannerSize = null;
    target.flBannerText = null;

    // Removing the listeners also drops their hold on the activity, since each forwarder captures
    // the final target parameter.
    preSupplyView.setOnClickListener(null);
    preSupplyView = null;
    beforeSupplyView.setOnClickListener(null);
    beforeSupplyView = null;
    backView.setOnClickListener(null);
    backView = null;
    beforeMoreView.setOnClickListener(null);
    beforeMoreView = null;
    preMoreView.setOnClickListener(null);
    preMoreView = null;
  }
}
