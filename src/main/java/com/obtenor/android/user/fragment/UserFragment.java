/*
 * The account ("mine") tab: it loads the user's figures through UserPresenter, shows them, and
 * routes taps to other screens. initView creates and attaches the presenter. Each onResume rereads
 * the stored token and, when the base-class isLogin flag is set, requests user info, the unsigned
 * supply-record count and the "enterprise.culture" switch. Results come back through the
 * UserContract.View callbacks, which fill the views and cache values that onViewClicked later
 * passes as Intent extras. A failed user-info result, any presenter error and a confirmed logout
 * each clear isLogin and the persisted ISLOGIN flag; the first two also reset the screen through
 * setValueMoney.
 */
package com.obtenor.android.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.obtenor.android.R;
import com.obtenor.android.blindboxorder.BlindBoxOrderActvity;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.net.Constant;
import com.obtenor.android.common.utils.BigDecimalUtil;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.pay.KeFuWebViewActivity;
import com.obtenor.android.pay.PayInfoActivity;
import com.obtenor.android.supplychain.order.SupplyOrderActivity;
import com.obtenor.android.supplychain.orderInfo.SupplySignActivity;
import com.obtenor.android.user.activicemanage.ActiviceManageActivity;
import com.obtenor.android.user.addcard.BankActivity;
import com.obtenor.android.user.address.AddressManagerActivity;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bulletin.BulletinActivity;
import com.obtenor.android.user.changeHmbc.ChangeHmbcActivity;
import com.obtenor.android.user.coupon.CouponActivity;
import com.obtenor.android.user.customerservice.CustomerServiceActivity;
import com.obtenor.android.user.enterprisecertificate.GotoCerificateActivity;
import com.obtenor.android.user.fragment.browserecord.BrowseRecordActivity;
import com.obtenor.android.user.fragment.mvp.contract.UserContract;
import com.obtenor.android.user.fragment.mvp.presenter.UserPresenter;
import com.obtenor.android.user.fragment.personal.PersonalActivity;
import com.obtenor.android.user.goldbean.GoldBeanActivity;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.servicecenter.ServiceCenterActivity;
import com.obtenor.android.user.setting.VersionActivity;
import com.obtenor.android.user.sharecode.ShareCodeActivity;
import com.obtenor.android.user.startupfund.StartupFundActivity;
import com.obtenor.android.user.supplyhouse.SupplyValueActivity;
import com.obtenor.android.user.supplyhouse.YdValueActivity;
import com.obtenor.android.user.updatedetail.UpdateDetailActivity;

/**
 * isLogin, context and mPresenter are not declared here and come from BaseMvpFragment; the View
 * callbacks below are driven by UserPresenter after the requests made in onResume and in the
 * logout dialog.
 */
public class UserFragment extends BaseMvpFragment<UserPresenter> implements UserContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_kf)
    ImageView ivUserKf;
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.ll_mine_card)
    LinearLayout llMineCard;
    @BindView(R.id.ll_updatedetail)
    RelativeLayout llUpdatedetail;
    @BindView(R.id.tv_supply_sign_number)
    TextView tvSupplySignNumber;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name_nick)
    TextView tvUserNameNick;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_tologin)
    TextView tvUserTologin;
    @BindView(R.id.tv_user_card_vlaue)
    TextView tvUserCardVlaue;
    @BindView(R.id.tv_user_wallet)
    TextView tvUserWallet;
    @BindView(R.id.rl_user_wallet)
    RelativeLayout rlUserWallet;
    @BindView(R.id.tv_vlaue_startupfund)
    TextView tvVlaueStartupfund;
    @BindView(R.id.tv_supply_vlaue)
    TextView tvSupplyVlaue;
    @BindView(R.id.tv_supply_name)
    TextView tvSupplyName;
    @BindView(R.id.rl_user_bean_vlaue)
    RelativeLayout rlUserBeanVlaue;
    @BindView(R.id.tv_user_liu)
    TextView tvUserLiu;
    @BindView(R.id.ll_user_browserecords)
    LinearLayout llUserBrowserecords;
    @BindView(R.id.tv_user_youhui)
    TextView tvUserYouhui;
    @BindView(R.id.ll_user_youhui)
    LinearLayout llUserYouhui;
    @BindView(R.id.tv_user_recode)
    TextView tvUserRecode;
    @BindView(R.id.ll_user_recode)
    LinearLayout llUserRecode;
    @BindView(R.id.ll_user_login)
    LinearLayout llUserLogin;
    @BindView(R.id.ll_user_customerservice)
    LinearLayout llUserCustomerservice;
    @BindView(R.id.ll_user_share)
    LinearLayout llUserShare;
    @BindView(R.id.tv_user_share)
    TextView tvUserShare;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_user_point)
    TextView tvUserPoint;
    @BindView(R.id.tv_order_center)
    TextView tvOrderCenter;
    @BindView(R.id.tv_all_order_center)
    TextView tvAllOrderCenter;
    @BindView(R.id.rt_order_center)
    RelativeLayout rtOrderCenter;
    @BindView(R.id.ll_user_order_dfh)
    LinearLayout llUserOrderDfh;
    @BindView(R.id.ll_user_order_dfk)
    LinearLayout llUserOrderDfk;
    @BindView(R.id.ll_user_order_dsh)
    LinearLayout llUserOrderDsh;
    @BindView(R.id.ll_user_order_pj)
    LinearLayout llUserOrderPj;
    @BindView(R.id.ll_user_order_sh)
    LinearLayout llUserOrderSh;
    @BindView(R.id.tv_exit_text)
    TextView tvExitText;
    @BindView(R.id.rl_activice_manage)
    RelativeLayout rlActiviceManage;
    @BindView(R.id.ll_user_box)
    LinearLayout llUserBox;
    @BindView(R.id.ll_user_xinyongzhi)
    LinearLayout llUserXinyongzhi;
    @BindView(R.id.iv_nav_announcement)
    ImageView ivNavAnnouncement;
    @BindView(R.id.iv_nav_setting)
    ImageView ivNavSetting;
    @BindView(R.id.rl_about_sy)
    RelativeLayout rlAboutSy;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_certificate_manage)
    RelativeLayout rlCertificateManage;
    @BindView(R.id.view_certificate_manage)
    View viewCertificateManage;
    @BindView(R.id.rl_user_service_center)
    RelativeLayout rlUserServiceCenter;
    private String beansTotal;
    private String businessBeansTotal;
    /**
     * Cloud-warehouse fund after Utils.doubleTrans; shown in tvSupplyVlaue and passed as
     * SUPPLYVALUE. It is null until the first successful user-info result.
     */
    private String supplyValue;
    /**
     * Raw startup-fund amount passed as MYSTARTUPFUND; it stays 0.0 until user info arrives, so an
     * early tap sends 0.0.
     */
    private double mystartupValue;
    private int mOffset = 0;
    /**
     * Scroll offset clamped to the 60dp threshold, written by the listener built in
     * initScroolview.
     */
    private int mScrollY = 0;
    /**
     * Money string from user info; it is displayed in tvUserPoint and sent to GoldBeanActivity as
     * GOLDBEAN.
     */
    public String getMoney;
    public String integral;
    /**
     * Sent to GoldBeanActivity as STARTUPGOLDBEAN alongside getMoney.
     */
    public String getStartupFundIncome;
    /**
     * Drives the tvUserRecode counter and is passed to ChangeHmbcActivity as REDCODE.
     */
    public String redCodeCoupon;
    /**
     * Reread from SPUtils on every onResume, with the literal "AaccessToken" as the fallback when
     * nothing is stored. Every presenter call that needs a token, including logout, takes this
     * field.
     */
    String aaccessToken;
    /**
     * Kept as a field so the popup's onCreated callback can reach the cancel and confirm text
     * views to style them.
     */
    ConfirmPopupView popupView;
    /**
     * Set by the wallet/credit and share taps; getONoff compares it with "share" to choose which
     * screen to open.
     */
    String shareOrWaller;

    /**
     * Creates the fragment without an arguments bundle; all data is fetched later in onResume.
     */
    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * The presenter must exist and be attached before onResume and the click handlers call it,
     * because those paths call mPresenter directly.
     */
    @Override
    protected void initView() {
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        // The customer-service icon is wired by hand rather than through @OnClick. When logged in,
        // it opens the web view with the custom-service URL constant and a kefuStatu extra of 101.
        ivUserKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), KeFuWebViewActivity.class);
                    intent.putExtra("orderUrl", Constant.OPTIMIZATIONUSERCUSTOMURL);
                    intent.putExtra("kefuStatu", 101);
                    startActivity(intent);
                } else {
                    startLoginActivity();
                }

            }
        });
        // The title starts in the dark colour; the scroll listener later switches it between dark
        // and transparent.
        tvCenterTitle.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        // The label comes from the stored SUPPLYNAME value and falls back to the built-in default
        // text when none is saved.
        tvSupplyName.setText(SPUtils.getString("SUPPLYNAME", "促销场"));
    }


    /**
     * One ButterKnife handler serves every listed id. Most branches open their screen only when
     * isLogin is set and otherwise go to login. The about and service-center entries skip that
     * check. rt_order_center is bound but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.rl_user_wallet, R.id.ll_updatedetail, R.id.rl_user_service_center, R.id.ll_user_yuncang, R.id.ll_user_address, R.id.ll_user_startupfund, R.id.ll_user_customerservice, R.id.ll_user_browserecords, R.id.ll_mine_card, R.id.ll_user_youhui, R.id.ll_user_recode, R.id.cv_user, R.id.tv_user_tologin, R.id.ll_user_card_vlaue, R.id.tv_supply_vlaue, R.id.tv_vlaue_startupfund, R.id.rt_order_center, R.id.ll_user_order_sh, R.id.ll_user_order_dsh, R.id.ll_user_order_dfk, R.id.ll_user_order_dfh, R.id.ll_user_order_pj, R.id.tv_all_order_center, R.id.rl_exit_login,
            R.id.rl_setting, R.id.ll_user_share, R.id.ll_user_box, R.id.ll_user_xinyongzhi, R.id.ll_mine_bullet, R.id.iv_nav_announcement, R.id.iv_nav_setting,R.id.ll_mine_supply_record,R.id.rl_activice_manage,R.id.rl_about_sy,R.id.rl_bank_card,R.id.rl_certificate_manage, R.id.rl_user_bean_vlaue, R.id.rl_user_yundou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_card://银行卡
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BankActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_certificate_manage://证书管理
                if (isLogin) {
                    startActivity(new Intent(getActivity(),GotoCerificateActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_updatedetail:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), UpdateDetailActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_activice_manage://活动管理
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ActiviceManageActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // No login check: version info opens for guests too.
            case R.id.rl_about_sy:
                startActivity(new Intent(getActivity(), VersionActivity.class));
                break;
            case R.id.ll_mine_supply_record://供货签收
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SupplySignActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // Opens without a login check, unlike the neighbouring entries.
            case R.id.rl_user_service_center://服务中心
                startActivity(new Intent(getActivity(), ServiceCenterActivity.class));
                break;
            case R.id.ll_mine_bullet:
            case R.id.iv_nav_announcement://通告
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BulletinActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // Four ids share one target. The settings icon, the settings row, the user card and
            // the "to login" text all open the personal screen, or login when logged out.
            case R.id.iv_nav_setting:
            case R.id.rl_setting:
            case R.id.cv_user:
            case R.id.tv_user_tologin:
                if (isLogin)
                    getActivity().startActivity(new Intent(getActivity(), PersonalActivity.class));
                else
                    startLoginActivity();
                break;
            case R.id.ll_user_box:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BlindBoxOrderActvity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // The wallet and credit rows both open GoldBeanActivity. The extras carry whatever the
            // last successful getUserInfoSuccess cached, or null before that.
            case R.id.ll_user_xinyongzhi:
            case R.id.rl_user_wallet:
                if (isLogin) {
                    shareOrWaller = "share";
                    startActivity(new Intent(getActivity(), GoldBeanActivity.class).putExtra("GOLDBEAN",getMoney).putExtra("STARTUPGOLDBEAN",getStartupFundIncome));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_share:
                if (isLogin) {
                    shareOrWaller = "waller";
                    startActivity(new Intent(getActivity(), ShareCodeActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // Logout is not done here. It only shows a confirm dialog, and the request is sent
            // from that dialog's confirm handler.
            case R.id.rl_exit_login://退出登录
                if (isLogin) {
                    showXPopupView("温馨提示", "是否退出登录", "取消", "退出登录");
                } else {
                    startLoginActivity();
                }

                break;
            // The order rows open PayInfoActivity on a tab index. "All" and sh use 0, dfk 1, dfh
            // 2, dsh 3 and pj 4.
            case R.id.tv_all_order_center:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 0));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_pj:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 4));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_dsh:

                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 3));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_dfh:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 2));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_dfk:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 1));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_sh:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 0));
                } else {
                    startLoginActivity();
                }
                break;
            // Three entry points share one screen and pass the cached supplyValue, which is null
            // before user info loads.
            case R.id.rl_user_bean_vlaue://品牌供货
            case R.id.tv_supply_vlaue://品牌供货
            case R.id.ll_user_yuncang://品牌供货
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SupplyValueActivity.class).putExtra("SUPPLYVALUE", supplyValue));
                } else {
                    startLoginActivity();
                }
                break;
            // Same destination as ll_user_card_vlaue below; both open YdValueActivity without
            // extras.
            case R.id.rl_user_yundou://云斗
                if (isLogin) {
                    startActivity(new Intent(getActivity(), YdValueActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_customerservice://客户服务
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                }else {
                    startLoginActivity();
                }

                break;
            case R.id.ll_user_browserecords:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BrowseRecordActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_address://地址管理
                if (isLogin) {
                    startActivity(new Intent(getActivity(), AddressManagerActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_mine_card:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SupplyOrderActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_card_vlaue:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), YdValueActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // Both startup-fund entries send EXTRA_AMOUNTTYPE 2 plus the cached raw fund value,
            // not the capped text shown in tvVlaueStartupfund.
            case R.id.tv_vlaue_startupfund://创业基金
            case R.id.ll_user_startupfund://创业基金
                if (isLogin) {
                    startActivity(new Intent(getActivity(), StartupFundActivity.class).putExtra("EXTRA_AMOUNTTYPE", 2).putExtra("MYSTARTUPFUND", mystartupValue));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_youhui:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_recode:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ChangeHmbcActivity.class).putExtra("REDCODE", redCodeCoupon));
                } else {
                    startLoginActivity();
                }

                break;
        }
    }

    /**
     * Shared fallback for every logged-out branch and for the logout callback. It launches
     * LoginActivity from the host activity with EXTRA_TABPOSITION 9.
     */
    private void startLoginActivity() {
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("EXTRA_TABPOSITION", 9));
    }

    /**
     * Builds a scroll listener that clamps the offset into mScrollY and recolours the title. The
     * listener keeps lastScrollY between events.
     */
    private void initScroolview() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //标记上次滑动位置
            int lastScrollY = 0;
            // Threshold of 60dp in pixels; at 3x density that is 180px.
            int h = DensityUtil.dip2px(context, 60);
            // White with its alpha byte masked off, leaving only the RGB bits.
            int color = ContextCompat.getColor(getContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollYs, int oldScrollX, int oldScrollY) {
                // Clamping runs only while the previous offset was below h. Example with h=180: a
                // scroll to 250 becomes 180, mScrollY is set to 180 and lastScrollY becomes 180.
                // Later events then skip this block because 180 is not below 180.
                if (lastScrollY < h) {
                    scrollYs = Math.min(h, scrollYs);
                    // scrollYs is already at most h after Math.min, so mScrollY simply takes its
                    // value.
                    mScrollY = scrollYs > h ? h : scrollYs;
                }
                // Zero is unchanged by the clamp, so the title is dark only at the very top and
                // transparent at any other offset.
                if (scrollYs == 0) {
                    tvCenterTitle.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    tvCenterTitle.setTextColor(getResources().getColor(R.color.transparent));
                }
                lastScrollY = scrollYs;
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a token saved by the login screen is used as soon as this tab
        // is shown again.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        setImmeersionBarFragment();
        // Three independent requests; their results arrive through getUserInfoSuccess,
        // getOrderSupplyRecordNoSignForCount and getRedBao in whatever order the presenter
        // delivers them.
        if (isLogin) {
            mPresenter.getUserInfo(aaccessToken);
            mPresenter.getOrderSupplyRecordNoSignForCount(aaccessToken);
            mPresenter.getRedBao("enterprise.culture");
        } else {
            LogUtils.e("未登录");
            // Logged-out path: reset to the placeholder state, then the coupon counter is set to
            // "0" once more.
            setValueMoney("0红豆", "0荷包", "0积分", tvUserRecode, tvUserYouhui);
            tvUserYouhui.setText("0");
        }
    }


    /**
     * On success it caches values for later Intent extras, fills the counters and switches the
     * header to the logged-in layout. It also chains the browse-record request, whose total fills
     * the footprint counter in getBrowseRecordSuccess. On failure it reverts to the logged-out
     * state.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean data) {
        LogUtils.e("isSuccess:" + data.isSuccess());
        if (data.isSuccess()) {
            // The footprint request is issued only after user info succeeds, so guests never
            // trigger it.
            mPresenter.getBrowseRecord(aaccessToken, 1, 1);
            beansTotal = data.getData().getBeans();//总红豆
            businessBeansTotal = data.getData().getBusinessBeans();//总荷包
            supplyValue = Utils.doubleTrans(data.getData().getCloudWarehouseFund());
            mystartupValue = data.getData().getMyStartupFund();//创业基金

            getMoney = data.getData().getMoney();//现金业绩

            tvUserCardVlaue.setText(BigDecimalUtil.formatStringWithWan(Utils.formatZeroNumber(data.getData().getCloudMoney())));
            tvUserPoint.setText(BigDecimalUtil.formatStringWithWan(Utils.formatZeroNumber(getMoney)));
            tvSupplyVlaue.setText(BigDecimalUtil.formatStringWithWan(supplyValue));
            // The cap works on the floored value. For example, 9999.7 floors to 9999 and is shown
            // through doubleTrans, while 10000.2 floors to 10000 and shows "9999+".
            if (Math.floor(data.getData().getMyStartupFund()) >= 10000) {
                tvVlaueStartupfund.setText("9999+");
            } else {
                tvVlaueStartupfund.setText("" + Utils.doubleTrans(data.getData().getMyStartupFund()));
            }
            tvUserPhone.setText(Utils.getStarMobile(data.getData().getMobile()));
            tvUserCardVlaue.setVisibility(View.VISIBLE);
            tvVlaueStartupfund.setVisibility(View.VISIBLE);
            // This is the inverse of setValueMoney: it hides the login prompt and shows the
            // account block.
            tvUserTologin.setVisibility(View.GONE);
            llUserLogin.setVisibility(View.VISIBLE);
            getStartupFundIncome = data.getData().getStartupFundIncome();
            integral = data.getData().getIntegral();
            redCodeCoupon = data.getData().getRedCodeCoupon();
            GlideUtils.setImageView(context, data.getData().getAvatar(), ivUser, 30);//头像
            tvUserName.setText(data.getData().getNickName());//用户名
            // Levels 0 through 9 each map to a fixed title. Any other level leaves the text from
            // the previous load or from the layout.
            switch (data.getData().getLevel()) {
                case 0:
                    tvUserNameNick.setText("消费天使");
                    break;
                case 1:
                    tvUserNameNick.setText("申请代理审核中");
                    break;
                case 2:
                    tvUserNameNick.setText("企业卡金卡");
                    break;
                case 3:
                    tvUserNameNick.setText("店主卡");
                    break;
                case 4:
                    tvUserNameNick.setText("T3经理");
                    break;
                case 5:
                    tvUserNameNick.setText("T2总监");
                    break;
                case 6:
                    tvUserNameNick.setText("T1总裁");
                    break;
                case 7:
                    tvUserNameNick.setText("T0董事");
                    break;
                case 8:
                    tvUserNameNick.setText("TT");
                    break;
                case 9:
                    tvUserNameNick.setText("T");
                    break;
            }

            Utils.formatZeroNumberPoint(integral);
            String redCodeText = Utils.formatZeroNumberPoint(redCodeCoupon);
            LogUtils.d("传回来的数值" + redCodeText);
            // The length test uses the formatZeroNumberPoint text, while the display uses
            // formatZeroNumber. For example, a six-character text such as "123456" shows "99999+",
            // and "12345" shows its formatted value.
            if (redCodeText.length()>=6) {
                tvUserRecode.setText("99999+");
            } else {
                tvUserRecode.setText("" + Utils.formatZeroNumber(redCodeCoupon));
            }

            tvUserYouhui.setText("" + Utils.formatZeroNumber(data.getData().getTotalCoupon()));//优惠券个数
            BigDecimalUtil.add(data.getData().getBeans(), data.getData().getBusinessBeans());
            // Switches the bottom row label to the logout wording; setValueMoney sets it back to
            // the login wording.
            tvExitText.setText("退出登录");
        } else {
            // Clearing both the in-memory flag and the stored ISLOGIN value makes the next
            // onResume skip all requests.
            isLogin = false;
            SPUtils.setBoolean("ISLOGIN", false);
            setValueMoney("0红豆", "0荷包", "0积分", tvUserRecode, tvUserYouhui);


        }
    }

    /**
     * Puts the header into the logged-out look and zeroes the counters. It also hides the
     * unsigned-supply badge that getOrderSupplyRecordNoSignForCount may have shown. The two
     * TextView parameters shadow the fields of the same name, and every call here passes those
     * fields.
     */
    private void setValueMoney(String beansText, String businessBeansText, String pointsText, TextView tvUserRecode, TextView tvUserYouhui) {
        // The default avatar replaces any image GlideUtils loaded for the previous account.
        Glide.with(context).load(R.drawable.mine_icon_head_default).into(ivUser);//头像
        tvUserTologin.setVisibility(View.VISIBLE);
        llUserLogin.setVisibility(View.GONE);
        tvUserCardVlaue.setVisibility(View.VISIBLE);
        tvVlaueStartupfund.setVisibility(View.VISIBLE);
        tvSupplySignNumber.setVisibility(View.GONE);
        tvExitText.setText("账号登录");
        //积分
        tvUserPoint.setText("0");
        //足迹
        tvUserLiu.setText("0");
        tvUserYouhui.setText("");
        tvUserRecode.setText("");
        tvUserRecode.setText("0");
        tvUserYouhui.setText("0");
        tvUserCardVlaue.setText("0");
        tvVlaueStartupfund.setText("0");
        tvSupplyVlaue.setText("0");
    }

    /**
     * UserContract.View requires this callback; this screen takes no action on it.
     */
    @Override
    public void getUserUpdateSuccess(UserInfoBean bean) {
    }

    /**
     * Required by UserContract.View; this screen takes no action on it.
     */
    @Override
    public void getPutFileSuccess(PutFileBean bean) {
    }

    @Override
    public void getBrowseRecordSuccess(BrowseRecordBean data) {
        // Total count of browsing records, fetched after user info succeeds.
        tvUserLiu.setText("" + data.getData().getTotal());//足迹
    }

    /**
     * Data "1" does nothing. Data "2" opens ShareCodeActivity when shareOrWaller is "share" and
     * GoldBeanActivity otherwise. Any other value is ignored.
     */
    @Override
    public void getONoff(RedBaoBean bean) {
        if (bean.getData().equals("1")) {

        } else if (bean.getData().equals("2")) {
            if (shareOrWaller.equals("share")) {
                startActivity(new Intent(getActivity(), ShareCodeActivity.class));

            } else {
                startActivity(new Intent(getActivity(), GoldBeanActivity.class));
            }
        }
    }


    /**
     * The response content is not checked. Receiving the callback clears the login state, both in
     * memory and in storage, and opens the login screen.
     */
    @Override
    public void getexitLogin(ExitLoginBean bean) {
            isLogin = false;
            SPUtils.setBoolean("ISLOGIN", false);//退出登录
            startLoginActivity();
    }

    @Override
    public void getOrderSupplyRecordNoSignForCount(ObjectStringBean bean) {
        // Only the exact text "0.0" hides the badge. Any other text, including "0", shows the
        // badge with the value formatted by Utils.formatZeroNumber.
        if (bean.getData().toString().equals("0.0")) {
            tvSupplySignNumber.setVisibility(View.GONE);
        } else {
            tvSupplySignNumber.setVisibility(View.VISIBLE);
            tvSupplySignNumber.setText(Utils.formatZeroNumber(bean.getData().toString()));
        }
    }

    /**
     * Answers the "enterprise.culture" request from onResume. "1" shows the certificate-management
     * row and its divider, and any other value hides both.
     */
    @Override
    public void getRedBao(RedBaoBean bean) {
        if (bean.getData().equals("1")){
          viewCertificateManage.setVisibility(View.VISIBLE);
          rlCertificateManage.setVisibility(View.VISIBLE);
        }else {
            viewCertificateManage.setVisibility(View.GONE);
            rlCertificateManage.setVisibility(View.GONE);
        }

    }

    /**
     * Any presenter error is treated as a lost session. It clears the stored flag and resets the
     * screen, so the next resume issues no requests.
     */
    @Override
    public void onError(String errMessage) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        setValueMoney("0红豆", "0荷包", "0积分", tvUserRecode, tvUserYouhui);
    }

    /**
     * Builds and shows a confirm dialog. Confirming sends the logout request, and the local state
     * is cleared later in getexitLogin.
     */
    protected void showXPopupView(String title, String content, String cancelText, String confirmText) {

        popupView = new XPopup.Builder(getActivity())
                // 设置显示和隐藏的回调
                .setPopupCallback(new SimpleCallback() {//可选
                    @Override
                    public void onCreated(BasePopupView pv) {
                        // This reads the popupView field, which asConfirm has assigned by the time
                        // show() runs below.
                        popupView.getCancelTextView().setTextColor(Color.BLUE);
                        popupView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        popupView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    // Returning true tells XPopup that this callback handled the back press.
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancelText, confirmText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // This uses the token read at the last onResume.
                                mPresenter.getexitLogin(aaccessToken);
                            }
                        }, null, false);
        // The dialog is created at this call, and that creation triggers onCreated above.
        popupView.show();
    }
}
