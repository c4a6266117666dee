/*
 * Shows one page-by-page list of orders, filtered by the status string passed in through the
 * arguments, and runs the per-order actions from each row's buttons. Presenter requests go out
 * from click handlers and popups, and the answers come back through the OrderPayContract.View
 * callbacks. Most callbacks change the row at mCurrentPosition and redraw the adapter, so that
 * index must be set before the request is sent. Paying is a chain: balances and member info are
 * fetched, a bottom sheet picks payTpyeWay, then getPayOrder dispatches on the returned
 * payChannel. Results that finish outside this screen come back through SPUtils flags read in
 * onResume, through onActivityResult, or through mHandler.
 */
package com.obtenor.android.pay.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.obtenor.android.pay.adapter.OrderAllAdapter;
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
import com.obtenor.android.user.logistics.LogisticsActivity;
import com.obtenor.android.user.ordercomment.OrderCommentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @decription：订单支付
 */
public class AllOrderFragment extends BaseMvpFragment<OrderPayPresenter> implements OrderPayContract.View {
    /**
     * Holds the order rows; initCommentRv gives it allAdapter and a vertical layout manager.
     */
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    /**
     * Pull-to-refresh reloads page 1 and load-more asks for the next page; both stop in
     * finishRefresh once getOrderPayInfo answers.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Wraps the same list instance as the field below, so rows added to list show after
     * notifyDataSetChanged without being handed to the adapter again.
     */
    private OrderAllAdapter allAdapter;
    /**
     * Reread from SPUtils on each onResume and sent with every presenter request in this class.
     */
    String aaccessToken;
    /**
     * One-based page index sent with every getOrderPayInfo call at page size 6. Refresh and
     * payment reloads set it back to 1, and load-more increments it: after pages 1 and 2 are
     * loaded, the next load-more asks for page 3.
     */
    int current = 1;
    /**
     * Collects the rows of every page loaded so far; it is cleared only before a reload from page
     * 1.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    private int payType;
    private String orderNo;
    /**
     * Index of the row that the next server answer writes to. Click handlers, showReceivedGoods
     * and isCancelAndReceived set it before sending, and the pay, receive, cancel, ship, recall
     * and activate callbacks all read it.
     */
    private int mCurrentPosition;
    private boolean isPaySuccess = true;
    private PayBankAdapter payBankAdapter;
    /**
     * Card chosen in the bank-card sheet; showBankSmsPay reads that card from payBankAdapter at
     * this index.
     */
    private int bankCurrentPosition;
    /**
     * Copy of the "isordercomment" flag read in onResume.
     */
    boolean isComment;


    /**
     * Host activity cast in initView; used for login and bank popups and as the context for the
     * bank dialogs.
     */
    private PayInfoActivity activity;
    /**
     * Status filter taken from the arguments and passed unchanged to every getOrderPayInfo
     * request.
     */
    private String status;

    /**
     * Makes only the first onResume load page 1; later resumes keep the loaded rows and only
     * refresh the empty-state views.
     */
    boolean isfirstShow = true;

    /**
     * llLoadingData holds the list and llLoadingNoData the empty message; exactly one of them is
     * made visible when a page arrives.
     */
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    /**
     * Row opened for review. When the review screen sets "isordercomment", onResume sets status 4
     * on this row instead of reloading.
     */
    private int mCommentPosition;
    /**
     * Data from the getMoney answer; BottomPopup passes it to PaywayUtils to decide whether the
     * gold-bean row is shown.
     */
    private String getMoney;
    /**
     * Balances stored by getUserMoneyData and written into the pay sheet by
     * PaywayUtils.setUserMoney.
     */
    UserMoneyDataBean userMoneyDataBean;
    /**
     * Stored by getClUserInfo; BottomPopup reads its data status to decide which pay rows to show.
     */
    private ClUserInfo clUserInfo;
    /**
     * Title for the member-card pay row, taken from the getClPayment answer.
     */
    String clMemberName;

    /**
     * Puts the status filter in the arguments so it survives recreation of the fragment; the act
     * parameter is not stored, and initView takes the activity from getActivity() instead.
     */
    public static Fragment getInstance(PayInfoActivity act, String status) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is created and attached before the list and refresh listeners are set up,
     * because those listeners call it. The three SPUtils flags are reset to neutral values so that
     * a result left over from another screen is not applied in onResume. Pay-method switches and
     * the gold-bean setting are fetched here once, so BottomPopup finds them ready.
     */
    @Override
    protected void initView() {
        LogUtils.w("aaaaaaaaaaaa");
        activity = (PayInfoActivity) getActivity();
        status = getArguments().getString("status");
        SPUtils.setBoolean("isordercomment", false);
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        initCommentRv();
        initRefreshLayout();
        // 0 is neutral for this key; onResume acts only when it reads 1001.
        SPUtils.setInt("BANKSAVECARD", 0);
        // Answer arrives in getTypeMethon, which fills the getXxx switch fields that BottomPopup
        // uses to show or hide pay rows.
        mPresenter.getTypeMethon();
        mPresenter.getMoney("prepaid.refill.pay.type");
        // 1001 matches none of the cases in onResume's switch, so a resume with no pending result
        // does nothing.
        SPUtils.setInt("PAY_BY_WXCHAT", 1001);
    }

    /**
     * Only logs visibility changes; the list is not reloaded when the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//隐藏时执行
            LogUtils.e("ddd");
        } else {//显示时执行
            LogUtils.e("fffff");
        }
    }

    /**
     * Each resume first rereads the token, then handles a finished review, the first load, a
     * pending external payment reload, a saved bank card and a pending result from
     * WeChatShareUtils, in that order. Without a login it opens LoginActivity instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reread here because a login finished on another screen stores a new token in SPUtils.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // isLogin comes from the base class; onError sets it to false, so the next resume sends
        // the user to LoginActivity.
        if (isLogin) {
            isComment = SPUtils.getBoolean("isordercomment", false);
            // The flag is cleared at once so the same review is not applied twice; the row is
            // marked locally rather than reloaded.
            if (isComment) {
                SPUtils.setBoolean("isordercomment", false);
                allAdapter.getData().get(mCommentPosition).setOrderStatus(4);
                allAdapter.notifyDataSetChanged();
            }
            if (isfirstShow) {
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 0);
                isfirstShow = false;
            } else {
                // When a later resume finds no rows, the empty view is shown again without sending
                // a request.
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }

            }

            // While the BAOFUPAY flag is true, every resume clears the list and reloads from page
            // 1. It is not reset here, so each resume keeps reloading until it turns false.
            boolean isSuccess = SPUtils.getBoolean("BAOFUPAY", false);
            LogUtils.d("默认" + isSuccess);
            if (isSuccess) {
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(getToken(), status, current, 6, 0);
            }
            // A value of 1001 closes any open card sheet and requests the card list again; the
            // answer, through getBankList, opens a fresh sheet with the new card.
            int index = SPUtils.getInt("BANKSAVECARD", 0);
            if (index == 1001) {
                SPUtils.setInt("BANKSAVECARD", 0);
                // Null until showBankDialog has run at least once.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                mPresenter.getBankList(aaccessToken, 1, 20);
            }

            // 微信支付回调结果：-2 取消，1 失败，0 成功
            int result = SPUtils.getInt("PAY_BY_WXCHAT", 1001);
            // Reset right after reading so the result is used once. For example, a result of 0
            // marks the row at mCurrentPosition as status 1, and the next resume reads 1001 and
            // matches no case.
            SPUtils.setInt("PAY_BY_WXCHAT", 1001);
            switch (result) {
                case -2:
                    isPaySuccess = false;
                    ToastUtils.show("取消支付");
                    break;
                case 1:
                    isPaySuccess = false;
                    ToastUtils.show("支付失败");
                    break;
                // Only this case changes a row; cancel and failure only show a message and keep
                // the row unchanged.
                case 0:
                    isPaySuccess = true;
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    ToastUtils.show("支付成功");
                    break;
            }
        } else {
            // Started from the host activity; this fragment does not wait for a result from it.
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Gets the answer from WebLakaLaPayActivity, which getPayOrder starts with request code 0 for
     * payChannel 7.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理拉卡拉h5支付回调数据
         */
        LogUtils.d("刷新数据---");
        // Any other request code, or a cancelled result, leaves the list unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            LogUtils.d("刷新数据---");
            if (data != null) {
                String result = data.getStringExtra("LAKALAPAY_TYPE");
                // "1" reloads from page 1 so the paid order shows its new status; other values are
                // ignored.
                if (result.equals("1")) {
                    LogUtils.d("刷新数据1111---");
                    current = 1;
                    list.clear();
                    allAdapter.notifyDataSetChanged();
                    mPresenter.getOrderPayInfo(getToken(), status, current, 6, 0);
                }
            }
        }
    }

    /**
     * The adapter wraps list directly. Child clicks choose their action from the button's visible
     * text, so one view id can mean several things: tv_order_check_wuliu may cancel, open
     * logistics or ship, depending on the label the adapter put on it.
     */
    private void initCommentRv() {
        allAdapter = new OrderAllAdapter(context, R.layout.item_order_detail, list);
        // Vertical list that does not reverse its layout.
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ids not listed here fall through and do nothing.
                switch (view.getId()) {
                    case R.id.tv_order_check_wuliu:
                        // Set before the confirm dialog so the cancel or ship answer writes to
                        // this row.
                        mCurrentPosition = position;
                        // The text is read from the clicked view itself; a label that matches none
                        // of the branches does nothing.
                        TextView tv = view.findViewById(R.id.tv_order_check_wuliu);
                        String tvdata = tv.getText().toString();
                        if (tvdata.equals("取消订单")) {
                            showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                        } else if (tvdata.equals("查看物流")) {
                            Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                            intent.putExtra("orderNo", allAdapter.getData().get(position).getOrderNo());
                            startActivity(intent);
                        } else if (tvdata.equals("发货")) {
                            showReceivedGoods("温馨提示", "是否商品发货", "取消", "确定", position, "发货");
                        }
                        break;
                    case R.id.rl_order_info:
                        // Opens the order's detail page by order number, whatever the row's
                        // status.
                        OrderInfoUtils.startOrderInfoActivity(context, allAdapter.getData().get(position).getOrderNo());
                        break;
                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        TextView tvcomment = view.findViewById(R.id.tv_order_comment);
                        String tvdatacomment = tvcomment.getText().toString();
                        // A review passes the whole row as a Serializable plus its order number.
                        // Only the review screen's "isordercomment" flag, seen in onResume,
                        // updates the row afterwards.
                        if (tvdatacomment.equals("评价")) {
                            Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
                            Bundle bundle = new Bundle();
                            OrderInfoBean.Data.Records records = allAdapter.getData().get(position);
                            // Kept apart from mCurrentPosition so that a payment or another action
                            // started later does not move the review update to a different row.
                            mCommentPosition = position;
                            bundle.putSerializable("orderlist", records);
                            intent.putExtra("orderno", allAdapter.getData().get(position).getOrderNo());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        } else if (tvdatacomment.equals("确认收货")) {
                            orderNo = allAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示", "是否确认收货", "取消", "确定", position, "确认收货");
                        } else if (tvdatacomment.equals("去付款")) {
                            // Starts the pay chain: getClPayment, then getUserMoneyData, then
                            // getClUserInfo, then BottomPopup. The last two steps stop with a
                            // toast unless the answer code is 200.
                            mCurrentPosition = position;
                            mPresenter.getClPayment("orange.membership.payment");
                        } else if (tvdatacomment.equals("激活")) {
                            orderNo = allAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示", "是否确认激活", "取消", "确定", position, "激活");
                        } else if (tvdatacomment.equals("回收")) {
                            showReceivedGoods("温馨提示", "确定回收此商品", "取消", "确定", position, "回收");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the basic getPayOrder body from the row at mCurrentPosition and the current
     * payTpyeWay, so both must be set before calling. Bank-card and password payments build their
     * own bodies with extra keys.
     */
    private JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
            // Every pay request in this class sends payClient "3".
            jsonObject.put("payClient", "3");
            jsonObject.put("payType", payTpyeWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Kept in a field so the onCreated callback can reach the dialog's text views to recolour
     * them.
     */
    ConfirmPopupView popupView;

    /**
     * The status parameter here is the action label ("取消订单", "确认收货", "激活", "发货", "回收") and hides
     * the status field. The cancel listener is null, so only confirm sends anything.
     */
    protected void showReceivedGoods(String title, String content, String cancleBtnText, String ensureBtnText, final int position, String status) {
        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        popupView.getContentTextView().setTextColor(Color.BLACK);
                        popupView.getCancelTextView().setTextColor(Color.BLUE);
                        popupView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        Log.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        Log.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancleBtnText, ensureBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirm is the only path to the request; cancel and dismiss
                                // leave the row as it is.
                                isCancelAndReceived(position, status);
                            }
                        }, null, false
                );
        popupView.show();
    }

    /**
     * Maps the action label to one presenter call, all keyed by the row's order number. The
     * answers come back in getCancelOrder (status -1), getOrderReceived (status 3),
     * getOrderActivate (isActivate 1), getSendConsignment (status 2) and getRebackConsignment
     * (status 1 with startup status 2). An unknown label sends nothing.
     */
    private void isCancelAndReceived(int position, String status) {
        // Set again here so the answer callbacks write to the row that was confirmed.
        mCurrentPosition = position;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status.equals("取消订单")) {
            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (status.equals("确认收货")) {
            mPresenter.getOrderReceived(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (status.equals("激活")) {
            mPresenter.getOrderActivate(aaccessToken, Utils.getRequestBody(jsonObject));

        } else if (status.equals("发货")) {
            // Ship sends the first order detail's id, the goods count as a string and the order
            // number, with "1" as the last argument, so the row needs at least one detail entry.
            mPresenter.getSendConsignment(aaccessToken, allAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId(), "" + allAdapter.getData().get(position).getGoodsNum(), allAdapter.getData().get(position).getOrderNo(), 1 + "");
        } else if (status.equals("回收")) {
            // Recall sends the same fields as ship but with "2" as the last argument.
            mPresenter.getRebackConsignment(aaccessToken, allAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId(), "" + allAdapter.getData().get(position).getGoodsNum(), allAdapter.getData().get(position).getOrderNo(), 2 + "");
        }
    }

    /**
     * Stops both animations, because getOrderPayInfo cannot tell whether refresh or load-more
     * started the request.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Refresh clears the list before asking for page 1, because getOrderPayInfo only appends.
     * Load-more keeps the rows and asks for the next page.
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without clearing, page 1 would be appended again after the rows already shown.
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 0);
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, and nothing lowers it if the page
                // comes back empty.
                current++;
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Treats any error as an expired login: clears the stored login flag, shows the empty view and
     * asks the host activity to prompt for login again.
     */
    @Override
    public void onError(String msg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * SDK_PAY_FLAG marks Alipay SDK pay results in mHandler; SDK_AUTH_FLAG marks auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created with the fragment, so it runs on the thread that built the fragment. The background
     * Alipay thread sends the result map here, so the adapter and toasts are only touched from
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A successful result writes status 1 to the row at mCurrentPosition, the same
                // value that the other payment-success paths write.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getString(R.string.pay_success));
                        isPaySuccess = true;
                        // Uses mCurrentPosition as it is when the message arrives, so starting
                        // another action before the SDK returns would move this update to that
                        // row.
                        allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                        allAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(getString(R.string.pay_failed));
                        isPaySuccess = false;
                        LogUtils.e("支付失败的处理" + payResult);

                    }
                    break;
                }
                // Only shows a toast built from the auth result; no order row changes.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
     * 在子线程中调起支付宝支付
     */
    private void alipay(final String info) {
        // Wrapped in a Runnable so the blocking SDK call runs away from the main thread.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the user finishes or leaves the Alipay flow, then returns a
                // result map.
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes through mHandler because toasts and adapter updates are made on
                // the main thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /***
     * 处理支付宝的外部H5响应
     */
    private void alipayH5(String data) {
        // Removes only the exact three-character sequence space, quote, space; other quotes stay
        // in the JSON text.
        String payjson = data.replaceAll(" \" ", "");
        LogUtils.e("" + payjson);
        // Parsed with fastjson into AlipayH5; the pay_info inside expend is used as a URI.
        AlipayH5 alipay = com.alibaba.fastjson.JSONObject.parseObject(payjson, AlipayH5.class);
        Intent action = new Intent();
        // A plain ACTION_VIEW intent lets the system choose the app that handles that URI.
        action.setAction("android.intent.action.VIEW");
        Uri alipayUrl = Uri.parse(alipay.getExpend().getPay_info());
        action.setData(alipayUrl);
        context.startActivity(action);
    }

    boolean isPayH5 = false;
    boolean isLakalaH5 = false;

    /**
     * Central handler for every pay request's answer. It first clears the Baofu status in
     * PaywayUtils, then branches on payChannel for code 200 and shows the message for the other
     * codes, and 409 opens the password dialog. For example, code 200 with payType 0 and
     * payChannel 5 parses the data as a BankPayBean and opens the SMS dialog for that card.
     */
    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {
        // Cleared at the start of every answer; only the payChannel 8 branch sets it to true
        // again.
        PaywayUtils.setBaoFuPayStauts(false);
        switch (payOrderBean.getCode()) {
            case 200:
                // Local value that hides the field of the same name; it only decides the
                // payChannel 0 and 5 branches.
                Integer payType = payOrderBean.getData().getPayType();
                // Channels 1, 3 and 2 are checked before the payType tests, so they apply whatever
                // payType holds.
                if (payOrderBean.getData().getPayChannel() == 1) { //支付宝
                    alipay(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 3) { //支付宝外部h5
                    alipayH5(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel() == 2) { //微信
                    WeChatShareUtils.getInstance(context).WechatPayParams(payOrderBean.getData().getData());
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 0) {
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                } else if (payType == 0 && payOrderBean.getData().getPayChannel() == 5) { //银行卡数据获取验证码
                    // The card branch also needs payType 0; the data string is cleaned the same
                    // way as in alipayH5 before parsing.
                    BankPayBean bankPay = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);
                    LogUtils.d("支付订单号数据--" + bankPay.getHanpayOrderId() + "  " + bankPay.getPayNo());
                    showBankSmsPay(bankPay.getHanpayOrderId(), bankPay.getPayNo());
                } else if (payOrderBean.getData().getPayChannel() == 6) {
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                } else if (payOrderBean.getData().getPayChannel() == 7) { //拉卡拉支付
                    isLakalaH5 = true;
                    LaKalaH5 lakalaBean = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""), LaKalaH5.class);
                    // Request code 0 is what onActivityResult checks to reload the list after this
                    // page closes.
                    startActivityForResult(new Intent(getActivity(), WebLakaLaPayActivity.class).putExtra("LAKALAURL", lakalaBean.getRespData().getCounter_url()), 0);
                } else if (payOrderBean.getData().getPayChannel() == 8) { //宝付支付
                    // Set before launching so the status stays true while the external page is
                    // open; the next getPayOrder answer clears it.
                    PaywayUtils.setBaoFuPayStauts(true);
                    com.alibaba.fastjson.JSONObject bean = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""));
                    PaywayUtils.baofuPayH5(context, bean.getString("dataContent"));
                }
                break;
            case 400:
                ToastUtils.show(payOrderBean.getMsg());
                isPaySuccess = false;
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 401:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 404:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 500:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            // The server asks for the payment password; the dialog posts the same order again with
            // the password added.
            case 409: //输入支付密码
                // Opened 500 ms later on the main handler rather than at once.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                LogUtils.v("弹窗的界面" + payOrderBean.getMsg());
                break;
            case 410:
                ToastUtils.show(payOrderBean.getMsg());
                break;
        }

    }

    /**
     * On finishing input, waits 500 ms, closes the dialog and sends getPayOrder again for the row
     * at mCurrentPosition with the same payTpyeWay plus the MD5 of the password. That answer lands
     * back in getPayOrder.
     */
    private void showPwdPay() {
        PayPassDialog dialog = new PayPassDialog(getActivity());
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Both the order number and payTpyeWay are read when the delayed task runs, not
                // when the password is entered.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                            jsonObject.put("payClient", "3");
                            jsonObject.put("payType", payTpyeWay);
                            // Only the MD5 digest of the typed password is put in the request.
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
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgotten password closes the dialog and opens ChangePaypwdActivity without
                // sending the payment.
                dialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    int alipaytype;
    int wechattype;
    int bankPayType;

    /**
     * Pay method chosen in BottomPopup and sent as payType in each pay request. The sheet sets 3
     * for the gold-bean row, 2 for WeChat, 1 for Alipay, 5 for union pay, 6 for member card, 7 for
     * lakala, 8 for baofu, and 4 when the order type is 2. It outlives the sheet, so the next
     * sheet resets it in onCreate.
     */
    int payTpyeWay;

    /**
     * Reached only after choosing method 1 or 2 and pressing pay. It refreshes the three switch
     * fields, then sends getPayOrder; case 1 builds the same body as getJsonObject inline. Other
     * values send nothing.
     */
    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        alipaytype = payTypeBean.getData().getApp().getAliPay();
        wechattype = payTypeBean.getData().getApp().getWxPay();
        bankPayType = payTypeBean.getData().getApp().getExpPay();
        // Reads the field as the answer arrives, so a new sheet opened before the answer would
        // change which method is sent.
        switch (payTpyeWay) {
            case 1:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                    jsonObject.put("payClient", "3");
                    jsonObject.put("payType", payTpyeWay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                break;
            case 2:
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                break;
        }
    }

    /**
     * Appends each page to list and stops the refresh animation. An empty page shows the empty
     * view only when nothing is loaded yet; otherwise the rows loaded so far stay visible.
     */
    @Override
    public void getOrderPayInfo(OrderInfoBean orderInfoBean) {
        // Called first, so the animation stops whether or not rows came back.
        finishRefresh(smartrefreshlayout);
        if (orderInfoBean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < orderInfoBean.getData().getRecords().size(); i++) {
                list.add(orderInfoBean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size() + "");
            allAdapter.notifyDataSetChanged();
            // Base-class helper given the server total, the current page and page size 6, matching
            // the size used in every request.
            stopLoadMoreRefresh(smartrefreshlayout, orderInfoBean.getData().getTotal(), current, 6);
        } else {
            // An empty page after earlier pages leaves the list as it is.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a non-null answer marks the row received, with status 3.
     */
    @Override
    public void getOrderReceived(OrderReceicedBean orderReceicedBean) {
        if (orderReceicedBean != null) {
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(3);
            allAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the row activated by setting isActivate to 1; the order status is left as it is.
     */
    @Override
    public void getOrderActivate(OrderReceicedBean orderReceicedBean) {
        allAdapter.getData().get(mCurrentPosition).setIsActivate(1);
        allAdapter.notifyDataSetChanged();
    }

    /**
     * Shipping moves the row to status 2 without checking the answer's code.
     */
    @Override
    public void getSendConsignment(ExitLoginBean exitLoginBean) {
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(2);
        allAdapter.notifyDataSetChanged();
    }

    /**
     * Recall puts the row back to status 1 and sets its startup status to 2, again without
     * checking the code.
     */
    @Override
    public void getRebackConsignment(ExitLoginBean exitLoginBean) {
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
        allAdapter.getData().get(mCurrentPosition).setStartupStatus(2);
        allAdapter.notifyDataSetChanged();
    }


    /**
     * Failed order actions leave every row unchanged and show nothing.
     */
    @Override
    public void onOrderError(String errorMsg) {
    }

    /**
     * Cancelling writes status -1 to the row at mCurrentPosition.
     */
    @Override
    public void getCancelOrder(ExitLoginBean exitLoginBean) {
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        allAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing in this fragment reacts to this answer.
     */
    @Override
    public void getLklCounterOrderQueryRequest(ObjectStringBean objectStringBean) {

    }

    /**
     * Answer to the add-card button in the card sheet. With no id card on file it shows the host's
     * verification prompt; otherwise it opens AddUnionCardActivity. onResume later reopens the
     * card list when BANKSAVECARD reads 1001.
     */
    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        if (TextUtils.isEmpty(userInfoBean.getData().getIdCard())) {
            activity.showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            startActivity(new Intent(getActivity(), AddUnionCardActivity.class));
        }
    }

    /**
     * Each card list answer opens a new card sheet, whether it came from picking union pay or from
     * the refetch after saving a card.
     */
    @Override
    public void getBankList(BankCardListBean bankCardListBean) {
        showBankDialog(bankCardListBean.getData().getRecords());
    }

    /**
     * Second step of card payment after the SMS code is sent. Code 200 marks the row paid with
     * status 1; any other code only shows the message.
     */
    @Override
    public void getpayConfirm2Step(ExitLoginBean exitLoginBean) {
        if (exitLoginBean.getCode() == 200) {
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
            allAdapter.notifyDataSetChanged();
            ToastUtils.show(exitLoginBean.getMsg());
        } else {
            ToastUtils.show(exitLoginBean.getMsg());
        }

    }

    /**
     * Pay-method switches from getTypeMethon, fetched once in initView. If that answer has not
     * arrived, or its code was not 200, they stay 0 when BottomPopup passes them to
     * PaywayUtils.payWayGoneVisable.
     */
    int getAlipaytype;
    int getWechattype;
    int getBankPayType;
    int getClMemberCarPay;
    int getLakalaPay;
    int getBaofuPay;

    /**
     * getCode() is compared with equals(200), so the boxed 200 is matched by value.
     */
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

    /**
     * First step of the pay chain: keeps the member-card title and requests balances with "3",
     * which the next callback handles.
     */
    @Override
    public void getClPayment(RedBaoBean redBaoBean) {
        clMemberName = redBaoBean.getData();
        mPresenter.getUserMoneyData(aaccessToken, "3");
    }

    /**
     * Second step: keeps the balances and asks for member info only on code 200; otherwise the
     * chain stops with the message.
     */
    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {
        if (userMoneyDataBean.getCode().equals(200)) {
            this.userMoneyDataBean = userMoneyDataBean;
            mPresenter.getClUserInfo(aaccessToken);
        } else {
            ToastUtils.show(userMoneyDataBean.getMsg());
        }
    }

    /**
     * Last step: keeps the member info and opens the pay sheet only on code 200, so BottomPopup
     * always finds both clUserInfo and userMoneyDataBean filled in.
     */
    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        if (clUserInfo.getCode().equals(200)) {
            this.clUserInfo = clUserInfo;
            // The sheet is not moved up for the keyboard and cannot be dragged closed.
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .animationDuration(150)
                    .enableDrag(false)
                    .asCustom(new BottomPopup(getActivity()))
                    .show();
        } else {
            ToastUtils.show(clUserInfo.getMsg());
        }
    }

    /**
     * Kept for BottomPopup's decision on whether to show the gold-bean row.
     */
    @Override
    public void getMoney(RedBaoBean redBaoBean) {
        getMoney = redBaoBean.getData();
    }

    //---------------支付弹窗-----------------------------//
    class BottomPopup extends BottomPopupView implements View.OnClickListener {
        /**
         * Each pay method has an icon, a checkbox and a row; the row and the checkbox share one
         * click case, so tapping either selects the method.
         */
        ImageView ivDialogDelete, ivOrderGoldbean, ivOrderWechat, ivOrderAlipay, ivUnionPay, ivClmemberPay, ivLakalaPay, ivBaofuPay;
        CheckBox cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay;
        RelativeLayout rlGoldbeanPay, rlWechatPay, rlAlipay, rlUnionPay, rlClmemberPay, rlLakalaPay, rlBaofuPay;
        LinearLayout llJindouMoney, llPayPoints;
        TextView tvClmemberTitle, tvGoldedBalance, tvClmemberBalance;
        Button btnPayOrder;

        public BottomPopup(Context context) {
            super(context);
        }

        /**
         * Fills the sheet from state the pay chain prepared: the member title, balances, member
         * status, gold-bean setting and the getXxx switches. payTpyeWay starts at 3, or 4 when the
         * order at mCurrentPosition has order type 2, in which case the points block replaces the
         * gold-bean money block.
         */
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

            // clMemberName comes from getClPayment, which always runs earlier in the pay chain.
            tvClmemberTitle.setText(clMemberName);
            PaywayUtils.setUserMoney(AllOrderFragment.this.context, userMoneyDataBean, tvGoldedBalance, tvClmemberBalance);
            // Resets the default choice, because the field still holds the method from the
            // previous payment.
            payTpyeWay = 3;
            // Decides which method rows are visible from the fetched switches and clUserInfo's
            // data status; the gold-bean row is handled separately on the next line.
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, rlLakalaPay, rlBaofuPay, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, getLakalaPay, clUserInfo.getData().getStatus(), getBaofuPay);
            // The gold-bean row's visibility depends only on the getMoney data.
            PaywayUtils.payWayGoneVisable(rlGoldbeanPay, getMoney);
            // Order type 2 switches the default to 4 and shows the points block instead of the
            // money block.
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

            // All clicks go to the single onClick below; rl_point_pay is not given this listener.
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

        /**
         * Layout that holds every view looked up in onCreate.
         */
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
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        /**
         * Taps on a row or checkbox only record payTpyeWay and tick one box; the pay button closes
         * the sheet and sends the chosen method. For example, Alipay sets 1, pay calls getPayType,
         * its answer sends getPayOrder with payType 1, and a payChannel 1 answer runs alipay().
         * Union pay skips the button and opens the card list at once.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;
                case R.id.btn_pay_order:
                    // Closed before the request so a second tap on pay cannot send it again from
                    // this sheet.
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    // Methods 1 and 2 go through getPayType first; methods 3, 4, 6, 7 and 8 send
                    // getPayOrder directly with getJsonObject.
                    switch (payTpyeWay) {
                        case 1:
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 2:
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 3:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        // Card payment is sent from the card sheet's confirm dialog instead, so
                        // pressing pay with 5 selected sends nothing.
                        case 5:
                            break;
                        case 6:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 7:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 8:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                    }
                    break;
                case R.id.rl_goldbean_pay:
                case R.id.cb_gold_must:
                    // Ticks exactly one of the seven checkboxes; the boolean flags follow the same
                    // order as the checkbox arguments.
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, true, false, false, false, false, false, false);
                    payTpyeWay = 3;
                    break;
                case R.id.rl_wechat_pay:
                case R.id.cb_wechat_must:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, false, true, false, false, false, false, false);
                    payTpyeWay = 2;
                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, false, false, true, false, false, false, false);
                    payTpyeWay = 1;
                    break;
                case R.id.rl_union_pay:
                case R.id.cb_order_union_pay:
                    // The sheet closes straight away and the card list answer opens the card sheet
                    // in its place.
                    dismiss();
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, false, false, false, true, false, false, false);
                    // Asks for the first 20 cards; getBankList turns the answer into a new
                    // BankPayPopup.
                    mPresenter.getBankList(aaccessToken, 1, 20);
                    break;
                case R.id.rl_clmember_pay:
                case R.id.cb_order_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, false, false, false, false, true, false, false);
                    break;
                case R.id.rl_lakala_pay:
                case R.id.cb_order_lakala_pay:
                    payTpyeWay = 7;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, false, false, false, false, false, true, false);
                    break;
                case R.id.rl_baofu_pay:
                case R.id.cb_order_baofu_pay:
                    payTpyeWay = 8;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, cbOrderLakalapay, cbOrderBaofupay, false, false, false, false, false, false, true);
                    break;
            }
        }
    }

    /**
     * Card-picking sheet. setRecordsList must be called before it is shown, because onCreate reads
     * the list size; showBankDialog does this. It also replaces the fragment's payBankAdapter,
     * which showCommonPopupView and showBankSmsPay later read.
     */
    class BankPayPopup extends BottomPopupView {

        /**
         * Set by showBankDialog from the card list answer; an empty list shows the no-bank layout.
         */
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        /**
         * Shows the no-bank block or the card list depending on the list size. A card tap records
         * bankCurrentPosition and asks for confirmation; the add-card row checks identity through
         * getUserInfo.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddunionpay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = findViewById(R.id.ll_rv_bank);
            // Exactly one of the two layouts is visible.
            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }
            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // Stored in the fragment field, so a later sheet replaces the adapter that
            // showBankSmsPay reads.
            payBankAdapter = new PayBankAdapter(AllOrderFragment.this.context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(AllOrderFragment.this.context));
            rvBank.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Recorded before the confirm dialog so showBankSmsPay can find the chosen
                    // card once the server asks for the SMS code.
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    // The confirm text shows the bank name and the card number with every asterisk
                    // removed.
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);
                }
            });
            ivDialogDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Adding a card first fetches user info; getUserInfo decides between the verification
            // prompt and AddUnionCardActivity.
            rlAddunionpay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getUserInfo(aaccessToken);

                }
            });

        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        /**
         * Keeps the card sheet no taller than 400 dp, converted to pixels.
         */
        @Override
        protected int getMaxHeight() {
            return Global.dp2px(400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        /**
         * Call before the sheet is shown; onCreate reads this list.
         */
        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }
    }

    /**
     * Kept in a field so the onCreated callback can restyle its buttons.
     */
    ConfirmPopupView confirmBankPopView;

    /**
     * Confirms a chosen card. On confirm it sends getPayOrder with the card id, the order number
     * at mCurrentPosition, payClient "3" and payTpyeWay. Both cancel and dismiss pass 1001 to
     * setThisPosition, so the card highlight is reset whichever way the dialog closes.
     */
    protected void showCommonPopupView(String title, String content, String cancleBtnText, String ensureBtnText, PayBankAdapter payBankAdapter, int position) {
        confirmBankPopView = new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        // Cancel text is blue and bold, confirm text is blue.
                        confirmBankPopView.getCancelTextView().setTextColor(Color.BLUE);
                        confirmBankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmBankPopView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");
                    }

                    // Runs on every dismiss, including after confirm, so the highlight is reset
                    // even when payment goes ahead.
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }

                })
                .asConfirm(title, content, cancleBtnText, ensureBtnText,
                        new OnConfirmListener() {
                            // The order number comes from mCurrentPosition, set when "去付款" was
                            // tapped.
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + allAdapter.getData().get(mCurrentPosition).getOrderNo() + "支付类型====" + payTpyeWay);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The card id comes from the position captured when the card
                                    // was tapped.
                                    jsonObject.put("bankId", payBankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                                    jsonObject.put("payClient", "3");
                                    jsonObject.put("payType", payTpyeWay);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                            }
                        }, new OnCancelListener() {
                            // Cancel only resets the highlight; no request is sent.
                            @Override
                            public void onCancel() {
                                payBankAdapter.setThisPosition(1001);
                                payBankAdapter.notifyDataSetChanged();
                            }
                        }, false
                );
        confirmBankPopView.show();
    }

    /**
     * Shows the chosen card and a masked phone number, then sends the SMS code along with the two
     * ids from the first card step to getpayConfirm2Step. Entering the code or closing the dialog
     * also closes the card sheet.
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        // Reads the card from the current payBankAdapter at bankCurrentPosition, both set in the
        // card sheet.
        BankCardListBean.Data.Records records = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(getActivity());
        dialog.getPayViewPass().setBankText(records.getBankName() + "(" + records.getCardNo().replace("*", "") + ")");
        dialog.getPayViewPass().setBankIconText(records.getIcon());
        // Keeps characters 0 to 2 and from index 7 to the end, with four asterisks between, so the
        // number must have at least seven characters. An 11-character "abcdefghijk" shows as
        // "abc****hijk".
        String phone = records.getMobileNo().substring(0, 3) + "****" + records.getMobileNo().substring(7, records.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + phone);
        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            // The card sheet is closed as well as this dialog, because the payment result arrives
            // in getpayConfirm2Step.
            @Override
            public void onPassFinish(String passContent) {
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                    jsonObject.put("hanpayOrderId", hanpayOrderId);
                    jsonObject.put("payNo", payNo);
                    jsonObject.put("smsCode", passContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the SMS code with the two ids returned by the first card step; the answer
                // decides whether the row becomes status 1.
                mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));

            }

            // Closing drops the card payment: both dialogs close and nothing is sent.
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
     * Latest card sheet; onResume and the SMS dialog close it through its dialog field, after
     * checking for null.
     */
    private BankPayPopup bankPayPopup;

    /**
     * Builds a new sheet for each card list answer and gives it the records before showing, as
     * BankPayPopup.onCreate needs.
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> records) {
        bankPayPopup = new BankPayPopup(activity);
        bankPayPopup.setRecordsList(records);
        // Tapping outside does not close it and dragging is off, so it closes only through its
        // delete icon or from code.
        new XPopup.Builder(activity)
                .borderRadius(8.0F)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();
    }


}
