/*
 * Connects CartFragment's annotated fields and its onViewClicked handler to views in an inflated
 * layout, and undoes that link in unbind. The constructor looks up each id under source, casts the
 * view to the field's type and assigns it to the fragment; the views named in the click annotation
 * also get a DebouncingOnClickListener that forwards to onViewClicked. Those clickable views are
 * kept in their own fields so unbind can remove their listeners after it has nulled the fragment's
 * fields. The layout given to the constructor must contain every id, and unbind can succeed only
 * once per instance.
 */
package com.obtenor.android.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CartFragment target;

  /**
   * The eight clickable views, held only so unbind can clear their listeners; they are named after
   * view ids, so this one is the view behind tvCartEdit.
   */
  private View tvRightTitleView;
  private View btnToHomeView;
  private View cbCartAllView;
  private View llCartCheckAllView;
  private View btnCartSettleaccountsView;
  private View btnCartDeleteView;
  private View tvNoDataView;
  private View llBackView;

  /**
   * Each required lookup throws with the quoted field and method description when an id is absent
   * from source, and castView throws when the view is not of the expected class, so a layout
   * mismatch fails here rather than later in the fragment.
   */
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because the same view must be cast, stored in its field
    // and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvCartEdit' and method 'onViewClicked'");
    target.tvCartEdit = Utils.castView(view, R.id.tv_right_title, "field 'tvCartEdit'", TextView.class);
    tvRightTitleView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a rapid repeat click, so a
    // double tap on settle or delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.indexRecyclerview = Utils.findRequiredViewAsType(source, R.id.index_recyclerview, "field 'indexRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'btnToHome' and method 'onViewClicked'");
    target.btnToHome = Utils.castView(view, R.id.btn_to_home, "field 'btnToHome'", Button.class);
    btnToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    // The checkbox gets a click listener, not a checked-change listener, so only user taps reach
    // onViewClicked, and by then the checkbox has already toggled itself.
    view = Utils.findRequiredView(source, R.id.cb_cart_all, "field 'cbCartAll' and method 'onViewClicked'");
    target.cbCartAll = Utils.castView(view, R.id.cb_cart_all, "field 'cbCartAll'", CheckBox.class);
    cbCartAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartAll = Utils.findRequiredViewAsType(source, R.id.tv_cart_all, "field 'tvCartAll'", TextView.class);
    // The row around the checkbox is a separate click target; onViewClicked flips the checkbox by
    // hand for it.
    view = Utils.findRequiredView(source, R.id.ll_cart_check_all, "field 'llCartCheckAll' and method 'onViewClicked'");
    target.llCartCheckAll = Utils.castView(view, R.id.ll_cart_check_all, "field 'llCartCheckAll'", LinearLayout.class);
    llCartCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartSum = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum, "field 'tvCartSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts' and method 'onViewClicked'");
    target.btnCartSettleaccounts = Utils.castView(view, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts'", Button.class);
    btnCartSettleaccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart_delete, "field 'btnCartDelete' and method 'onViewClicked'");
    target.btnCartDelete = Utils.castView(view, R.id.btn_cart_delete, "field 'btnCartDelete'", Button.class);
    btnCartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCartAll = Utils.findRequiredViewAsType(source, R.id.ll_cart_all, "field 'llCartAll'", LinearLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // tv_no_data is clickable so the no-data placeholder can trigger a reload.
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData' and method 'onViewClicked'");
    target.tvNoData = Utils.castView(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    tvNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ll_back finishes the host activity; initView shows it only in standalone mode.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  /**
   * Clears target first so a repeat call throws, then nulls every bound field so the fragment
   * stops referencing the old view tree, then detaches the listeners.
   */
  @Override
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartEdit = null;
    target.indexRecyclerview = null;
    target.btnToHome = null;
    target.llEmptyView = null;
    target.cbCartAll = null;
    target.tvCartAll = null;
    target.llCartCheckAll = null;
    target.tvCartSum = null;
    target.btnCartSettleaccounts = null;
    target.btnCartDelete = null;
    target.llCartAll = null;
    target.llLoadingData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.toolbar = null;
    target.llRight = null;

    // Each listener holds the final target parameter, so removing it drops the path from the view
    // back to the fragment.
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    btnToHomeView.setOnClickListener(null);
    btnToHomeView = null;
    cbCartAllView.setOnClickListener(null);
    cbCartAllView = null;
    llCartCheckAllView.setOnClickListener(null);
    llCartCheckAllView = null;
    btnCartSettleaccountsView.setOnClickListener(null);
    btnCartSettleaccountsView = null;
    btnCartDeleteView.setOnClickListener(null);
    btnCartDeleteView = null;
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
