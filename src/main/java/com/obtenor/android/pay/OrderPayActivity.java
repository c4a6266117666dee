/*
 * Shows the result of an order payment and lets the user pay again. initView reads the order
 * number, amount, pay type, success flag and failure message from the launching Intent and renders
 * either the success or the failure state. It also asks the presenter for the enabled payment
 * channels and for the value that controls the purse row. On retry, BottomPopup stores the chosen
 * method in payTpyeWay and posts a JSON body through mPresenter.getPayOrder. getPayOrder then
 * routes the server reply by code and payChannel to the Alipay SDK, a browser page, a password
 * dialog, the bank card SMS step, or the order details screen.
 */
package com.obtenor.android.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseMvpActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.secret.MD5;
import com.obtenor.android.common.utils.AppCheckInstall;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.utils.pwdnumber.PayBankPassDialog;
import com.obtenor.android.common.utils.pwdnumber.PayBankPassView;
import com.obtenor.android.common.utils.pwdnumber.PayPassDialog;
import com.obtenor.android.common.utils.pwdnumber.PayPassView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.adapter.PayBankAdapter;
import com.obtenor.android.order.bean.BankPayBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.alipay.PayResult;
import com.obtenor.android.pay.bean.AlipayH5;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.pay.mvp.contract.OrderPayContract;
import com.obtenor.android.pay.mvp.presenter.OrderPayPresenter;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.obtenor.android.user.addcard.AddUnionCardActivity;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.changepwd.ChangePaypwdActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Only the pay, pay-type, bank list, user info, money and two-step confirm callbacks act here. The
 * other callbacks of OrderPayContract.View have empty bodies.
 */
public class OrderPayActivity extends BaseMvpActivity<OrderPayPresenter> implements OrderPayContract.View {
    @BindView(R.id.iv_is_sueecss_fail)
    ImageView ivIsSueecssFail;
    @BindView(R.id.tv_order_pay_success_fail)
    TextView tvOrderPaySuccessFail;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_order_pay_number)
    TextView tvOrderPayNumber;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_pay_reason)
    TextView tvOrderPayReason;
    @BindView(R.id.tv_order_pay_repay)
    TextView tvOrderPayRepay;
    @BindView(R.id.btn_order_info)
    Button btnOrderInfo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Holds the retry chooser created in onViewClicked. getBankList dismisses it through its
     * dialog field, so the card list path expects this popup to have been shown first.
     */
    BottomPopupView showpayTypePopup;
    /**
     * Read once in initView. It is passed with the pay, pay type, bank list, user info and SMS
     * confirm requests.
     */
    String aaccessToken;
    /**
     * The what-code that marks the Alipay result message posted from the worker thread in alipay
     * to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Channel switches filled by getTypeMethon and passed by BottomPopup to
     * PaywayUtils.payWayGoneVisable to show or hide each option row. They stay 0 until that
     * response arrives.
     */
    int getLakalaPay, getClMemberCarPay, getAlipaytype, getWechattype,
            getBankPayType, getBaofuPay;
    /**
     * Set by getMoney and handed to PaywayUtils with rlGoldbeanPay. It is null until that response
     * arrives.
     */
    String getPaymoney;
    /**
     * Filled by getPayType, which runs only after the Alipay row is chosen and submitted in
     * BottomPopup.
     */
    int alipaytype, wechattype, bankPayType;
    /**
     * Comes from the Intent and defaults to 0. It picks the pay way label, and when it is 4 it
     * makes BottomPopup open in points mode.
     */
    int payType;
    String payMoney, orderNumber, getPaymsg;
    /**
     * Selects which of the two states initPayway renders. A missing extra reads as false, so the
     * screen then shows the failure layout.
     */
    boolean isPaySuccess;
    /**
     * Intent extra keys that callers use to launch this screen; initView reads all five.
     */
    public static final String PAYTYPE = "paytype";
    public static final String ORDERNUMBER = "orderNumber";
    public static final String PAYMONEY = "payMoney";
    public static final String PAYSUCCESS = "paySuccess";
    public static final String PAYMSG = "PAYMSG";
    /**
     * A no-arg Handler created while the activity is constructed on the main thread. It receives
     * the Alipay result from the background thread in alipay, so the toast and the navigation run
     * on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, and PayResult reads the
                    // resultStatus out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getString(R.string.pay_success));
                        // Success leaves this screen for the order details screen;
                        // goStartOrderInfoActivity also finishes this activity.
                        goStartOrderInfoActivity(context);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败

                        // 验证是否安装支付宝
                        if (!AppCheckInstall.checkAliPayInstalled(context)) {
                            ToastUtils.show("请检查是否按照支付宝");
                        }

                        LogUtils.e("支付失败的处理" + payResult);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Applies a white immersion bar color with the true flag as a side effect before returning
        // the layout resource.
        setImmersionBarColor(R.color.white,true);
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {


        // The presenter is created and attached here, before the two requests at the end of this
        // method that depend on it.
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        // The second argument is the fallback returned when no token has been stored.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        //设置状态栏颜色和深色字体
        ImmersionBar.with(this)
                .statusBarColor(R.color.pay_title_color)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();


        // All five values must be read before initPayway, which renders from these fields.
        orderNumber = getIntent().getStringExtra(ORDERNUMBER);
        payMoney = getIntent().getStringExtra(PAYMONEY);
        payType = getIntent().getIntExtra(PAYTYPE, 0);
        isPaySuccess = getIntent().getBooleanExtra(PAYSUCCESS, false);
        getPaymsg = getIntent().getStringExtra(PAYMSG);
        LogUtils.d("paytyep====" + payType);
        initPayway();


        // Both requests answer asynchronously through getTypeMethon and getMoney. Their results
        // are read only when BottomPopup is created, not at this point.
        mPresenter.getTypeMethon();
        mPresenter.getMoney("prepaid.refill.pay.type");
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null) {
            LogUtils.v("mpresenter");
        } else {
            // isPayH5 is set when getPayOrder opened a browser for payChannel 3. On return to this
            // screen, the app moves to PayInfoActivity and closes this screen instead of showing
            // the old result.
            if (isPayH5) {
                startActivity(new Intent(OrderPayActivity.this, PayInfoActivity.class));
                finish();
            }
            // When the stored BANKSAVECARD value equals 1001, it is reset to 0 first so this block
            // runs once per change. The open card list is then dismissed and requested again,
            // which rebuilds it through getBankList. This path expects bankPayPopup to exist from
            // an earlier showBankDialog.
            if (SPUtils.getInt("BANKSAVECARD", 0) == 1001) {
                SPUtils.setInt("BANKSAVECARD", 0);
                bankPayPopup.dialog.dismiss();
                mPresenter.getBankList(aaccessToken, 1, 20);
            }


        }
    }

    /**
     * Both branches set the amount, order number and pay way label. They differ in reason
     * visibility, icon, title, hint and button text. onViewClicked compares the button text with
     * "重新支付" to choose between retry and details, so those strings must stay identical.
     */
    private void initPayway() {
        if (isPaySuccess) {
            tvPayMoney.setText("¥" + Utils.formatZeroNumber(payMoney));
            tvOrderPayNumber.setText("订单编号:" + orderNumber);
            PaywayUtils.setTvOrderPayWay(tvOrderPayWay, payType);

            tvOrderPayReason.setVisibility(View.GONE);
            LogUtils.v("订单支付成功" + isPaySuccess);
            ivIsSueecssFail.setBackground(getResources().getDrawable(R.drawable.icon_pay_success));
            tvOrderPaySuccessFail.setText("支付成功 !");
            tvOrderPayRepay.setText("感谢您的购买");
            btnOrderInfo.setText("订单详情");
        } else {
            tvPayMoney.setText("¥" + Utils.formatZeroNumber(payMoney));
            tvOrderPayNumber.setText("订单编号:" + orderNumber);
            PaywayUtils.setTvOrderPayWay(tvOrderPayWay, payType);
            LogUtils.v("订单支付失败" + isPaySuccess);
            tvOrderPayReason.setVisibility(View.VISIBLE);
            // getPaymsg may be null when the extra is absent, in which case string concatenation
            // shows the text "null".
            tvOrderPayReason.setText("失败原因:" + getPaymsg);
            ivIsSueecssFail.setBackground(getResources().getDrawable(R.drawable.icon_pay_error));
            tvOrderPaySuccessFail.setText("支付失败 !");
            tvOrderPayRepay.setText("点击下方按钮重新支付");
            btnOrderInfo.setText("重新支付");

        }
    }


    /**
     * Maps payType 1 to 6 to a fixed label. Any other value leaves tvOrderPayWay unchanged.
     */
    private void intentPayType() {
        switch (payType) {
            case 1:
                tvOrderPayWay.setText("支付方式:支付宝支付");
                break;
            case 2:
                tvOrderPayWay.setText("支付方式:微信支付");
                break;
            case 3:
                tvOrderPayWay.setText("支付方式:荷包支付");
                break;
            case 4:
                tvOrderPayWay.setText("支付方式:积分支付");
                break;
            case 5:
                tvOrderPayWay.setText("支付方式:快捷支付");
                break;
            case 6:
                tvOrderPayWay.setText("支付方式:会员卡支付");
                break;
            default:
                break;
        }
    }




    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The returned
     * map is handed to mHandler as an SDK_PAY_FLAG message.
     */
    private void alipay(final String info) {


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                // 必须异步调用
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {
        switch (payOrderBean.getCode()) {
            case 200:
                // This local is the server's payType, and it shadows the field read from the
                // Intent for the rest of this case.
                Integer payType = payOrderBean.getData().getPayType();

                if (payOrderBean.getData().getPayChannel() == 1) {
                    //支付宝支付
                    alipay(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 3) {
                    // The flag is set before the browser opens, so the next onResume redirects to
                    // PayInfoActivity.
                    isPayH5 = true;
                    alipayH5(payOrderBean.getData().getData());
                } else if (payType == 2) {
                    //微信
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 0) {
                    //荷包
                    goStartOrderInfoActivity(context);
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 5) {
                    //快捷
                    BankPayBean bankPayBean = JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);

                    LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());

                    // showBankSmsPay reads the card at bankCurrentPosition, so this branch expects
                    // a card to have been picked in BankPayPopup.
                    showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                } else if (payOrderBean.getData().getPayChannel() == 6) {
                    //lakala
                    goStartOrderInfoActivity(context);
                }
                break;

            case 400:
                //支付失败
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                // The label uses payTpyeWay, the method picked in this session, not the Intent's
                // payType. The reason text is visible only if initPayway rendered the failure
                // state.
                PaywayUtils.setTvOrderPayWay(tvOrderPayWay, payTpyeWay);
                tvOrderPayReason.setText("失败原因:" + payOrderBean.getMsg());
                break;
            // 500 and 404 only toast and log; the screen text is not changed.
            case 500:
            case 404:
                //支付失败
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 410:
                ToastUtils.show(payOrderBean.getMsg());
                break;
            // This code asks for the payment password; showPwdPay then submits the same order
            // again with a password hash.
            case 409:
                //设置密码支付
                LogUtils.v("弹窗的界面" + payOrderBean.getMsg());
                showPwdPay();

                break;
            case 401:
                //支付失败
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            // Codes not listed here are ignored silently.
            default:
                break;

        }

    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);

    }

    /**
     * The method chosen in the retry flow, sent as payType. The values are 1 alipay, 2 the
     * rlWechatPay row, 3 purse, 4 points, 5 quick bank card, 6 member card, 7 lakala and 8 baofu,
     * per the labels in BottomPopup. It is 0 until BottomPopup is created.
     */
    int payTpyeWay = 0;

    /**
     * Builds the payment password dialog. A completed entry dismisses it and resubmits the order
     * with orderNo, payClient "3", payTpyeWay and the password hash. Closing only dismisses the
     * dialog, and "forget" opens ChangePaypwdActivity.
     */
    private void showPwdPay() {

        PayPassDialog dialog = new PayPassDialog(OrderPayActivity.this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {



            @Override
            public void onPassFinish(String passContent) {
                dialog.dismiss();
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("orderNo", orderNumber);
                    jsonObject.put("payClient", "3");
                    jsonObject.put("payType", payTpyeWay);
                    // The typed password is put in the body only as the digest from MD5.getMD5. If
                    // a put throws, the request still goes out with the fields set before it.
                    jsonObject.put("password", MD5.getMD5(passContent));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });

    }

    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        alipaytype = payTypeBean.getData().getApp().getAliPay();
        wechattype = payTypeBean.getData().getApp().getWxPay();
        bankPayType = payTypeBean.getData().getApp().getExpPay();


        if (payTpyeWay == 1) {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("orderNo", orderNumber);
                jsonObject.put("payClient", "3");
                jsonObject.put("payType", payTpyeWay);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }

    /**
     * Parses the cleaned payload into AlipayH5 and opens expend.pay_info with an ACTION_VIEW
     * intent, so a browser or other registered app handles the payment page.
     */
    private void alipayH5(String data) {
        String payjson = data.replaceAll(" \" ", "");
        LogUtils.e(payjson + "");
        AlipayH5 alipay = JSONObject.parseObject(payjson, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(alipay.getExpend().getPay_info());
        intent.setData(content_url);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }


    /**
     * 支付方式选择弹窗
     */

    class BottomPopup extends BottomPopupView implements View.OnClickListener {
        CheckBox cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,
                cbOrderLakalapay, cbOrderBaofupay, cbOrderClmemberpay;

        RelativeLayout rlGoldbeanPay, rlWechatPay, rlAlipay, rlUnionPay,
                rlBaofuPay, rlClmemberPay, rlLakalaPay;
        ImageView ivOrderGoldbean, ivOrderWechat, ivOrderAlipay,
                ivUnionPay, ivLakalaPay, ivBaofuPay, ivClmemberPay;
        LinearLayout llJindouMoney, llPayPoints;
        ImageView ivDialogDelete;
        Button btnPayOrder;

        public BottomPopup(@NonNull Context context) {
            super(context);
        }

        @SuppressLint("NewApi")
        @Override
        protected void onCreate() {
            // payTpyeWay is reset to 3 each time the popup is created, so a choice from an earlier
            // popup does not carry over. The one exception is payType 4, which switches below.
            super.onCreate();
            //默认荷包支付
            payTpyeWay = 3;
            ivOrderGoldbean = findViewById(R.id.iv_order_goldbean);
            cbGoldMust = findViewById(R.id.cb_gold_must);
            rlGoldbeanPay = findViewById(R.id.rl_goldbean_pay);
            ivOrderWechat = findViewById(R.id.iv_order_wechat);
            cbWechatMust = findViewById(R.id.cb_wechat_must);
            rlWechatPay = findViewById(R.id.rl_wechat_pay);
            ivOrderAlipay = findViewById(R.id.iv_order_alipay);
            cbOrderAlipay = findViewById(R.id.cb_order_alipay);
            rlAlipay = findViewById(R.id.rl_alipay);
            ivUnionPay = findViewById(R.id.iv_order_union_pay);
            cbOrderUnionpay = findViewById(R.id.cb_order_union_pay);
            rlUnionPay = findViewById(R.id.rl_union_pay);
            ivClmemberPay = findViewById(R.id.iv_order_clmember_pay);
            cbOrderClmemberpay = findViewById(R.id.cb_order_clmember_pay);
            rlClmemberPay = findViewById(R.id.rl_clmember_pay);

            ivLakalaPay = findViewById(R.id.iv_order_lakala_pay);
            cbOrderLakalapay = findViewById(R.id.cb_order_lakala_pay);
            rlLakalaPay = findViewById(R.id.rl_lakala_pay);
            ivBaofuPay = findViewById(R.id.iv_order_baofu_pay);
            cbOrderBaofupay = findViewById(R.id.cb_order_baofu_pay);
            rlBaofuPay = findViewById(R.id.rl_baofu_pay);

            llJindouMoney = findViewById(R.id.ll_jindou_money);
            llPayPoints = findViewById(R.id.ll_pay_points);
            // Row visibility comes from the switches filled by getTypeMethon. If the popup opens
            // before that reply arrives, every switch is still 0.
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay,
                    rlUnionPay, rlClmemberPay, rlLakalaPay, rlBaofuPay,
                    getAlipaytype, getWechattype,getBankPayType, getClMemberCarPay,
                    getLakalaPay, 0, getBaofuPay);
            PaywayUtils.payWayGoneVisable(rlGoldbeanPay, getPaymoney);
            // An order that came in with payType 4 opens in points mode: payTpyeWay becomes 4 and
            // the points panel replaces the money panel.
            if (payType == 4) {
                payTpyeWay = 4;
                llJindouMoney.setVisibility(View.GONE);
                llPayPoints.setVisibility(View.VISIBLE);
            } else {
                llJindouMoney.setVisibility(View.VISIBLE);
                llPayPoints.setVisibility(View.GONE);
            }

            ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            btnPayOrder = findViewById(R.id.btn_pay_order);

            btnPayOrder.setOnClickListener(this);
            cbGoldMust.setOnClickListener(this);
            rlGoldbeanPay.setOnClickListener(this);
            cbWechatMust.setOnClickListener(this);
            rlWechatPay.setOnClickListener(this);
            cbOrderAlipay.setOnClickListener(this);
            rlAlipay.setOnClickListener(this);
            cbOrderUnionpay.setOnClickListener(this);
            rlUnionPay.setOnClickListener(this);
            cbOrderClmemberpay.setOnClickListener(this);
            rlClmemberPay.setOnClickListener(this);
            cbOrderLakalapay.setOnClickListener(this);
            rlLakalaPay.setOnClickListener(this);
            cbOrderBaofupay.setOnClickListener(this);
            rlBaofuPay.setOnClickListener(this);
            ivDialogDelete.setOnClickListener(this);

        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_pay_order;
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The popup is dismissed first. Choice 1 goes through the getPayType round trip,
                // and choices 2 and 5 send nothing from here; the bank card flow submits from its
                // own confirm dialog. Choices 3, 4, 6, 7 and 8 post getJsonObject at once.
                // Example: tap the lakala row → payTpyeWay 7 → body {orderNo, payClient "3",
                // payType 7}.
                case R.id.btn_pay_order:
                    //提交订单
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    switch (payTpyeWay) {
                        case 1:
                            //支付宝
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 2:
                            //微信支付
                            break;
                        case 3:
                            //荷包支付
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4:
                            /**
                             * 积分支付
                             */
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 5:
                            break;
                        case 6:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            //会员卡
                            break;
                        case 7:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            //lakala
                            break;
                        case 8:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            //baofu
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
                case R.id.cb_gold_must:
                case R.id.rl_goldbean_pay:
                    payTpyeWay = 3;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , true, false, false, false, false, false, false);

                    break;
                case R.id.cb_wechat_must:
                case R.id.rl_wechat_pay:
                    payTpyeWay = 2;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , false, true, false, false, false, false, false);

                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    payTpyeWay = 1;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , false, false, true, false, false, false, false);

                    break;
                case R.id.cb_order_union_pay:
                // The card list is requested as soon as this row is tapped. getBankList then
                // dismisses this chooser and shows BankPayPopup, so the pay button is not part of
                // this path.
                case R.id.rl_union_pay:
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , false, false, false, true, false, false, false);
                    mPresenter.getBankList(aaccessToken, 1, 20);

                    break;
                case R.id.cb_order_clmember_pay:
                case R.id.rl_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , false, false, false, false, true, false, false);

                    break;
                case R.id.cb_order_lakala_pay:
                case R.id.rl_lakala_pay:
                    payTpyeWay = 7;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , false, false, false, false, false, true, false);


                    break;
                case R.id.cb_order_baofu_pay:
                case R.id.rl_baofu_pay:
                    payTpyeWay = 8;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay,
                            cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay
                            , false, false, false, false, false, false, true);

                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;
                default:
                    break;
            }
        }

        /**
         * Builds the body for the direct submissions. payType reflects payTpyeWay at the moment of
         * the tap, and payClient is the string "3", not a number.
         */
        private org.json.JSONObject getJsonObject() {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("orderNo", orderNumber);
                jsonObject.put("payClient", "3");
                jsonObject.put("payType", payTpyeWay);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }


    }

    /**
     * The results passed to this and the following empty overrides are ignored on this screen.
     */
    @Override
    public void getCancelOrder(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getRebackConsignment(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getSendConsignment(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getOrderReceived(OrderReceicedBean orderReceicedBean) {

    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {

    }

    @Override
    public void getOrderActivate(OrderReceicedBean orderReceicedBean) {

    }

    @Override
    public void getOrderPayInfo(OrderInfoBean orderInfoBean) {

    }

    /**
     * Assigned in showCommonPopupView before show() runs, so its onCreated callback can style the
     * buttons of this same view.
     */
    ConfirmPopupView confirmBankPopView;

    @Override
    public void getBankList(BankCardListBean bankCardListBean) {
        showpayTypePopup.dialog.dismiss();
        showBankDialog(bankCardListBean.getData().getRecords());
    }

    @Override
    public void onOrderError(String error) {

    }

    @Override
    public void getpayConfirm2Step(ExitLoginBean exitLoginBean) {
        if (exitLoginBean.getCode() == 200) {
            ToastUtils.show(exitLoginBean.getMsg());
            goStartOrderInfoActivity(context);
        } else if (exitLoginBean.getCode() == 400) {
            ToastUtils.show(exitLoginBean.getMsg());
            PaywayUtils.setTvOrderPayWay(tvOrderPayWay, payTpyeWay);
            tvOrderPayReason.setText("失败原因:" + exitLoginBean.getMsg());
        }
    }

    /**
     * The most recent card list popup. onResume, getUserInfo and the SMS dialog dismiss it through
     * its dialog field.
     */
    private BankPayPopup bankPayPopup;
    /**
     * Rebuilt each time BankPayPopup is created; showBankSmsPay reads the card at
     * bankCurrentPosition from it.
     */
    private PayBankAdapter payBankAdapter;
    /**
     * Index of the last tapped card in payBankAdapter's data, kept for the SMS step that follows
     * the server reply.
     */
    private int bankCurrentPosition;


    boolean isPayH5 = false;

    @OnClick({R.id.btn_order_info, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_info:
                if (btnOrderInfo.getText().toString().equals("重新支付")) {
                    showpayTypePopup = new BottomPopup(this);
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .enableDrag(false)
                            .animationDuration(150)
                            .asCustom(showpayTypePopup)
                            .show();

                } else {
                    goStartOrderInfoActivity(OrderPayActivity.this);


                }
                break;
            case R.id.ll_back:
                finish();
                break;
            default:

                break;
        }
    }


    /**
     * The parameter is not read; the inherited this.context is used instead. finish() removes this
     * screen so back does not return to the result.
     */
    private void goStartOrderInfoActivity(Context context) {
        //跳转到订单详情
        OrderInfoUtils.startOrderInfoActivity(this.context, orderNumber);
        finish();
    }



    /**
     * 展示 底部弹窗（银行卡列表）
     *
     * @param records
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> records) {
        //弹出银行卡列表弹窗
        bankPayPopup = new BankPayPopup(this);
        // The list must be set before show(), because BankPayPopup.onCreate reads its size to
        // choose between the empty view and the RecyclerView.
        bankPayPopup.setRecordsList(records);


        // Outside taps and dragging do not close this sheet, so it closes only through its close
        // icon or the payment steps.
        new XPopup.Builder(this)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();


    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        if (TextUtils.isEmpty(userInfoBean.getData().getIdCard())) {
            bankPayPopup.dialog.dismiss();
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            Intent intent = new Intent(OrderPayActivity.this, AddUnionCardActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Bottom sheet listing bank cards from recordsList, capped at 400dp high. Tapping a card leads
     * to showCommonPopupView, and the add row leads to getUserInfo.
     */
    class BankPayPopup extends BottomPopupView {


        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddUnionpay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = findViewById(R.id.ll_rv_bank);
            // An empty list shows ll_no_bank, which contains the add path, instead of the card
            // RecyclerView.
            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }

            RecyclerView rvBank = findViewById(R.id.rv_bank);
            payBankAdapter = new PayBankAdapter(OrderPayActivity.this.context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(OrderPayActivity.this.context));
            rvBank.setAdapter(payBankAdapter);


            /*
             * 选择银行卡
             */
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is stored for showBankSmsPay, and the adapter highlights that
                    // row. The prompt shows the bank name and the card number with every '*'
                    // removed, so "****1234" is displayed as "1234".
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式",
                            "确定使用" + payBankAdapter.getData().get(position).getBankName()+"(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "")+")",
                            "取消", "确定", payBankAdapter, position);


                }
            });


            ivDialogDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }


            });

            rlAddUnionpay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the add-card screen depends on the identity check in getUserInfo, so
                    // the profile is fetched first.
                    mPresenter.getUserInfo(aaccessToken);
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {

            // Global.dp2px converts 400dp to pixels for this device's density.
            return Global.dp2px(400);
        }

        @Override
        protected int getPopupHeight() {
            return 0;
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

    /**
     * Confirming posts bankId, orderNo, payClient "3" and payTpyeWay, which is 5 when reached from
     * the card row. A reply with payChannel 5 then opens showBankSmsPay. Cancel and dismiss both
     * call setThisPosition(1001) and refresh the list.
     */
    protected void showCommonPopupView(String title, String content, String cancelBtnText, String confirmBtnText, PayBankAdapter payBankAdapter, int position) {
        (confirmBankPopView = new XPopup.Builder(this)

                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        confirmBankPopView.getCancelTextView().setTextColor(Color.BLUE);
                        confirmBankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmBankPopView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }
                })//设置弹窗各种回调
                .asConfirm(title, content,
                        cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + orderNumber + "支付类型====" + payTpyeWay);

                                org.json.JSONObject jsonObject = new org.json.JSONObject();
                                try {
                                    jsonObject.put("bankId", payBankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", orderNumber);
                                    jsonObject.put("payClient", "3");
                                    jsonObject.put("payType", payTpyeWay);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                payBankAdapter.setThisPosition(1001);
                                payBankAdapter.notifyDataSetChanged();
                            }
                        }, false))

                .show();
    }



    /**
     * Builds the SMS code dialog for the card at bankCurrentPosition. The phone number is masked
     * by keeping characters 0 to 2 and from index 7 on, so "12345678901" becomes "123****8901".
     * mobileNo must have at least 7 characters.
     */
    private void showBankSmsPay(String orderId, String payNo) {
        BankCardListBean.Data.Records records = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(this);
        dialog.getPayViewPass().setBankText(records.getBankName()+"("+records.getCardNo().replace("*", "")+")");
        dialog.getPayViewPass().setBankIconText(records.getIcon());
        String mobileNo = records.getMobileNo().substring(0, 3) + "****" + records.getMobileNo().substring(7, records.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + mobileNo);
        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {


            @Override
            public void onPassFinish(String passContent) {
                // Both dialogs close before the request is sent. The entered code, together with
                // hanpayOrderId and payNo from the getPayOrder reply, goes to getpayConfirm2Step.
                dialog.dismiss();
                bankPayPopup.dialog.dismiss();
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("orderNo", orderNumber);
                    jsonObject.put("hanpayOrderId", orderId);
                    jsonObject.put("payNo", payNo);
                    jsonObject.put("smsCode", passContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));


            }

            @Override
            public void onPayClose() {
                // Closing the code dialog also closes the card list, so the user returns to the
                // result screen.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }

                dialog.dismiss();
            }

            @Override
            public void onPayForget() {


            }
        });

    }

    @Override
    public void getClUserInfo(ClUserInfo userInfoBean) {

    }

    @Override
    public void getClPayment(RedBaoBean redBaoBean) {

    }

    @Override
    public void getLklCounterOrderQueryRequest(ObjectStringBean objectStringBean) {

    }

    @Override
    public void getTypeMethon(PayTypeBean payTypeBean) {
        if (payTypeBean.getCode().equals(200)) {
            getAlipaytype = payTypeBean.getData().getApp().getAliPay();
            getWechattype = payTypeBean.getData().getApp().getWxPay();
            getBankPayType = payTypeBean.getData().getApp().getExpPay();
            getClMemberCarPay = payTypeBean.getData().getApp().getClMemberCarPay();
            getLakalaPay = payTypeBean.getData().getApp().getLklCounterPay();
            getBaofuPay = payTypeBean.getData().getApp().getBaofuAliPay();

        } else {
            ToastUtils.show(payTypeBean.getMsg());


        }
    }

    @Override
    public void getMoney(RedBaoBean redBaoBean) {
        getPaymoney = redBaoBean.getData();
    }
}
