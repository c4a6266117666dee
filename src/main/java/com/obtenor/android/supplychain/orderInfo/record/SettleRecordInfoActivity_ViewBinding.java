/*
 * Binds SettleRecordInfoActivity's views by id under a source root. Clicks on two views, the back
 * row and rl_jindou_money, go to the activity's onViewClicked(View). unbind runs once: it nulls
 * each bound field, then detaches both listeners through the views kept in view7f08045d and
 * llBackView, and it throws if called again. Each required lookup throws when its id is absent, so
 * binding must follow the layout being set.
 */
package com.obtenor.android.supplychain.orderInfo.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

public class SettleRecordInfoActivity_ViewBinding implements Unbinder {
  private SettleRecordInfoActivity target;

  /**
   * Holds rl_jindou_money so that unbind can remove its click listener after the rlJindouMoney
   * field has been nulled.
   */
  private View view7f08045d;

  /**
   * Kept for the same reason for the back row, whose field llBack is also nulled before the
   * listeners are removed.
   */
  private View llBackView;

  public SettleRecordInfoActivity_ViewBinding(SettleRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleRecordInfoActivity_ViewBinding(final SettleRecordInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share onViewClicked and pass the clicked view, so the activity has
        // to branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSettleDanPrice = Utils.findRequiredViewAsType(source, R.id.tv_settle_dan_price, "field 'tvSettleDanPrice'", TextView.class);
    target.tvSettleNumber = Utils.findRequiredViewAsType(source, R.id.tv_settle_number, "field 'tvSettleNumber'", TextView.class);
    target.tvSettltTime = Utils.findRequiredViewAsType(source, R.id.tv_settlt_time, "field 'tvSettltTime'", TextView.class);
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    // Follows the same steps as the back row: the view is looked up once, cast into its field,
    // kept for unbind and given a debounced click listener.
    view = Utils.findRequiredView(source, R.id.rl_jindou_money, "field 'rlJindouMoney' and method 'onViewClicked'");
    target.rlJindouMoney = Utils.castView(view, R.id.rl_jindou_money, "field 'rlJindouMoney'", RelativeLayout.class);
    view7f08045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlYouhuiMoney and tvJindou are bound for display only; no listener is attached to either of
    // them.
    target.rlYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.rl_youhui_money, "field 'rlYouhuiMoney'", RelativeLayout.class);
    target.tvJindou = Utils.findRequiredViewAsType(source, R.id.tv_jindou, "field 'tvJindou'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleRecordInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.toolbar = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSettleDanPrice = null;
    target.tvSettleNumber = null;
    target.tvSettltTime = null;
    target.tvSupplyTitle = null;
    target.tvOrderno = null;
    target.tvRemark = null;
    target.llLoadingNoData = null;
    target.tvNoData = null;
    target.llLoadingData = null;
    target.rlJindouMoney = null;
    target.rlYouhuiMoney = null;
    target.tvJindou = null;

    // Each view drops its own listener, and with it the listener's reference to the activity; the
    // two removals do not depend on each other's order.
    view7f08045d.setOnClickListener(null);
    view7f08045d = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
