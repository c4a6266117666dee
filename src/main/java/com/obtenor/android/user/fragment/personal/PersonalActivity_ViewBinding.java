/*
 * Binds the views of PersonalActivity's layout: each id is looked up inside the source view, cast
 * to its widget type and stored in a field of the activity. Ten clickable views also get a
 * debouncing listener, and every one of them forwards to the activity's single onViewClicked
 * handler. The constructor must run after the activity's content view is set, because lookups that
 * find no view throw. unbind undoes all of it in one pass: it drops the target, nulls each bound
 * field on the activity and detaches the ten listeners. It can run only once per binding.
 */
package com.obtenor.android.user.fragment.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.obtenor.android.R;

/**
 * Implements Unbinder, so whoever keeps this object can release every reference the constructor
 * created by calling unbind.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses a null value to detect a second call.
   */
  private PersonalActivity target;

  /**
   * This field and the nine like it below keep each view that got a click listener, so unbind can
   * remove the listener even after the activity's own fields are nulled.
   */
  private View view7f0803ef;

  private View view7f0800af;

  private View view7f0800a9;

  private View view7f0800b0;

  private View view7f0802ee;

  private View view7f0803f0;

  private View view7f0803ed;

  private View view7f0802b0;

  private View view7f080465;

  private View view7f08044c;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's full view hierarchy.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order is fixed: each field is assigned before its listener is set, and the view is kept in
   * a view7f field before the listener is attached.
   */
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, because it must hold the view found by id before it
    // is cast and stored.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description is used only in that error message, so a missing view fails here rather
    // than later as a null field.
    target.ivCartGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_goodsImg, "field 'ivCartGoodsImg'", ImageView.class);
    target.rvCartGoosImg = Utils.findRequiredViewAsType(source, R.id.rv_cart_goosImg, "field 'rvCartGoosImg'", CardView.class);
    target.personalRtHeadimage = Utils.findRequiredViewAsType(source, R.id.personal_rt_headimage, "field 'personalRtHeadimage'", RelativeLayout.class);
    target.personalTvNickname = Utils.findRequiredViewAsType(source, R.id.personal_tv_nickname, "field 'personalTvNickname'", TextView.class);
    // Clickable views are found first as a plain View and then cast separately, because the same
    // uncast view is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.personal_nickname, "field 'personalNickname' and method 'onViewClicked'");
    target.personalNickname = Utils.castView(view, R.id.personal_nickname, "field 'personalNickname'", LinearLayout.class);
    view7f0803ef = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice. The handler receives the clicked view and tells the cases
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalNickRt = Utils.findRequiredViewAsType(source, R.id.personal_nick_rt, "field 'personalNickRt'", RelativeLayout.class);
    target.personalTvPhone = Utils.findRequiredViewAsType(source, R.id.personal_tv_phone, "field 'personalTvPhone'", TextView.class);
    target.personalPhoneRt = Utils.findRequiredViewAsType(source, R.id.personal_phone_rt, "field 'personalPhoneRt'", RelativeLayout.class);
    target.personalBank = Utils.findRequiredViewAsType(source, R.id.personal_bank, "field 'personalBank'", TextView.class);
    target.personalBanknumber = Utils.findRequiredViewAsType(source, R.id.personal_banknumber, "field 'personalBanknumber'", TextView.class);
    // The three buttons bound next all share one handler, onViewClicked, with the other clickable
    // rows.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logofflogin, "field 'btnLogofflogin' and method 'onViewClicked'");
    target.btnLogofflogin = Utils.castView(view, R.id.btn_logofflogin, "field 'btnLogofflogin'", Button.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeaderPhoto = Utils.findRequiredViewAsType(source, R.id.iv_header_photo, "field 'ivHeaderPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_photo, "field 'llHeaderPhoto' and method 'onViewClicked'");
    target.llHeaderPhoto = Utils.castView(view, R.id.ll_header_photo, "field 'llHeaderPhoto'", LinearLayout.class);
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalUserid = Utils.findRequiredViewAsType(source, R.id.personal_userid, "field 'personalUserid'", TextView.class);
    target.personalUserRegisterdate = Utils.findRequiredViewAsType(source, R.id.personal_user_registerdate, "field 'personalUserRegisterdate'", TextView.class);
    target.personalTvNotice = Utils.findRequiredViewAsType(source, R.id.personal_tv_notice, "field 'personalTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_notice, "field 'personalNotice' and method 'onViewClicked'");
    target.personalNotice = Utils.castView(view, R.id.personal_notice, "field 'personalNotice'", LinearLayout.class);
    view7f0803f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalTvChangepwd = Utils.findRequiredViewAsType(source, R.id.personal_tv_changepwd, "field 'personalTvChangepwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_changepwd, "field 'personalChangepwd' and method 'onViewClicked'");
    target.personalChangepwd = Utils.castView(view, R.id.personal_changepwd, "field 'personalChangepwd'", LinearLayout.class);
    view7f0803ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch, the permission rows and the toolbar views are only bound, not given listeners,
    // so the activity handles any interaction with them itself.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbtn, "field 'switchButton'", SwitchButton.class);
    target.llPersonalRecommend = Utils.findRequiredViewAsType(source, R.id.ll_personal_recommend, "field 'llPersonalRecommend'", LinearLayout.class);
    target.tvQuanxiandes = Utils.findRequiredViewAsType(source, R.id.tv_quanxiandes, "field 'tvQuanxiandes'", TextView.class);
    target.llQuanxian = Utils.findRequiredViewAsType(source, R.id.ll_quanxian, "field 'llQuanxian'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    view7f080465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onViewClicked'");
    target.rlChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    view7f08044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The target is read into a local and the field is cleared first,
   * so the activity's fields can still be nulled through the local.
   */
  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second call finds the field already null and fails loudly instead of dereferencing the
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, 34 in all, so the activity holds no view
    // after unbinding.
    target.ivCartGoodsImg = null;
    target.rvCartGoosImg = null;
    target.personalRtHeadimage = null;
    target.personalTvNickname = null;
    target.personalNickname = null;
    target.personalNickRt = null;
    target.personalTvPhone = null;
    target.personalPhoneRt = null;
    target.personalBank = null;
    target.personalBanknumber = null;
    target.btnLogin = null;
    target.btnExitLogin = null;
    target.btnLogofflogin = null;
    target.ivHeaderPhoto = null;
    target.llHeaderPhoto = null;
    target.personalUserid = null;
    target.personalUserRegisterdate = null;
    target.personalTvNotice = null;
    target.personalNotice = null;
    target.personalTvChangepwd = null;
    target.personalChangepwd = null;
    target.switchButton = null;
    target.llPersonalRecommend = null;
    target.tvQuanxiandes = null;
    target.llQuanxian = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.llRight = null;
    target.toolbar = null;
    target.tvPermission = null;
    target.rlNotice = null;
    target.rlChangePwd = null;

    // Listeners are removed from the kept views rather than through the activity's fields, which
    // are already null at this point. Each listener captures the activity, so leaving it set would
    // keep the activity reachable from the view.
    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f0803f0.setOnClickListener(null);
    view7f0803f0 = null;
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f080465.setOnClickListener(null);
    view7f080465 = null;
    view7f08044c.setOnClickListener(null);
    view7f08044c = null;
  }
}
