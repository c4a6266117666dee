/*
 * Shows a wallet balance screen: two balance values, a paged wallet record list with
 * pull-to-refresh and load-more, and a rule popup. onCreate binds views, attaches a
 * GoldBeanPresenter and starts the rule-info and first-page requests. onResume reloads user info
 * each time the screen returns. The presenter answers through the getWlletList, getUserInfo and
 * getRuleInfoByKey callbacks. The activity and the adapter share one list, and the refresh
 * listeners, the page counter and the list callback all read or change it. Clicks on balance rows
 * open other screens depending on login state, and any reported error marks the user logged out.
 */
package com.obtenor.android.user.goldbean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseActivity;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.goldbean.mvp.contract.GoldBeanContract;
import com.obtenor.android.user.goldbean.mvp.presenter.GoldBeanPresenter;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.wallet.WalletListActivity;
import com.obtenor.android.user.wallet.adapter.WalletListAdapter;
import com.obtenor.android.user.withdrawal.WithdrawalActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, so presenter results arrive through the overridden contract
 * methods below.
 */
public class GoldBeanActivity extends BaseFullScreenActivity<GoldBeanPresenter> implements GoldBeanContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    /**
     * Built in initCommentRv over the same list object, so rows added to list appear after
     * notifyDataSetChanged.
     */
    private WalletListAdapter adapter;
    /**
     * Page number, starting at 1. Refresh resets it and load-more sets it to the page after the
     * rows loaded.
     */
    int current = 1;
    /**
     * Holds every record loaded so far across pages. Refresh clears it, and getWlletList only
     * appends to it.
     */
    List<WlletListBean.DataBean.RecordsBean> list = new ArrayList<>();
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_gold_vlaue)
    TextView tvGoldVlaue;
    @BindView(R.id.tv_startup_gold_vlaue)
    TextView tvStartupGoldVlaue;
    @BindView(R.id.rl_gold_vlaue)
    RelativeLayout rlGoldVlaue;
    @BindView(R.id.rl_startgold_vlaue)
    RelativeLayout rlStartgoldVlaue;
    @BindView(R.id.tv_hebao)
    TextView tvHebao;
    @BindView(R.id.cl_gold_vlaue)
    ConstraintLayout clGoldVlaue;
    @BindView(R.id.ll_quanyi)
    LinearLayout llQuanyi;
    private String goldVlaue;
    /**
     * Taken from the STARTUPGOLDBEAN extra. getUserInfo calls equals on it, so the launching
     * intent is expected to carry this extra.
     */
    private String goldstartupVlaue;
    /**
     * Intent extra keys that the launching screen uses to pass the two balance strings.
     */
    public static final String STARTUPGOLDBEAN="STARTUPGOLDBEAN";
    public static final String GOLDBEAN="GOLDBEAN";
    /**
     * Null until getRuleInfoByKey delivers it. Until then, clicks on the remind icon, tv_hebao and
     * ll_quanyi do nothing.
     */
    CommonRuleInfoBean commonRuleInfoBean;
    /**
     * Time of the last accepted popup click. It starts at 0, so the first click always passes
     * needIgnoreClick.
     */
    private long mLastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000; //毫秒
    /**
     * Read once in onCreate. The list and user-info requests use it, while the rule request uses
     * getToken() instead.
     */
    private String aaccessToken;

    /**
     * ButterKnife.bind must come before any bound view is touched. The presenter must be attached
     * before the first request. initCommentRv must run before getWlletList, because the list
     * callback calls adapter.notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldbean);
        ButterKnife.bind(this);
        llBack.setVisibility(View.VISIBLE);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        mPresenter = new GoldBeanPresenter();
        mPresenter.attachView(this);
        goldVlaue = getIntent().getStringExtra(GOLDBEAN);
        goldstartupVlaue = getIntent().getStringExtra(STARTUPGOLDBEAN);
        mPresenter.getRuleInfoByKey(getToken(), "chineseSachet");


        initCommentRv();
        initRefreshLayout();
        // First page, with the same arguments the refresh listener sends: 1, the page number
        // current (here 1) and a page size of 10.
        mPresenter.getWlletList(aaccessToken,1,current,10);

    }

    /**
     * User info is requested on every resume, not in onCreate, so both balances are reloaded each
     * time this screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo(aaccessToken);
    }

    private void initCommentRv() {
        adapter = new WalletListAdapter(context, R.layout.item_signlist, list);
        rvCollect.setLayoutManager(new LinearLayoutManager(context));
        rvCollect.setAdapter(adapter);

    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before the request, so the first page is not appended to the
                // old rows; the adapter is told at once, as the rows are gone.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getWlletList(aaccessToken,1,current,10);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page after the rows loaded so far, so a page that failed is asked for again.
                // The next page is appended to the list by getWlletList.
                current = list.size() / 10 + 1;
                mPresenter.getWlletList(aaccessToken,1,current,10);

            }
        });
    }

    /**
     * Any presenter error is treated as an expired login: the flag is cleared in memory and in
     * preferences before the re-login popup is shown.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);

        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", isLogin);

        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * The two balance rows check isLogin and send a logged-out user to LoginActivity instead.
     */
    @OnClick({R.id.iv_remind, R.id.ll_back, R.id.rl_gold_vlaue, R.id.rl_startgold_vlaue, R.id.tv_hebao, R.id.ll_quanyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_gold_vlaue:
                if (isLogin) {
                    startActivity(new Intent(GoldBeanActivity.this,WalletListActivity.class).putExtra("EXTRA_AMOUNTTYPE",1));
                } else {
                    startActivity(new Intent(GoldBeanActivity.this, LoginActivity.class));
                }
                break;
            case R.id.rl_startgold_vlaue:
                if (isLogin) {
                    startActivity(new Intent(GoldBeanActivity.this, WithdrawalActivity.class));
                } else {
                    startActivity(new Intent(GoldBeanActivity.this, LoginActivity.class));
                }
                break;

            // The three ids show the same rule popup. It needs the rule data and is debounced, so
            // a fast repeat tap does not stack popups.
            case R.id.iv_remind:
            case R.id.tv_hebao:
            case R.id.ll_quanyi:
                if (commonRuleInfoBean !=null) {
                    if (needIgnoreClick()) {
                        return;
                    }
                    BaseActivity.CommonTipPopup commonTipPopup = new BaseActivity.CommonTipPopup(context);
                    commonTipPopup.setTitle(commonRuleInfoBean.getData().getRuleName());
                    commonTipPopup.setContent(commonRuleInfoBean.getData().getContent());
                    new XPopup.Builder(context)
                            .asCustom(commonTipPopup)
                            .show();
                }
                break;
        }
    }

    /**
     * Ends the refresh animation first, then assumes there is data. The no-data view is shown only
     * when a page is empty and nothing has been loaded before. An empty later page leaves the
     * existing rows visible.
     */
    @Override
    public void getWlletList(WlletListBean bean) {
        stopRefresh(smartrefreshlayout);
        llLoadingData.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);
        if (bean.getData().getRecords().size() > 0) {
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            // Passes the total, the page just requested and the page size, so the load-more state
            // can be set from how many records remain.
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(),current,10);
        } else {
            if (list.isEmpty()) {
                llLoadingNoData.setBackgroundResource(R.color.transparent);
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Whether the startup label is set to "0" depends on the intent extra, not on the fetched
     * data. Only the exact string "0.0" gives "0". Any other value shows the fetched startup
     * income, formatted.
     */
    @Override
    public void getUserInfo(UserInfoBean bean) {
        tvGoldVlaue.setText(Utils.formatZeroNumber(bean.getData().getMoney()));
        if (goldstartupVlaue.equals("0.0")){
            tvStartupGoldVlaue.setText("0");
        }else {
            tvStartupGoldVlaue.setText(""+Utils.formatZeroNumber(bean.getData().getStartupFundIncome()));
        }
    }

    /**
     * Once this runs, the remind icon becomes visible and the popup clicks start working.
     */
    @Override
    public void getRuleInfoByKey(CommonRuleInfoBean bean) {
        ivRemind.setVisibility(View.VISIBLE);
        commonRuleInfoBean = bean;
    }

    /**
     * Example: the last accepted click was at 5000 ms and a tap comes at 5600. The gap is 600,
     * which is under 1000, so the tap is ignored and the stored time stays 5000. A tap at 6100
     * gives 1100, so it is accepted and stored.
     */
    private boolean needIgnoreClick() {
        long curTime = System.currentTimeMillis();
        if (curTime - mLastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        mLastClickTime = curTime;
        return false;
    }

}
