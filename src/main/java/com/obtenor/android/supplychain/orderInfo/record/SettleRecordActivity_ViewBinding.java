/*
 * Looks up SettleRecordActivity's views by id under a source root and assigns them to the
 * activity's fields. It wires the back row to onViewClicked, and unbind clears those fields and
 * the one listener. Only ll_back gets a click listener, so llBackView is the only view unbind has
 * to detach. Each lookup throws if its id is missing, so binding must follow setContentView.
 */
package com.obtenor.android.supplychain.orderInfo.record;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettleRecordActivity_ViewBinding implements Unbinder {
  private SettleRecordActivity target;

  private View llBackView;

  public SettleRecordActivity_ViewBinding(SettleRecordActivity target) {
    // The decor view as root makes the search cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettleRecordActivity_ViewBinding(final SettleRecordActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back row is first found untyped, so the same view can be cast into llBack and also kept
    // in llBackView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the activity is not told which view was
        // clicked; the back row is its only caller in this binding.
        target.onViewClicked();
      }
    });
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettleRecordActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.toolbar = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.rvRecord = null;
    target.smartrefreshlayout = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.llLoadingData = null;

    // Removing the listener drops the back row's reference to the listener, which points at the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
