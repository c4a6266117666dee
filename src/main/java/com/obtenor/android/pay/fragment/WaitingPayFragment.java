/*
 * Shows a paged list of orders for one status and lets the user pay for or cancel any of them
 * through the presenter. Each presenter request comes back through a matching callback here, and
 * several of these callbacks chain. Tapping pay fetches a name, then the user's balances, then
 * member info, and only then opens the bottom sheet of pay methods. The chosen method is held in
 * payTpyeWay and the row being worked on in mCurrentPosition, and the later requests and results
 * of that flow read both. A pay reply is routed by its code and pay channel to the Alipay SDK, a
 * browser page, WeChat, a password dialog, a bank-card SMS step or a web cashier. Flags in
 * SPUtils, read in onResume, bring back results from outside the fragment: a WeChat pay code, a
 * newly saved bank card and a Baofu reload.
 */
package com.obtenor.android.pay.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.secret.MD5;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.utils.WeChatShareUtils;
import com.obtenor.android.common.utils.pwdnumber.PayBankPassDialog;
import com.obtenor.android.common.utils.pwdnumber.PayBankPassView;
import com.obtenor.android.common.utils.pwdnumber.PayPassDialog;
import com.obtenor.android.common.utils.pwdnumber.PayPassView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.adapter.PayBankAdapter;
import com.obtenor.android.order.bean.BankPayBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.PayInfoActivity;
import com.obtenor.android.pay.PaywayUtils;
import com.obtenor.android.pay.adapter.OrderWaitingPayAdapter;
import com.obtenor.android.pay.alipay.AuthResult;
import com.obtenor.android.pay.alipay.PayResult;
import com.obtenor.android.pay.bean.AlipayH5;
import com.obtenor.android.pay.bean.LaKalaH5;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.pay.mvp.contract.OrderPayContract;
import com.obtenor.android.pay.mvp.presenter.OrderPayPresenter;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.obtenor.android.supplychain.payment.WebLakaLaPayActivity;
import com.obtenor.android.user.addcard.AddUnionCardActivity;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.changepwd.ChangePaypwdActivity;
import com.obtenor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initView attaches the presenter to this instance, so every OrderPayContract callback below runs
 * with the fragment as its view. The two bottom sheets are inner classes, so they read and write
 * the fragment's fields directly.
 */
public class WaitingPayFragment extends BaseMvpFragment<OrderPayPresenter> implements OrderPayContract.View {
    /**
     * The hosting activity and this instance's status (from its arguments), both set in initView.
     */
    private PayInfoActivity activity;

    /**
     * Views bound through ButterKnife from fragment_order; the list, refresh and empty-state code
     * below uses them.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    private String status;
    /**
     * Page number for getOrderPayInfo, starting at 1. Refresh puts it back to 1 and load-more adds
     * 1, with 6 orders asked for per page.
     */
    int current = 1;
    /**
     * Access token read from SPUtils on each onResume and sent with every presenter request.
     */
    String aaccessToken;
    ConfirmPopupView popupView;
    private OrderWaitingPayAdapter allAdapter;
    /**
     * Backs allAdapter. Pages are appended to it, and it is cleared before any reload from page 1.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    /**
     * Lets only the first onResume fetch page 1; later resumes reuse what is already loaded.
     */
    boolean isfirstShow = true;
    /**
     * The get-prefixed flags come from getTypeMethon at start-up and decide which rows the pay
     * sheet shows. alipaytype, wechattype and bankPayType are written by getPayType instead.
     */
    int alipaytype, wechattype, bankPayType, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, getLakalaPay;
    int getBaofuPay;
    /**
     * clMemberName titles the member-card row of the pay sheet. getMoney holds the prepaid
     * pay-type value that shows or hides the gold-bean row.
     */
    String clMemberName, getMoney;
    /**
     * Balances fetched just before the pay sheet opens; PaywayUtils fills the sheet's two balance
     * texts from it.
     */
    UserMoneyDataBean userMoneyDataBean;
    /**
     * Set only when getClUserInfo succeeds, right before the sheet is built, so
     * BottomPopup.onCreate can read its status.
     */
    private ClUserInfo clUserInfo;

    public WaitingPayFragment() {
    }

    /**
     * The status goes into the fragment's arguments, which initView and onResume read later.
     */
    public static Fragment getInstance(PayInfoActivity payInfoActivity, String status) {
        WaitingPayFragment fragment = new WaitingPayFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        LogUtils.w("bbbbbbbbbbbbbb");
        activity = (PayInfoActivity) getActivity();
        status = getArguments().getString("status");
        // The presenter is attached before any request below is made, so every callback has a view
        // to return to.
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        initCommentRv();
        initRefreshLayout();
        // Pay-method flags and the prepaid setting are loaded once here, so they are in place
        // before the user can open the pay sheet.
        mPresenter.getTypeMethon();//支付方式类型
        mPresenter.getMoney("prepaid.refill.pay.type");
        // Writes the no-result value 1001, so a WeChat code left in storage from an earlier
        // session is not reported on the first onResume.
        SPUtils.setInt("PAY_BY_WXCHAT", 1001);
    }

    @Override
    public void onResume() {
        super.onResume();
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // Without a login the list is never loaded; the login screen opens instead.
        if (isLogin) {
            if (isfirstShow) {
                // First page of 6 orders for this fragment's status.
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
                isfirstShow = false;
            } else {
                // On later resumes nothing is fetched; the empty layout is shown again only if no
                // order has arrived.
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
            boolean baofuPay = SPUtils.getBoolean("BAOFUPAY", false);
            LogUtils.d("默认" + baofuPay);
            // A true BAOFUPAY flag drops the loaded rows and fetches page 1 again. The flag is
            // only read here, not cleared.
            if (baofuPay) {
                //刷新
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
            //添加银行卡刷新
            int anInt = SPUtils.getInt("BANKSAVECARD", 0);
            // 1001 marks a card as just saved. The key is reset to 0 so this runs once, the open
            // card sheet is closed, and the card list is fetched again, which builds a fresh
            // BankPayPopup through getBankList.
            if (anInt == 1001) {
                SPUtils.setInt("BANKSAVECARD", 0);
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                mPresenter.getBankList(aaccessToken, 1, 20);
            }

            // The default of 1001 matches no case, so nothing happens until the key holds 0, 1 or
            // -2. The code is put back to 1001 as it is read, so one answer is shown once.
            int wxPayOtherCode = SPUtils.getInt("PAY_BY_WXCHAT", 1001);
            SPUtils.setInt("PAY_BY_WXCHAT", 1001);
            //0为成功，1表示错误，-2表示用户点击取消并返回
            switch (wxPayOtherCode) {
                // Success marks the row at mCurrentPosition with status 1, the same value the
                // other success paths set.
                case 0:
                    isPaySuccess = true;
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    ToastUtils.show("支付成功");
                    break;
                case 1:
                    isPaySuccess = false;
                    ToastUtils.show("支付失败");
                    break;
                case -2:
                    isPaySuccess = false;
                    ToastUtils.show("取消支付");
                    break;
            }
        } else {
            // Starts LoginActivity through the host activity; when the user comes back, onResume
            // runs again and checks isLogin anew.
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("刷新数据---");
        // Request code 0 is the one used to open WebLakaLaPayActivity for channel 7. Only a
        // LAKALAPAY_TYPE of "1" reloads from page 1; other values leave the list as it is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            String payTpye = data.getStringExtra("LAKALAPAY_TYPE");
            if (payTpye.equals("1")) {
                LogUtils.d("刷新数据---");
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
        }
    }

    /**
     * Adapter index of the order being paid or cancelled. It is set when the order's button is
     * tapped and read by every later request and result of that flow, so it has to point at the
     * same row until the flow ends.
     */
    int mCurrentPosition;

    /**
     * Builds the order list and routes taps on a row's three child views. The two buttons act on
     * their shown text, so the same view id can stand for different actions.
     */
    private void initCommentRv() {
        allAdapter = new OrderWaitingPayAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_order_info:
                        // Opens the order details by order number.
                        OrderInfoUtils.startOrderInfoActivity(context, allAdapter.getData().get(position).getOrderNo());
                        break;
                    case R.id.tv_order_comment:
                        // view is the tapped child itself, and findViewById on a view returns that
                        // view when its own id matches.
                        TextView tvOrderComment = view.findViewById(R.id.tv_order_comment);
                        switch (tvOrderComment.getText().toString()) {
                            case "去付款":
                                // Starts the pay chain: getClPayment, then getUserMoneyData, then
                                // getClUserInfo, whose callback opens the pay sheet.
                                mCurrentPosition = position;
                                mPresenter.getClPayment("orange.membership.payment");
                                break;

                        }
                        break;
                    case R.id.tv_order_check_wuliu:
                        TextView tvOrderCheckWuliu = view.findViewById(R.id.tv_order_check_wuliu);
                        switch (tvOrderCheckWuliu.getText().toString()) {
                            case "取消订单":
                                mCurrentPosition = position;
                                // The last argument is matched in isCancelAndReceived to pick the
                                // cancel request.
                                showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                                break;
                        }
                        break;


                }
            }
        });
    }

    /**
     * Pull-down restarts at page 1 with an empty list; pull-up asks for the next page and appends
     * it.
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                current += 1;
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
        });
    }

    /**
     * Any error from the presenter is treated as an expired login. The stored login flag is
     * cleared, the empty view is shown, and the activity asks the user to log in again.
     */
    @Override
    public void onError(String errorMsg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * Appends the returned page to list. An empty page shows the empty layout only when nothing is
     * loaded yet, so an empty later page leaves the earlier rows in place.
     */
    @Override
    public void getOrderPayInfo(OrderInfoBean orderInfoBean) {
        stopRefresh(smartrefreshlayout);
        if (orderInfoBean.getData().getRecords().size() > 0) {
            LogUtils.e("空界面");
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < orderInfoBean.getData().getRecords().size(); i++) {
                list.add(orderInfoBean.getData().getRecords().get(i));
            }
            LogUtils.w("待支付 list" + list.size());
            allAdapter.notifyDataSetChanged();
            // Passes the server total, the current page and the page size 6, so load-more can be
            // settled against what has been fetched.
            stopLoadMoreRefresh(smartrefreshlayout, orderInfoBean.getData().getTotal(), current, 6);
        } else {
            if (list.isEmpty()) {
                LogUtils.e("空界面");
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getSendConsignment(ExitLoginBean bean) {

    }

    @Override
    public void getRebackConsignment(ExitLoginBean bean) {

    }

    /**
     * Marks the row as cancelled with status -1 and passes the same status and index to the
     * hosting activity.
     */
    @Override
    public void getCancelOrder(ExitLoginBean bean) {
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        allAdapter.notifyDataSetChanged();
        activity.setOrderStatus(-1);
        activity.setAdatperposttion(mCurrentPosition);
    }

    @Override
    public void getOrderReceived(OrderReceicedBean bean) {

    }

    @Override
    public void getOrderActivate(OrderReceicedBean bean) {

    }

    /**
     * Generic confirm dialog. Only the confirm button acts, passing the row index and the action
     * text on to isCancelAndReceived. The callback colours the dialog texts once it is created.
     */
    protected void showReceivedGoods(String title, String content, String cancelBtnText, String confirmBtnText, int i, String type) {
        popupView = new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView pv) {
                popupView.getContentTextView().setTextColor(0xff000000);
                popupView.getCancelTextView().setTextColor(0xff0000ff);
                popupView.getConfirmTextView().setTextColor(0xff0000ff);
            }

            @Override
            public void onShow(BasePopupView popupView) {
                // 如果要监听显示和消失，使用此方法
                Log.e("tag", "onShow");
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                // 如果要监听显示和消失，使用此方法
                Log.e("tag", "onDismiss");
            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {

            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                //返回true表示拦截返回事件
                return true;
            }
        }).asConfirm(title, content,
                cancelBtnText, confirmBtnText,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Runs only on confirm; cancel has no listener and just closes the dialog.
                        isCancelAndReceived(i, type);
                    }
                }, null, false);
        popupView.show();
    }

    /**
     * Sends the row's order number in a JSON body. "取消订单" goes to cancel and "确认收货" to receive;
     * any other text sends nothing.
     */
    private void isCancelAndReceived(int position, String type) {
        mCurrentPosition = position;
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (type.equals("取消订单")) {
            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(object));
        } else if (type.equals("确认收货")) {
            mPresenter.getOrderReceived(aaccessToken, Utils.getRequestBody(object));
        }
    }

    private int payType;
    /**
     * Chosen pay method, sent as payType. Values set in this file: 1 Alipay row, 2 WeChat row, 3
     * gold bean (the default), 4 points when the order type is 2, 5 union card row, 6 member card
     * row, 7 Lakala row, 8 Baofu row.
     */
    int payTpyeWay = 3;
    /**
     * Base pay body for the current row. getPayType case 1, showPwdPay and the bank confirm build
     * the same three fields inline; the last two add a password or a bankId.
     */
    private JSONObject getJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
            object.put("payClient", "3");
            object.put("payType", payTpyeWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Values of Message.what for mHandler; the Alipay thread sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private boolean isPaySuccess = true;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. alipay() posts the SDK result here so the views are touched on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getString(R.string.pay_success));
                        isPaySuccess = true;
                        // Only the row's local status changes; the list is not fetched again.
                        allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                        allAdapter.notifyDataSetChanged();

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        ToastUtils.show(getString(R.string.pay_failed));
                        isPaySuccess = false;

                        LogUtils.e("支付失败的处理" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show(getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(getString(R.string.auth_failed) + authResult);
                        LogUtils.e("支付失败的处理" + authResult.getResult());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user finishes in the Alipay app or page. It therefore runs on a new
     * thread and hands its result map to mHandler as SDK_PAY_FLAG.
     */
    private void alipay(final String info) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(info, true);
                // This message is delivered to handleMessage on mHandler's thread, not on the pay
                // thread.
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

    /**
     * Removes each space-quote-space run from the payload (the pattern has no regex
     * metacharacters), parses it as AlipayH5, and opens expend.pay_info with whatever app handles
     * ACTION_VIEW for that URL.
     */
    private void alipayH5(final String data) {
        String payjson = data.replaceAll(" \" ", "");
        LogUtils.e("" + payjson);
        AlipayH5 bean = com.alibaba.fastjson.JSONObject.parseObject(payjson, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(bean.getExpend().getPay_info());
        intent.setData(content_url);
        context.startActivity(intent);

    }

    /**
     * isLakalaH5 is set when the Lakala cashier opens for channel 7.
     */
    boolean isPayH5 = false, isLakalaH5 = false, isBaofuH5 = false;
    /**
     * Reply to every pay request. Code 409 asks for the pay password. Codes 400, 401, 404, 410 and
     * 500 only show the server message, with 400 also recording a failure. Any code not listed
     * does nothing.
     */
    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {
        // The Baofu status is cleared on every pay reply and set again only for channel 8.
        PaywayUtils.setBaoFuPayStauts(false);
        switch (payOrderBean.getCode()) {
            case 200:
                Integer payType = payOrderBean.getData().getPayType();
                // Channels 1, 3 and 2 are checked before payType, so they act whatever payType is.
                // Channels 0 and 5 act only when payType is 0. Channel 6 marks the row paid with
                // no client step.
                if (payOrderBean.getData().getPayChannel() == 1) {
                    alipay(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 3) {
                    alipayH5(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 2) {
                    WeChatShareUtils.getInstance(context).WechatPayParams(payOrderBean.getData().getData());
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 0) {
                    // Balance pay has already been charged by the server, so the row is marked
                    // paid at once.
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                    // 余额不需要第三方调，直接后台调用,payChannel 返回值是0
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 5) {
                    //5银行支付=》还需要输入验证码，data里返回的hanpayOrderId，payNo
                    String payjson = payOrderBean.getData().getData().replaceAll(" \" ", "");
                    BankPayBean bankPayBean = com.alibaba.fastjson.JSONObject.parseObject(payjson, BankPayBean.class);
                    // The parsed hanpayOrderId and payNo go on to the SMS code dialog, which sends
                    // them back with the code.
                    LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                    //输入验证码
                    showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                } else if (payOrderBean.getData().getPayChannel() == 6) {
                    //fond支付成功
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                } else if (payOrderBean.getData().getPayChannel() == 7) {
                    //laklala收银台支付
                    isLakalaH5 = true;
                    String payjson = payOrderBean.getData().getData().replaceAll(" \" ", "");
                    LaKalaH5 bean = com.alibaba.fastjson.JSONObject.parseObject(payjson, LaKalaH5.class);
                    Intent intent = new Intent(getActivity(), WebLakaLaPayActivity.class);
                    // The result comes back to onActivityResult with request code 0.
                    startActivityForResult(intent.putExtra("LAKALAURL", bean.getRespData().getCounter_url()), 0);
                } else if (payOrderBean.getData().getPayChannel() == 8) {
                    //baofu H5支付
                    PaywayUtils.setBaoFuPayStauts(true);
                    // Only the dataContent field of the payload is passed to
                    // PaywayUtils.baofuPayH5.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""));
                    String dataContent = jsonObject.getString("dataContent");
                    PaywayUtils.baofuPayH5(context, dataContent);
                }
                break;
            case 500:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 401:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 404:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 409:
                //输入密码，掉起6位密码框
                LogUtils.v("弹窗的界面" + payOrderBean.getMsg());
                // Half-second delay before the password dialog opens; the same delay is used again
                // after the password is entered.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                break;
            case 400:
                ToastUtils.show(payOrderBean.getMsg());
                // 400 is the only error code here that records a failed outcome.
                isPaySuccess = false;
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 410:
                ToastUtils.show(payOrderBean.getMsg());
                break;

        }
    }

    /**
     * Collects the pay password and sends the pay request again with its MD5 hash as password. The
     * server's answer returns to getPayOrder. Forget closes the dialog and opens
     * ChangePaypwdActivity.
     */
    private void showPwdPay() {
        PayPassDialog dialog = new PayPassDialog(getActivity());
        dialog.getPayViewPass()
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        Global.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                                    object.put("payClient", "3");
                                    object.put("payType", payTpyeWay);//支付类型
                                    object.put("password", MD5.getMD5(passContent));//密码
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The reply returns to getPayOrder, which asks for the password
                                // again on another 409.
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(object));
                            }
                        }, 500);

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

    /**
     * Reply to getPayType, which the sheet's pay button requests only for methods 1 and 2. The
     * three flags are stored, and the pay request is then sent for the chosen method; any other
     * payTpyeWay sends nothing here.
     */
    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        alipaytype = payTypeBean.getData().getApp().getAliPay();//0 禁用,1 启用
        wechattype = payTypeBean.getData().getApp().getWxPay();
        bankPayType = payTypeBean.getData().getApp().getExpPay();
        switch (payTpyeWay) {
            case 1:
                JSONObject object = new JSONObject();
                try {
                    object.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                    object.put("payClient", "3");
                    object.put("payType", payTpyeWay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(object));
                break;
            case 2:
                //微信支付
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                break;

        }
    }

    /**
     * Adding a card needs real-name data: an empty idCard shows the activity's prompt, otherwise
     * AddUnionCardActivity opens. The BANKSAVECARD check in onResume reloads the cards afterwards.
     */
    @Override
    public void getUserInfo(UserInfoBean bean) {
        if (TextUtils.isEmpty(bean.getData().getIdCard())) {
            activity.showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            startActivity(new Intent(getActivity(), AddUnionCardActivity.class));
        }
    }

    /**
     * Each card-list reply opens a new card sheet, replacing bankPayPopup.
     */
    @Override
    public void getBankList(BankCardListBean bean) {
        List<BankCardListBean.Data.Records> records = bean.getData().getRecords();
        showBankDialog(records);
    }

    /**
     * Last step of bank pay. On code 200 the row is marked paid; either way the server message is
     * shown.
     */
    @Override
    public void getpayConfirm2Step(ExitLoginBean bean) {
        if (bean.getCode() == 200) {
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
            allAdapter.notifyDataSetChanged();
            ToastUtils.show(bean.getMsg());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onOrderError(String message) {

    }

    @Override
    public void getLklCounterOrderQueryRequest(ObjectStringBean bean) {

    }

    /**
     * Pay-method sheet. It is built only from getClUserInfo, after clUserInfo, userMoneyDataBean
     * and clMemberName are set, and onCreate reads all three plus the flags from getTypeMethon.
     */
    class BottomPopup extends BottomPopupView implements View.OnClickListener {
        CheckBox cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay;
        ImageView ivOrderGoldbean, ivOrderWechat, ivOrderAlipay, ivUnionPay, ivClmemberPay, ivDialogDelete, ivLakalaPay, ivBaofuPay;
        RelativeLayout rlGoldbeanPay, rlWechatPay, rlAlipay, rlUnionPay, rlClmemberPay, rlLakalaPay, rlBaofuPay;
        LinearLayout llJindouMoney, llPayPoints;
        Button btnPayOrder;
        TextView tvClmemberTitle, tvGoldedBalance, tvClmemberBalance;

        public BottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_pay_order;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            ivOrderGoldbean = findViewById(R.id.iv_order_goldbean);
            cbGoldMust = findViewById(R.id.cb_gold_must);
            rlGoldbeanPay = findViewById(R.id.rl_goldbean_pay);

            ivOrderWechat = findViewById(R.id.iv_order_wechat);
            cbWechatMust = findViewById(R.id.cb_wechat_must);
            rlWechatPay = findViewById(R.id.rl_wechat_pay);

            ivOrderAlipay = findViewById(R.id.iv_order_alipay);
            cbOrderAlipay = findViewById(R.id.cb_order_alipay);
            rlAlipay = findViewById(R.id.rl_alipay);

            llJindouMoney = findViewById(R.id.ll_jindou_money);
            llPayPoints = findViewById(R.id.ll_pay_points);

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


            tvClmemberTitle = findViewById(R.id.tv_clmember_title);
            tvGoldedBalance = findViewById(R.id.tv_golded_balance);
            tvClmemberBalance = findViewById(R.id.tv_clmember_balance);
            tvClmemberTitle.setText(clMemberName);
            PaywayUtils.setUserMoney(WaitingPayFragment.this.context, userMoneyDataBean, tvGoldedBalance, tvClmemberBalance);
            // Each opening resets the choice to gold bean, or to points just below for order type
            // 2, so a choice from an earlier opening is not reused.
            payTpyeWay = 3;
            // Shows or hides each method row from its flag; the member-card row also gets the
            // member status from clUserInfo.
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, rlLakalaPay, rlBaofuPay,
                    getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, getLakalaPay, clUserInfo.getData().getStatus(), getBaofuPay);
            // The gold-bean row follows the prepaid value from getMoney.
            PaywayUtils.payWayGoneVisable(rlGoldbeanPay, getMoney);
            // Order type 2 is paid with points: the method becomes 4, and the points layout
            // replaces the gold-bean balance.
            if (allAdapter.getData().get(mCurrentPosition).getOrderType() == 2) {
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
            ivDialogDelete.setOnClickListener(this);
            cbOrderUnionpay.setOnClickListener(this);
            rlUnionPay.setOnClickListener(this);
            cbOrderClmemberpay.setOnClickListener(this);
            rlClmemberPay.setOnClickListener(this);
            cbOrderLakalapay.setOnClickListener(this);
            rlLakalaPay.setOnClickListener(this);
            cbOrderBaofupay.setOnClickListener(this);
            rlBaofuPay.setOnClickListener(this);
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        /**
         * Row and checkbox taps pick a method and tick only its box through changeCheckbox. The
         * pay button closes the sheet and sends the choice.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pay_order:
                    // The sheet closes before any request, whatever the method.
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    // Methods 1 and 2 first fetch pay types and send the order in getPayType.
                    // Methods 3, 4, 6, 7 and 8 send it now. Method 5 sends nothing here, because
                    // the card flow starts from its own row.
                    switch (payTpyeWay) {
                        case 1:
                            //支付宝支付
                            ((OrderPayPresenter) mPresenter).getPayType(aaccessToken);
                            break;
                        case 2:
                            //微信支付
                            ((OrderPayPresenter) mPresenter).getPayType(aaccessToken);
                            break;
                        case 3:
                            //金豆支付
                            ((OrderPayPresenter) mPresenter).getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4:
                            //积分支付
                            ((OrderPayPresenter) mPresenter).getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 5:
                            //银行卡支付
                            break;
                        case 6:
                            //fond支付
                            ((OrderPayPresenter) mPresenter).getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 7:
                            //laklala支付
                            ((OrderPayPresenter) mPresenter).getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 8:
                            //baofu支付
                            ((OrderPayPresenter) mPresenter).getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                    }
                    break;
                case R.id.cb_gold_must:
                case R.id.rl_goldbean_pay:
                    // Exactly one of the seven booleans is true, matching the row that was tapped.
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay,
                            true, false, false, false, false, false, false);
                    payTpyeWay = 3;
                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;

                    break;
                case R.id.cb_wechat_must:
                case R.id.rl_wechat_pay:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay,cbOrderLakalapay, cbOrderBaofupay,
                            false, true, false, false, false, false, false);
                    payTpyeWay = 2;

                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,cbOrderClmemberpay,cbOrderLakalapay, cbOrderBaofupay,
                            false, false, true, false, false, false, false);
                    payTpyeWay = 1;
                    break;
                case R.id.iv_dialog_delete:
                    dismiss();

                    break;
                case R.id.cb_order_union_pay:
                case R.id.rl_union_pay:
                    // Choosing union pay closes this sheet at once and moves on to the card list;
                    // the card tapped there is paid through showCommonPopupView.
                    dismiss();
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay,
                            false, false, false, true, false, false, false);
                    ((OrderPayPresenter) mPresenter).getBankList(aaccessToken, 1, 20);

                    break;
                case R.id.cb_order_clmember_pay:
                case R.id.rl_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay,
                            false, false, false, false, true, false, false);

                    break;
                case R.id.cb_order_lakala_pay:
                case R.id.rl_lakala_pay:
                    payTpyeWay = 7;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay,
                            false, false, false, false, false, true, false);

                    break;
                case R.id.cb_order_baofu_pay:
                case R.id.rl_baofu_pay:
                    payTpyeWay = 8;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay,
                            false, false, false, false, false, false, true);

                    break;


            }
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    ConfirmPopupView confirmBankPopView;


    /**
     * SMS step of bank pay. It reads the card at bankCurrentPosition from payBankAdapter, so the
     * card sheet must have been built and a card tapped. The entered code goes to
     * getpayConfirm2Step together with hanpayOrderId and payNo.
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        BankCardListBean.Data.Records records = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(getActivity());
        // The card number is shown with its asterisks removed, so "****1234" becomes "1234".
        dialog.getPayViewPass().setBankText(records.getBankName() + "(" + records.getCardNo().replace("*", "") + ")");
        dialog.getPayViewPass().setBankIconText(records.getIcon());
        // Masks the phone number: the first 3 characters, then "****", then everything from index
        // 7 on. For 11 digits this shows 3 + 4 real digits around the mask. The number must have
        // at least 7 characters.
        String phone = records.getMobileNo().substring(0, 3) + "****" + records.getMobileNo().substring(7, records.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + phone);
        dialog.getPayViewPass()
                .setPayClickListener(new PayBankPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // Both the card sheet and this dialog are closed before the confirm
                        // request is sent.
                        if (bankPayPopup != null) {
                            bankPayPopup.dialog.dismiss();
                        }
                        dialog.dismiss();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                            object.put("hanpayOrderId", hanpayOrderId);
                            object.put("payNo", payNo);
                            object.put("smsCode", passContent);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        // The reply arrives in getpayConfirm2Step.
                        mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(object));
                    }

                    @Override
                    public void onPayClose() {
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

    /**
     * Stores which pay methods are enabled for the pay sheet. On a non-200 code the flags keep
     * their previous values (0 before any success) and the message is shown.
     */
    @Override
    public void getTypeMethon(PayTypeBean bean) {
        if (bean.getCode().equals(200)) {
            getAlipaytype = bean.getData().getApp().getAliPay();//0 禁用,1 启用
            getWechattype = bean.getData().getApp().getWxPay();
            getBankPayType = bean.getData().getApp().getExpPay();
            //0 禁用
            getClMemberCarPay = bean.getData().getApp().getClMemberCarPay();
            getLakalaPay = bean.getData().getApp().getLklCounterPay();
            getBaofuPay = bean.getData().getApp().getBaofuAliPay();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * First reply of the pay chain: keeps the member-card title and asks for balances with type
     * "3".
     */
    @Override
    public void getClPayment(RedBaoBean bean) {
        clMemberName = bean.getData();
        mPresenter.getUserMoneyData(aaccessToken, "3");

    }

    /**
     * Last reply of the pay chain. On 200 it keeps the member info and opens the pay sheet with
     * dragging off; a failed reply leaves the sheet closed.
     */
    @Override
    public void getClUserInfo(ClUserInfo bean) {
        if (bean.getCode().equals(200)) {
            clUserInfo = bean;
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .animationDuration(150)
                    .enableDrag(false)
                    .asCustom(new BottomPopup(getActivity()))
                    .show();

        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Second reply of the pay chain; it asks for member info next.
     */
    @Override
    public void getUserMoneyData(UserMoneyDataBean bean) {
        userMoneyDataBean = bean;
        mPresenter.getClUserInfo(aaccessToken);
    }

    /**
     * Read by the pay sheet to show or hide the gold-bean row; it stays null until this reply
     * arrives.
     */
    @Override
    public void getMoney(RedBaoBean bean) {
        //預支付的支持方式
        getMoney = bean.getData();

    }

    private BankPayPopup bankPayPopup;

    /**
     * The cards must be set before show, because onCreate reads the list size. Touching outside
     * does not close the sheet.
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> records) {
        bankPayPopup = new BankPayPopup(activity);
        bankPayPopup.setRecordsList(records);
        XPopup.Builder builder = new XPopup.Builder(activity)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150);
        builder.asCustom(bankPayPopup).show();
    }

    private PayBankAdapter payBankAdapter;

    /**
     * Card picker for bank pay. An empty list shows the no-card layout. Tapping a card records
     * bankCurrentPosition, marks it and asks for confirmation. The add row starts the real-name
     * check.
     */
    class BankPayPopup extends BottomPopupView {
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddUnionpay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = findViewById(R.id.ll_rv_bank);
            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }
            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // Replaces the fragment's payBankAdapter each time a card sheet is built, and
            // showBankSmsPay reads the newest one.
            payBankAdapter = new PayBankAdapter(WaitingPayFragment.this.context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(WaitingPayFragment.this.context));
            rvBank.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Stored before the confirm dialog, so the SMS step later reads the same card.
                    bankCurrentPosition = i;
                    payBankAdapter.setThisPosition(i);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(i).getBankName() + "(" + payBankAdapter.getData().get(i).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, i);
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
                    // Adding a card starts with getUserInfo, whose reply runs the real-name check.
                    mPresenter.getUserInfo(aaccessToken);

                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            // The sheet height is capped at 400 dp, and the card list scrolls inside it.
            return Global.dp2px(400);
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

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    /**
     * Index of the card last tapped in the card sheet; showBankSmsPay reads it.
     */
    private int bankCurrentPosition;

    /**
     * Confirms the tapped card, then sends its bankId with the order number, payClient "3" and
     * payType. The reply comes to getPayOrder, which opens the SMS step for channel 5.
     */
    protected void showCommonPopupView(String title, String content, String cancelBtnText, String confirmBtnText, PayBankAdapter payBankAdapter, int position) {
        confirmBankPopView = new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        confirmBankPopView.getCancelTextView().setTextColor(0xff0000ff);
                        confirmBankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmBankPopView.getConfirmTextView().setTextColor(0xff0000ff);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        // 如果要监听显示和消失，使用此方法
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // 如果要监听显示和消失，使用此方法
                        LogUtils.e("tag", "onDismiss");
                        // Both dismiss and cancel set the adapter's marked position to 1001,
                        // replacing the index set on tap.
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }
                })
                .asConfirm(title, content,
                        cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee"+allAdapter.getData().get(mCurrentPosition).getOrderNo() + "支付类型====" + payTpyeWay);
                                JSONObject object = new JSONObject();
                                try {
                                    // bankId comes from the card at position in the adapter passed
                                    // in, which is the sheet's payBankAdapter.
                                    object.put("bankId", payBankAdapter.getData().get(position).getId());
                                    object.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                                    object.put("payClient", "3");
                                    object.put("payType", payTpyeWay);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(object));
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Cancel clears the marked card in the same way as dismiss.
                                payBankAdapter.setThisPosition(1001);
                                payBankAdapter.notifyDataSetChanged();
                            }
                        }, false);
        confirmBankPopView.show();

    }


}
