/*
 * Connects SignarureActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id under a source view and stores it in the matching activity
 * field. For the four clickable ids it also attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this by nulling every field, detaching the listeners and
 * dropping its own references, and it may run only once.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.obtenor.android.R;

public class SignarureActivity_ViewBinding implements Unbinder {
  private SignarureActivity target;

  /**
   * Kept so unbind can detach the listener set on this view; the three view fields below serve the
   * same purpose.
   */
  private View ivBackView;

  private View llBackView;

  private View llBtnClearView;

  private View llBtnCommitView;

  public SignarureActivity_ViewBinding(SignarureActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignarureActivity_ViewBinding(final SignarureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method when the id is absent from the
    // layout. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap on back cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_clear, "field 'llBtnClear' and method 'onClick'");
    target.llBtnClear = Utils.castView(view, R.id.ll_btn_clear, "field 'llBtnClear'", LinearLayout.class);
    llBtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_commit, "field 'llBtnCommit' and method 'onClick'");
    target.llBtnCommit = Utils.castView(view, R.id.ll_btn_commit, "field 'llBtnCommit'", LinearLayout.class);
    llBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.tvQuanxiandes = Utils.findRequiredViewAsType(source, R.id.tv_quanxiandes, "field 'tvQuanxiandes'", TextView.class);
    target.llQuanxian = Utils.findRequiredViewAsType(source, R.id.ll_quanxian, "field 'llQuanxian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignarureActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.toolbar = null;
    target.llBtnClear = null;
    target.llBtnCommit = null;
    target.signaturePad = null;
    target.ivSign = null;
    target.tvPermission = null;
    target.tvQuanxiandes = null;
    target.llQuanxian = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that reference it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBtnClearView.setOnClickListener(null);
    llBtnClearView = null;
    llBtnCommitView.setOnClickListener(null);
    llBtnCommitView = null;
  }
}
