/*
 * Wires CustomerServiceActivity to its layout: each required id is found, type-checked and stored
 * on the activity. tv_call, iv_back and ll_back also get a debouncing listener that forwards to
 * the activity's onClick. Those three views are held here so unbind can detach them, and unbind
 * then nulls every field the constructor set.
 */
package com.obtenor.android.user.customerservice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

/**
 * Binds CustomerServiceActivity's fields and routes the back icon, back bar and hotline clicks to
 * onClick.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind throw instead of nulling the fields
   * twice.
   */
  private CustomerServiceActivity target;

  /**
   * Holders for the three clickable ids; they exist only so unbind can remove their listeners.
   */
  private View tvCallView;

  private View ivBackView;

  private View llBackView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches the whole window's decor view, so setContentView must run before this; otherwise
    // the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, which is kept for unbind; castView then checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
    // btn_call gets a field but no listener here; only tv_call forwards clicks.
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    // The toolbar and the title views are bound as fields only.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // ll_back and iv_back both reach onClick, so the handler receives two different ids from them.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivCustomTwo = Utils.findRequiredViewAsType(source, R.id.iv_custom_two, "field 'ivCustomTwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no views from this binding
    // after unbind.
    target.tvCall = null;
    target.btnCall = null;
    target.rv = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.llKefu = null;
    target.toolbar = null;
    target.tvCenterTitle = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.ivCustomTwo = null;

    // Each listener captured the activity through the final constructor parameter, so it is
    // removed here; left in place, a click after unbind would call onClick with the fields already
    // null.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
