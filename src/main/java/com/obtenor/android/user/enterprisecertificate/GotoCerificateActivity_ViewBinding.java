/*
 * Connects GotoCerificateActivity's @BindView fields and its @OnClick method to the inflated
 * layout. The constructor finds each required view under the source root, casts it into the
 * matching activity field, and gives the four clickable views a DebouncingOnClickListener that
 * forwards to target.onClick. unbind undoes this by clearing the fields and removing the
 * listeners. Because every lookup is required, binding has to happen after setContentView, or the
 * first missing id throws.
 */
package com.obtenor.android.user.enterprisecertificate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GotoCerificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GotoCerificateActivity target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f080203;

  private View view7f0802b0;

  private View view7f0800bb;

  private View view7f0800a1;

  public GotoCerificateActivity_ViewBinding(GotoCerificateActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GotoCerificateActivity_ViewBinding(final GotoCerificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080203 = view;
    // The debouncing listener drops a repeated click that arrives before an earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvCertificateStatus = Utils.findRequiredViewAsType(source, R.id.tv_certificate_status, "field 'tvCertificateStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_revise, "field 'btnRevise' and method 'onClick'");
    target.btnRevise = Utils.castView(view, R.id.btn_revise, "field 'btnRevise'", Button.class);
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certificate, "field 'btnCertificate' and method 'onClick'");
    target.btnCertificate = Utils.castView(view, R.id.btn_certificate, "field 'btnCertificate'", Button.class);
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvCreififcareName = Utils.findRequiredViewAsType(source, R.id.tv_creififcare_name, "field 'tvCreififcareName'", TextView.class);
    target.llCerificate = Utils.findRequiredViewAsType(source, R.id.ll_cerificate, "field 'llCerificate'", LinearLayout.class);
    target.ivCerificateFirm = Utils.findRequiredViewAsType(source, R.id.iv_cerificate_firm, "field 'ivCerificateFirm'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    GotoCerificateActivity target = this.target;
    // Unbinding twice throws instead of failing silently on null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null.
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.toolbar = null;
    target.ivNoData = null;
    target.tvCertificateStatus = null;
    target.tvReason = null;
    target.btnRevise = null;
    target.btnCertificate = null;
    target.tvCreateTime = null;
    target.tvCreififcareName = null;
    target.llCerificate = null;
    target.ivCerificateFirm = null;

    // Detaching the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
  }
}
