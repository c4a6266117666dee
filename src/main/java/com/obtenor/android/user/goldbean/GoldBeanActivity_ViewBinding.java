/*
 * Connects the layout of GoldBeanActivity to its fields through ButterKnife's Unbinder contract.
 * The constructor looks up each required view under a root view, casts it to the field's type and
 * assigns it straight into the activity. Six of these views also get a DebouncingOnClickListener
 * that forwards the clicked view to target.onViewClicked. Those six views are kept in private
 * fields so that unbind() can detach their listeners after clearing every activity field. unbind()
 * may run only once per binding; a second call throws.
 */
package com.obtenor.android.user.goldbean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;

public class GoldBeanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind(); null means the binding has
   * already been released.
   */
  private GoldBeanActivity target;

  /**
   * This field and the five like it below keep the clickable views, so unbind() can still reach
   * them after the activity's own fields are set to null.
   */
  private View rlGoldVlaueClickedView;

  private View rlStartgoldVlaueClickedView;

  private View llBackClickedView;

  private View llQuanyiClickedView;

  private View tvHebaoClickedView;

  private View ivRemindClickedView;

  public GoldBeanActivity_ViewBinding(GoldBeanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; Utils.findRequiredView throws when a required id cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoldBeanActivity_ViewBinding(final GoldBeanActivity target, View source) {
    this.target = target;

    target.tvGoldVlaue = Utils.findRequiredViewAsType(source, R.id.tv_gold_vlaue, "field 'tvGoldVlaue'", TextView.class);
    View view;
    // Each clickable view is found once, cast to the field's type, remembered for unbind(), and
    // then given a listener; the quoted text names the field and method in the error message if
    // the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_gold_vlaue, "field 'rlGoldVlaue' and method 'onViewClicked'");
    target.rlGoldVlaue = Utils.castView(view, R.id.rl_gold_vlaue, "field 'rlGoldVlaue'", RelativeLayout.class);
    rlGoldVlaueClickedView = view;
    // The anonymous listener captures target, so a view that keeps it also keeps the activity
    // reachable until unbind() removes it. All six listeners call the same onViewClicked, which
    // must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartupGoldVlaue = Utils.findRequiredViewAsType(source, R.id.tv_startup_gold_vlaue, "field 'tvStartupGoldVlaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_startgold_vlaue, "field 'rlStartgoldVlaue' and method 'onViewClicked'");
    target.rlStartgoldVlaue = Utils.castView(view, R.id.rl_startgold_vlaue, "field 'rlStartgoldVlaue'", RelativeLayout.class);
    rlStartgoldVlaueClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_quanyi, "field 'llQuanyi' and method 'onViewClicked'");
    target.llQuanyi = Utils.castView(view, R.id.ll_quanyi, "field 'llQuanyi'", LinearLayout.class);
    llQuanyiClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hebao, "field 'tvHebao' and method 'onViewClicked'");
    target.tvHebao = Utils.castView(view, R.id.tv_hebao, "field 'tvHebao'", TextView.class);
    tvHebaoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clGoldVlaue = Utils.findRequiredViewAsType(source, R.id.cl_gold_vlaue, "field 'clGoldVlaue'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onViewClicked'");
    target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    ivRemindClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the end have no listeners; findRequiredViewAsType both finds and
    // casts them in one call.
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field before any other work makes a repeated
    // unbind() fail fast instead of clearing twice.
    GoldBeanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldVlaue = null;
    target.rlGoldVlaue = null;
    target.tvStartupGoldVlaue = null;
    target.rlStartgoldVlaue = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbar = null;
    target.llQuanyi = null;
    target.tvHebao = null;
    target.clGoldVlaue = null;
    target.ivRemind = null;
    target.rvCollect = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;

    // Setting each listener to null removes the view's reference to the listener, which holds the
    // activity; the stored view is then dropped as well.
    rlGoldVlaueClickedView.setOnClickListener(null);
    rlGoldVlaueClickedView = null;
    rlStartgoldVlaueClickedView.setOnClickListener(null);
    rlStartgoldVlaueClickedView = null;
    llBackClickedView.setOnClickListener(null);
    llBackClickedView = null;
    llQuanyiClickedView.setOnClickListener(null);
    llQuanyiClickedView = null;
    tvHebaoClickedView.setOnClickListener(null);
    tvHebaoClickedView = null;
    ivRemindClickedView.setOnClickListener(null);
    ivRemindClickedView = null;
  }
}
