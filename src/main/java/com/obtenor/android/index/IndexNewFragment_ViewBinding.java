/*
 * Connects views in an inflated layout to fields of IndexNewFragment, and sends taps on twelve of
 * those views to the fragment's single onViewClicked method. The constructor looks up each id
 * under the given root view, checks its type, and stores it in the matching fragment field. For
 * each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind reverses this by nulling the fragment's fields, clearing those listeners and dropping its
 * own references. Build one instance per inflated layout and call unbind at most once, because a
 * second call throws.
 */
package com.obtenor.android.index;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;
import com.zhpan.bannerview.BannerViewPager;

public class IndexNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect that the
   * bindings were already cleared.
   */
  private IndexNewFragment target;

  /**
   * Each of the twelve view fields holds the clickable view stored alongside it in the
   * constructor, and is kept only so unbind can detach that view's listener.
   */
  private View view7f0806bd;

  private View view7f0805f6;

  private View view7f0802ef;

  private View view7f080472;

  private View view7f080672;

  private View view7f08066b;

  private View view7f08045c;

  private View view7f08045b;

  private View view7f0806b7;

  private View view7f0806b8;

  private View view7f08046f;

  private View view7f080441;

  /**
   * Every id must exist under source. If an id is missing, findRequiredView throws
   * IllegalStateException, and the quoted description string names the field in the message. If
   * the view has the wrong type, castView throws instead. Binding therefore fails on the first bad
   * id and leaves the fields after it unassigned.
   */
  public IndexNewFragment_ViewBinding(final IndexNewFragment target, View source) {
    this.target = target;

    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // Scratch variable reused for every clickable view, because those need the untyped View both
    // for the listener and for the private field.
    View view;
    // The lookup is split from the cast so the same found view can be assigned to the typed
    // fragment field and also remembered here as a plain View.
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData' and method 'onViewClicked'");
    target.tvNoData = Utils.castView(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Remembered so unbind can call setOnClickListener(null) on this exact view.
    view7f0806bd = view;
    // The anonymous listener captures the final target parameter, so the view keeps a reference to
    // the fragment until unbind clears it. The debouncing base class ignores a click that arrives
    // before it re-enables itself on the main thread, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the tapped view, so the fragment must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in a single step and are not remembered here, so
    // unbind only nulls their fragment fields.
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Same pattern as tv_no_data: typed field, remembered view, and a debounced tap forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    view7f0805f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onViewClicked'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_home_pic only needs to be found; whatever the fragment shows in it is set up elsewhere,
    // not here.
    target.rvHomePic = Utils.findRequiredViewAsType(source, R.id.rv_home_pic, "field 'rvHomePic'", RecyclerView.class);
    // rl_reddou must be a RelativeLayout or a subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_reddou, "field 'rlReddou' and method 'onViewClicked'");
    target.rlReddou = Utils.castView(view, R.id.rl_reddou, "field 'rlReddou'", RelativeLayout.class);
    view7f080472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_point, "field 'tvIndexPoint' and method 'onViewClicked'");
    target.tvIndexPoint = Utils.castView(view, R.id.tv_index_point, "field 'tvIndexPoint'", TextView.class);
    view7f080672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_index_fudou gets its own remembered view and listener, separate from tv_index_point just
    // above.
    view = Utils.findRequiredView(source, R.id.tv_index_fudou, "field 'tvIndexFudou' and method 'onViewClicked'");
    target.tvIndexFudou = Utils.castView(view, R.id.tv_index_fudou, "field 'tvIndexFudou'", TextView.class);
    view7f08066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_index_startup, "field 'rlIndexStartup' and method 'onViewClicked'");
    // The type check here is against FrameLayout, so the layout must declare rl_index_startup as a
    // FrameLayout or a subclass of it.
    target.rlIndexStartup = Utils.castView(view, R.id.rl_index_startup, "field 'rlIndexStartup'", FrameLayout.class);
    view7f08045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_index_chuanma, "field 'rlIndexChuanma' and method 'onViewClicked'");
    // rl_index_chuanma is also checked against FrameLayout, like rl_index_startup above.
    target.rlIndexChuanma = Utils.castView(view, R.id.rl_index_chuanma, "field 'rlIndexChuanma'", FrameLayout.class);
    view7f08045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two new-item text views are display-only; only the tv_more_recommend link below them
    // takes taps.
    target.tvIndexNew = Utils.findRequiredViewAsType(source, R.id.tv_index_new, "field 'tvIndexNew'", TextView.class);
    target.tvIndexNew2 = Utils.findRequiredViewAsType(source, R.id.tv_index_new2, "field 'tvIndexNew2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onViewClicked'");
    target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    view7f0806b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvIndexToday = Utils.findRequiredViewAsType(source, R.id.tv_index_today, "field 'tvIndexToday'", TextView.class);
    target.tvIndexToday2 = Utils.findRequiredViewAsType(source, R.id.tv_index_today2, "field 'tvIndexToday2'", TextView.class);
    // tv_more_today is handled the same way as tv_more_recommend, and its taps also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_more_today, "field 'tvMoreToday' and method 'onViewClicked'");
    target.tvMoreToday = Utils.castView(view, R.id.tv_more_today, "field 'tvMoreToday'", TextView.class);
    view7f0806b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    target.rvIndexLike = Utils.findRequiredViewAsType(source, R.id.rv_index_like, "field 'rvIndexLike'", RecyclerView.class);
    // main_vp must be a BannerViewPager or a subclass of it, and smartrefreshlayout further down
    // must be a SmartRefreshLayout.
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", BannerViewPager.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", FrameLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvIndexLike1 = Utils.findRequiredViewAsType(source, R.id.tv_index_like1, "field 'tvIndexLike1'", TextView.class);
    target.tvIndexLike2 = Utils.findRequiredViewAsType(source, R.id.tv_index_like2, "field 'tvIndexLike2'", TextView.class);
    target.rlNewGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rl_new_goods_recommend, "field 'rlNewGoodsRecommend'", LinearLayout.class);
    target.rlTodayAll = Utils.findRequiredViewAsType(source, R.id.rl_today_all, "field 'rlTodayAll'", LinearLayout.class);
    target.rlLookLike = Utils.findRequiredViewAsType(source, R.id.rl_look_like, "field 'rlLookLike'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    target.llRedPoint = Utils.findRequiredViewAsType(source, R.id.ll_red_point, "field 'llRedPoint'", LinearLayout.class);
    target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
    // rl_pre_supply and rl_before_supply are the last two clickable views; both are checked
    // against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_pre_supply, "field 'rlPreSupply' and method 'onViewClicked'");
    target.rlPreSupply = Utils.castView(view, R.id.rl_pre_supply, "field 'rlPreSupply'", RelativeLayout.class);
    view7f08046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeforeText = Utils.findRequiredViewAsType(source, R.id.tv_before_text, "field 'tvBeforeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_before_supply, "field 'rlBeforeSupply' and method 'onViewClicked'");
    target.rlBeforeSupply = Utils.castView(view, R.id.rl_before_supply, "field 'rlBeforeSupply'", RelativeLayout.class);
    view7f080441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups have no listener, so a missing id among them still throws but adds
    // nothing for unbind to clear.
    target.llPreBefore = Utils.findRequiredViewAsType(source, R.id.ll_pre_before, "field 'llPreBefore'", LinearLayout.class);
    target.tvNewDesText = Utils.findRequiredViewAsType(source, R.id.tv_new_des_text, "field 'tvNewDesText'", TextView.class);
    target.tvTodayTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_today_text_desc, "field 'tvTodayTextDesc'", TextView.class);
    target.tvLikeDescText = Utils.findRequiredViewAsType(source, R.id.tv_like_desc_text, "field 'tvLikeDescText'", TextView.class);
    target.tvEnsureText = Utils.findRequiredViewAsType(source, R.id.tv_ensure_text, "field 'tvEnsureText'", TextView.class);
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.tvBannerSize = Utils.findRequiredViewAsType(source, R.id.tv_banner_size, "field 'tvBannerSize'", TextView.class);
    target.flBannerText = Utils.findRequiredViewAsType(source, R.id.fl_banner_text, "field 'flBannerText'", FrameLayout.class);
  }

  /**
   * After this returns, fragment code that reads any bound field sees null. A second call throws
   * IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared on the next line, while the fragment is still
    // needed to null its fields.
    IndexNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so that a repeat call fails the null check above.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its views without holding them.
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbar = null;
    target.tvCityName = null;
    target.llHomeSearch = null;
    target.rvHomePic = null;
    target.rlReddou = null;
    target.tvIndexPoint = null;
    target.tvIndexFudou = null;
    target.rlIndexStartup = null;
    target.rlIndexChuanma = null;
    target.tvIndexNew = null;
    target.tvIndexNew2 = null;
    target.tvMoreRecommend = null;
    target.rvRecommend = null;
    target.tvIndexToday = null;
    target.tvIndexToday2 = null;
    target.tvMoreToday = null;
    target.rvToday = null;
    target.rvIndexLike = null;
    target.mainVp = null;
    target.llBanner = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.tvIndexLike1 = null;
    target.tvIndexLike2 = null;
    target.rlNewGoodsRecommend = null;
    target.rlTodayAll = null;
    target.rlLookLike = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.ivTitleBg = null;
    target.llRight = null;
    target.tvSearchName = null;
    target.llRedPoint = null;
    target.tvPreText = null;
    target.rlPreSupply = null;
    target.tvBeforeText = null;
    target.rlBeforeSupply = null;
    target.llPreBefore = null;
    target.tvNewDesText = null;
    target.tvTodayTextDesc = null;
    target.tvLikeDescText = null;
    target.tvEnsureText = null;
    target.tvBannerIndex = null;
    target.tvBannerSize = null;
    target.flBannerText = null;

    // Removing each listener breaks the link from the view back to the fragment captured by the
    // anonymous class. The field is then nulled so this object drops the view as well.
    view7f0806bd.setOnClickListener(null);
    view7f0806bd = null;
    view7f0805f6.setOnClickListener(null);
    view7f0805f6 = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f080472.setOnClickListener(null);
    view7f080472 = null;
    view7f080672.setOnClickListener(null);
    view7f080672 = null;
    view7f08066b.setOnClickListener(null);
    view7f08066b = null;
    view7f08045c.setOnClickListener(null);
    view7f08045c = null;
    view7f08045b.setOnClickListener(null);
    view7f08045b = null;
    view7f0806b7.setOnClickListener(null);
    view7f0806b7 = null;
    view7f0806b8.setOnClickListener(null);
    view7f0806b8 = null;
    view7f08046f.setOnClickListener(null);
    view7f08046f = null;
    // Last of the twelve remembered views; all twelve are released in the same order they were
    // bound.
    view7f080441.setOnClickListener(null);
    view7f080441 = null;
  }
}
