/*
 * Wires OrderPayActivity's views into its fields and its click handler, and undoes that in unbind.
 * The constructor finds each view by id under a root view and fills the matching field. It sends
 * clicks on btn_order_info and ll_back to the activity's single onViewClicked, which has to tell
 * the two views apart. unbind clears the fields and the listeners so that nothing here still
 * refers to the activity.
 */
package com.obtenor.android.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View btnOrderInfoView;

  private View llBackView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // With no root given, views are looked up from the window's decor view, so setContentView must
    // have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error message.
    target.ivIsSueecssFail = Utils.findRequiredViewAsType(source, R.id.iv_is_sueecss_fail, "field 'ivIsSueecssFail'", ImageView.class);
    target.tvOrderPaySuccessFail = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_success_fail, "field 'tvOrderPaySuccessFail'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderPayReason = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_reason, "field 'tvOrderPayReason'", TextView.class);
    target.tvOrderPayRepay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_repay, "field 'tvOrderPayRepay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_info, "field 'btnOrderInfo' and method 'onViewClicked'");
    target.btnOrderInfo = Utils.castView(view, R.id.btn_order_info, "field 'btnOrderInfo'", Button.class);
    btnOrderInfoView = view;
    // DebouncingOnClickListener drops further clicks until the current one's post has run, so a
    // double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIsSueecssFail = null;
    target.tvOrderPaySuccessFail = null;
    target.tvPayMoney = null;
    target.tvOrderPayNumber = null;
    target.tvOrderPayWay = null;
    target.tvOrderPayReason = null;
    target.tvOrderPayRepay = null;
    target.btnOrderInfo = null;
    target.llBack = null;

    // Removing the listeners releases the anonymous classes, which hold the activity.
    btnOrderInfoView.setOnClickListener(null);
    btnOrderInfoView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
