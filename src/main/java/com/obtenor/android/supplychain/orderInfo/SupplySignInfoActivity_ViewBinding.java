/*
 * Binds the views of a SupplySignInfoActivity's layout onto that activity's fields and sends
 * clicks on four of them to the activity's onClick. The constructor finds each id under a root
 * view and casts it to the widget type the field expects. The four clickable views are also kept
 * in private fields here, so that unbind can remove their listeners. unbind then clears every
 * field it filled. Binding must happen after the layout is in place, and unbind may run only once
 * for each binding.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.view.View;
import android.widget.Button;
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
import com.obtenor.android.common.widget.RadiusImageView;

/**
 * Holds the activity and the four clickable views between construction and unbind, and it is the
 * only place their listeners can be detached from.
 */
public class SupplySignInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, and unbind uses that null to detect a second call.
   */
  private SupplySignInfoActivity target;

  /**
   * Back icon view, kept only so unbind can take its click listener off again.
   */
  private View view7f080203;

  /**
   * Back container view, kept for the same listener removal in unbind.
   */
  private View view7f0802b0;

  /**
   * Order number text view, kept for listener removal in unbind.
   */
  private View view7f0806e9;

  /**
   * Sign button view, kept for listener removal in unbind.
   */
  private View view7f0800b5;

  /**
   * Searches from the window's decor view, so it must run after setContentView; before that the
   * ids are not in the tree and each required lookup fails.
   */
  public SupplySignInfoActivity_ViewBinding(SupplySignInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, fails the whole binding
   * instead of leaving a field null. The quoted description names the field and the method, for
   * that failure message.
   */
  public SupplySignInfoActivity_ViewBinding(final SupplySignInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080203 = view;
    // ButterKnife's debouncing listener drops a further click that arrives before it re-enables
    // itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and its container both call the same onClick, so the activity has to tell them
    // apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no extra reference to them
    // is kept.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGoodMessage = Utils.findRequiredViewAsType(source, R.id.tv_good_message, "field 'tvGoodMessage'", TextView.class);
    target.rvSupplySign = Utils.findRequiredViewAsType(source, R.id.rv_supply_sign, "field 'rvSupplySign'", RecyclerView.class);
    // The order number text is clickable and goes through the same shared onClick as the back
    // views.
    view = Utils.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderno' and method 'onClick'");
    target.tvOrderno = Utils.castView(view, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    view7f0806e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_supply_status, "field 'tvSupplyStatus'", TextView.class);
    target.tvSupplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_supply_number, "field 'tvSupplyNumber'", TextView.class);
    target.tvSupplyTime = Utils.findRequiredViewAsType(source, R.id.tv_supply_time, "field 'tvSupplyTime'", TextView.class);
    target.tvSupplyCangku = Utils.findRequiredViewAsType(source, R.id.tv_supply_cangku, "field 'tvSupplyCangku'", TextView.class);
    target.llSupplyMessage = Utils.findRequiredViewAsType(source, R.id.ll_supply_message, "field 'llSupplyMessage'", LinearLayout.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvSignAccount = Utils.findRequiredViewAsType(source, R.id.tv_sign_account, "field 'tvSignAccount'", TextView.class);
    target.llSignAccount = Utils.findRequiredViewAsType(source, R.id.ll_sign_account, "field 'llSignAccount'", LinearLayout.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.llSignTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
    target.ivSignBitmap = Utils.findRequiredViewAsType(source, R.id.iv_sign_bitmap, "field 'ivSignBitmap'", ImageView.class);
    target.llUserSigned = Utils.findRequiredViewAsType(source, R.id.ll_user_signed, "field 'llUserSigned'", LinearLayout.class);
    target.llSignMessage = Utils.findRequiredViewAsType(source, R.id.ll_sign_message, "field 'llSignMessage'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    // The layout must use the app's RadiusImageView class here; a plain ImageView would fail the
    // cast.
    target.ivCartGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_goodsImg, "field 'ivCartGoodsImg'", RadiusImageView.class);
    target.tvCartGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_cart_goodsName, "field 'tvCartGoodsName'", TextView.class);
    target.tvCartGgoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_cart_ggoodsSpec, "field 'tvCartGgoodsSpec'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvCartGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_goodsTotalPrice, "field 'tvCartGoodsTotalPrice'", TextView.class);
    target.rlOneSign = Utils.findRequiredViewAsType(source, R.id.rl_one_sign, "field 'rlOneSign'", RelativeLayout.class);
    // The sign button is the fourth and last view that reports clicks to onClick.
    view = Utils.findRequiredView(source, R.id.btn_order_sign, "field 'btnOrderSign' and method 'onClick'");
    target.btnOrderSign = Utils.castView(view, R.id.btn_order_sign, "field 'btnOrderSign'", Button.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings, normally when the activity is destroyed, so its fields stop holding the
   * view tree.
   */
  @Override
  public void unbind() {
    SupplySignInfoActivity target = this.target;
    // A second call throws instead of running silently, so each binding is unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which marks the binding as used even if a later step
    // throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.toolbar = null;
    target.tvGoodMessage = null;
    target.rvSupplySign = null;
    target.tvOrderno = null;
    target.tvSupplyStatus = null;
    target.tvSupplyNumber = null;
    target.tvSupplyTime = null;
    target.tvSupplyCangku = null;
    target.llSupplyMessage = null;
    target.tvSignStatus = null;
    target.tvSignAccount = null;
    target.llSignAccount = null;
    target.tvSignTime = null;
    target.llSignTime = null;
    target.ivSignBitmap = null;
    target.llUserSigned = null;
    target.llSignMessage = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.llLoadingData = null;
    target.ivCartGoodsImg = null;
    target.tvCartGoodsName = null;
    target.tvCartGgoodsSpec = null;
    target.llName = null;
    target.tvCartGoodsTotalPrice = null;
    target.rlOneSign = null;
    target.btnOrderSign = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // keep the activity reachable from its views.
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0806e9.setOnClickListener(null);
    view7f0806e9 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
  }
}
