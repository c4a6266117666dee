/*
 * Runs the checkout screen: it builds a pre-order request from intent extras and user choices,
 * shows the server's priced order, submits it and drives the chosen payment channel to a result
 * screen. setRequestParam feeds the presenter's getOrderComfirm, whose callback refreshes totals,
 * coupons and seller lists, and each coupon, remark, quantity or warehouse change repeats that
 * round trip. Checkout runs from the settle button through an optional price-limit check,
 * immediatePayment, getOrderSubmit, ctratePayOrder and getPayOrder, where the reply code and
 * payChannel pick the SDK, browser, password or SMS step. payType, mOrderNumber and the coupon ids
 * are shared by the request builders, and preference flags carry results from other screens into
 * onResume.
 */
package com.obtenor.android.supplychain.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.obtenor.android.R;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.secret.MD5;
import com.obtenor.android.common.utils.BigDecimalUtil;
import com.obtenor.android.common.utils.KeyboardUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ScreenUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.utils.WeChatShareUtils;
import com.obtenor.android.common.utils.pwdnumber.PayBankPassDialog;
import com.obtenor.android.common.utils.pwdnumber.PayBankPassView;
import com.obtenor.android.common.utils.pwdnumber.PayPassDialog;
import com.obtenor.android.common.utils.pwdnumber.PayPassView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.index.homedetail.WebPageActivity;
import com.obtenor.android.index.offlinecenter.LineServiceListActivity;
import com.obtenor.android.order.adapter.OrderCouponAdapter;
import com.obtenor.android.order.adapter.PayBankAdapter;
import com.obtenor.android.order.adapter.ProductCouponAdapter;
import com.obtenor.android.order.adapter.RedbaoCouponAdapter;
import com.obtenor.android.order.bean.BankPayBean;
import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.order.bean.SubmitPayBean;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.order.mvp.contract.ComfirmOrderContract;
import com.obtenor.android.order.mvp.presenter.ComfirmOrderPresenter;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import com.obtenor.android.pay.OrderPayActivity;
import com.obtenor.android.pay.PaywayUtils;
import com.obtenor.android.pay.alipay.AuthResult;
import com.obtenor.android.pay.alipay.PayResult;
import com.obtenor.android.pay.bean.AlipayH5;
import com.obtenor.android.pay.bean.BaoFuEntityBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.bean.SupplyPageBean;
import com.obtenor.android.supplychain.order.adapter.DialogSupplyAdapter;
import com.obtenor.android.supplychain.payment.adapter.OrderAdapterSupply;
import com.obtenor.android.supplychain.payment.adapter.OrderManagerSupply;
import com.obtenor.android.user.addcard.AddUnionCardActivity;
import com.obtenor.android.user.address.AddressManagerActivity;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.changepwd.ChangePaypwdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of ComfirmOrderPresenter. Server replies arrive through the
 * ComfirmOrderContract.View callbacks below, and most of them either redraw bound views or start
 * the next request in the payment chain, so the callbacks depend on each other's field
 * assignments.
 */
public class PaymentOrderActivity extends BaseFullScreenActivity<ComfirmOrderPresenter> implements ComfirmOrderContract.View {
    /**
     * ButterKnife fills these view fields in onCreate after setContentView. None of them can be
     * used before ButterKnife.bind runs, which is why initView is called only after binding.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_coupon_list)
    RelativeLayout rlCouponList;
    @BindView(R.id.cb_gold_must)
    CheckBox cbGoldMust;
    @BindView(R.id.cb_wechat_must)
    CheckBox cbWechatMust;
    @BindView(R.id.cb_order_alipay)
    CheckBox cbOrderAlipay;
    @BindView(R.id.cb_order_union_pay)
    CheckBox cbOrderUnionPay;
    @BindView(R.id.cb_order_clmember_pay)
    CheckBox cbOrderClmemberPay;
    @BindView(R.id.ll_comfirm)
    LinearLayout llComfirm;
    @BindView(R.id.rv_cart_item)
    RecyclerView rvCartItem;
    @BindView(R.id.tv_order_remarks_edit)
    TextView tvOrderRemarksEdit;
    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.tv_supply_cangku)
    TextView tvSupplyCangku;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_yunfei)
    TextView tvOrderYunfei;
    @BindView(R.id.tv_order_servicecenter)
    TextView tvOrderServicecenter;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_order_cart_sum)
    TextView tvOrderCartSum;
    @BindView(R.id.tv_gold_money)
    TextView tvGoldMoney;
    @BindView(R.id.rl_product_coupon_list)
    RelativeLayout rlProductCouponList;
    @BindView(R.id.tv_product_coupon)
    TextView tvProductCoupon;
    @BindView(R.id.tv_check_address)
    TextView tvCheckAddress;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.rl_yuncang_vlaue)
    RelativeLayout rlYuncangVlaue;
    @BindView(R.id.rl_startup_value)
    RelativeLayout rlStartupValue;
    @BindView(R.id.tv_yuncang_vlaue)
    TextView tvYuncangVlaue;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.tv_view_startup)
    TextView tvViewStartup;
    @BindView(R.id.tv_view_startup1)
    TextView tvViewStartup1;
    @BindView(R.id.tv_cart_sum)
    TextView tvCartSum;
    @BindView(R.id.ll_cart_sum)
    LinearLayout llCartSum;
    @BindView(R.id.tv_cart_freight)
    TextView tvCartFreight;
    @BindView(R.id.ll_order_pay)
    RelativeLayout llOrderPay;
    @BindView(R.id.rl_point_pay)
    RelativeLayout rlPointPay;
    @BindView(R.id.rl_goldbean_pay)
    RelativeLayout rlGoldbeanPay;
    @BindView(R.id.iv_point_pay)
    ImageView ivPointPay;
    @BindView(R.id.iv_order_goldbean)
    ImageView ivOrderGoldbean;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.iv_order_wechat)
    ImageView ivOrderWechat;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_order_alipay)
    ImageView ivOrderAlipay;
    @BindView(R.id.rl_union_pay)
    RelativeLayout rlUnionPay;
    @BindView(R.id.iv_order_union_pay)
    ImageView ivOrderUnionPay;
    @BindView(R.id.rl_clmember_pay)
    RelativeLayout rlClmemberPay;
    @BindView(R.id.iv_order_clmember_pay)
    ImageView ivOrderClmemberPay;
    @BindView(R.id.rl_lakala_pay)
    RelativeLayout rlLakalaPay;
    @BindView(R.id.cb_order_lakala_pay)
    CheckBox cbOrderLakalaPay;
    @BindView(R.id.iv_order_lakala_pay)
    ImageView ivOrderLakalaPay;
    @BindView(R.id.btn_cart_settleaccounts)
    Button btnCartSettleaccounts;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.rl_baofu_pay)
    RelativeLayout rlBaofuPay;
    @BindView(R.id.iv_order_baofu_pay)
    ImageView ivOrderBaofuPay;
    @BindView(R.id.cb_order_baofu_pay)
    CheckBox cbOrderBaofuPay;
    @BindView(R.id.tv_baofu_balance)
    TextView tvBaofuBalance;
    @BindView(R.id.ll_pay_points)
    LinearLayout llPayPoints;
    @BindView(R.id.tv_golded_balance)
    TextView tvGoldedBalance;
    @BindView(R.id.ll_jindou_money)
    LinearLayout llJindouMoney;
    @BindView(R.id.tv_baofu_title)
    TextView tvBaofuTitle;
    @BindView(R.id.tv_clmember_balance)
    TextView tvClmemberBalance;
    @BindView(R.id.cb_point_must)
    CheckBox cbPointMust;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_order_phone)
    ImageView ivOrderPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.tv_clmember_title)
    TextView tvClmemberTitle;
    @BindView(R.id.rl_redbao_coupon_list)
    RelativeLayout rlRedbaoCouponList;
    @BindView(R.id.tv_redbao_coupon)
    TextView tvRedbaoCoupon;
    @BindView(R.id.rl_service_center)
    RelativeLayout rlServiceCenter;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.rl_peisong_mothed)
    RelativeLayout rlPeisongMothed;
    @BindView(R.id.tv_peisong_mothed)
    TextView tvPeisongMothed;
    @BindView(R.id.ll_supply)
    LinearLayout llSupply;
    @BindView(R.id.cb_supply)
    CheckBox cbSupply;
    @BindView(R.id.tv_supply_weblink)
    TextView tvSupplyWeblink;
    @BindView(R.id.tv_supply_house)
    TextView tvSupplyHouse;
    @BindView(R.id.tv_cloudWarehouseFund)
    TextView tvCloudWarehouseFund;
    @BindView(R.id.rl_cangku)
    RelativeLayout rlCangku;
    @BindView(R.id.ll_supply_cangku)
    LinearLayout llSupplyCangku;
    @BindView(R.id.iv_cart_seller)
    ImageView ivCartSeller;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
    /**
     * Seller-group list adapter, built on orderManager.getList() and refreshed from that list in
     * getOrderComfirm through orderManager.setList and adapter.setNewData.
     */
    private OrderAdapterSupply adapter;
    /**
     * Cloud-warehouse fund values from the latest pre-order reply: the give amount and the deduct
     * amount (stored in getNeedCloudWarehouseFund). They are only forwarded to the result screen
     * by payIntentActivity.
     */
    private double getGiveCloudWarehouseFund;
    private double getNeedCloudWarehouseFund;
    /**
     * Order total as formatted by Utils.formatZeroNumber when the order was last priced;
     * payIntentActivity passes it to the result screen as payMoney.
     */
    private String payMoney;
    /**
     * Sent to AddressManagerActivity under the extra key addressId, but as this boolean rather
     * than an id.
     */
    public boolean isOrderIntent = true;
    /**
     * Address and bound service-centre data from the latest pre-order reply. They stay null until
     * the first getOrderComfirm callback, and isAddressAndCenter reads both before checkout.
     */
    ComfirmOrderBean.Data.UserBindSellerInfo userBindSellerInfo;
    ComfirmOrderBean.Data.UserAddress userAddress;
    /**
     * Outcome flag read by payIntentActivity. Each path that reaches the result screen sets it
     * just before that call.
     */
    private boolean isPaySuccess = false;
    /**
     * Message codes for mHandler: alipay() posts SDK_PAY_FLAG with the payV2 result map, and
     * SDK_AUTH_FLAG selects the auth-result branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Single-product purchase parameters from the intent. setRequestParam uses them only when
     * cartIds is null, and goodsNum is also rewritten by cartUpdate and checked by
     * getSupplyWarehouseConfig.
     */
    private String ordergiftId;
    private String goodsId;
    private int goodsNum;
    private String goodsSkuId;
    /**
     * Value of the isPorW extra. It is copied into every pre-order body, and together with
     * goodsType 5 it switches the screen to product-zone coupons.
     */
    private int getIsporw;
    /**
     * Popup references kept so that later callbacks can close them. bankPayPopup is dismissed on
     * resume after a card is saved, before a new settle attempt, and after the SMS code is
     * entered.
     */
    ConfirmPopupView confirmBankPopView;
    BankPayPopup bankPayPopup;
    BottomPopup bottomPopup;
    /**
     * 1 when the order must name a service centre. isAddressAndCenter checks it before checkout,
     * and getOrderComfirm uses it to show rl_service_center.
     */
    private int getIsCenter;
    /**
     * Values from the pre-order reply that are forwarded unchanged to the result screen.
     */
    private double giveSupplyFrontClMemberCarMoney;
    private String giveSupplyFrontClMemberCarMoneyRemark;

    /**
     * Treats this presenter error as an expired login. It clears the ISLOGIN preference, hides the
     * confirm area behind the no-data view and asks the user to log in again.
     */
    @Override
    public void onError(String msg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        llLoadingNoData.setVisibility(View.VISIBLE);
        llComfirm.setVisibility(View.GONE);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * Address id sent as addrId. In warehouse mode (goodsform 7) it is -1 until SupplyPopup stores
     * a warehouse record id; otherwise it is 0 or the value kept under the addressId preference.
     * onResume recomputes it before each refresh, and onDestroy resets the preference to 0.
     */
    public int addressId;
    /**
     * Channel switches from getTypeMethon. They decide, through PaywayUtils.payWayGoneVisable,
     * which payment rows are visible.
     */
    int getLakaLaPay;
    boolean isPayH5 = false;
    boolean isLakalaH5 = false;
    int getBaoFuPay;
    /**
     * Non-null when the order comes from the cart. It then supplies setRequestParam's cartIds
     * array and makes cartUpdate save the quantity through getCartUpadet instead of re-pricing
     * directly.
     */
    List<String> cartIds;
    /**
     * Presale extras, passed through to the result screen by payIntentActivity.
     */
    private int getPresaleDay;
    private int getIspreSale;
    /**
     * Prevents creating the order twice. It stays true until getOrderSubmit gets code 200; after
     * that, repeat settle taps reuse mOrderNumber and go straight to ctratePayOrder. A failed
     * submit sets it back to true so the next tap submits again.
     */
    boolean isFristPay = true;
    public boolean isFrist = true;

    /**
     * Receives SDK results posted from alipay()'s worker thread. The no-argument Handler binds to
     * the looper of the thread that constructs the activity, so handleMessage runs on the main
     * thread, where payIntentActivity can start an activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // payV2 returns a map that PayResult wraps. A resultStatus of 9000 leads to the
                // success screen; any other value leads to the failure screen and is logged with
                // the whole result.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        isPaySuccess = true;
                        payIntentActivity(getString(R.string.pay_success));
                    } else {
                        isPaySuccess = false;
                        payIntentActivity(getString(R.string.pay_failed));
                        LogUtils.e( "支付失败的处理" + payResult);
                    }
                    break;
                }
                // Auth results change no state. A failure is only logged, and alipay() posts
                // SDK_PAY_FLAG only.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功时不做处理
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.e( "支付失败的处理" + authResult.getResult());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Product-zone coupons stored by getProductCoupoList. They are requested only when getIsporw
     * is 2 and goodsType is 5, so the field stays null for other orders.
     */
    private ProductCouponBean productCouponBean;
    /**
     * Mirrors cbSupply. The checkbox listener and the tv_agree click both keep it in step, and
     * warehouse-mode checkout stops with a toast while it is false.
     */
    private boolean issupplyHouse=false;
    /**
     * Index of the bank card last tapped in BankPayPopup. showBankSmsPay reads the same index from
     * payBankAdapter to label the SMS dialog, so the adapter's list must be the one the card was
     * picked from.
     */
    private int bankCurrentPosition;
    private PayBankAdapter payBankAdapter;
    /**
     * RedBao coupon list stored by getRedCoupoList, requested in initView only when goodsType is
     * 6.
     */
    private RedBaoCouponBean redBaoCouponBean;
    /**
     * Stored by getClUserInfo before getTypeMethon is requested, because getTypeMethon reads its
     * status when deciding which payment rows to show.
     */
    private ClUserInfo clUserInfo;
    /**
     * Channel switches copied by getTypeMethon and passed to PaywayUtils.payWayGoneVisable.
     */
    private int getWechattype;
    private int getAlipaytype;
    private int getBankPayType;
    /**
     * Shared by two popups: CouponProductPopup stores a single id and CouponRedbaoopup stores a
     * comma-joined list. setRequestParam sends it as redCouponId, and an empty or null value is
     * sent as an empty string.
     */
    String redCouponId;
    private int getClMemberCarPay;
    /**
     * Latest remark text captured by BottomPopup's watcher. It lives on the activity, so it
     * outlasts each popup instance, and the popup's confirm button uses it only to decide whether
     * to keep the placeholder.
     */
    private String getEditcontent;
    /**
     * Intent key for the goods type. Value 2 switches to points payment (payType 4), 5 shows the
     * startup-fund row, and 6 enables RedBao coupons and sends isSale "1". When the extra is
     * absent the value defaults to 101, which matches none of these cases.
     */
    public static final String GOODSTYPE = "GOODSTYPE";
    int alipaytype;
    int bankPayType;
    /**
     * Payment method code sent as payType in every pay request. The click handler sets 1 for
     * rl_alipay, 2 rl_wechat_pay, 3 rl_goldbean_pay, 4 rl_point_pay, 5 rl_union_pay, 6
     * rl_clmember_pay, 7 rl_lakala_pay and 8 rl_baofu_pay. initView starts it at 4 for goodsType 2
     * and at 3 otherwise.
     */
    private int payType = 3;
    int wechattype;
    /**
     * Intent key for the isPorW value that is copied into every pre-order body.
     */
    public static final String ISPORW = "isPorW";
    private String aaccessToken;
    private int goodsType;
    /**
     * Latest pre-order reply. The rl_coupon_list click reads its coupon list to fill
     * CouponBottomPopup.
     */
    ComfirmOrderBean beanDatas;
    /**
     * 确认订单的标志位
     */
    public static final String GOODSFORM = "GOODSFORM";
    public static final String GOODSISLIMITTIME = "GOODSISLIMITTIME";
    //是否需要选择服务中心
    public static final String ISCENTER = "isCenter";
    //预售标志位
    public static final String ISPRESALE = "ISPRESALE";
    /**
     * Presale extras. They are read in initView and passed unchanged to OrderPayActivity.
     */
    public static final String PRESALEDAY = "PRESALEDAY";
    public int goodsform;
    public int isLimittime;
    /**
     * Keys for how the order was started: a cartIds list from the cart, or giftId, goodsId,
     * goodsNum and goodsSkuId for a single product.
     */
    public static final String CARTIDS = "cartIds";
    public static final String GIFTID = "giftId";
    public static final String GOODSID = "goodsId";
    public static final String GOODSNUM = "goodsNum";
    public static final String GOODSSKUID = "goodsSkuId";
    private int mOffset = 0;
    private int mScrollY = 0;
    private String moblie;
    /**
     * Order-level coupon chosen in CouponBottomPopup. An empty or null value means none and is
     * sent as an empty couponId.
     */
    private String conponId;
    /**
     * mOrderNumber is the number returned by getOrderSubmit; the result screen, getOrderInfo and
     * the counter-order query use it. payOrderNumber is copied from it in ctratePayOrder for
     * methods 3 to 8 and is used by the password, bank-card and SMS requests.
     */
    String mOrderNumber;
    String payOrderNumber;

    /**
     * Holds the seller cart list and the last edited cartId and num. Its getIsLimitRegion decides
     * whether the settle button is enabled.
     */
    private OrderManagerSupply orderManager;
    /**
     * Copy of the seller groups from the latest reply. sendArrayParam builds one submit entry per
     * element, so an empty list submits an empty orderShopList.
     */
    List<ComfirmOrderBean.Data.SellerCartList> sellerCartLists = new ArrayList<>();

    /**
     * Binds views before initView because initView reads and styles them right away. The first
     * price request is not made here but in onResume, which the platform calls after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up fixed state from the intent and fires the one-time lookups: the coupon list for the
     * goods type, the member-card label, user info (whose reply chains into the payment-method
     * lookup), balances and the gold-bean switch. Pricing that depends on the address waits for
     * onResume.
     */
    protected void initView() {
        llBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("");
        mPresenter = new ComfirmOrderPresenter();
        mPresenter.attachView(this);
        // Resets the wechat hand-off flag to 1001, which falls to the default branch of onResume's
        // switch, so a value left by an earlier checkout does not open the result screen.
        SPUtils.setInt("PAY_BY_WXCHAT", 1001);
        //获取固定的参数
        Intent intent = getIntent();
        // Missing extras fall back to these defaults, so a plain launch is a normal, non-presale
        // order with form 0.
        goodsType = intent.getIntExtra(GOODSTYPE, 101);
        goodsform = intent.getIntExtra(GOODSFORM, 0);
        isLimittime = intent.getIntExtra(GOODSISLIMITTIME, 0);
        getIspreSale = intent.getIntExtra(ISPRESALE, 0);
        getPresaleDay = intent.getIntExtra(PRESALEDAY, 0);
        // Warehouse mode swaps the address block for the warehouse picker and the fund label, and
        // starts addressId at -1.
        if (goodsform == 7) {
            addressId = -1;
            llSupply.setVisibility(View.VISIBLE);
            llSupplyCangku.setVisibility(View.VISIBLE);
            rlOrderAddress.setVisibility(View.GONE);
            tvCloudWarehouseFund.setVisibility(View.VISIBLE);
            rlPeisongMothed.setVisibility(View.GONE);//供应链用户收货地址和平台配送隐藏
        } else {
            llSupply.setVisibility(View.GONE);
            llSupplyCangku.setVisibility(View.GONE);
            rlOrderAddress.setVisibility(View.VISIBLE);
            tvCloudWarehouseFund.setVisibility(View.GONE);
            addressId = 0;
            rlPeisongMothed.setVisibility(View.VISIBLE);
        }

        // Goods type 2 is paid in points: the gold-bean block is hidden, the points block is shown
        // and payType starts at 4.
        if (goodsType == 2) {
            llJindouMoney.setVisibility(View.GONE);
            llPayPoints.setVisibility(View.VISIBLE);
            payType = 4;
        } else {
            llJindouMoney.setVisibility(View.VISIBLE);
            llPayPoints.setVisibility(View.GONE);
            payType = 3;
        }
        ordergiftId = intent.getStringExtra(GIFTID);
        goodsId = intent.getStringExtra(GOODSID);
        goodsNum = intent.getIntExtra(GOODSNUM, 0);
        goodsSkuId = intent.getStringExtra(GOODSSKUID);
        getIsporw = intent.getIntExtra(ISPORW, 0);

        //是否为服务中心订单
        getIsCenter = intent.getIntExtra(ISCENTER, 0);

        // getStringArrayListExtra returns null when the extra is absent, and that null is what
        // routes setRequestParam and cartUpdate to the single-product path.
        cartIds = intent.getStringArrayListExtra(CARTIDS);

        cbGoldMust.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbWechatMust.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderAlipay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderUnionPay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderClmemberPay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderLakalaPay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        initAdapter();
        // Token read from preferences, with the key itself returned as the default when nothing is
        // stored. Most presenter calls use it, while the coupon lists and getOrderInfo use
        // getToken().
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        tvSupplyWeblink.setText(SPUtils.getString("SUPPLYNAME", "促销场") + getResources().getString(R.string.supply_goods_rules_tag));
        // Built here only for logging; onResume builds and sends the real pre-order request.
        JSONObject jsonObject = setRequestParam(goodsNum);
        LogUtils.e( new Gson().toJson(jsonObject));

        // Product-zone coupons are fetched only for this isPorW and goods-type pair; the reply
        // goes to getProductCoupoList.
        if (getIsporw == 2 && goodsType == 5) {
            mPresenter.getProductCoupoList(getToken());
        }

        // RedBao coupons are fetched only for goods type 6; the reply goes to getRedCoupoList.
        if (goodsType == 6) {
            mPresenter.getRedCoupoList(getToken());
        }

        // Fetches the text shown as the member-card row title; the reply goes to getClPayment.
        mPresenter.getClPayment("orange.membership.payment");

        //获取是否实名
        mPresenter.getClUserInfo(aaccessToken);
        //获取余额
        mPresenter.getUserMoneyData(aaccessToken, "3");
        // The reply goes to getMoney, which sets rlGoldbeanPay's visibility.
        mPresenter.getMoney("prepaid.refill.pay.type");
        cbSupply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    issupplyHouse = true;
                } else {
                    issupplyHouse = false;
                }
            }
        });
    }

    /**
     * Binds the seller-group list to rvCartItem with a vertical LinearLayoutManager. The rows stay
     * empty until getOrderComfirm supplies data.
     */
    private void initAdapter() {
        orderManager = new OrderManagerSupply(this);
        adapter = new OrderAdapterSupply(this, R.layout.item_confirm_carts_supply, orderManager.getList());

        rvCartItem.setLayoutManager(new LinearLayoutManager(this));
        rvCartItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.getData().get(position).getSellerCartItemList();
            }
        });
    }

    /**
     * Runs after onCreate and again whenever the user comes back from another screen or app, so it
     * re-prices the order each time and then checks preference flags that other screens may have
     * set. The null check skips all of this if the presenter is not created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.mPresenter == null) {
            LogUtils.v( "mpresenter");
        } else {
            // Warehouse mode resets addrId to -1. Other modes take the address chosen elsewhere
            // from the addressId preference, or 0 when none is stored.
            if (goodsform == 7) {
                addressId = -1;
            } else {
                addressId = SPUtils.getInt("addressId", 0);
            }
            JSONObject jsonObject = setRequestParam(goodsNum);
            mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
            // When the BAOFUPAY flag is set, the order mOrderNumber is looked up, and getOrderInfo
            // routes to the result screen by its payStatus.
            if (SPUtils.getBoolean("BAOFUPAY", false)) {
                mPresenter.getOrderInfo(getToken(), mOrderNumber);
            }
            // A BANKSAVECARD value of 1001 is cleared first so it acts only once. Then the open
            // card popup is closed and the card list is requested again, which opens a fresh
            // BankPayPopup.
            int bankPaystaus = SPUtils.getInt("BANKSAVECARD", 0);
            if (bankPaystaus == 1001) {
                SPUtils.setInt("BANKSAVECARD", 0);
                if (bankPayPopup != null)
                bankPayPopup.dialog.dismiss();
                mPresenter.getBankList(aaccessToken, 1, 20);
            }
            // Wechat result hand-off: 0 opens the success screen, 1 the failure screen and -2 the
            // cancelled screen. payIntentActivity writes 1001 back, so a later resume does not
            // show the result again.
            int paystatus = SPUtils.getInt("PAY_BY_WXCHAT", 1001);
            switch (paystatus) {
                case 0:
                    isPaySuccess = true;
                    payIntentActivity("支付成功");
                    break;
                case 1:
                    isPaySuccess = false;
                    payIntentActivity("支付失败");
                    break;
                case -2:
                    isPaySuccess = false;
                    payIntentActivity("取消支付");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTimeout(Object tag) {
        super.onTimeout(tag);

    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK and a LAKALAPAY_TYPE extra of "1" queries the counter
        // order for mOrderNumber; the reply goes to getLklCounterOrderQueryRequest. The extra must
        // be present when data is non-null, because equals is called on it.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            if (data != null) {
                String lakalapaytype = data.getStringExtra("LAKALAPAY_TYPE");
                if (lakalapaytype.equals("1")) {
                    LogUtils.d( "拉卡市刷新数据---");
                if(goodsform==7){
                    mPresenter.getLklCounterOrderQueryRequest(aaccessToken, mOrderNumber);
                }else{
                    mPresenter.getLklCounterOrderQueryRequest(aaccessToken, mOrderNumber);
                }
                }
            }
        }
    }

    /**
     * One handler for all bound clicks. Pay rows and their checkboxes set payType and pass
     * PaywayUtils.changeCheckbox one flag per checkbox (gold, wechat, alipay, union, clmember,
     * lakala, baofu) with only the chosen flag true.
     */
    @OnClick({R.id.rl_wechat_pay, R.id.rl_point_pay, R.id.rl_alipay, R.id.cb_order_union_pay, R.id.cb_order_alipay, R.id.cb_wechat_must,
            R.id.cb_gold_must, R.id.rl_order_address, R.id.rl_union_pay, R.id.rl_coupon_list, R.id.tv_order_remarks_edit,
            R.id.rl_clmember_pay, R.id.ll_back, R.id.rl_product_coupon_list, R.id.rl_goldbean_pay, R.id.rl_service_center, R.id.cb_order_clmember_pay,
            R.id.cb_order_lakala_pay, R.id.rl_lakala_pay, R.id.btn_cart_settleaccounts, R.id.rl_baofu_pay, R.id.cb_order_baofu_pay, R.id.rl_cangku,
            R.id.tv_supply_weblink,R.id.tv_agree,R.id.rl_redbao_coupon_list})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Tapping the agreement text toggles the rules box and issupplyHouse together, so both
            // stay in step with the checkbox listener.
            case R.id.tv_agree:
                if(!issupplyHouse){
                    issupplyHouse = true;
                    cbSupply.setChecked(true);
                }else {
                    issupplyHouse = false;
                    cbSupply.setChecked(false);
                }
                break;
            case R.id.tv_supply_weblink:
                startActivity(new Intent(context, WebPageActivity.class).putExtra("GOODSFORM", 1003));
                break;
            // Requests the first page of 20 warehouses; getSupplyPage shows them in SupplyPopup.
            case R.id.rl_cangku:
                mPresenter.getSupplyPage(aaccessToken, setSupplydialogMap());
                break;
            case R.id.rl_wechat_pay:
                payType = 2;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, true, false, false, false,
                        false, false);
                break;
            case R.id.rl_goldbean_pay:
                payType = 3;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, true, false, false, false, false,
                        false, false);

                break;
            case R.id.rl_alipay:
                payType = 1;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, true, false, false,
                        false, false);

                break;
            case R.id.rl_union_pay:
                payType = 5;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, false, true, false,
                        false, false);

                break;
            case R.id.rl_clmember_pay:
                //银橙会员
                payType = 6;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, false, false, true,
                        false, false);

                break;
            case R.id.cb_wechat_must:
                payType = 2;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, true, false, false, false,
                        false, false);
                break;
            case R.id.cb_gold_must:
                payType = 3;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, true, false, false, false, false,
                        false, false);
                break;
            case R.id.cb_order_alipay:
                payType = 1;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, true, false, false,
                        false, false);
                break;
            case R.id.cb_order_baofu_pay:
            case R.id.rl_baofu_pay:
                payType = 8;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, false, false, false,
                        false, true);
                break;
            case R.id.cb_order_lakala_pay:
            case R.id.rl_lakala_pay:
                payType = 7;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, false, false, false,
                        true, false);
                break;
            case R.id.cb_order_union_pay:
                payType = 5;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, false, true, false,
                        false, false);
                break;
            case R.id.cb_order_clmember_pay:
                payType = 6;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        cbOrderLakalaPay, cbOrderBaofuPay, false, false, false, false, true,
                        false, false);
                break;
            // Points payment only sets payType and leaves every checkbox as it is.
            case R.id.cb_point_must:
            case R.id.rl_point_pay:
                payType = 4;
                break;

            case R.id.rl_service_center:
                //服务中心
                startActivity(new Intent(this, LineServiceListActivity.class));

                break;
            case R.id.rl_order_address:
                //选择地址
                Intent addressIntent = new Intent(context, AddressManagerActivity.class);
                addressIntent.putExtra("addressId", isOrderIntent);

                startActivity(addressIntent);

                break;
            case R.id.btn_cart_settleaccounts:
                //确认下单
                if(goodsform==7){
                    // Warehouse mode needs a chosen warehouse and a ticked rules box. A missing
                    // warehouse is detected by tvSupplyCangku being empty or still showing the
                    // placeholder that getOrderComfirm writes when the reply has none.
                    if(TextUtils.isEmpty(tvSupplyCangku.getText().toString())||tvSupplyCangku.getText().toString().equals("请选择供应链仓")){
                        ToastUtils.show("请选择供应链仓");
                        return;
                    }
                    if (!issupplyHouse) {
                        //需要勾选供应链仓规则
                        ToastUtils.show("请勾选"+SPUtils.getString("SUPPLYNAME","促销场")+getResources().getString(R.string.supply_goods_rules_tag));
                        return;
                    }
                }else {
                    // Other modes need an address and, for service-centre orders, a bound centre;
                    // isAddressAndCenter shows the toast and returns true when either is missing.
                    if (isAddressAndCenter())
                        return;
                }
                // Closes a card list left open from an earlier attempt before starting again.
                if (bankPayPopup != null)
                    bankPayPopup.dialog.dismiss();
                // Every method except gold bean (3) first goes through the server price-limit
                // check; getOrderPriceLimitConfig calls immediatePayment itself when payment is
                // allowed. Gold bean goes straight to immediatePayment.
                if (payType != 3) {
                    mPresenter.getOrderPriceLimitConfig(aaccessToken);
                } else {
                    immediatePayment();
                }
                break;
            // The RedBao popup opens only when the coupon list has at least one entry; a tap on an
            // empty list does nothing.
            case R.id.rl_redbao_coupon_list:
                //选择红包优惠券
                if (redBaoCouponBean.getData().getRedCouponUser().size() > 0) {
                    CouponRedbaoopup redbaoopup = new CouponRedbaoopup(this);
                    redbaoopup.setRedCouponUserList(redBaoCouponBean.getData().getRedCouponUser());
                    new XPopup.Builder(this)
                            .borderRadius(8f)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .animationDuration(150)
                            .asCustom(redbaoopup)
                            .show();
                }
                break;
            case R.id.rl_product_coupon_list:
                //选择优惠券
                if (productCouponBean.getData().getProductCouponUser().size() > 0) {
                    CouponProductPopup productPopup = new CouponProductPopup(this);
                    productPopup.setProductCouponUserList(productCouponBean.getData().getProductCouponUser());
                    new XPopup.Builder(this)
                            .borderRadius(8f)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .animationDuration(150)
                            .asCustom(productPopup)
                            .show();
                }
                break;
            // The order-level coupon popup opens only when the latest reply lists at least one
            // coupon.
            case R.id.rl_coupon_list:
                //选择优惠券
                if (beanDatas.getData().getCouponsList().size() > 0)
                    showCouponDialog(beanDatas);
                break;
            case R.id.tv_order_remarks_edit:
                //备注
                showEditDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Paging parameters for getSupplyPage: page 1 with 20 records. Only this first page is
     * requested.
     */
    private Map<String, String> setSupplydialogMap() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "20");
        return map;
    }

    /**
     * 地址选择和服务中心的选择
     *
     * @return 未选择时返回true
     */
    private boolean isAddressAndCenter() {
        // The address counts as missing when the reply had none, or had neither a street address
        // nor a consignee. Returning true makes the settle handler stop.
        if (userAddress == null || (userAddress.getAddress() == null && userAddress.getConsignee() == null)) {
            ToastUtils.show("请选择收货地址");
            return true;
        }
        // Service-centre orders (getIsCenter 1) also need a bound centre with an address or a
        // name.
        if (getIsCenter == 1 && (userBindSellerInfo.getAddress() == null && userBindSellerInfo.getSellerName() == null)) {
            ToastUtils.show("请选择服务中心");
            return true;
        }
        return false;
    }

    /**
     * Submits the order on the first attempt and only pays on later ones, based on isFristPay.
     */
    private void immediatePayment() {
        LogUtils.e( "支付的方式--" + payType);
        if (isFristPay) {
            // Wraps one entry per seller as orderShopList. The reply goes to getOrderSubmit, which
            // then starts payment.
            JSONArray jsonArray = sendArrayParam();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderShopList", jsonArray);
            } catch (Exception e) {
                LogUtils.d( e.getMessage());
            }
            LogUtils.v( "传递数组参数`````" + new Gson().toJson(jsonObject));
            mPresenter.getOrderSubmit(aaccessToken,
                    Utils.getRequestBody(jsonObject));
            LogUtils.d( "httpfirst---------");
        } else {
            LogUtils.d(  "http重复支付的问题------");
            // The order already exists, so only a new pay request is made for the current payType.
            // Choosing another method between taps pays the same order that way.
            ctratePayOrder(mOrderNumber);
        }
    }

    /**
     * Sets payType and only the first four checkboxes; the clmember, lakala and baofu boxes keep
     * their state. The card popup and SMS dialog call it with 3 to fall back to gold bean when
     * they are closed.
     */
    private void changeCheckBox(int paytype, boolean cbGoldMuststatus, boolean cbWechatMuststatus,
                                boolean cbOrderAlipaystatus, boolean cbOrderUnionPaystatus) {
        payType = paytype;
        cbGoldMust.setChecked(cbGoldMuststatus);
        cbWechatMust.setChecked(cbWechatMuststatus);
        cbOrderAlipay.setChecked(cbOrderAlipaystatus);
        cbOrderUnionPay.setChecked(cbOrderUnionPaystatus);
    }

    /**
     * 显示选择优惠券
     *
     * @param beanDatas
     */
    private void showCouponDialog(ComfirmOrderBean beanDatas) {
        // Shows the reply's coupons in a bottom sheet that closes on an outside touch and cannot
        // be dragged.
        CouponBottomPopup couponPopup = new CouponBottomPopup(this);
        couponPopup.setCouponsLists(beanDatas.getData().getCouponsList());
        new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(couponPopup)
                .show();
    }

    /**
     * Builds one entry per seller, and each entry carries the same remark text. For example, two
     * sellers A and B with remark "call first" give [{remarks:"call
     * first",sellerId:A},{remarks:"call first",sellerId:B}].
     */
    private JSONArray sendArrayParam() {
        //商品信息
        JSONArray jsonArray = new JSONArray();
        String remarks = tvOrderRemarksEdit.getText().toString();

        for (int i = 0; i < sellerCartLists.size(); i++) {
            LogUtils.v( sellerCartLists.get(i).getSellerId());
            JSONObject jsonObject = new JSONObject();
            try {
                // Text equal to the placeholder counts as no remark, and no remarks key is added.
                if(!remarks.equals("请输入订单备注（50字以内）")){
                    jsonObject.put("remarks", remarks);
                }
                jsonObject.put("sellerId", sellerCartLists.get(i).getSellerId());
            } catch (JSONException e) {
                LogUtils.v( "ddddddd111" + e.getMessage());
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        LogUtils.v( "传递数组参数" + new Gson().toJson(jsonArray));
        return jsonArray;
    }

    /**
     * Creates a new BottomPopup each time, seeded with the current remark so the editor can tell
     * the placeholder from real text. Outside touches do not close it, so only its close icon or
     * confirm button do.
     */
    private void showEditDialog() {
        bottomPopup = new BottomPopup(this);
        bottomPopup.setContent(tvOrderRemarksEdit.getText().toString());
        XPopup.Builder builder = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .borderRadius(10f)
                .animationDuration(150);
        builder.asCustom(bottomPopup).show();
    }

    /**
     * Central refresh after every pre-order request. It stores the reply and its address, centre
     * and fund values, then redraws the address or warehouse area, the coupon rows, the seller
     * list, the settle button state and the totals. orderPriceTotal and payMoney are captured
     * here, so checkout uses the figures from the latest reply.
     */
    @Override
    public void getOrderComfirm(ComfirmOrderBean bean) {
        llComfirm.setVisibility(View.VISIBLE);
        beanDatas = bean;
        userAddress = bean.getData().getUserAddress();
        userBindSellerInfo = bean.getData().getUserBindSellerInfo();
        getGiveCloudWarehouseFund = bean.getData().getGiveCloudWarehouseFund();
        getNeedCloudWarehouseFund = bean.getData().getDeductCloudWarehouseFund();
        giveSupplyFrontClMemberCarMoney = bean.getData().getGiveSupplyFrontClMemberCarMoney();
        giveSupplyFrontClMemberCarMoneyRemark = bean.getData().getGiveSupplyFrontClMemberCarMoneyRemark();
        moblie = bean.getData().getMobile();
        if (goodsform == 7) {
            // Warehouse mode shows the deducted fund, prefixed with a plus sign, only when it is
            // positive.
            if (bean.getData().getDeductCloudWarehouseFund() > 0) {//共建值
                tvCloudWarehouseFund.setVisibility(View.VISIBLE);
                tvCloudWarehouseFund.setText("+" + Utils.doubleTrans(bean.getData().getDeductCloudWarehouseFund()) + "共建值");
            } else {//无共建值
                tvCloudWarehouseFund.setVisibility(View.GONE);
            }
            // This placeholder is the exact text the settle handler looks for to block warehouse
            // orders with no warehouse chosen.
            if (TextUtils.isEmpty(bean.getData().getSupplyWarehouse())) {//没有供应链仓库
                tvSupplyCangku.setText("请选择供应链仓");
            } else {//有供应链仓
                tvSupplyCangku.setText(bean.getData().getSupplyWarehouse());
            }
        } else {
            //地址
            if (userAddress == null || userAddress.getConsignee() == null) {
                ivRight.setVisibility(View.VISIBLE);
                tvCheckAddress.setVisibility(View.GONE);
                llNamePhone.setVisibility(View.GONE);
                tvOrderAddress.setVisibility(View.GONE);
                tvSupplyHouse.setVisibility(View.VISIBLE);
            } else {//获取默认收货地址
                ivRight.setVisibility(View.GONE);
                tvCheckAddress.setVisibility(View.VISIBLE);
                tvSupplyHouse.setVisibility(View.GONE);
                llNamePhone.setVisibility(View.VISIBLE);
                tvOrderAddress.setVisibility(View.VISIBLE);
                tvOrderName.setText(userAddress.getConsignee());
                //手机号加****
                tvOrderPhone.setText(Utils.getStarMobile(userAddress.getMobile()));
                tvOrderAddress.setText(userAddress.getProvince() + userAddress.getCity() + userAddress.getDistrict() + userAddress.getAddress());
                LogUtils.d( "进来~~~");
            }
        }

        // The give-fund row appears only for a positive amount.
        if (bean.getData().getGiveCloudWarehouseFund() > 0) {
            rlYuncangVlaue.setVisibility(View.VISIBLE);
            tvYuncangVlaue.setText(Utils.doubleTrans(bean.getData().getGiveCloudWarehouseFund()));
        } else {
            rlYuncangVlaue.setVisibility(View.GONE);
        }

        //判断是否是服务中心订单
        if (getIsCenter == 1) {
            //服务中心
            rlServiceCenter.setVisibility(View.VISIBLE);
            // A bound centre with both a name and an address is shown as the default, and its row
            // stops responding to taps.
            if (userBindSellerInfo.getSellerName() != null && userBindSellerInfo.getAddress() != null) {
                rlServiceCenter.setClickable(false);
                //改为默认
                tvOrderServicecenter.setText(userBindSellerInfo.getSellerName());
                tvOrderServicecenter.setTextColor(getResources().getColor(R.color.color_333333));
            }
        } else {
            rlServiceCenter.setVisibility(View.GONE);
        }

//创客模式
        if (goodsType == 5) {
            // The startup-fund row is shown only for goods type 5, with the text the server sends.
            rlStartupValue.setVisibility(View.VISIBLE);
            tvViewStartup.setText(bean.getData().getMyStartupFund());
        } else {
            rlStartupValue.setVisibility(View.GONE);
        }
        // A couponsMoney of "0.0" means no coupon is applied, so the row shows how many coupons
        // are available; any other string shows the discount, so "5.5" becomes "-5.5元". An empty
        // list hides the row.
        if (bean.getData().getCouponsList().size() > 0) {
            rlCouponList.setVisibility(View.VISIBLE);
            if (bean.getData().getCouponsMoney().equals("0.0")) {
                tvOrderCoupon.setText(bean.getData().getCouponsList().size() + "张优惠卷可用");
            } else {
                tvOrderCoupon.setText("-" + bean.getData().getCouponsMoney() + "元");
            }
        } else {
            rlCouponList.setVisibility(View.GONE);
            tvOrderCoupon.setText("-" + bean.getData().getCouponsMoney() + "元");
            tvOrderCoupon.setText("暂无优惠卷可用");
        }

        //判断是否是商品专区，并且判断是否有优惠卷可以选择
        if (getIsporw == 2 && goodsType == 5) {
            //判断既是商品专区，又是商品类型,并且有可用的优惠券才显示
            rlCouponList.setVisibility(View.GONE);
            // For the product zone, the order coupon row is hidden. The product row text is set
            // only once the product coupon list has arrived and is non-empty; if this reply comes
            // first, getProductCoupoList sets the count later.
            if (productCouponBean != null) {
                if (productCouponBean.getData().getProductCouponUser().size() > 0) {
                    if (bean.getData().getCouponsMoney().equals("0.0")) {
                        tvProductCoupon.setText(productCouponBean.getData().getProductCouponUser().size() + "张优惠券可用");
                    } else {
                        tvProductCoupon.setText("-" + Utils.formatZeroNumber(bean.getData().getCouponsMoney()) + "元");
                    }
                }
            }
        }

        //红包商品的优惠券
        if (goodsType == 6) {
            // Same rule for RedBao coupons: the order coupon row is hidden, and the RedBao row
            // text depends on its own list having arrived and being non-empty.
            rlCouponList.setVisibility(View.GONE);
            if (redBaoCouponBean != null) {
                if (redBaoCouponBean.getData().getRedCouponUser().size() > 0) {
                    if (bean.getData().getCouponsMoney().equals("0.0")) {
                        tvRedbaoCoupon.setText(redBaoCouponBean.getData().getRedCouponUser().size() + "张优惠券可用");
                    } else {
                        tvRedbaoCoupon.setText("-" + Utils.formatZeroNumber(bean.getData().getCouponsMoney()) + "元");
                    }
                }
            }
        }

        // Rebuilds the seller copy from scratch so that sendArrayParam never submits groups from
        // an earlier reply.
        sellerCartLists.clear();
        for (int i = 0; i < bean.getData().getSellerCartList().size(); i++) {
            sellerCartLists.add(bean.getData().getSellerCartList().get(i));
            LogUtils.v( "购物车集合的数据" + sellerCartLists.size());
        }
        orderManager.setList(bean.getData().getSellerCartList());
        adapter.setNewData(orderManager.getList());

        //限制地区时不能下单
        if (orderManager.getIsLimitRegion() == 1) {
            // An order with a restricted delivery region gets a disabled, greyed settle button;
            // any other reply enables it again.
            btnCartSettleaccounts.setBackground(getDrawable(R.drawable.login_corner_shape_disable));
            btnCartSettleaccounts.setEnabled(false);
        } else {
            btnCartSettleaccounts.setBackground(getDrawable(R.drawable.supply_search_shape_30));
            btnCartSettleaccounts.setEnabled(true);
        }

        // Kept as the reply's string so that getOrderPriceLimitConfig can pass it to
        // BigDecimalUtil.compare against the server limit.
        orderPriceTotal = bean.getData().getOrderPriceTotal();
        tvOrderPrice.setText(Utils.formatZeroNumber(bean.getData().getGoodsPriceTotal()));
        tvOrderYunfei.setText(Utils.formatZeroNumber(bean.getData().getTransportFee()));
        // Points orders hide the currency mark and add a points suffix to the order total.
        if (goodsType == 2) {
            tvRmb.setVisibility(View.GONE);

            tvOrderCartSum.setText(Utils.formatZeroNumber(bean.getData().getOrderPriceTotal()) + "积分");
        } else {
            tvOrderCartSum.setText(Utils.formatZeroNumber(bean.getData().getOrderPriceTotal()));
        }
        //设置底部的付款状态
        tvCartSum.setText("合计：¥" + Utils.formatZeroNumber(bean.getData().getOrderPriceTotal()));
        tvCartFreight.setText("运费：¥" + Utils.formatZeroNumber(bean.getData().getTransportFee()));
        // payMoney is the same formatted total that the bottom bar shows.
        payMoney = Utils.formatZeroNumber(bean.getData().getOrderPriceTotal());
        adapter.notifyDataSetChanged();

    }

    /**
     * A failed pre-order shows the message and closes the screen, since there is nothing to price
     * or pay.
     */
    @Override
    public void getOrderComfirmError(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public void onUpdateSuccess(CartUpdateBean beanData) {

        // After a cart quantity is saved, the order is re-priced with the same kind of body that
        // onResume sends.
        JSONObject jsonObject = setRequestParam(goodsNum);
        mPresenter.getOrderComfirm(aaccessToken, mPresenter.getRequestBody(jsonObject));
    }

    /**
     * Order total string from the latest reply, used only for the price-limit check.
     */
    private String orderPriceTotal;

    @Override
    public void getOrderSubmit(SubmitPayBean submitPayBean) {
        LogUtils.v( "接收订单数据" + submitPayBean.getMsg());
        mOrderNumber = submitPayBean.getData().getOrderNo();
        LogUtils.d( "mOrderNumbereeee" + mOrderNumber);
        // getCode() is compared with equals(200), so the 200 is boxed to Integer. On success the
        // flag switches to pay-only mode and payment starts; on failure the message is shown and
        // the next tap submits again.
        if (submitPayBean.getCode().equals(200)) {
            isFristPay = false;
            ctratePayOrder(mOrderNumber);
        } else {
            //支付状态
            ToastUtils.show(submitPayBean.getMsg());
            isFristPay = true;
        }
    }

    /**
     * 根据选择的支付方式进行支付
     *
     * @param orderNumber 订单id
     */
    private void ctratePayOrder(String orderNumber) {
        // Routes by payType. Methods 1 and 2 first fetch the channel switches through getPayType,
        // which then sends the pay request with mOrderNumber; 5 loads saved bank cards so the user
        // can pick one; 3, 4, 6, 7 and 8 send the pay request at once. Other codes do nothing.
        switch (payType) {
            case 1:
                mPresenter.getPayType(aaccessToken);
                break;

            case 2:
                mPresenter.getPayType(aaccessToken);
                break;
            case 3:
                // payOrderNumber is kept so that a 409 reply can resend this order with a password
                // from showPwdPay.
                payOrderNumber = orderNumber;
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(setPayJsonObject(orderNumber)));
                break;
            case 4:
                //积分支付
                payOrderNumber = orderNumber;
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(setPayJsonObject(orderNumber)));
                break;
            case 5:
                //银联支付
                payOrderNumber = orderNumber;
                // Cards are listed 20 at a time from page 1. The reply opens BankPayPopup, and
                // payment continues from the card confirmation popup.
                mPresenter.getBankList(aaccessToken, 1, 20);
                break;
            case 6:
                //银橙会员支付
                payOrderNumber = orderNumber;
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(setPayJsonObject(orderNumber)));
                break;
            case 7:
                //拉卡拉支付
                payOrderNumber = orderNumber;
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(setPayJsonObject(orderNumber)));
                break;
            case 8:
                //宝付支付
                payOrderNumber = orderNumber;
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(setPayJsonObject(orderNumber)));
                break;
                default:
                    break;
        }
    }

    /**
     * Base pay body: orderNo, payClient "3" and the current payType, for example {orderNo:N1,
     * payClient:"3", payType:8}. The password, bank-card and SMS requests build their own bodies
     * with extra keys.
     */
    private JSONObject setPayJsonObject(String orderNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNumber);
            jsonObject.put("payClient", "3");
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 调起支付宝
     *
     * @param orderInfo
     */
    private void alipay(final String orderInfo) {

        // payV2 is synchronous and waits for the payment UI to finish, so it runs on a new thread.
        // Its result map is posted to mHandler as SDK_PAY_FLAG and handled on the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();
    }

    /**
     * 调起支付宝
     *
     * @param orderInfo
     */
    private void alipayH5(final String orderInfo) {

        // Removes every space-quote-space sequence before fastjson parses the payload into
        // AlipayH5, then opens expend.pay_info with ACTION_VIEW so another app or the browser
        // handles the payment.
        String replaceAll = orderInfo.replaceAll(" \" ", "");
        LogUtils.e( "" + replaceAll);
        AlipayH5 alipayH5Bean = com.alibaba.fastjson.JSONObject.parseObject(replaceAll, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(alipayH5Bean.getExpend().getPay_info());
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Common exit to OrderPayActivity. It forwards the order number, payType, amount, outcome,
     * message, presale values and fund values, resets PAY_BY_WXCHAT to 1001 and finishes this
     * screen.
     */
    private void payIntentActivity(String paymsg) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("orderNumber", mOrderNumber);
        intent.putExtra("paytype", payType);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("paySuccess", isPaySuccess);
        intent.putExtra("PAYMSG", paymsg);
        intent.putExtra(ISPRESALE, getIspreSale);
        intent.putExtra(PRESALEDAY, getPresaleDay);
        intent.putExtra(GOODSFORM, goodsform);
        intent.putExtra("GETNEEDCLOUDWAREHOUSEFUND", getNeedCloudWarehouseFund);
        intent.putExtra("GIVECLOUDWAREHOUSEFUND", getGiveCloudWarehouseFund);
        intent.putExtra("giveSupplyFrontClMemberCarMoney",giveSupplyFrontClMemberCarMoney);
        intent.putExtra("GIVESUPPLYFRONTCLMEMBERCARMONEYREMARK",giveSupplyFrontClMemberCarMoneyRemark);
        intent.putExtra("MOBLIE", moblie);
        LogUtils.d( "getpaymsg信息**" + paymsg + "支付方式--" + payType);
        startActivity(intent);
        SPUtils.setInt("PAY_BY_WXCHAT", 1001);
        finish();
    }

    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {
        // The baofu status is cleared at the start of every pay reply and set again only in the
        // payChannel 8 branch.
        PaywayUtils.setBaoFuPayStauts(false);
        switch (payOrderBean.getCode()) {
            case 200:
                // This local payType comes from the reply and hides the field, so the == 0 tests
                // below read the server's value, not the user's choice.
                Integer payType = payOrderBean.getData().getPayType();
                // Code 200 is dispatched by payChannel: 1 uses the SDK, 3 the browser, 2 the
                // wechat helper, 0 (with server payType 0) counts as already paid, 5 (with server
                // payType 0) needs an SMS code, 6 counts as paid, and 7 and 8 open web pages. Any
                // other channel does nothing.
                if (payOrderBean.getData().getPayChannel() == 1) {//支付宝官方
                    alipay(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 3) {
                    isPayH5 = true;
                    alipayH5(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 2) {//微信官方
                    WeChatShareUtils.getInstance(context).WechatPayParams(payOrderBean.getData().getData());
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 0) {
                    // With nothing left to pay, the success screen opens with an empty message.
                    isPaySuccess = true;
                    payIntentActivity("");
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 5) {
                    //银联支付,需要输入短信验证码
                    BankPayBean bankPayBean = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);
                    // The reply data holds the card channel's order id and pay number;
                    // showBankSmsPay needs both to confirm the SMS code.
                    LogUtils.d( "支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                    showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());

                } else if (payOrderBean.getData().getPayChannel() == 6) {//支付银橙会员支付
                    isPaySuccess = true;
                    payIntentActivity("支付成功");
                }else if (payOrderBean.getData().getPayChannel() == 7) {//拉卡拉支付
                    // Marks that the counter web flow was opened, then lets PaywayUtils start it
                    // with this activity.
                    isLakalaH5 = true;
                    PaywayUtils.startLakalaWebPay(payOrderBean, context, this);
                }else if (payOrderBean.getData().getPayChannel() == 8) {//宝付支付
                    PaywayUtils.setBaoFuPayStauts(true);
                    // The payload is cleaned the same way as the browser flow, and only its
                    // dataContent string is passed to PaywayUtils.baofuPayH5.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""));
                    PaywayUtils.baofuPayH5(context, jsonObject.getString("dataContent"));
                }
                break;
            // 500, 404 and 401 show the message and close the screen without the result page,
            // whereas 410 only shows the message and leaves the user here to try again.
            case 500:
            case 404:
            case 401:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e( "401--" + payOrderBean.getMsg());
                finish();
                break;
            case 410:
                ToastUtils.show(payOrderBean.getMsg());
                break;
            // 400 is a payment failure: the result screen opens with the server message as its
            // text.
            case 400://支付失败
                ToastUtils.show(payOrderBean.getMsg());
                isPaySuccess = false;
                payIntentActivity(payOrderBean.getMsg());
                LogUtils.e( "400--" + payOrderBean.getMsg());
                finish();
                break;
            // 409 asks for the payment password. The dialog opens after a 500 ms delay on the main
            // handler, and its entry resends the pay request.
            case 409:
                //需要支付密码
                LogUtils.v( "弹窗的界面" + payOrderBean.getMsg());
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                break;
                default:
                    break;
        }
    }

    /**
     * A counter-order error counts as a network failure: the toast is shown and the screen closes
     * without the result page.
     */
    @Override
    public void getOrderLakaError(String msg) {
        LogUtils.d( "走到这里---");
        isPaySuccess = false;
        ToastUtils.show(getResources().getString(R.string.network_error_no_net));
        finish();
    }

    /**
     * A counter-order timeout goes to the failure screen with an empty message.
     */
    @Override
    public void getOrderLakaTimeError(String msg) {
        isPaySuccess = false;
        payIntentActivity("");
    }

    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        // Stores the channel switches, then for payType 1 or 2 sends the pay request for
        // mOrderNumber; the reply arrives in getPayOrder.
        alipaytype = payTypeBean.getData().getApp().getAliPay();
        wechattype = payTypeBean.getData().getApp().getWxPay();
        bankPayType = payTypeBean.getData().getApp().getExpPay();
        switch (payType) {
            case 1:
                //进行支付宝支付
                JSONObject jsonObject = setPayJsonObject(mOrderNumber);
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));

                break;
            case 2:
                //进行微信支付
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(setPayJsonObject(mOrderNumber)));
                break;
                default:
                    break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Reached from the add-card row. Without an ID card number the user is asked to verify
        // identity first; otherwise the card form opens, and onResume watches BANKSAVECARD to
        // reload the list.
        if (TextUtils.isEmpty(userInfoBean.getData().getIdCard())) {
            //去实名
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            //跳去到银行卡
            startActivity(new Intent(this, AddUnionCardActivity.class));
        }

    }

    @Override
    public void getBankList(BankCardListBean bankCardListBean) {
        // Each card-list reply opens a new BankPayPopup, whether the request came from
        // ctratePayOrder or from onResume after a card was saved.
        showBankDialog(bankCardListBean.getData().getRecords());
    }

    @Override
    public void getpayConfirm2Step(ExitLoginBean exitLoginBean) {
        // Result of the SMS confirmation: 200 opens the success screen, 400, 500 and 404 open the
        // failure screen with the server message, and other codes change nothing.
        switch (exitLoginBean.getCode()) {
            case 200:
                isPaySuccess = true;
                payIntentActivity(exitLoginBean.getMsg());
                break;
            case 400:
            case 500:
            case 404:
                //支付状态
                isPaySuccess = false;
                payIntentActivity(exitLoginBean.getMsg());
                break;
                default:
                    break;
        }
    }

    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean bean) {
        // Enforces the warehouse minimum order quantity. For example, a minimum of 10 with
        // goodsNum 12 re-prices the order, while goodsNum 5 shows the minimum and closes the
        // screen.
        if (goodsNum >= bean.getData().getStartShopNum()) {
            JSONObject jsonObject = setRequestParam(goodsNum);
            LogUtils.e( new Gson().toJson(jsonObject));
            mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
        } else {
            //起购数量不足
            ToastUtils.show("该商品起购数量最小为："+ bean.getData().getStartShopNum());
            finish();
        }
    }

    @Override
    public void getSupplyPage(SupplyPageBean dataBean) {
        // Copies the records into a new list for SupplyPopup; an empty page shows an empty picker.
        List<SupplyPageBean.Data.Records> list = new ArrayList<>();
        for(int i = 0; i <  dataBean.getData().getRecords().size(); i++) {
            list.add( dataBean.getData().getRecords().get(i));
        }

        SupplyPopup supplyPopup = new SupplyPopup(context);
        supplyPopup.setDataList(list);
        new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(supplyPopup)
                .show();
    }

    @Override
    public void getOrderInfo(OrderDetailBean orderInfoBean) {
        // A payStatus of 0 is shown as unpaid on the failure screen; any other status counts as
        // paid.
        if (orderInfoBean.getData().getPayStatus() == 0) {
            isPaySuccess = false;
            payIntentActivity("未支付");
        } else {
            isPaySuccess = true;
            payIntentActivity(getResources().getString(R.string.pay_success));
        }
    }

    @Override
    public void getTypeMethon(PayTypeBean payTypeBean) {
        // Reads clUserInfo's status for the member-card row. getClUserInfo stores that field
        // before requesting this lookup, so it is set by the time this runs. A non-200 reply only
        // shows the message and leaves row visibility unchanged.
        if (payTypeBean.getCode().equals(200)) {
            getAlipaytype = payTypeBean.getData().getApp().getAliPay();
            getWechattype = payTypeBean.getData().getApp().getWxPay();
            getBankPayType = payTypeBean.getData().getApp().getExpPay();
            getClMemberCarPay = payTypeBean.getData().getApp().getClMemberCarPay();
            getLakaLaPay = payTypeBean.getData().getApp().getLklCounterPay();
            getBaoFuPay = payTypeBean.getData().getApp().getBaofuAliPay();
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, rlLakalaPay, rlBaofuPay, getAlipaytype, getWechattype, getBankPayType,
                    getClMemberCarPay, getLakaLaPay, clUserInfo.getData().getStatus(),getBaoFuPay);
        } else {
            ToastUtils.show(payTypeBean.getMsg());
        }
    }

    @Override
    public void getClPayment(RedBaoBean bean) {
        // Uses the server text as the member-card row title.
        tvClmemberTitle.setText(bean.getData());
    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {
        // PaywayUtils writes the balances into the gold-bean and member-card balance views.
        PaywayUtils.setUserMoney(context, userMoneyDataBean, tvGoldedBalance, tvClmemberBalance);
    }

    @Override
    public void getClUserInfo(ClUserInfo bean) {
        //统一获取支付方式
        this.clUserInfo = bean;
        // Requests the payment methods only after clUserInfo is stored, because getTypeMethon
        // reads it.
        mPresenter.getTypeMethon();
    }

    @Override
    public void getProductCoupoList(ProductCouponBean bean) {
        this.productCouponBean = bean;
        // Shows the product coupon row with its count when there is at least one coupon, and hides
        // it otherwise.
        if (bean.getData().getProductCouponUser().size() > 0) {
            rlProductCouponList.setVisibility(View.VISIBLE);
            tvProductCoupon.setText(bean.getData().getProductCouponUser().size() + "张优惠券可用");
        } else {
            rlProductCouponList.setVisibility(View.GONE);
        }

    }

    @Override
    public void getRedCoupoList(RedBaoCouponBean bean) {
        this.redBaoCouponBean = bean;
        // Only a non-empty list changes the screen: it hides the order and product coupon rows and
        // shows the RedBao row with its count. An empty list leaves the rows as they were.
        if (bean.getData().getRedCouponUser().size() > 0) {
            rlCouponList.setVisibility(View.GONE);
            rlProductCouponList.setVisibility(View.GONE);
            rlRedbaoCouponList.setVisibility(View.VISIBLE);
            tvRedbaoCoupon.setText(bean.getData().getRedCouponUser().size() + "张优惠券可用");
        }

    }

    @Override
    public void getMoney(RedBaoBean bean) {
        // Sets the gold-bean row's visibility from the server switch.
        PaywayUtils.payWayGoneVisable(rlGoldbeanPay, bean.getData());
    }

    @Override
    public void getLklCounterOrderQueryRequest(ObjectStringBean bean) {
        if (bean.getCode() == 200) {
            // The data is a JSON string. After space-quote-space sequences are removed, resp_data
            // is itself a JSON string that is parsed again to read order_status. Status "2" opens
            // the success screen; any other status opens the failure screen with the raw status as
            // its message; a non-200 code uses the generic failure text.
            String data = bean.getData().toString();
            com.alibaba.fastjson.JSONObject queryResult = com.alibaba.fastjson.JSONObject.parseObject(data.replaceAll(" \" ", ""));
            String resp_data = queryResult.getString("resp_data");

            com.alibaba.fastjson.JSONObject respData = com.alibaba.fastjson.JSONObject.parseObject(resp_data);
            String order_status = respData.getString("order_status");
            LogUtils.d( "拉卡拉支付的状态" + order_status);

            if (order_status.equals("2")) {
                isPaySuccess = true;
                payIntentActivity(getResources().getString(R.string.pay_success));
            } else {
                isPaySuccess = false;
                payIntentActivity(order_status);
            }
        } else {
            isPaySuccess = false;
            payIntentActivity(getResources().getString(R.string.pay_failed));
        }
    }

    @Override
    public void getTestbaofupay(BaoFuEntityBean baoFuEntityBean) {

    }

    @Override
    public void getOrderPriceLimitConfig(PayLimitBean payLimitBean) {
        // A limit status of 1 means the limit applies: when
        // BigDecimalUtil.compare(orderPriceTotal, limit) returns true, the remark is shown and
        // payment stops; otherwise, or for any other status, immediatePayment continues.
        if (payLimitBean.getData().getStatus() == 1) {
            //进行比较
            if (BigDecimalUtil.compare(orderPriceTotal, payLimitBean.getData().getOrderPriceLimit())) {
                ToastUtils.show(payLimitBean.getData().getRemark());
            } else {
                immediatePayment();
            }
        } else {
            //可以支付
            immediatePayment();
        }
    }

    @Override
    public void onOrderError(String msg) {


    }

    /**
     * When the password view reports completion, it waits 500 ms, closes the dialog and resends
     * the pay request for payOrderNumber with the MD5 of the entered password. The reply arrives
     * in getPayOrder, so a wrong password can lead back here.
     */
    private void showPwdPay() {
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        //进行支付
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", payOrderNumber);
                            jsonObject.put("payClient", "3");
                            jsonObject.put("payType", payType);
                            jsonObject.put("password", MD5.getMD5(passContent));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                    }
                }, 500);
            }

            @Override
            public void onPayClose() {
                // Closing the dialog leaves the order unpaid and the user on this screen.
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgot-password closes the dialog and opens the screen for changing the payment
                // password.
                dialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored address id so the next checkout starts with addrId 0, and clears the
        // baofu status in PaywayUtils.
        SPUtils.setInt("addressId", 0);
        PaywayUtils.setBaoFuPayStauts(false);
    }

    /**
     * 根据商品的id等数据生成商品信息
     *
     * @param goodsNums
     * @return
     */

    private JSONObject setRequestParam(int goodsNums) {
        // Pre-order body sent to getOrderComfirm. For example, a direct purchase with no coupons
        // or remark gives {addrId:0, couponId:"", redCouponId:"", orderItem:{giftId:"0", goodsId,
        // goodsNum, goodsSkuId}, isPorW:0, isSale:"", logisticsType:2}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("addrId", addressId);
            LogUtils.v("确认订单的地址id" + addressId);
            // An empty or null coupon id is sent as an empty string, so the key is present in
            // every body.
            if (TextUtils.isEmpty(conponId)) {
                jsonObject.put("couponId", "");
            } else {
                jsonObject.put("couponId", conponId);
            }
            LogUtils.v( "优惠卷id" + conponId);
            if (TextUtils.isEmpty(redCouponId)) {
                jsonObject.put("redCouponId", "");
            } else {
                jsonObject.put("redCouponId", redCouponId);
            }
            LogUtils.v("红码和产品区优惠卷id" + redCouponId);
            // The remark is added only when it is not the placeholder text.
            if(!tvOrderRemarksEdit.getText().toString().equals("请输入订单备注（50字以内）")){
                jsonObject.put("remarks", tvOrderRemarksEdit.getText().toString());
            }
            // A cart order sends cartIds as an array; a direct purchase sends a single orderItem.
            // The GIFTID extra must be present on the direct path, because isEmpty is called on
            // it; an empty gift id is sent as "0".
            if (cartIds != null) {
                //从购物车过来重新提交订单
                JSONArray cartArray = new JSONArray();
                for (String cartId : cartIds) {
                    cartArray.put(cartId);
                }
                jsonObject.put("cartIds", cartArray);


            } else {
                //不是从购物车过来
                JSONObject orderItem = new JSONObject();
                if (ordergiftId.isEmpty()) {
                    orderItem.put("giftId", "0");
                } else {
                    orderItem.put("giftId", ordergiftId);
                }
                orderItem.put("goodsId", goodsId);
                // goodsNums is the parameter, so cartUpdate can price a new quantity while
                // goodsNum is being updated.
                orderItem.put("goodsNum", goodsNums);
                orderItem.put("goodsSkuId", goodsSkuId);
                jsonObject.put("orderItem", orderItem);
            }
            if (getIsporw == 0) {
                jsonObject.put("isPorW", 0);
            } else {
                jsonObject.put("isPorW", getIsporw);
            }
            // Only goods type 6 sends isSale "1"; every other type sends an empty string.
            if (goodsType == 6) {
                jsonObject.put("isSale", "1");
            } else {
                jsonObject.put("isSale", "");
            }
            // Warehouse orders use logisticsType 3, and all others use 2.
            if (goodsform == 7) {
                jsonObject.put("logisticsType", 3);
            } else {
                jsonObject.put("logisticsType", 2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d( "预订单的异常" + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * 显示选择银行卡
     *
     * @param recordsList
     */

    private void showBankDialog(List<BankCardListBean.Data.Records> recordsList) {
        // Stores the popup in bankPayPopup so that other callbacks can dismiss it. Outside touches
        // do not close it, and it cannot be dragged.
        bankPayPopup = new BankPayPopup(this);
        bankPayPopup.setRecordsList(recordsList);
        XPopup.Builder builder = new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150);
        builder.asCustom(bankPayPopup).show();

    }

    /**
     * Bottom sheet listing saved bank cards. Tapping a card opens a confirmation dialog, the close
     * icon falls back to gold bean, and the add row starts the identity check before card entry.
     */
    class BankPayPopup extends BottomPopupView {
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rl_add_unionpay = findViewById(R.id.rl_add_unionpay);
            LinearLayout ll_no_bank = findViewById(R.id.ll_no_bank);
            LinearLayout ll_rv_bank = findViewById(R.id.ll_rv_bank);
            // recordsList must be set through setRecordsList before the popup is shown, because
            // onCreate reads it. An empty list swaps the card list for the no-card view.
            if (recordsList.size() == 0) {
                ll_no_bank.setVisibility(View.VISIBLE);
                ll_rv_bank.setVisibility(View.GONE);
            } else {
                ll_no_bank.setVisibility(View.GONE);
                ll_rv_bank.setVisibility(View.VISIBLE);
            }
            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // Stored in the activity field because showCommonPopupView and showBankSmsPay read the
            // same adapter later.
            payBankAdapter = new PayBankAdapter(context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(context));
            rvBank.setAdapter(payBankAdapter);

            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Records and highlights the tapped card, then asks for confirmation. The card
                    // label strips every '*' from cardNo, so "****1234" is shown as "1234".
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    //点击另一张卡片提示弹窗
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "("
                            + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);
                }
            });

            iv_dialog_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing the card list resets the selection to gold bean (payType 3) with
                    // only its checkbox ticked.
                    changeCheckBox(3, true, false, false, false);
                    dismiss();
                }
            });

            rl_add_unionpay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加银联卡,先判断是否实名
                    mPresenter.getUserInfo(aaccessToken);
                }
            });
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        /**
         * Caps the card list height at 400 dp, converted to pixels.
         */
        @Override
        protected int getMaxHeight() {
            return Global.dp2px(400);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }
    }

    //创建封装的弹窗对象
    protected void showCommonPopupView(String title, String content, String cancleBtnText, String confrimBtntext, PayBankAdapter payBankAdapter, int position) {

        // Confirmation dialog for a chosen card. Confirm sends the pay request with the bankId of
        // the card at position, payOrderNumber and the current payType; the reply returns to
        // getPayOrder, whose channel 5 branch opens the SMS step. Cancel and dismiss both reset
        // the adapter highlight.
        confirmBankPopView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        confirmBankPopView.getCancelTextView().setTextColor(Color.BLUE);
                        confirmBankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmBankPopView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e( "tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e( "tag", "onDismiss");
                        payBankAdapter.setThisPosition(1001);//点击取消时,选择取消时,状态改为不改变状态
                        payBankAdapter.notifyDataSetChanged();

                    }
                })
                .asConfirm(title, content, cancleBtnText, confrimBtntext,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d( "eeee" + payOrderNumber);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The bank id comes from the adapter's data at the tapped
                                    // position, not from bankCurrentPosition, although both hold
                                    // the same tapped index.
                                    jsonObject.put("bankId", payBankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", payOrderNumber);
                                    jsonObject.put("payClient", "3");
                                    jsonObject.put("payType", payType);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                payBankAdapter.setThisPosition(1001);//点击取消时,选择取消时,状态改为不改变状态
                                payBankAdapter.notifyDataSetChanged();
                            }
                        }, false);
        confirmBankPopView.show();
    }


    /**
     * 弹窗短信验证码的弹窗
     *
     * @param hanpayOrderId
     * @param payNo
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        // Labels the dialog with the card at bankCurrentPosition, so payBankAdapter must still
        // hold the list the card was picked from.
        BankCardListBean.Data.Records records = payBankAdapter.getData().get(bankCurrentPosition);

        PayBankPassDialog dialog = new PayBankPassDialog(this);

        dialog.getPayViewPass().setBankText(records.getBankName() + "(" + records.getCardNo().replace("*", "") + ")");
        dialog.getPayViewPass().setBankIconText(records.getIcon());
        // Masks the middle four digits, so "12345678901" becomes "123****8901". mobileNo needs at
        // least seven characters for the second substring call.
        String maskedMobile = records.getMobileNo().substring(0, 3) + "****" + records.getMobileNo().substring(7, records.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + maskedMobile);
        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // After a 500 ms delay, both the card list and this dialog are closed and the SMS
                // code is sent with the order number, the channel order id and the pay number;
                // getpayConfirm2Step handles the reply.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bankPayPopup.dialog.dismiss();
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", payOrderNumber);
                            jsonObject.put("hanpayOrderId", hanpayOrderId);
                            jsonObject.put("payNo", payNo);
                            jsonObject.put("smsCode", passContent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));

                    }
                }, 500);

            }

            @Override
            public void onPayClose() {
                if (bankPayPopup != null)
                    bankPayPopup.dialog.dismiss();
                dialog.dismiss();
                // Closing the SMS dialog counts as a failed payment: the result screen opens with
                // an empty message, and the selection falls back to gold bean.
                isPaySuccess = false;
                payIntentActivity("");
                changeCheckBox(3, true, false, false, false);
            }

            @Override
            public void onPayForget() {
            }
        });
    }

    /**
     * 要设置刷新recycleerview
     */
    public void cartUpdate(String cartId, int num) {

        // Records the new quantity, then either saves it to the cart (cart orders, which re-price
        // through onUpdateSuccess) or re-prices the direct purchase at once with num.
        orderManager.cartId = cartId;
        orderManager.num = num;
        goodsNum = num;
        if (cartIds != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cartId", cartId);
                jsonObject.put("goodsNumber", num);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getCartUpadet(aaccessToken, mPresenter.getRequestBody(jsonObject));
        } else {
            JSONObject jsonObject = setRequestParam(num);
            mPresenter.getOrderComfirm(aaccessToken, mPresenter.getRequestBody(jsonObject));
        }

    }

    /**
     * Updates only the bottom-bar total text; payMoney and orderPriceTotal keep the last server
     * values.
     */
    public void setSum(String sum) {
        Utils.formatZeroNumber(sum);
        tvCartSum.setText("合计：¥" + Utils.formatZeroNumber(sum));
    }

    /**
     * Multi-select bottom sheet for RedBao coupons. Taps toggle each coupon, the use button
     * applies the selected set, and the other button clears it; applying or clearing re-prices the
     * order.
     */
    class CouponRedbaoopup extends BottomPopupView {
        List<RedBaoCouponBean.Data.RedCouponUser> redCouponUserList;

        public CouponRedbaoopup(@NonNull Context context) {
            super(context);

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnDialogComfirm = findViewById(R.id.btn_dialog_comfirm);
            Button btnUse = findViewById(R.id.btn_use_comfirm);
            btnUse.setVisibility(View.VISIBLE);
            btnDialogComfirm.setBackground(context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            RecyclerView rvCoupon = findViewById(R.id.rv_dialog_coupon);
            RedbaoCouponAdapter redbaoCouponAdapter = new RedbaoCouponAdapter(context, R.layout.item_order_coupon_list, redCouponUserList);
            rvCoupon.setLayoutManager(new LinearLayoutManager(context));
            rvCoupon.setAdapter(redbaoCouponAdapter);
            redbaoCouponAdapter.notifyDataSetChanged();

            redbaoCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the tapped coupon's isSelect, so tapping the same coupon twice
                    // clears it again.
                    redbaoCouponAdapter.setThisPosition(position);
                    if(!redbaoCouponAdapter.getData().get(position).isSelect()){
                        redbaoCouponAdapter.getData().get(position).setSelect(true);
                    }else {
                        redbaoCouponAdapter.getData().get(position).setSelect(false);
                    }

                    redbaoCouponAdapter.notifyDataSetChanged();
                }
            });
            btnUse.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the selected ids and joins them with commas, so ids "11" and "15"
                    // become "11,15". With nothing selected, a toast is shown and the sheet stays
                    // open.
                    List<String> couponIds = new ArrayList<>();
                    for (int i = 0; i < redCouponUserList.size(); i++) {
                        if (redCouponUserList.get(i).isSelect()) {
                            couponIds.add(redCouponUserList.get(i).getId());
                        }
                    }
                    if (couponIds.isEmpty()) {
                        ToastUtils.show("请选择优惠券");
                    } else {
                        redCouponId = String.join(",",couponIds);
                        LogUtils.d( "redc==="+redCouponId);
                        dismiss();
                        mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));

                    }
                }
            });
            // Clears every selection and redCouponId, then re-prices the order without RedBao
            // coupons.
            btnDialogComfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < redCouponUserList.size(); i++) {
                        redCouponUserList.get(i).setSelect(false);
                    }
                    dismiss();
                    redCouponId = "";
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });
            iv_dialog_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_coupon_list;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public List<RedBaoCouponBean.Data.RedCouponUser> getRedCouponUserList() {
            return redCouponUserList;
        }

        public void setRedCouponUserList(List<RedBaoCouponBean.Data.RedCouponUser> redCouponUserList) {
            this.redCouponUserList = redCouponUserList;
        }
    }

    /**
     * Single-select bottom sheet for product-zone coupons. Picking one closes the sheet and
     * re-prices at once; the id is stored in redCouponId, the same field that the RedBao popup
     * uses.
     */
    class CouponProductPopup extends BottomPopupView {
        List<ProductCouponBean.Data.ProductCouponUser> productCouponUserList;

        public CouponProductPopup(@NonNull Context context) {
            super(context);

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnDialogComfirm = findViewById(R.id.btn_dialog_comfirm);
            btnDialogComfirm.setBackground(context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            RecyclerView rvCoupon = findViewById(R.id.rv_dialog_coupon);
            ProductCouponAdapter couponAdapter = new ProductCouponAdapter(context, R.layout.item_order_coupon_list, productCouponUserList);
            rvCoupon.setLayoutManager(new LinearLayoutManager(context));
            rvCoupon.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();

            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                int currentNun = -1;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    LogUtils.d( "currentNun = " + currentNun);

                    // Sets every status to 0 before marking the tapped coupon with 1, so at most
                    // one coupon is marked.
                    for (int i = 0; i < productCouponUserList.size(); i++) {
                        productCouponUserList.get(i).setStatus(0);
                    }
                    redCouponId = couponAdapter.getData().get(position).getId();
                    couponAdapter.getData().get(position).setStatus(1);

                    couponAdapter.setThisPosition(position);
                    couponAdapter.notifyDataSetChanged();
                    dismiss();

                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });
            // Clears all statuses and redCouponId, then re-prices the order without a product
            // coupon.
            btnDialogComfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < productCouponUserList.size(); i++) {
                        productCouponUserList.get(i).setStatus(0);
                    }
                    dismiss();
                    redCouponId = "";
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });
            iv_dialog_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_coupon_list;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public List<ProductCouponBean.Data.ProductCouponUser> getProductCouponUserList() {
            return productCouponUserList;
        }

        public void setProductCouponUserList(List<ProductCouponBean.Data.ProductCouponUser> productCouponUserList) {
            this.productCouponUserList = productCouponUserList;
        }
    }

    /**
     * Single-select bottom sheet for order-level coupons from the pre-order reply. Picking one
     * stores conponId, closes the sheet and re-prices; the other button clears the choice.
     */
    class CouponBottomPopup extends BottomPopupView {
        List<ComfirmOrderBean.Data.CouponsList> couponsLists;

        public CouponBottomPopup(@NonNull Context context) {
            super(context);

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnDialogComfirm = findViewById(R.id.btn_dialog_comfirm);
            btnDialogComfirm.setBackground(context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            RecyclerView rvCoupon = findViewById(R.id.rv_dialog_coupon);
            OrderCouponAdapter couponAdapter = new OrderCouponAdapter(context, R.layout.item_order_coupon_list, couponsLists);
            rvCoupon.setLayoutManager(new LinearLayoutManager(context));
            rvCoupon.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();


            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                int currentNun = -1;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    LogUtils.d( "currentNun = " + currentNun);

                    // Resets isSelect on every coupon before marking the tapped one, so only one
                    // coupon is marked at a time.
                    for (int i = 0; i < couponsLists.size(); i++) {
                        couponsLists.get(i).setIsSelect(0);
                    }
                    conponId = couponAdapter.getData().get(position).getId();
                    couponAdapter.getData().get(position).setIsSelect(1);

                    couponAdapter.setThisPosition(position);
                    couponAdapter.notifyDataSetChanged();
                    dismiss();

                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });
            // Clears all marks and conponId, then re-prices the order without an order coupon.
            btnDialogComfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < couponsLists.size(); i++) {
                        couponsLists.get(i).setIsSelect(0);
                    }
                    dismiss();
                    conponId = "";
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });
            iv_dialog_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_coupon_list;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public List<ComfirmOrderBean.Data.CouponsList> getCouponsLists() {
            return couponsLists;
        }

        public void setCouponsLists(List<ComfirmOrderBean.Data.CouponsList> couponsLists) {
            this.couponsLists = couponsLists;
        }
    }

    /**
     * Remark editor. It compares the text it was seeded with against the placeholder, copies
     * confirmed text into tvOrderRemarksEdit, and re-prices the order on confirm so that
     * setRequestParam sends the new remark.
     */
    class BottomPopup extends BottomPopupView {
        private EditText editcontent;

        private String content;


        public BottomPopup(@NonNull Context context) {
            super(context);

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnComfirm = findViewById(R.id.btn_comfirm);
            btnComfirm.setBackground(context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            editcontent = findViewById(R.id.et_order_content);
            // content must be set through setContent before the popup is shown. The placeholder
            // becomes a grey hint; real text is loaded in black with the cursor at the end.
            if (content.equals("请输入订单备注（50字以内）")) {
                editcontent.setHint("请输入订单备注（50字以内）");
                editcontent.setTextColor(getResources().getColor(R.color.gray));
            } else {
                editcontent.setText(tvOrderRemarksEdit.getText().toString());
                editcontent.setTextColor(getResources().getColor(R.color.black));
                //把光标设置到最后一位
                editcontent.setSelection(editcontent.getText().toString().length());
            }
            iv_dialog_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关闭键盘
                    KeyboardUtils.hideKeyboard(editcontent);
                    dismiss();
                }
            });
            editcontent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Once the text reaches 50 characters, getEditcontent stops updating and keeps
                    // the last shorter text. For example, typing a 50th character leaves it at the
                    // first 49.
                    if (s.length() >= 50) {
                        return;
                    }
                    editcontent.setTextColor(getResources().getColor(R.color.black));

                    getEditcontent = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            btnComfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty captured text restores the grey hint and leaves tvOrderRemarksEdit
                    // unchanged; otherwise the whole field text is copied over. The order is
                    // re-priced in both cases.
                    if (TextUtils.isEmpty(getEditcontent)) {
                        editcontent.setHint("请输入订单备注（50字以内）");
                        editcontent.setTextColor(getResources().getColor(R.color.gray));
                    } else {

                        tvOrderRemarksEdit.setText(editcontent.getText().toString());
                        tvOrderRemarksEdit.setTextColor(getResources().getColor(R.color.black));
                    }
                    dismiss();
                    JSONObject jsonObject = setRequestParam(goodsNum);
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
                }
            });
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_order_edit;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public String getContent() {
            return content;
        }

        public void setContent(String s) {
            content = s;
        }
    }

    /**
     * Bottom sheet listing supply warehouses. Picking one stores its id as addressId and re-prices
     * the order, whose reply supplies the warehouse name shown in tvSupplyCangku.
     */
    class SupplyPopup extends BottomPopupView {
        List<SupplyPageBean.Data.Records> dataList;

        public SupplyPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            iv_dialog_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            RecyclerView rvSupply = findViewById(R.id.rv_dialog_supply);
            DialogSupplyAdapter supplyAdapter = new DialogSupplyAdapter(context, R.layout.item_dialog_supply, dataList);
            rvSupply.setLayoutManager(new LinearLayoutManager(context));
            rvSupply.setAdapter(supplyAdapter);
            supplyAdapter.notifyDataSetChanged();

            supplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    supplyAdapter.setThisPosition(position);
                    // The warehouse record id is sent as addrId by setRequestParam, replacing the
                    // -1 that warehouse mode starts with.
                    addressId = supplyAdapter.getData().get(position).getId();
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                    dismiss();
                }
            });


        }


        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        /**
         * Caps the warehouse list height at 400 dp, converted to pixels.
         */
        @Override
        protected int getMaxHeight() {
            return ScreenUtils.dp2px(context, 400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_supply_cangku;
        }

        public List<SupplyPageBean.Data.Records> getDataList() {
            return dataList;
        }

        public void setDataList(List<SupplyPageBean.Data.Records> dataList) {
            this.dataList = dataList;
        }
    }
}
