/*
 * Shows the user's supply orders as a paged list filtered by status, and lets each row be paid,
 * cancelled, reordered or opened in detail. Presenter requests answer through the View callbacks
 * below; order pages are appended to the shared list that backs allAdapter, and mCurrentPosition
 * marks the row whose status each pay or cancel result rewrites. Paying runs as a chain:
 * getClPayment, getUserMoneyData, getClUserInfo, then BottomPopup picks payTpyeWay and sends
 * getPayOrder, whose answer is dispatched by code and payChannel to the Alipay SDK, a browser,
 * WeChat parameters, a password dialog or the bank-card sheet with an SMS step. Results from other
 * screens come back through SPUtils keys read in onResume, each reset afterwards to 1001 (or
 * 100001 for the position) so it is applied once.
 */
package com.obtenor.android.supplychain.order;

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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.obtenor.android.common.base.BaseFullScreenActivity;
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
import com.obtenor.android.pay.PaywayUtils;
import com.obtenor.android.pay.alipay.AuthResult;
import com.obtenor.android.pay.alipay.PayResult;
import com.obtenor.android.pay.bean.AlipayH5;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.supplychain.adapter.TabTitleAdapter;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.bean.SupplyPageBean;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.order.adapter.SupplyAllOrderAdapter;
import com.obtenor.android.supplychain.order.fragment.AllSupplyFragment;
import com.obtenor.android.supplychain.order.mvp.contract.OrderSupplyPayContract;
import com.obtenor.android.supplychain.order.mvp.presenter.OrderSupplyPayPresenter;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.obtenor.android.user.addcard.AddUnionCardActivity;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.changepwd.ChangePaypwdActivity;
import com.obtenor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter type parameter ties mPresenter to OrderSupplyPayPresenter; every network answer
 * arrives through the OrderSupplyPayContract.View methods implemented further down.
 */
public class SupplyOrderActivity extends BaseFullScreenActivity<OrderSupplyPayPresenter> implements OrderSupplyPayContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_supply_title)
    RecyclerView rvSupplyTitle;
    @BindView(R.id.rv_supply_title_data)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Login token read from SPUtils in onCreate and again in every onResume, then passed to each
     * presenter request; when nothing is stored it falls back to the literal default given in the
     * read.
     */
    String aaccessToken;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    private TabTitleAdapter titleAdapter;
    private SupplyAllOrderAdapter allAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int tab = 0;
    /**
     * Used only as the page titles of PayPagerAdapter in initfragment; it must hold one entry per
     * fragment, four here.
     */
    private String[] titles = new String[]{"全部订单", "待付款", "供货中", "供货完成"};
    PayPagerAdapter payPagerAdapter;
    @BindView(R.id.ct_coupon)
    SlidingTabLayout ctCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    /**
     * One-based page number sent by setOrderMap; every full reload sets it back to 1 and load-more
     * adds 1 before requesting.
     */
    private int current = 1;
    /**
     * Status filter for setOrderMap; null until a title tab is tapped, and both null and "" leave
     * the filter out, so the first load and tab 0 fetch every status.
     */
    private String status;
    /**
     * Backing list of allAdapter, passed by reference in initCommentRv, so adding to or clearing
     * it followed by notifyDataSetChanged is what changes the screen.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    /**
     * Row index that pay, cancel and reorder actions target; getCancelOrder, getpayConfirm2Step,
     * the Alipay handler and getPayOrder all write the new status to the row at this index.
     */
    private int mCurrentPosition;
    /**
     * Index of the card tapped in the bank sheet; showBankSmsPay reads the card details back from
     * payBankAdapter at this index.
     */
    private int bankCurrentPosition;
    /**
     * Latest bank-card sheet, replaced on each getBankList answer; kept so the SMS step and a
     * newly saved card can dismiss it.
     */
    private BankPayPopup bankPayPopup;
    private String orderNo;
    /**
     * Balance data stored by getUserMoneyData and read by BottomPopup when it builds its balance
     * labels.
     */
    UserMoneyDataBean userMoneyDataBean;
    private ClUserInfo clUserInfo;
    private boolean isPaySuccess = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and ButterKnife binding must come first, because every @BindView field is
        // null until bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_order);
        ButterKnife.bind(this);
        llBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("");
        // Writes the "nothing pending" values 1001 and 100001 so onResume, which runs right after
        // onCreate, does not act on a pay result, status or row position left over from an earlier
        // visit.
        SPUtils.setInt("PAY_BY_WXCHAT", 1001);
        SPUtils.setInt("ORDERSTATUS", 1001);
        SPUtils.setInt("ORDERSUPPLYTYPE", 1001);
        SPUtils.setInt("ORDERPOSITIIN", 100001);
        // The presenter is created and attached here, before the requests below, so its answers
        // have a view to call back into.
        mPresenter = new OrderSupplyPayPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initTabTitleAdapter();
        initRefreshLayout();
        initCommentRv();
        // Three requests start in parallel: the enabled pay methods (answered in getTypeMethon),
        // the gold-bean flag for the given key (answered in getMoney) and page 1 with status still
        // null, which loads all orders.
        mPresenter.getTypeMethon();
        mPresenter.getMoney("prepaid.refill.pay.type");
        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
        PaywayUtils.setBaoFuPayStauts(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared order keys on exit so a later reader of ORDERSTATUS, ORDERSUPPLYTYPE
        // or ORDERPOSITIIN finds no pending change from this screen.
        SPUtils.setInt("ORDERSTATUS", 1001);
        SPUtils.setInt("ORDERSUPPLYTYPE", 1001);
        SPUtils.setInt("ORDERPOSITIIN", 100001);
    }

    /**
     * Builds the four-tab horizontal title bar; a tap highlights the tab and reloads the list from
     * page 1 with the tab's status code: 0 gives "", 1 gives "0", 2 gives "1", 3 gives "4".
     */
    private void initTabTitleAdapter() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.supply_all));
        list.add(getResources().getString(R.string.supply_waitpay));
        list.add(getResources().getString(R.string.supply_sending));
        list.add(getResources().getString(R.string.supply_sendfinish));
        titleAdapter = new TabTitleAdapter(context, list);
        rvSupplyTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSupplyTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                titleAdapter.setThisPosition(position);
                mCurrentPosition = position;
                switch (position) {
                    case 0:
                        status = "";
                        current = 1;
                        // Clearing before the request keeps rows of the previous filter from
                        // mixing with the new page, since getWarehouseOrderPage only appends.
                        SupplyOrderActivity.this.list.clear();
                        allAdapter.notifyDataSetChanged();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                    case 1:
                        status = "0";
                        current = 1;
                        SupplyOrderActivity.this.list.clear();
                        allAdapter.notifyDataSetChanged();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                    case 2:
                        status = "1";
                        current = 1;
                        SupplyOrderActivity.this.list.clear();
                        allAdapter.notifyDataSetChanged();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                    case 3:
                        status = "4";
                        current = 1;
                        SupplyOrderActivity.this.list.clear();
                        allAdapter.notifyDataSetChanged();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                }
            }
        });
    }

    /**
     * Pull-to-refresh and load-more share the current status filter; refresh restarts at page 1 on
     * an empty list, load-more asks for the next page and appends.
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));

            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 are shown, current is 2, so this sends current=3
                // with size 6 and the existing twelve rows stay in place.
                current = current + 1;
                mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a token saved by the login screen started below is used by
        // the next requests.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        if (isLogin) {
            int orderStatus = SPUtils.getInt("ORDERSTATUS", 0);
            if(allAdapter!=null){
                // A status other than 1001 means another screen stored a new status for the row
                // whose index was saved under ORDERPOSITIIN when it was opened; it is copied into
                // that row and ORDERSTATUS is reset so it applies once.
                if (orderStatus != 1001) {
                    int position = SPUtils.getInt("ORDERPOSITIIN", 100001);
                    int supplyType = SPUtils.getInt("ORDERSUPPLYTYPE", 0);
                    LogUtils.d("ddasd位置---" + position + "订单的状态--" + orderStatus);
                    // Example: tapping row 3 stored ORDERPOSITIIN=3 at the row click; returning
                    // with ORDERSTATUS=-1 sets row 3's status to -1 without reloading the page.
                    allAdapter.getData().get(position).setOrderStatus(orderStatus);
                    allAdapter.getData().get(position).setSupplyType(supplyType);
                    allAdapter.notifyDataSetChanged();
                    SPUtils.setInt("ORDERSTATUS", 1001);
                }
            }
            // When the BAOFUPAY flag is set the whole list reloads from page 1; this check does
            // not clear the flag, so it repeats on every resume while the flag stays true.
            if (SPUtils.getBoolean("BAOFUPAY", false)) {
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));

            }
            // 1001 under BANKSAVECARD signals a saved card; the key is reset first, the old sheet
            // closed, and the card list re-requested so getBankList opens a fresh sheet with the
            // new card.
            if (SPUtils.getInt("BANKSAVECARD", 0) == 1001) {
                SPUtils.setInt("BANKSAVECARD", 0);
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                mPresenter.getBankList(aaccessToken, 1, 20);
            }

            // Result code stored under PAY_BY_WXCHAT: 0 shows success, -2 cancelled, 1 failed;
            // 1001 and any other value show nothing, and the reset below keeps each result from
            // toasting again.
            int wxPayResult = SPUtils.getInt("PAY_BY_WXCHAT", 1001);
            switch (wxPayResult) {
                case 0:
                    ToastUtils.show("支付成功");
                    break;
                case -2:
                    isPaySuccess = false;
                    ToastUtils.show("取消支付");
                    break;
                case 1:
                    isPaySuccess = false;
                    ToastUtils.show("支付失败");
                    break;
            }
            SPUtils.setInt("PAY_BY_WXCHAT", 1001);
        } else {
            // Not logged in: the login screen is started on top and this one stays underneath, so
            // the checks above run on the next resume.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK and extra data is handled; the "1" value of
        // LAKALAPAY_TYPE triggers a status query and a reload.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            String extra = data.getStringExtra("LAKALAPAY_TYPE");
            if (extra.equals("1")) {
                // The row's order number must be read before list.clear below, which removes that
                // row from the adapter.
                mPresenter.getLklCounterOrderQueryRequest(aaccessToken, allAdapter.getData().get(mCurrentPosition).getOrderNo());
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
            }
        }
    }

    private void initCommentRv() {
        // The adapter holds a reference to list, so list changes made elsewhere in this class
        // reach the RecyclerView after notifyDataSetChanged.
        allAdapter = new SupplyAllOrderAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are routed by the child view's ID, and the action button is told apart by
                // the text it currently shows rather than by the order's status.
                switch (view.getId()) {
                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        TextView tv_pay = view.findViewById(R.id.tv_order_comment);
                        String buttonText = tv_pay.getText().toString();
                        // Reorder text opens HomeInfoActivity with the row's id and finishes this
                        // screen, so returning does not come back to the order list.
                        if (buttonText.equals("再来一单")) {
                            Intent intent = new Intent(context, HomeInfoActivity.class);
                            LogUtils.d("id==" + allAdapter.getData().get(position).getId());
                            intent.putExtra("id", allAdapter.getData().get(position).getId());
                            startActivity(intent);
                            finish();
                        } else if (buttonText.equals("去付款")) {
                            mCurrentPosition = position;
                            mPresenter.getClPayment("orange.membership.payment");

                        }
                        break;
                    case R.id.rl_order_info:
                        // Saves the row index for onResume, which writes any status the detail
                        // screen reports back into this row.
                        SPUtils.setInt("ORDERPOSITIIN", position);
                        OrderInfoUtils.startOrderInfoActivity(context, allAdapter.getData().get(position).getOrderNo());
                        break;
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition = position;
                        TextView tv_qrshouhuo = view.findViewById(R.id.tv_order_check_wuliu);
                        String qrshouhuo = tv_qrshouhuo.getText().toString();
                        if (qrshouhuo.equals("取消订单")) {
                            // The confirm popup carries the position and the label "取消订单" through
                            // to isCancelAndReceived.
                            showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the pay request body for the row at mCurrentPosition with payClient "3" and the
     * selected payTpyeWay; example: payTpyeWay 3 gives {"orderNo":<row
     * order>,"payClient":"3","payType":3}. A JSONException is only printed and the partly filled
     * object is still returned.
     */
    private org.json.JSONObject getJsonObject() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
            jsonObject.put("payClient", "3");
            jsonObject.put("payType", payTpyeWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Confirm dialog whose confirm button alone triggers work (the cancel listener is null); the
     * popup is stored in popupView so the onCreated callback can recolor its texts.
     */
    protected void showReceivedGoods(String title, String content, String cancelBtnText, String confirmBtnText, int position, String cancelStatus) {
        popupView = new XPopup.Builder(context)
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
                .asConfirm(title, content, cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // position and cancelStatus are the values captured when the
                                // dialog was built, not the current mCurrentPosition.
                                isCancelAndReceived(position, cancelStatus);
                            }
                        }, null, false);
        popupView.show();
    }

    /**
     * Sets mCurrentPosition first so the getCancelOrder answer updates the same row; only the
     * order number is sent, "取消订单" goes to cancel and "激活" to activate, and any other label sends
     * nothing.
     */
    private void isCancelAndReceived(int position, String cancelStatus) {
        mCurrentPosition = position;
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (cancelStatus.equals("取消订单")) {
            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (cancelStatus.equals("激活")) {
            mPresenter.getOrderActivate(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }

    /**
     * Builds four AllSupplyFragment pages with the codes given and keeps the sliding tab and the
     * ViewPager in sync in both directions: a tab tap moves the pager, a page change moves the
     * tab.
     */
    private void initfragment() {
        //设置tabs和fragment
        fragments.add(AllSupplyFragment.getInstance(this, "101"));
        fragments.add(AllSupplyFragment.getInstance(this, "0"));
        fragments.add(AllSupplyFragment.getInstance(this, "1"));
        fragments.add(AllSupplyFragment.getInstance(this, "3"));

        payPagerAdapter = new PayPagerAdapter(titles, getSupportFragmentManager(), fragments);
        vpCoupon.setAdapter(payPagerAdapter);
        ctCoupon.setViewPager(vpCoupon);

        //设置缓存页面的个数
        vpCoupon.setOffscreenPageLimit(0);
        //选中第一个页面
        vpCoupon.setCurrentItem(0);

        ctCoupon.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpCoupon.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ctCoupon.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves a fixed fragment list; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
     * page reach RESUMED while the others stay at most STARTED.
     */
    public class PayPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] mTitles;

        public PayPagerAdapter(String[] title, FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.mTitles = title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles must be at least as long as the fragment list, or this index runs past its
            // end.
            return mTitles[position];
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Any presenter error is handled as an expired login: ISLOGIN is stored as false, which sends
     * onResume to the login screen next time, and a re-login prompt is shown.
     */
    @Override
    public void onError(String errorMsg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", isLogin);
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * Query for one page of orders. Example: status "1" and current 2 give {orderStatus=1,
     * current=2, size=6}; null or "" status gives just current and size. The size 6 must match the
     * page size passed to stopLoadMoreRefresh.
     */
    private Map<String, String> setOrderMap(String status) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(status)) {
            map.put("orderStatus", status);
        }
        map.put("current", "" + current);
        map.put("size", "6");
        return map;
    }

    @Override
    public void getWarehouseOrderPage(OrderInfoBean orderInfoBean) {
        // The refresh spinner stops whether or not the page has records.
        stopRefresh(smartrefreshlayout);
        if (orderInfoBean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < orderInfoBean.getData().getRecords().size(); i++) {
                list.add(orderInfoBean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            // Passes the server total, the page just loaded and the page size of 6 to
            // stopLoadMoreRefresh.
            stopLoadMoreRefresh(smartrefreshlayout, orderInfoBean.getData().getTotal(), current, 6);
            allAdapter.notifyDataSetChanged();
        } else {
            // An empty page shows the no-data view only when nothing is loaded yet, so an empty
            // later page leaves earlier rows visible.
            if (list.isEmpty()) {
                llLoadingNoData.setBackgroundResource(R.color.transparent);
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void getSupplyPage(SupplyPageBean supplyPageBean) {

    }

    @Override
    public void getCancelOrder(ExitLoginBean exitLoginBean) {
        // The row at mCurrentPosition is marked -1 locally without reloading; the response body is
        // not inspected.
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        allAdapter.notifyDataSetChanged();
    }


    /**
     * Values of Message.what that mHandler matches; alipay posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
     * result map to mHandler, which handles it on the main thread.
     */
    private void alipay(String order_message) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SupplyOrderActivity.this);
                Map<String, String> result = alipay.payV2(order_message, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void alipayH5(String order_message) {
        // Removes each space-quote-space sequence before parsing; the parsed expend.pay_info value
        // is opened as a URL with ACTION_VIEW in an outside app.
        String jsonString = order_message.replaceAll(" \" ", "");
        LogUtils.e(jsonString + "");
        AlipayH5 alipayH5 = com.alibaba.fastjson.JSONObject.parseObject(jsonString, AlipayH5.class);
        // 第三方浏览器打开
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(alipayH5.getExpend().getPay_info());
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Created with the no-argument constructor during field initialization on the main thread, so
     * messages from the pay thread run on the main looper and may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success marks the row at mCurrentPosition as status 1 without reloading;
                        // any other status code only shows the failure toast and logs.
                        allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                        allAdapter.notifyDataSetChanged();
                        isPaySuccess = true;
                    } else {
                        isPaySuccess = false;
                        ToastUtils.show(getString(R.string.pay_failed));
                        LogUtils.e("支付失败的处理" + payResult);
                    }
                    break;
                }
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
    boolean isPayH5 = false;
    boolean isLakalaH5 = false;

    /**
     * Central handler for every pay request answer. For code 200 the branches are tried in order
     * and the first match wins: payChannel 1 goes to the Alipay SDK whatever payType is, 3 to the
     * browser, then payType 2 to WeChat parameters, then payType 0 with channel 0 counts as paid
     * at once. Example: payType 0 with channel 5 parses BankPayBean and opens the SMS dialog.
     */
    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {
        // Cleared at the start of every response; only channel 8 below sets it again.
        PaywayUtils.setBaoFuPayStauts(false);
        switch (payOrderBean.getCode()) {
            case 200:
                // payType is a boxed Integer, so the comparisons below unbox it.
                Integer payType = payOrderBean.getData().getPayType();
                if (payOrderBean.getData().getPayChannel().intValue() == 1) {
                    alipay(payOrderBean.getData().getData());
                } else if (payOrderBean.getData().getPayChannel().intValue() == 3) {
                    alipayH5(payOrderBean.getData().getData());
                } else if (payType == 2) {
                    WeChatShareUtils.getInstance(context).WechatPayParams(payOrderBean.getData().getData());
                } else if (payType == 0 && payOrderBean.getData().getPayChannel().intValue() == 0) {
                    // Paid immediately from the server's answer: the row becomes status 1 locally.
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                    ToastUtils.show(getString(R.string.pay_success));
                } else if (payType == 0 && payOrderBean.getData().getPayChannel().intValue() == 5) {
                    // Same space-quote-space cleanup as alipayH5 before parsing the bank data into
                    // BankPayBean.
                    String jsonString = payOrderBean.getData().getData().replaceAll(" \" ", "");
                    BankPayBean payBean = com.alibaba.fastjson.JSONObject.parseObject(jsonString, BankPayBean.class);
                    LogUtils.d("支付订单号数据--" + payBean.getHanpayOrderId() + "  " + payBean.getPayNo());
                    showBankSmsPay(payBean.getHanpayOrderId(), payBean.getPayNo());
                } else if (payOrderBean.getData().getPayChannel().intValue() == 6) {
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                    ToastUtils.show(getString(R.string.pay_success));
                } else if (payOrderBean.getData().getPayChannel().intValue() == 7) {
                    isLakalaH5 = true;
                    // isLakalaH5 is set before the web pay starts; the result comes back through
                    // onActivityResult with request code 0.
                    PaywayUtils.startLakalaWebPay(payOrderBean, context, this);
                } else if (payOrderBean.getData().getPayChannel().intValue() == 8) {
                    PaywayUtils.setBaoFuPayStauts(true);
                    String replaceString = payOrderBean.getData().getData().replaceAll(" \" ", "");
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(replaceString);
                    String dataContent = jsonObject.getString("dataContent");
                    // Only the dataContent field of the parsed channel 8 payload is handed to
                    // PaywayUtils.baofuPayH5.
                    PaywayUtils.baofuPayH5(context, dataContent);
                }
                break;
            case 410:
                ToastUtils.show(payOrderBean.getMsg());
                break;
            case 409:
                // Code 409 opens the password dialog after 500 ms on the main handler; its answer
                // re-sends the same order with a password added.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                LogUtils.v("弹窗的界面" + payOrderBean.getMsg());
                break;
            case 404:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 401:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 400:
                ToastUtils.show(payOrderBean.getMsg());
                isPaySuccess = false;
                // Code 400 shows both the server message and the generic failure text.
                ToastUtils.show(getString(R.string.pay_failed));
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 500:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            default:
                break;
        }

    }

    /**
     * Password entry for code 409. After input, it waits 500 ms, closes the dialog and re-sends
     * the pay request for the row at mCurrentPosition with the MD5 of the entered password, so
     * getPayOrder handles the answer again.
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
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                            jsonObject.put("payClient", "3");
                            jsonObject.put("payType", payTpyeWay);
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
                dialog.dismiss();
                // Forgotten password closes the dialog and opens the pay-password screen; the
                // order stays unpaid.
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    /**
     * Pay method code sent as payType in every pay request. BottomPopup sets it: 3 by default, 4
     * for orders of type 2, 1 for the alipay row, 2 wechat, 5 bank card, 6 member card, 7 and 8
     * for the last two rows.
     */
    int payTpyeWay;
    int bankPayType;
    int wechattype;
    int alipaytype;

    /**
     * Stores the app's pay flags, then continues the payment chosen in BottomPopup: codes 1 and 2
     * each send the pay request with the same fields, through getPayOrder; any other code sends
     * nothing.
     */
    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        alipaytype = payTypeBean.getData().getApp().getAliPay();
        wechattype = payTypeBean.getData().getApp().getWxPay();
        bankPayType = payTypeBean.getData().getApp().getExpPay();
        switch (payTpyeWay) {
            case 1:
                org.json.JSONObject jsonObject = new org.json.JSONObject();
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
     * Reached from the bank sheet's add-card row: a non-empty idCard opens AddUnionCardActivity,
     * otherwise a prompt asks for identity verification first.
     */
    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        if (!TextUtils.isEmpty(userInfoBean.getData().getIdCard())) {
            Intent intent = new Intent(this, AddUnionCardActivity.class);
            startActivity(intent);
        } else {
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        }
    }


    @Override
    public void getBankList(BankCardListBean records) {
        // Every list answer builds a new sheet, so a re-request after a saved card shows the
        // updated list.
        showBankDialog(records.getData().getRecords());
    }

    /**
     * The sheet cannot be closed by touching outside or dragging, so it stays until its close
     * icon, a saved card or the SMS step dismisses it.
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> records) {
        bankPayPopup = new BankPayPopup(this);
        bankPayPopup.setRecordsList(records);
        XPopup.Builder builder = new XPopup.Builder(this)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150);
        builder.asCustom(bankPayPopup).show();
    }

    ConfirmPopupView popupView;
    ConfirmPopupView confirmBankPopView;

    /**
     * Confirms the tapped card. Confirm sends a pay request with bankId plus the order fields and
     * the current payTpyeWay; the answer, typically channel 5, leads to showBankSmsPay. Both
     * cancel and onDismiss set the adapter's selection to 1001, and onDismiss also runs after a
     * confirm.
     */
    protected void showCommonPopupView(String title, String content, String cancelBtnText, String confirmBtnText, PayBankAdapter bankAdapter, int position) {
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
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                        bankAdapter.setThisPosition(1001);
                        bankAdapter.notifyDataSetChanged();
                    }
                })
                .asConfirm(title, content, cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + allAdapter.getData().get(mCurrentPosition).getOrderNo() + "支付类型====" + payTpyeWay);
                                org.json.JSONObject jsonObject = new org.json.JSONObject();
                                try {
                                    jsonObject.put("bankId", bankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                                    jsonObject.put("payClient", "3");
                                    jsonObject.put("payType", payTpyeWay);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        bankAdapter.setThisPosition(1001);
                        bankAdapter.notifyDataSetChanged();
                    }
                }, false);
        confirmBankPopView.show();
    }

    /**
     * Second step of card payment. The card label drops '*' from the card number, and the phone
     * text keeps characters 0 to 2 and from index 7 on: "12345678901" becomes "123****8901". The
     * code entered is sent with hanpayOrderId and payNo to getpayConfirm2Step.
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        BankCardListBean.Data.Records records = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(this);
        dialog.getPayViewPass().setBankText(records.getBankName() + "(" + records.getCardNo().replace("*", "") + ")");
        dialog.getPayViewPass().setBankIconText(records.getIcon());
        String replace = records.getMobileNo().substring(0, 3) + "****" + records.getMobileNo().substring(7, records.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + replace);
        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // 先结束下拉框
                if (bankPayPopup != null) {
                    bankPayPopup.dismiss();
                }
                dialog.dismiss();
                org.json.JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                    jsonObject.put("hanpayOrderId", hanpayOrderId);
                    jsonObject.put("payNo", payNo);
                    jsonObject.put("smsCode", passContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));
            }

            @Override
            public void onPayClose() {
                if (bankPayPopup != null) {
                    // Closing the SMS dialog also closes the sheet's inner dialog, so the user
                    // returns to the order list.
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
    public void onOrderError(String errorMsg) {

    }

    @Override
    public void getOrderPayInfo(OrderInfoBean orderInfoBean) {

    }

    @Override
    public void getOrderPriceLimitConfig(PayLimitBean payLimitBean) {

    }

    @Override
    public void getOrderActivate(OrderReceicedBean orderReceicedBean) {

    }

    /**
     * The status query sent from onActivityResult answers here and is not used; the list reload
     * sent at the same time shows the new status.
     */
    @Override
    public void getLklCounterOrderQueryRequest(ObjectStringBean objectStringBean) {

    }

    /**
     * Code 200 marks the row at mCurrentPosition as status 1; either way the server message is
     * shown.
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
     * Stores the six flags that BottomPopup passes to PaywayUtils.payWayGoneVisable to show or
     * hide its rows; until this answer arrives each field keeps Java's default 0.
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

    int getAlipaytype;
    int getWechattype;
    int getBankPayType;
    int getClMemberCarPay;
    int getLakalaPay;
    int getBaofuPay;

    String clMemberName;

    /**
     * First link of the pay chain: stores the member card title shown by BottomPopup, then asks
     * for the balance, whose answer asks for the member info that opens the popup.
     */
    @Override
    public void getClPayment(RedBaoBean redBaoBean) {
        clMemberName = redBaoBean.getData();
        mPresenter.getUserMoneyData(aaccessToken, "3");
    }

    /**
     * Value from the getMoney request in onCreate, passed by BottomPopup to payWayGoneVisable for
     * the gold-bean row.
     */
    String getMoney;

    /**
     * Last link of the pay chain: only a 200 answer keeps the info and opens BottomPopup, so
     * clMemberName and userMoneyDataBean are both set before its onCreate reads them.
     */
    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        if (clUserInfo.getCode().equals(200)) {
            this.clUserInfo = clUserInfo;

            XPopup.Builder builder = new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .animationDuration(150)
                    .enableDrag(false);
            builder.asCustom(new BottomPopup(this)).show();
        } else {
            ToastUtils.show(clUserInfo.getMsg());

        }
    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {
        // A non-200 answer stops the chain here with the server message, so the pay popup never
        // opens.
        if (userMoneyDataBean.getCode() == 200) {
            this.userMoneyDataBean = userMoneyDataBean;
            mPresenter.getClUserInfo(aaccessToken);
        } else {
            ToastUtils.show(userMoneyDataBean.getMsg());

        }
    }

    @Override
    public void getMoney(RedBaoBean redBaoBean) {
        // Stored as given; no request is sent from here.
        getMoney = redBaoBean.getData();
    }

    /**
     * Bottom sheet listing the user's bank cards. setRecordsList must be called before show,
     * because onCreate reads the list's size. It creates the outer payBankAdapter, which
     * showBankSmsPay later reads; tapping a card records bankCurrentPosition and opens the confirm
     * dialog.
     */
    class BankPayPopup extends BottomPopupView {
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView iv_delete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rl_add_bank = findViewById(R.id.rl_add_unionpay);
            LinearLayout ll_no_bank = findViewById(R.id.ll_no_bank);
            LinearLayout ll_rv_bank = findViewById(R.id.ll_rv_bank);
            // An empty list shows the no-card view in place of the RecyclerView; the add-card row
            // stays available.
            if (recordsList.size() == 0) {
                ll_no_bank.setVisibility(View.VISIBLE);
                ll_rv_bank.setVisibility(View.GONE);
            } else {
                ll_no_bank.setVisibility(View.GONE);
                ll_rv_bank.setVisibility(View.VISIBLE);
            }
            RecyclerView rv_bank = findViewById(R.id.rv_bank);
            payBankAdapter = new PayBankAdapter(SupplyOrderActivity.this.context, recordsList);
            rv_bank.setLayoutManager(new LinearLayoutManager(SupplyOrderActivity.this.context));
            rv_bank.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Stored before the confirm dialog so the later SMS step can find the same
                    // card.
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);

                }
            });

            iv_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BankPayPopup.this.dismiss();
                }
            });
            rl_add_bank.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a card first fetches the user's data; getUserInfo decides between the
                    // add-card screen and the verification prompt.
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
            // Caps the sheet at 400 dp.
            return Global.dp2px(400);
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

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }

    }

    private PayBankAdapter payBankAdapter;


    /**
     * Pay method picker for the row at mCurrentPosition. onCreate fills labels from the chain's
     * stored data, hides rows by the flags from getTypeMethon, and picks a default code. Each row
     * sets payTpyeWay and checks only its own box; the pay button then sends the request, while
     * the bank row leaves the popup at once and opens the card list.
     */
    class BottomPopup extends BottomPopupView implements View.OnClickListener {
        public BottomPopup(Context context) {
            super(context);
        }

        ImageView iv_gold_bean;
        CheckBox cb_gold_must;
        RelativeLayout rl_goldbean_pay;
        ImageView iv_wechat_must;
        CheckBox cb_must_wechat;
        RelativeLayout rl_wechat_pay;
        RelativeLayout rl_alipay_pay;
        ImageView iv_alipay;
        LinearLayout ll_jindou_money;
        LinearLayout ll_pay_points;
        RelativeLayout rl_union_pay;
        ImageView iv_union_pay;
        RelativeLayout rl_clmember_pay;
        ImageView iv_clmember_pay;
        RelativeLayout rl_lakala_pay;
        ImageView ll_lakala_pay;
        RelativeLayout rl_baofu_pay;
        ImageView iv_dialog_delete;
        Button btn_pay_order;
        TextView tv_clmember_title;
        TextView tv_golded_balance;
        TextView tv_clmember_balance;
        CheckBox cb_order_alipay;
        CheckBox cb_order_union_pay;
        CheckBox cb_order_clmember_pay;
        CheckBox cb_order_lakala_pay;
        CheckBox cb_order_baofu_pay;
        ImageView iv_order_baofu_pay;

        @Override
        protected void onCreate() {
            super.onCreate();

            iv_gold_bean = findViewById(R.id.iv_order_goldbean);
            cb_gold_must = findViewById(R.id.cb_gold_must);
            rl_goldbean_pay = findViewById(R.id.rl_goldbean_pay);
            iv_wechat_must = findViewById(R.id.iv_order_wechat);
            cb_must_wechat = findViewById(R.id.cb_wechat_must);
            rl_wechat_pay = findViewById(R.id.rl_wechat_pay);
            iv_alipay = findViewById(R.id.iv_order_alipay);
            cb_order_alipay = findViewById(R.id.cb_order_alipay);
            rl_alipay_pay = findViewById(R.id.rl_alipay);
            ll_jindou_money = findViewById(R.id.ll_jindou_money);
            ll_pay_points = findViewById(R.id.ll_pay_points);
            iv_union_pay = findViewById(R.id.iv_order_union_pay);
            cb_order_union_pay = findViewById(R.id.cb_order_union_pay);

            rl_union_pay = findViewById(R.id.rl_union_pay);
            iv_clmember_pay = findViewById(R.id.iv_order_clmember_pay);
            cb_order_clmember_pay = findViewById(R.id.cb_order_clmember_pay);
            rl_clmember_pay = findViewById(R.id.rl_clmember_pay);
            ll_lakala_pay = findViewById(R.id.iv_order_lakala_pay);
            cb_order_lakala_pay = findViewById(R.id.cb_order_lakala_pay);
            rl_lakala_pay = findViewById(R.id.rl_lakala_pay);
            iv_order_baofu_pay = findViewById(R.id.iv_order_baofu_pay);
            cb_order_baofu_pay = findViewById(R.id.cb_order_baofu_pay);
            rl_baofu_pay = findViewById(R.id.rl_baofu_pay);
            iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            btn_pay_order = findViewById(R.id.btn_pay_order);
            tv_clmember_title = findViewById(R.id.tv_clmember_title);
            tv_golded_balance = findViewById(R.id.tv_golded_balance);
            tv_clmember_balance = findViewById(R.id.tv_clmember_balance);
            // Title stored by getClPayment earlier in the chain.
            tv_clmember_title.setText(clMemberName);
            PaywayUtils.setUserMoney(SupplyOrderActivity.this.context, userMoneyDataBean, tv_golded_balance, tv_clmember_balance);
            // Default code 3 goes with the gold-bean row; it is replaced by 4 below for orders of
            // type 2.
            payTpyeWay = 3;
            cb_gold_must.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cb_must_wechat.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cb_order_alipay.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cb_order_union_pay.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cb_order_clmember_pay.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            btn_pay_order.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            // The 0 argument is passed in the position the other flags fill; the flags come from
            // getTypeMethon.
            PaywayUtils.payWayGoneVisable(rl_alipay_pay, rl_wechat_pay, rl_union_pay, rl_clmember_pay, rl_lakala_pay, rl_baofu_pay,getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, getLakalaPay, 0,getBaofuPay);
            PaywayUtils.payWayGoneVisable(rl_goldbean_pay, getMoney);

            // Orders of type 2 show the points panel and pay with code 4; all others show the
            // gold-bean balance.
            if (allAdapter.getData().get(mCurrentPosition).getOrderType() == 2) {
                payTpyeWay = 4;
                ll_jindou_money.setVisibility(View.GONE);
                ll_pay_points.setVisibility(View.VISIBLE);
            } else {
                ll_jindou_money.setVisibility(View.VISIBLE);
                ll_pay_points.setVisibility(View.GONE);
            }
            btn_pay_order.setOnClickListener(this);
            cb_gold_must.setOnClickListener(this);
            rl_goldbean_pay.setOnClickListener(this);
            cb_must_wechat.setOnClickListener(this);
            rl_wechat_pay.setOnClickListener(this);
            cb_order_alipay.setOnClickListener(this);
            rl_alipay_pay.setOnClickListener(this);
            iv_dialog_delete.setOnClickListener(this);
            cb_order_union_pay.setOnClickListener(this);
            rl_union_pay.setOnClickListener(this);
            cb_order_clmember_pay.setOnClickListener(this);
            rl_clmember_pay.setOnClickListener(this);
            cb_order_lakala_pay.setOnClickListener(this);
            rl_lakala_pay.setOnClickListener(this);
            cb_order_baofu_pay.setOnClickListener(this);
            rl_baofu_pay.setOnClickListener(this);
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
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    // changeCheckbox takes the seven boxes then seven states in the same order;
                    // exactly one true keeps a single method checked.
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, false, false, true, false, false, false, false);
                    payTpyeWay = 1;
                    break;
                case R.id.cb_gold_must:
                case R.id.rl_goldbean_pay:
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, true, false, false, false, false, false, false);
                    payTpyeWay = 3;
                    break;
                case R.id.cb_wechat_must:
                case R.id.rl_wechat_pay:
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, false, true, false, false, false, false, false);
                    payTpyeWay = 2;

                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;

                // The popup closes before sending. Codes 1 and 2 first refresh pay flags through
                // getPayType, whose answer sends the request; 3, 4, 6, 7 and 8 send getJsonObject
                // at once. Any other code, including 5, sends nothing from here.
                case R.id.btn_pay_order:
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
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
                case R.id.cb_order_union_pay:
                case R.id.rl_union_pay:
                    // The bank row itself closes the popup and asks for the card list; paying
                    // continues in the card sheet with payTpyeWay 5.
                    dismiss();
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, false, false, false, true, false, false, false);
                    mPresenter.getBankList(aaccessToken, 1, 20);
                    break;
                case R.id.cb_order_clmember_pay:
                case R.id.rl_clmember_pay:
                    // Member card code; the request is sent only when the pay button is pressed.
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, false, false, false, false, true, false, false);

                    break;
                case R.id.cb_order_lakala_pay:
                case R.id.rl_lakala_pay:
                    payTpyeWay = 7;
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, false, false, false, false, false, true, false);

                    break;
                case R.id.cb_order_baofu_pay:
                case R.id.rl_baofu_pay:
                    // Code 8 sends a request whose channel 8 answer opens the H5 page through
                    // PaywayUtils.baofuPayH5.
                    payTpyeWay = 8;
                    PaywayUtils.changeCheckbox(cb_gold_must, cb_must_wechat, cb_order_alipay, cb_order_union_pay, cb_order_clmember_pay, cb_order_lakala_pay, cb_order_baofu_pay, false, false, false, false, false, false, true);

                    break;
            }
        }
    }
}
