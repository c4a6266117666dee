/*
 * Binds the certificate screen's views to fields of a CertificateActivity using ButterKnife. The
 * constructor looks up each required view by resource id, casts it and stores it on the target. It
 * also wires click listeners on six views, all of which forward to target.onClick. unbind reverses
 * this by nulling every target field and detaching those listeners. Binding must happen after the
 * activity's layout is set, and unbind may run only once.
 */
package com.obtenor.android.user.enterprisecertificate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which is how a second unbind call is detected.
   */
  private CertificateActivity target;

  /**
   * Views with click listeners are kept here, separately from the target's fields, so unbind can
   * remove their listeners after the target fields are cleared.
   */
  private View ivBackView;

  private View llBackView;

  private View ivIdCardFrontView;

  private View ivIdCardBackView;

  private View ivBusinessLicenceView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content at the time of binding.
   */
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from this
    // description when the id is not found, so a missing view fails binding immediately rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, using the field description in the
    // message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one and
    // otherwise calls doClick. Each bound listener passes the clicked view to target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image and the back row share the same handler; target.onClick receives whichever
    // view was tapped.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one step with findRequiredViewAsType; they get
    // no listener and no saved reference here.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivClearUsername = Utils.findRequiredViewAsType(source, R.id.iv_clear_username, "field 'ivClearUsername'", ImageView.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.ivClearRealname = Utils.findRequiredViewAsType(source, R.id.iv_clear_realname, "field 'ivClearRealname'", ImageView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivClearIdcard = Utils.findRequiredViewAsType(source, R.id.iv_clear_idcard, "field 'ivClearIdcard'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // The two ID card images and the business licence image are clickable and routed through
    // onClick, like the back views.
    view = Utils.findRequiredView(source, R.id.iv_idCardFront, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = Utils.castView(view, R.id.iv_idCardFront, "field 'ivIdCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idCardBack, "field 'ivIdCardBack' and method 'onClick'");
    target.ivIdCardBack = Utils.castView(view, R.id.iv_idCardBack, "field 'ivIdCardBack'", ImageView.class);
    ivIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name llCardPtoho matches the resource id ll_card_ptoho; both must change together
    // if either is renamed.
    target.llCardPtoho = Utils.findRequiredViewAsType(source, R.id.ll_card_ptoho, "field 'llCardPtoho'", LinearLayout.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.ivEnterpriseName = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_name, "field 'ivEnterpriseName'", ImageView.class);
    target.etBanknumber = Utils.findRequiredViewAsType(source, R.id.et_banknumber, "field 'etBanknumber'", EditText.class);
    target.tvBanknumber = Utils.findRequiredViewAsType(source, R.id.tv_banknumber, "field 'tvBanknumber'", TextView.class);
    target.ivClearBanknumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_banknumber, "field 'ivClearBanknumber'", ImageView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.ivEtBankClear = Utils.findRequiredViewAsType(source, R.id.iv_et_bank_clear, "field 'ivEtBankClear'", ImageView.class);
    target.etTexNumber = Utils.findRequiredViewAsType(source, R.id.et_tex_number, "field 'etTexNumber'", EditText.class);
    target.ivTexClear = Utils.findRequiredViewAsType(source, R.id.iv_tex_clear, "field 'ivTexClear'", ImageView.class);
    target.etFirmName = Utils.findRequiredViewAsType(source, R.id.et_firm_name, "field 'etFirmName'", EditText.class);
    target.ivFirmNameClear = Utils.findRequiredViewAsType(source, R.id.iv_firm_name_clear, "field 'ivFirmNameClear'", ImageView.class);
    target.etContractMobile = Utils.findRequiredViewAsType(source, R.id.et_contract_mobile, "field 'etContractMobile'", EditText.class);
    target.ivClearMobile = Utils.findRequiredViewAsType(source, R.id.iv_clear_mobile, "field 'ivClearMobile'", ImageView.class);
    // Looked up after the enterprise form fields; the lookup order has no effect beyond which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onClick'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    ivBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvFirmNameReason = Utils.findRequiredViewAsType(source, R.id.tv_firm_name_reason, "field 'tvFirmNameReason'", TextView.class);
    // rvNinePhoto is only bound here; its adapter and layout manager are not set by this class.
    target.rvNinePhoto = Utils.findRequiredViewAsType(source, R.id.rv_nine_photo, "field 'rvNinePhoto'", RecyclerView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.tvQuanxiandes = Utils.findRequiredViewAsType(source, R.id.tv_quanxiandes, "field 'tvQuanxiandes'", TextView.class);
    target.llQuanxian = Utils.findRequiredViewAsType(source, R.id.ll_quanxian, "field 'llQuanxian'", LinearLayout.class);
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    target.tvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    // btnCommit is the last view bound; if any earlier lookup throws, none of the listeners after
    // that point, including this one, are attached.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    CertificateActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first releases the activity from this object even if a
    // later step fails.
    this.target = null;

    // Nulls every bound field on the activity so it no longer references these views; any access
    // to these fields after unbind gets null.
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.toolbar = null;
    target.tvUsername = null;
    target.ivClearUsername = null;
    target.etRealname = null;
    target.tvRealname = null;
    target.ivClearRealname = null;
    target.etIdcard = null;
    target.tvIdcard = null;
    target.ivClearIdcard = null;
    target.tvCard = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.llCardPtoho = null;
    target.etEnterpriseName = null;
    target.ivEnterpriseName = null;
    target.etBanknumber = null;
    target.tvBanknumber = null;
    target.ivClearBanknumber = null;
    target.etBank = null;
    target.ivEtBankClear = null;
    target.etTexNumber = null;
    target.ivTexClear = null;
    target.etFirmName = null;
    target.ivFirmNameClear = null;
    target.etContractMobile = null;
    target.ivClearMobile = null;
    target.ivBusinessLicence = null;
    target.etReason = null;
    target.tvFirmNameReason = null;
    target.rvNinePhoto = null;
    target.tvPermission = null;
    target.tvQuanxiandes = null;
    target.llQuanxian = null;
    target.tvDes1 = null;
    target.tvDes2 = null;
    target.tvDes3 = null;
    target.btnCommit = null;

    // Listeners are removed before dropping each saved view, because each anonymous listener
    // captures target and a view still holding it would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardBackView.setOnClickListener(null);
    ivIdCardBackView = null;
    ivBusinessLicenceView.setOnClickListener(null);
    ivBusinessLicenceView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
