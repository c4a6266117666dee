/*
 * Connects PaymentOrderActivity's view fields to its inflated layout and sends taps to a single
 * handler. The constructor looks up each id under a root view, casts it to the field's widget type
 * and stores it on the activity. For each clickable id it also keeps the untyped View in a private
 * field here and attaches a debouncing listener that calls target.onViewClicked. unbind undoes
 * this: it nulls the activity's fields, then removes every listener through the saved views.
 * Construct once, after the layout is set, and unbind at most once.
 */
package com.obtenor.android.supplychain.payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

/**
 * Binds every annotated view field of PaymentOrderActivity and routes clicks on its 26 clickable ids
 * to onViewClicked. unbind reverses all of it.
 */
public class PaymentOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind reads it first and then sets it to null, which is how a
   * second unbind is detected.
   */
  private PaymentOrderActivity target;

  /**
   * This field and the ones below keep each clickable view apart from the activity's own fields.
   * unbind can then still reach them to remove listeners after those fields are nulled.
   * tvAgreeView exists only here, because the activity has no field for tv_agree.
   */
  private View rlWechatPayView;
  private View rlPointPayView;
  private View rlAlipayView;
  private View cbOrderUnionPayView;
  private View cbOrderAlipayView;
  private View cbWechatMustView;
  private View cbGoldMustView;
  private View rlOrderAddressView;
  private View rlUnionPayView;
  private View rlCouponListView;
  private View tvOrderRemarksEditView;
  private View rlClmemberPayView;
  private View llBackView;
  private View rlProductCouponListView;
  private View rlGoldbeanPayView;
  private View rlServiceCenterView;
  private View cbOrderClmemberPayView;
  private View cbOrderLakalaPayView;
  private View rlLakalaPayView;
  private View btnCartSettleaccountsView;
  private View rlBaofuPayView;
  private View cbOrderBaofuPayView;
  private View rlCangkuView;
  private View tvSupplyWeblinkView;
  private View tvAgreeView;
  private View rlRedbaoCouponListView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. The content view must already be set; otherwise the first lookup, iv_back, fails and
   * throws.
   */
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. As a result, each listener
   * keeps the activity reachable from its view until unbind removes it.
   */
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable id. It is filled by findRequiredView, cast into
    // the activity's field, copied into the matching binder field and given its listener, in that
    // order.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the field, so the message points
    // at the failing binding. Binding stops at the first failure, leaving every later field unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // Clickable ids are found and cast in two steps so the untyped View can be kept and given a
    // listener. The description also names the method, because a missing view would leave
    // onViewClicked unwired as well.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a message posted to the main thread. Two taps handled before that message runs, even
    // on two different views here, therefore produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id ends in this same call, so onViewClicked can tell the sources apart
        // only from the view it receives, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // Each clickable binding repeats this pattern: find, cast into the activity field, save in the
    // binder field, attach the listener. Adding a clickable id needs all four steps, plus a field
    // above and the two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_coupon_list, "field 'rlCouponList' and method 'onViewClicked'");
    target.rlCouponList = Utils.castView(view, R.id.rl_coupon_list, "field 'rlCouponList'", RelativeLayout.class);
    rlCouponListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For a CheckBox, the framework flips the checked state before the click listener runs. So
    // when onViewClicked receives cb_gold_must, the box already shows its new state: a box that
    // was unchecked reads isChecked() as true there.
    view = Utils.findRequiredView(source, R.id.cb_gold_must, "field 'cbGoldMust' and method 'onViewClicked'");
    target.cbGoldMust = Utils.castView(view, R.id.cb_gold_must, "field 'cbGoldMust'", CheckBox.class);
    cbGoldMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat_must, "field 'cbWechatMust' and method 'onViewClicked'");
    target.cbWechatMust = Utils.castView(view, R.id.cb_wechat_must, "field 'cbWechatMust'", CheckBox.class);
    cbWechatMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order_alipay, "field 'cbOrderAlipay' and method 'onViewClicked'");
    target.cbOrderAlipay = Utils.castView(view, R.id.cb_order_alipay, "field 'cbOrderAlipay'", CheckBox.class);
    cbOrderAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order_union_pay, "field 'cbOrderUnionPay' and method 'onViewClicked'");
    target.cbOrderUnionPay = Utils.castView(view, R.id.cb_order_union_pay, "field 'cbOrderUnionPay'", CheckBox.class);
    cbOrderUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order_clmember_pay, "field 'cbOrderClmemberPay' and method 'onViewClicked'");
    target.cbOrderClmemberPay = Utils.castView(view, R.id.cb_order_clmember_pay, "field 'cbOrderClmemberPay'", CheckBox.class);
    cbOrderClmemberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound this way are only looked up and cast. unbind just nulls them, with no listener
    // to remove.
    target.llComfirm = Utils.findRequiredViewAsType(source, R.id.ll_comfirm, "field 'llComfirm'", LinearLayout.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
    target.rvCartItem = Utils.findRequiredViewAsType(source, R.id.rv_cart_item, "field 'rvCartItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit' and method 'onViewClicked'");
    target.tvOrderRemarksEdit = Utils.castView(view, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit'", TextView.class);
    tvOrderRemarksEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onViewClicked'");
    target.rlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'", RelativeLayout.class);
    rlOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupplyCangku = Utils.findRequiredViewAsType(source, R.id.tv_supply_cangku, "field 'tvSupplyCangku'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    // Cast to the androidx Toolbar. A platform android.widget.Toolbar in the layout would fail
    // this cast, because the two classes are unrelated.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderYunfei = Utils.findRequiredViewAsType(source, R.id.tv_order_yunfei, "field 'tvOrderYunfei'", TextView.class);
    target.tvOrderServicecenter = Utils.findRequiredViewAsType(source, R.id.tv_order_servicecenter, "field 'tvOrderServicecenter'", TextView.class);
    target.tvOrderYouhui = Utils.findRequiredViewAsType(source, R.id.tv_order_youhui, "field 'tvOrderYouhui'", TextView.class);
    target.tvOrderCartSum = Utils.findRequiredViewAsType(source, R.id.tv_order_cart_sum, "field 'tvOrderCartSum'", TextView.class);
    target.tvGoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_gold_money, "field 'tvGoldMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_product_coupon_list, "field 'rlProductCouponList' and method 'onViewClicked'");
    target.rlProductCouponList = Utils.castView(view, R.id.rl_product_coupon_list, "field 'rlProductCouponList'", RelativeLayout.class);
    rlProductCouponListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductCoupon = Utils.findRequiredViewAsType(source, R.id.tv_product_coupon, "field 'tvProductCoupon'", TextView.class);
    target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.rlYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.rl_yuncang_vlaue, "field 'rlYuncangVlaue'", RelativeLayout.class);
    target.rlStartupValue = Utils.findRequiredViewAsType(source, R.id.rl_startup_value, "field 'rlStartupValue'", RelativeLayout.class);
    target.tvYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.tv_yuncang_vlaue, "field 'tvYuncangVlaue'", TextView.class);
    // Cast to androidx NestedScrollView. A plain ScrollView in the layout would fail the cast,
    // since neither class extends the other.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Whatever the field name suggests, the view is cast to FrameLayout. The layout element must
    // be a FrameLayout or a subclass, or binding throws here.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
    target.tvViewStartup = Utils.findRequiredViewAsType(source, R.id.tv_view_startup, "field 'tvViewStartup'", TextView.class);
    target.tvViewStartup1 = Utils.findRequiredViewAsType(source, R.id.tv_view_startup1, "field 'tvViewStartup1'", TextView.class);
    target.tvCartSum = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum, "field 'tvCartSum'", TextView.class);
    target.llCartSum = Utils.findRequiredViewAsType(source, R.id.ll_cart_sum, "field 'llCartSum'", LinearLayout.class);
    target.tvCartFreight = Utils.findRequiredViewAsType(source, R.id.tv_cart_freight, "field 'tvCartFreight'", TextView.class);
    // Cast to RelativeLayout. The cast follows the element type in the layout, not the field's
    // prefix.
    target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPay'", RelativeLayout.class);
    // Each pay row is its own click target, separate from any check box inside it. Both reach
    // onViewClicked, each with its own view id.
    view = Utils.findRequiredView(source, R.id.rl_point_pay, "field 'rlPointPay' and method 'onViewClicked'");
    target.rlPointPay = Utils.castView(view, R.id.rl_point_pay, "field 'rlPointPay'", RelativeLayout.class);
    rlPointPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goldbean_pay, "field 'rlGoldbeanPay' and method 'onViewClicked'");
    target.rlGoldbeanPay = Utils.castView(view, R.id.rl_goldbean_pay, "field 'rlGoldbeanPay'", RelativeLayout.class);
    rlGoldbeanPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPointPay = Utils.findRequiredViewAsType(source, R.id.iv_point_pay, "field 'ivPointPay'", ImageView.class);
    target.ivOrderGoldbean = Utils.findRequiredViewAsType(source, R.id.iv_order_goldbean, "field 'ivOrderGoldbean'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onViewClicked'");
    target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    rlWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderWechat = Utils.findRequiredViewAsType(source, R.id.iv_order_wechat, "field 'ivOrderWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderAlipay = Utils.findRequiredViewAsType(source, R.id.iv_order_alipay, "field 'ivOrderAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_union_pay, "field 'rlUnionPay' and method 'onViewClicked'");
    target.rlUnionPay = Utils.castView(view, R.id.rl_union_pay, "field 'rlUnionPay'", RelativeLayout.class);
    rlUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderUnionPay = Utils.findRequiredViewAsType(source, R.id.iv_order_union_pay, "field 'ivOrderUnionPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_clmember_pay, "field 'rlClmemberPay' and method 'onViewClicked'");
    target.rlClmemberPay = Utils.castView(view, R.id.rl_clmember_pay, "field 'rlClmemberPay'", RelativeLayout.class);
    rlClmemberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderClmemberPay = Utils.findRequiredViewAsType(source, R.id.iv_order_clmember_pay, "field 'ivOrderClmemberPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lakala_pay, "field 'rlLakalaPay' and method 'onViewClicked'");
    target.rlLakalaPay = Utils.castView(view, R.id.rl_lakala_pay, "field 'rlLakalaPay'", RelativeLayout.class);
    rlLakalaPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_lakala_pay row and this check box are bound separately. A tap on the box goes to the
    // box's listener, because the clickable box handles the touch; the row's listener does not
    // also fire.
    view = Utils.findRequiredView(source, R.id.cb_order_lakala_pay, "field 'cbOrderLakalaPay' and method 'onViewClicked'");
    target.cbOrderLakalaPay = Utils.castView(view, R.id.cb_order_lakala_pay, "field 'cbOrderLakalaPay'", CheckBox.class);
    cbOrderLakalaPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderLakalaPay = Utils.findRequiredViewAsType(source, R.id.iv_order_lakala_pay, "field 'ivOrderLakalaPay'", ImageView.class);
    // Debouncing keeps a double tap on the settle button within the same main-thread turn to one
    // onViewClicked call. Taps that arrive after the re-enable message has run are delivered
    // again.
    view = Utils.findRequiredView(source, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts' and method 'onViewClicked'");
    target.btnCartSettleaccounts = Utils.castView(view, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts'", Button.class);
    btnCartSettleaccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_baofu_pay, "field 'rlBaofuPay' and method 'onViewClicked'");
    target.rlBaofuPay = Utils.castView(view, R.id.rl_baofu_pay, "field 'rlBaofuPay'", RelativeLayout.class);
    rlBaofuPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderBaofuPay = Utils.findRequiredViewAsType(source, R.id.iv_order_baofu_pay, "field 'ivOrderBaofuPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_order_baofu_pay, "field 'cbOrderBaofuPay' and method 'onViewClicked'");
    target.cbOrderBaofuPay = Utils.castView(view, R.id.cb_order_baofu_pay, "field 'cbOrderBaofuPay'", CheckBox.class);
    cbOrderBaofuPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaofuBalance = Utils.findRequiredViewAsType(source, R.id.tv_baofu_balance, "field 'tvBaofuBalance'", TextView.class);
    target.llPayPoints = Utils.findRequiredViewAsType(source, R.id.ll_pay_points, "field 'llPayPoints'", LinearLayout.class);
    target.tvGoldedBalance = Utils.findRequiredViewAsType(source, R.id.tv_golded_balance, "field 'tvGoldedBalance'", TextView.class);
    target.llJindouMoney = Utils.findRequiredViewAsType(source, R.id.ll_jindou_money, "field 'llJindouMoney'", LinearLayout.class);
    target.tvBaofuTitle = Utils.findRequiredViewAsType(source, R.id.tv_baofu_title, "field 'tvBaofuTitle'", TextView.class);
    target.tvClmemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_clmember_balance, "field 'tvClmemberBalance'", TextView.class);
    // Unlike cb_gold_must and cb_wechat_must, this check box gets no listener here. Its taps
    // toggle it without calling onViewClicked.
    target.cbPointMust = Utils.findRequiredViewAsType(source, R.id.cb_point_must, "field 'cbPointMust'", CheckBox.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.ivOrderPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_phone, "field 'ivOrderPhone'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'llNamePhone'", LinearLayout.class);
    target.tvClmemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_clmember_title, "field 'tvClmemberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbao_coupon_list, "field 'rlRedbaoCouponList' and method 'onViewClicked'");
    target.rlRedbaoCouponList = Utils.castView(view, R.id.rl_redbao_coupon_list, "field 'rlRedbaoCouponList'", RelativeLayout.class);
    rlRedbaoCouponListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedbaoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_redbao_coupon, "field 'tvRedbaoCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_center, "field 'rlServiceCenter' and method 'onViewClicked'");
    target.rlServiceCenter = Utils.castView(view, R.id.rl_service_center, "field 'rlServiceCenter'", RelativeLayout.class);
    rlServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.rlPeisongMothed = Utils.findRequiredViewAsType(source, R.id.rl_peisong_mothed, "field 'rlPeisongMothed'", RelativeLayout.class);
    target.tvPeisongMothed = Utils.findRequiredViewAsType(source, R.id.tv_peisong_mothed, "field 'tvPeisongMothed'", TextView.class);
    target.llSupply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'llSupply'", LinearLayout.class);
    // Bound without a listener, like cb_point_must, so toggling it does not call onViewClicked.
    target.cbSupply = Utils.findRequiredViewAsType(source, R.id.cb_supply, "field 'cbSupply'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_weblink, "field 'tvSupplyWeblink' and method 'onViewClicked'");
    target.tvSupplyWeblink = Utils.castView(view, R.id.tv_supply_weblink, "field 'tvSupplyWeblink'", TextView.class);
    tvSupplyWeblinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupplyHouse = Utils.findRequiredViewAsType(source, R.id.tv_supply_house, "field 'tvSupplyHouse'", TextView.class);
    target.tvCloudWarehouseFund = Utils.findRequiredViewAsType(source, R.id.tv_cloudWarehouseFund, "field 'tvCloudWarehouseFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cangku, "field 'rlCangku' and method 'onViewClicked'");
    target.rlCangku = Utils.castView(view, R.id.rl_cangku, "field 'rlCangku'", RelativeLayout.class);
    rlCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSupplyCangku = Utils.findRequiredViewAsType(source, R.id.ll_supply_cangku, "field 'llSupplyCangku'", LinearLayout.class);
    target.ivCartSeller = Utils.findRequiredViewAsType(source, R.id.iv_cart_seller, "field 'ivCartSeller'", ImageView.class);
    target.tvCartSellername = Utils.findRequiredViewAsType(source, R.id.tv_cart_sellername, "field 'tvCartSellername'", TextView.class);
    // The activity has no field for tv_agree, so the view is only found and given a listener. That
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call every bound field of the activity is null, so any later code that reads those
   * fields gets a NullPointerException.
   */
  @Override
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that starts during or after this one also throws.
    this.target = null;

    // Only the activity's references are cleared; the views and the layout themselves are left as
    // they are.
    target.ivBack = null;
    target.llAddress = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.rlCouponList = null;
    target.cbGoldMust = null;
    target.cbWechatMust = null;
    target.cbOrderAlipay = null;
    target.cbOrderUnionPay = null;
    target.cbOrderClmemberPay = null;
    target.llComfirm = null;
    target.rvCartItem = null;
    target.tvOrderRemarksEdit = null;
    target.rlOrderAddress = null;
    target.tvSupplyCangku = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderAddress = null;
    target.toolbar = null;
    target.tvOrderCoupon = null;
    target.tvOrderPrice = null;
    target.tvOrderYunfei = null;
    target.tvOrderServicecenter = null;
    target.tvOrderYouhui = null;
    target.tvOrderCartSum = null;
    target.tvGoldMoney = null;
    target.rlProductCouponList = null;
    target.tvProductCoupon = null;
    target.tvCheckAddress = null;
    target.tvNoData = null;
    target.ivNoData = null;
    target.llLoadingNoData = null;
    target.rlYuncangVlaue = null;
    target.rlStartupValue = null;
    target.tvYuncangVlaue = null;
    target.scrollView = null;
    target.ivHeader = null;
    target.tvViewStartup = null;
    target.tvViewStartup1 = null;
    target.tvCartSum = null;
    target.llCartSum = null;
    target.tvCartFreight = null;
    target.llOrderPay = null;
    target.rlPointPay = null;
    target.rlGoldbeanPay = null;
    target.ivPointPay = null;
    target.ivOrderGoldbean = null;
    target.rlWechatPay = null;
    target.ivOrderWechat = null;
    target.rlAlipay = null;
    target.ivOrderAlipay = null;
    target.rlUnionPay = null;
    target.ivOrderUnionPay = null;
    target.rlClmemberPay = null;
    target.ivOrderClmemberPay = null;
    target.rlLakalaPay = null;
    target.cbOrderLakalaPay = null;
    target.ivOrderLakalaPay = null;
    target.btnCartSettleaccounts = null;
    target.tvRmb = null;
    target.rlBaofuPay = null;
    target.ivOrderBaofuPay = null;
    target.cbOrderBaofuPay = null;
    target.tvBaofuBalance = null;
    target.llPayPoints = null;
    target.tvGoldedBalance = null;
    target.llJindouMoney = null;
    target.tvBaofuTitle = null;
    target.tvClmemberBalance = null;
    target.cbPointMust = null;
    target.ivOrder = null;
    target.ivOrderPhone = null;
    target.llPhone = null;
    target.llNamePhone = null;
    target.tvClmemberTitle = null;
    target.rlRedbaoCouponList = null;
    target.tvRedbaoCoupon = null;
    target.rlServiceCenter = null;
    target.tvServiceTitle = null;
    target.rlPeisongMothed = null;
    target.tvPeisongMothed = null;
    target.llSupply = null;
    target.cbSupply = null;
    target.tvSupplyWeblink = null;
    target.tvSupplyHouse = null;
    target.tvCloudWarehouseFund = null;
    target.rlCangku = null;
    target.llSupplyCangku = null;
    target.ivCartSeller = null;
    target.tvCartSellername = null;

    // Listeners are removed through the binder's saved views, because the activity fields were
    // nulled above. Each listener captured target, so removing it cuts the views' link back to the
    // activity. The removal order differs from the binding order, which does not matter.
    rlWechatPayView.setOnClickListener(null);
    rlWechatPayView = null;
    rlPointPayView.setOnClickListener(null);
    rlPointPayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    cbOrderUnionPayView.setOnClickListener(null);
    cbOrderUnionPayView = null;
    cbOrderAlipayView.setOnClickListener(null);
    cbOrderAlipayView = null;
    cbWechatMustView.setOnClickListener(null);
    cbWechatMustView = null;
    cbGoldMustView.setOnClickListener(null);
    cbGoldMustView = null;
    rlOrderAddressView.setOnClickListener(null);
    rlOrderAddressView = null;
    rlUnionPayView.setOnClickListener(null);
    rlUnionPayView = null;
    rlCouponListView.setOnClickListener(null);
    rlCouponListView = null;
    tvOrderRemarksEditView.setOnClickListener(null);
    tvOrderRemarksEditView = null;
    rlClmemberPayView.setOnClickListener(null);
    rlClmemberPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlProductCouponListView.setOnClickListener(null);
    rlProductCouponListView = null;
    rlGoldbeanPayView.setOnClickListener(null);
    rlGoldbeanPayView = null;
    rlServiceCenterView.setOnClickListener(null);
    rlServiceCenterView = null;
    cbOrderClmemberPayView.setOnClickListener(null);
    cbOrderClmemberPayView = null;
    cbOrderLakalaPayView.setOnClickListener(null);
    cbOrderLakalaPayView = null;
    rlLakalaPayView.setOnClickListener(null);
    rlLakalaPayView = null;
    btnCartSettleaccountsView.setOnClickListener(null);
    btnCartSettleaccountsView = null;
    rlBaofuPayView.setOnClickListener(null);
    rlBaofuPayView = null;
    cbOrderBaofuPayView.setOnClickListener(null);
    cbOrderBaofuPayView = null;
    rlCangkuView.setOnClickListener(null);
    rlCangkuView = null;
    tvSupplyWeblinkView.setOnClickListener(null);
    tvSupplyWeblinkView = null;
    // tv_agree can be reached only through this saved view, since the activity has no field for
    // it.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    rlRedbaoCouponListView.setOnClickListener(null);
    // Once this runs, every saved view is null, so the binder holds neither views nor the
    // activity.
    rlRedbaoCouponListView = null;
  }
}
