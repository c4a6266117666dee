/*
 * Connects UserFragment to its layout. The constructor looks up each required id inside source,
 * casts it to the field's declared class and stores it on the fragment. For clickable ids it also
 * attaches a DebouncingOnClickListener that forwards the view to onViewClicked. Each clickable
 * view is kept in a private field here, because unbind must later detach exactly those listeners.
 * unbind runs once; afterwards the fragment's view fields are null and no bound view still calls
 * into it.
 */
package com.obtenor.android.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenor.android.R;

/**
 * Binds the annotated view fields of UserFragment and routes clicks on the ids of its @OnClick to
 * onViewClicked. unbind reverses all of it.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call. The listeners do not read this field: they capture the constructor's final parameter, so
   * clearing the field alone would not cut them off.
   */
  private UserFragment target;

  /**
   * Clickable views are kept here only so unbind can call setOnClickListener(null) on each;
   * nothing else reads them.
   */
  private View rlUserWalletView;
  private View llUpdatedetailView;
  private View rlUserServiceCenterView;
  /**
   * llUserYuncangView, llUserAddressView and the other ids bound near the end of the constructor
   * have no matching fragment field, so these holders are the binding's only reference to them.
   */
  private View llUserYuncangView;
  private View llUserAddressView;
  private View llUserStartupfundView;
  private View llUserCustomerserviceView;
  private View llUserBrowserecordsView;
  private View llMineCardView;
  private View llUserYouhuiView;
  private View llUserRecodeView;
  private View cvUserView;
  private View tvUserTologinView;
  private View llUserCardVlaueView;
  private View tvSupplyVlaueView;
  private View tvVlaueStartupfundView;
  private View rtOrderCenterView;
  private View llUserOrderShView;
  private View llUserOrderDshView;
  private View llUserOrderDfkView;
  private View llUserOrderDfhView;
  private View llUserOrderPjView;
  private View tvAllOrderCenterView;
  private View rlExitLoginView;
  private View rlSettingView;
  private View llUserShareView;
  private View llUserBoxView;
  private View llUserXinyongzhiView;
  private View llMineBulletView;
  private View ivNavAnnouncementView;
  private View ivNavSettingView;
  private View llMineSupplyRecordView;
  private View rlActiviceManageView;
  private View rlAboutSyView;
  private View rlBankCardView;
  private View rlCertificateManageView;
  private View rlUserBeanVlaueView;
  /**
   * A new clickable id needs a holder like these, a listener in the constructor and a removal in
   * unbind; without the removal, that listener keeps holding the fragment.
   */
  private View rlUserYundouView;

  /**
   * findRequiredView throws IllegalStateException when an id is missing from source. The quoted
   * text names the field or method in that message.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    // The field is assigned first, but the listeners below still use the parameter, which is why
    // it is declared final.
    this.target = target;

    View view;
    // Field-only bindings like this one get no listener, so taps on them never reach
    // onViewClicked.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ivUserKf is stored without a listener; no click on this id reaches the fragment through this
    // binding.
    target.ivUserKf = Utils.findRequiredViewAsType(source, R.id.iv_user_kf, "field 'ivUserKf'", ImageView.class);
    // The two-step pattern for clickable fields: findRequiredView fetches a plain View so it can
    // be kept in cvUserView. castView then checks that it is a CardView and throws
    // IllegalStateException if the layout holds another class.
    view = Utils.findRequiredView(source, R.id.cv_user, "field 'cvUser' and method 'onViewClicked'");
    target.cvUser = Utils.castView(view, R.id.cv_user, "field 'cvUser'", CardView.class);
    cvUserView = view;
    // Every listener forwards the clicked view p0 to the same onViewClicked, so the fragment tells
    // the sources apart by p0's id; an id renamed in the layout must be renamed there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener calls doClick only for clicks it does not filter out as rapid
        // repeats, so a double tap normally triggers onViewClicked once.
        target.onViewClicked(p0);
      }
    });
    // iv1 to iv6 are plain ImageViews with no click; each id must exist in the layout, or
    // construction throws before the rest are bound.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    // Lookups run in order, so if ll_mine_card is missing, the fields above are already set on the
    // fragment while those below stay unset.
    view = Utils.findRequiredView(source, R.id.ll_mine_card, "field 'llMineCard' and method 'onViewClicked'");
    target.llMineCard = Utils.castView(view, R.id.ll_mine_card, "field 'llMineCard'", LinearLayout.class);
    llMineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_updatedetail, "field 'llUpdatedetail' and method 'onViewClicked'");
    // ll_updatedetail is cast to RelativeLayout despite its ll prefix, so the layout element must
    // be a RelativeLayout or a subclass; swapping it for a LinearLayout makes castView throw.
    target.llUpdatedetail = Utils.castView(view, R.id.ll_updatedetail, "field 'llUpdatedetail'", RelativeLayout.class);
    llUpdatedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSupplySignNumber and the name, nickname and phone views that follow are stored without
    // listeners.
    target.tvSupplySignNumber = Utils.findRequiredViewAsType(source, R.id.tv_supply_sign_number, "field 'tvSupplySignNumber'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNameNick = Utils.findRequiredViewAsType(source, R.id.tv_user_name_nick, "field 'tvUserNameNick'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // tv_user_tologin is a TextView that is clickable in its own right; a click on it and one on
    // cv_user reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.tv_user_tologin, "field 'tvUserTologin' and method 'onViewClicked'");
    target.tvUserTologin = Utils.castView(view, R.id.tv_user_tologin, "field 'tvUserTologin'", TextView.class);
    tvUserTologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserCardVlaue only holds text; the clickable id ll_user_card_vlaue is bound separately
    // near the end, without a fragment field.
    target.tvUserCardVlaue = Utils.findRequiredViewAsType(source, R.id.tv_user_card_vlaue, "field 'tvUserCardVlaue'", TextView.class);
    target.tvUserWallet = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet, "field 'tvUserWallet'", TextView.class);
    // rl_user_wallet carries the click, while tvUserWallet above carries no listener; they are
    // separate ids.
    view = Utils.findRequiredView(source, R.id.rl_user_wallet, "field 'rlUserWallet' and method 'onViewClicked'");
    target.rlUserWallet = Utils.castView(view, R.id.rl_user_wallet, "field 'rlUserWallet'", RelativeLayout.class);
    rlUserWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_vlaue_startupfund is clickable on its own, and ll_user_startupfund is bound separately
    // later, so onViewClicked can receive either id; whether the two act alike is decided there.
    view = Utils.findRequiredView(source, R.id.tv_vlaue_startupfund, "field 'tvVlaueStartupfund' and method 'onViewClicked'");
    target.tvVlaueStartupfund = Utils.castView(view, R.id.tv_vlaue_startupfund, "field 'tvVlaueStartupfund'", TextView.class);
    tvVlaueStartupfundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_supply_vlaue is likewise a clickable TextView, while tvSupplyName below gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue' and method 'onViewClicked'");
    target.tvSupplyVlaue = Utils.castView(view, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue'", TextView.class);
    tvSupplyVlaueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'tvSupplyName'", TextView.class);
    // rl_user_bean_vlaue is a RelativeLayout row with both a field and a click; rl_user_yundou,
    // bound at the end, has only the click.
    view = Utils.findRequiredView(source, R.id.rl_user_bean_vlaue, "field 'rlUserBeanVlaue' and method 'onViewClicked'");
    target.rlUserBeanVlaue = Utils.castView(view, R.id.rl_user_bean_vlaue, "field 'rlUserBeanVlaue'", RelativeLayout.class);
    rlUserBeanVlaueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserLiu = Utils.findRequiredViewAsType(source, R.id.tv_user_liu, "field 'tvUserLiu'", TextView.class);
    // ll_user_browserecords carries the click; tvUserLiu just above it gets none.
    view = Utils.findRequiredView(source, R.id.ll_user_browserecords, "field 'llUserBrowserecords' and method 'onViewClicked'");
    target.llUserBrowserecords = Utils.castView(view, R.id.ll_user_browserecords, "field 'llUserBrowserecords'", LinearLayout.class);
    llUserBrowserecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserYouhui and the clickable ll_user_youhui are bound as a text-and-row pair, as are
    // tvUserRecode and ll_user_recode just below.
    target.tvUserYouhui = Utils.findRequiredViewAsType(source, R.id.tv_user_youhui, "field 'tvUserYouhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_youhui, "field 'llUserYouhui' and method 'onViewClicked'");
    target.llUserYouhui = Utils.castView(view, R.id.ll_user_youhui, "field 'llUserYouhui'", LinearLayout.class);
    llUserYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserRecode = Utils.findRequiredViewAsType(source, R.id.tv_user_recode, "field 'tvUserRecode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_recode, "field 'llUserRecode' and method 'onViewClicked'");
    target.llUserRecode = Utils.castView(view, R.id.ll_user_recode, "field 'llUserRecode'", LinearLayout.class);
    llUserRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llUserLogin is stored as a LinearLayout with no listener of its own.
    target.llUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'llUserLogin'", LinearLayout.class);
    // ll_user_customerservice and ll_user_share below follow the same field-plus-click pattern;
    // tvUserShare after them is text only.
    view = Utils.findRequiredView(source, R.id.ll_user_customerservice, "field 'llUserCustomerservice' and method 'onViewClicked'");
    target.llUserCustomerservice = Utils.castView(view, R.id.ll_user_customerservice, "field 'llUserCustomerservice'", LinearLayout.class);
    llUserCustomerserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_share, "field 'llUserShare' and method 'onViewClicked'");
    target.llUserShare = Utils.castView(view, R.id.ll_user_share, "field 'llUserShare'", LinearLayout.class);
    llUserShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserShare = Utils.findRequiredViewAsType(source, R.id.tv_user_share, "field 'tvUserShare'", TextView.class);
    // scrollView must be a NestedScrollView, not a plain ScrollView, or the type check in
    // findRequiredViewAsType throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // tvCenterTitle, tvUserPoint and tvOrderCenter are display fields only.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvUserPoint'", TextView.class);
    target.tvOrderCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_center, "field 'tvOrderCenter'", TextView.class);
    // The order section has two clickable ids, tv_all_order_center and rt_order_center, and both
    // forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_all_order_center, "field 'tvAllOrderCenter' and method 'onViewClicked'");
    target.tvAllOrderCenter = Utils.castView(view, R.id.tv_all_order_center, "field 'tvAllOrderCenter'", TextView.class);
    tvAllOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_order_center, "field 'rtOrderCenter' and method 'onViewClicked'");
    target.rtOrderCenter = Utils.castView(view, R.id.rt_order_center, "field 'rtOrderCenter'", RelativeLayout.class);
    rtOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five order rows follow (dfh, dfk, dsh, pj and sh), each with its own id, so onViewClicked
    // can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.ll_user_order_dfh, "field 'llUserOrderDfh' and method 'onViewClicked'");
    target.llUserOrderDfh = Utils.castView(view, R.id.ll_user_order_dfh, "field 'llUserOrderDfh'", LinearLayout.class);
    llUserOrderDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_order_dfk, "field 'llUserOrderDfk' and method 'onViewClicked'");
    target.llUserOrderDfk = Utils.castView(view, R.id.ll_user_order_dfk, "field 'llUserOrderDfk'", LinearLayout.class);
    llUserOrderDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_order_dsh, "field 'llUserOrderDsh' and method 'onViewClicked'");
    target.llUserOrderDsh = Utils.castView(view, R.id.ll_user_order_dsh, "field 'llUserOrderDsh'", LinearLayout.class);
    llUserOrderDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_order_pj, "field 'llUserOrderPj' and method 'onViewClicked'");
    target.llUserOrderPj = Utils.castView(view, R.id.ll_user_order_pj, "field 'llUserOrderPj'", LinearLayout.class);
    llUserOrderPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_order_sh, "field 'llUserOrderSh' and method 'onViewClicked'");
    target.llUserOrderSh = Utils.castView(view, R.id.ll_user_order_sh, "field 'llUserOrderSh'", LinearLayout.class);
    llUserOrderShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvExitText is a text field; the clickable rl_exit_login is bound near the end with no field,
    // so the fragment can change this label but holds no reference to that row.
    target.tvExitText = Utils.findRequiredViewAsType(source, R.id.tv_exit_text, "field 'tvExitText'", TextView.class);
    // rl_activice_manage, ll_user_box and ll_user_xinyongzhi are further rows with both a field
    // and a click.
    view = Utils.findRequiredView(source, R.id.rl_activice_manage, "field 'rlActiviceManage' and method 'onViewClicked'");
    target.rlActiviceManage = Utils.castView(view, R.id.rl_activice_manage, "field 'rlActiviceManage'", RelativeLayout.class);
    rlActiviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_box, "field 'llUserBox' and method 'onViewClicked'");
    target.llUserBox = Utils.castView(view, R.id.ll_user_box, "field 'llUserBox'", LinearLayout.class);
    llUserBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_xinyongzhi, "field 'llUserXinyongzhi' and method 'onViewClicked'");
    target.llUserXinyongzhi = Utils.castView(view, R.id.ll_user_xinyongzhi, "field 'llUserXinyongzhi'", LinearLayout.class);
    llUserXinyongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two nav icons, iv_nav_announcement and iv_nav_setting, are clickable ImageViews;
    // ll_mine_bullet and rl_setting, bound near the end, are separate ids and reach onViewClicked
    // as different views.
    view = Utils.findRequiredView(source, R.id.iv_nav_announcement, "field 'ivNavAnnouncement' and method 'onViewClicked'");
    target.ivNavAnnouncement = Utils.castView(view, R.id.iv_nav_announcement, "field 'ivNavAnnouncement'", ImageView.class);
    ivNavAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_setting, "field 'ivNavSetting' and method 'onViewClicked'");
    target.ivNavSetting = Utils.castView(view, R.id.iv_nav_setting, "field 'ivNavSetting'", ImageView.class);
    ivNavSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_about_sy, rl_bank_card and rl_certificate_manage are RelativeLayout rows with fields, so
    // the fragment can also change them, for example their visibility.
    view = Utils.findRequiredView(source, R.id.rl_about_sy, "field 'rlAboutSy' and method 'onViewClicked'");
    target.rlAboutSy = Utils.castView(view, R.id.rl_about_sy, "field 'rlAboutSy'", RelativeLayout.class);
    rlAboutSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certificate_manage, "field 'rlCertificateManage' and method 'onViewClicked'");
    target.rlCertificateManage = Utils.castView(view, R.id.rl_certificate_manage, "field 'rlCertificateManage'", RelativeLayout.class);
    rlCertificateManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewCertificateManage is typed as a plain View, so any view class passes the cast; the id
    // only has to be present.
    target.viewCertificateManage = Utils.findRequiredViewAsType(source, R.id.view_certificate_manage, "field 'viewCertificateManage'", View.class);
    // rl_user_service_center is the last id bound with both a field and a click.
    view = Utils.findRequiredView(source, R.id.rl_user_service_center, "field 'rlUserServiceCenter' and method 'onViewClicked'");
    target.rlUserServiceCenter = Utils.castView(view, R.id.rl_user_service_center, "field 'rlUserServiceCenter'", RelativeLayout.class);
    rlUserServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids carry a click only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_user_yuncang, "method 'onViewClicked'");
    // With no fragment field, this holder is the only place the ll_user_yuncang view is kept, and
    // unbind clears its listener through it.
    llUserYuncangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_user_address, ll_user_startupfund and ll_user_card_vlaue follow the same click-only
    // pattern.
    view = Utils.findRequiredView(source, R.id.ll_user_address, "method 'onViewClicked'");
    llUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_startupfund, "method 'onViewClicked'");
    llUserStartupfundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_card_vlaue, "method 'onViewClicked'");
    llUserCardVlaueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_exit_login is click-only, so the fragment cannot reach the row itself, only the separate
    // tvExitText field.
    view = Utils.findRequiredView(source, R.id.rl_exit_login, "method 'onViewClicked'");
    rlExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_setting and ll_mine_bullet are click-only, with ids that differ from iv_nav_setting and
    // iv_nav_announcement, so onViewClicked must list both ids if they are to act alike.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_bullet, "method 'onViewClicked'");
    llMineBulletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_mine_supply_record and rl_user_yundou close the list of click-only ids.
    view = Utils.findRequiredView(source, R.id.ll_mine_supply_record, "method 'onViewClicked'");
    llMineSupplyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_yundou, "method 'onViewClicked'");
    rlUserYundouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    // Read into a local first, because this.target is cleared in the next steps while the fields
    // still have to be nulled through it.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, display-only ones included, so the fragment
    // keeps no references to the old view tree; code that touches these fields after unbind sees
    // null.
    target.toolbar = null;
    target.ivUserKf = null;
    target.cvUser = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.llMineCard = null;
    target.llUpdatedetail = null;
    target.tvSupplySignNumber = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserNameNick = null;
    target.tvUserPhone = null;
    target.tvUserTologin = null;
    target.tvUserCardVlaue = null;
    target.tvUserWallet = null;
    target.rlUserWallet = null;
    target.tvVlaueStartupfund = null;
    target.tvSupplyVlaue = null;
    target.tvSupplyName = null;
    target.rlUserBeanVlaue = null;
    target.tvUserLiu = null;
    target.llUserBrowserecords = null;
    target.tvUserYouhui = null;
    target.llUserYouhui = null;
    target.tvUserRecode = null;
    target.llUserRecode = null;
    target.llUserLogin = null;
    target.llUserCustomerservice = null;
    target.llUserShare = null;
    target.tvUserShare = null;
    target.scrollView = null;
    target.tvCenterTitle = null;
    target.tvUserPoint = null;
    target.tvOrderCenter = null;
    target.tvAllOrderCenter = null;
    target.rtOrderCenter = null;
    target.llUserOrderDfh = null;
    target.llUserOrderDfk = null;
    target.llUserOrderDsh = null;
    target.llUserOrderPj = null;
    target.llUserOrderSh = null;
    target.tvExitText = null;
    target.rlActiviceManage = null;
    target.llUserBox = null;
    target.llUserXinyongzhi = null;
    target.ivNavAnnouncement = null;
    target.ivNavSetting = null;
    target.rlAboutSy = null;
    target.rlBankCard = null;
    target.rlCertificateManage = null;
    target.viewCertificateManage = null;
    target.rlUserServiceCenter = null;

    // Listeners are removed because each one captured the fragment; left in place, a bound view
    // would keep the fragment reachable, and a late click would call onViewClicked after its
    // fields were nulled.
    rlUserWalletView.setOnClickListener(null);
    rlUserWalletView = null;
    llUpdatedetailView.setOnClickListener(null);
    llUpdatedetailView = null;
    rlUserServiceCenterView.setOnClickListener(null);
    rlUserServiceCenterView = null;
    // The click-only views are released the same way; they have no fragment field, so these
    // holders are the only route to their listeners.
    llUserYuncangView.setOnClickListener(null);
    llUserYuncangView = null;
    llUserAddressView.setOnClickListener(null);
    llUserAddressView = null;
    llUserStartupfundView.setOnClickListener(null);
    llUserStartupfundView = null;
    llUserCustomerserviceView.setOnClickListener(null);
    llUserCustomerserviceView = null;
    llUserBrowserecordsView.setOnClickListener(null);
    llUserBrowserecordsView = null;
    llMineCardView.setOnClickListener(null);
    llMineCardView = null;
    llUserYouhuiView.setOnClickListener(null);
    llUserYouhuiView = null;
    llUserRecodeView.setOnClickListener(null);
    llUserRecodeView = null;
    cvUserView.setOnClickListener(null);
    cvUserView = null;
    tvUserTologinView.setOnClickListener(null);
    tvUserTologinView = null;
    llUserCardVlaueView.setOnClickListener(null);
    llUserCardVlaueView = null;
    tvSupplyVlaueView.setOnClickListener(null);
    tvSupplyVlaueView = null;
    tvVlaueStartupfundView.setOnClickListener(null);
    tvVlaueStartupfundView = null;
    rtOrderCenterView.setOnClickListener(null);
    rtOrderCenterView = null;
    llUserOrderShView.setOnClickListener(null);
    llUserOrderShView = null;
    llUserOrderDshView.setOnClickListener(null);
    llUserOrderDshView = null;
    llUserOrderDfkView.setOnClickListener(null);
    llUserOrderDfkView = null;
    llUserOrderDfhView.setOnClickListener(null);
    llUserOrderDfhView = null;
    llUserOrderPjView.setOnClickListener(null);
    llUserOrderPjView = null;
    tvAllOrderCenterView.setOnClickListener(null);
    tvAllOrderCenterView = null;
    rlExitLoginView.setOnClickListener(null);
    rlExitLoginView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llUserShareView.setOnClickListener(null);
    llUserShareView = null;
    llUserBoxView.setOnClickListener(null);
    llUserBoxView = null;
    llUserXinyongzhiView.setOnClickListener(null);
    llUserXinyongzhiView = null;
    llMineBulletView.setOnClickListener(null);
    llMineBulletView = null;
    ivNavAnnouncementView.setOnClickListener(null);
    ivNavAnnouncementView = null;
    ivNavSettingView.setOnClickListener(null);
    ivNavSettingView = null;
    llMineSupplyRecordView.setOnClickListener(null);
    llMineSupplyRecordView = null;
    rlActiviceManageView.setOnClickListener(null);
    rlActiviceManageView = null;
    rlAboutSyView.setOnClickListener(null);
    rlAboutSyView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlCertificateManageView.setOnClickListener(null);
    rlCertificateManageView = null;
    rlUserBeanVlaueView.setOnClickListener(null);
    rlUserBeanVlaueView = null;
    // Once this runs every holder is null, so the target check at the top is what keeps a second
    // call from hitting a NullPointerException here.
    rlUserYundouView.setOnClickListener(null);
    rlUserYundouView = null;
  }
}
