/*
 * Shows a balance, a paged list of records, a badge count and a rules popup, all filled from
 * SupplyHousePresenter callbacks. onCreate binds views, creates and attaches the presenter, and
 * asks once for the rule info. Each onResume resets the list to page 1 and requests user info and
 * the badge count. The user-info callback sets the balance and then asks for the first list page,
 * so on resume the list loads only after the balance arrives. Pull-to-refresh and load-more reuse
 * that list request, with the page number held in current and the row list shared with the
 * adapter.
 */
package com.obtenor.android.user.supplyhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.StatusBarUtil;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.supplychain.orderInfo.SupplySignActivity;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.bean.YdtojdRateBean;
import com.obtenor.android.user.bean.YdwithdrawalBean;
import com.obtenor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;
import com.obtenor.android.user.supplyhouse.mvp.presenter.SupplyHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YdValueActivity extends BaseFullScreenActivity<SupplyHousePresenter> implements SupplyHouseContract.View {
    /**
     * Intent extra key under which callers pass a string that onCreate reads into supplyValue.
     */
    public static final String SUPPLYVALUE ="SUPPLYVALUE" ;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * The same list instance is handed to the adapter, so rows from every page are appended here
     * and the adapter is then notified; it is never replaced, only cleared.
     */
    List<WlletListBean.DataBean.RecordsBean> list = new ArrayList<>();
    private SupplyPointAdapter supplyHouseAdapter;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_supply_vlaue)
    TextView tvSupplyVlaue;
    @BindView(R.id.tv_exchange_yd)
    TextView tvExchangeYd;
    private String aaccessToken;
    private String supplyValue;
    /**
     * 1-based page number sent as "current" by getMapData; reset to 1 on resume and refresh.
     */
    private int current =1;
    @BindView(R.id.tv_yuncang_title)
    TextView tvYuncangTitle;
    @BindView(R.id.tv_supplu_number)
    TextView tvSuppluNumber;
    @BindView(R.id.fl_supplu_number)
    FrameLayout flSuppluNumber;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_supply_tip)
    LinearLayout llSupplyTip;

    /**
     * Null until getRuleInfoByKey returns; until then, tapping the title does nothing.
     */
    CommonRuleInfoBean commonRuleInfoBean ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_point);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        // The list and user-info requests use this stored value, while the rule-info and count
        // requests use getToken() from the base class.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        supplyValue = getIntent().getStringExtra(SUPPLYVALUE);

        // initView must run before onResume, because it creates the presenter that onResume checks
        // for null.
        initView();
        initCommentRv();
        // The exchange button is made visible here, and the title gets its fixed text.
        tvExchangeYd.setVisibility(View.VISIBLE);
        tvYuncangTitle.setText("荣誉积分");
        initRefreshLayout();


    }

    protected void initView() {
        // The presenter is created and attached here, so its callbacks reach this activity before
        // any request is sent.
        mPresenter = new SupplyHousePresenter();
        mPresenter.attachView(this);
        mPresenter.getRuleInfoByKey(getToken(), "honorPoints");

        flSuppluNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the badge opens SupplySignActivity; the badge's visibility is decided by
                // getOrderSupplyRecordNoSignForCount.
                startActivity(new Intent(context, SupplySignActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Returning to the screen always starts over from page 1: rows are dropped and the
            // adapter is told at once, so RecyclerView never shows rows the list no longer holds.
            current =1;
            list.clear();
            supplyHouseAdapter.notifyDataSetChanged();
            // Only user info is requested for the list here; the first page is asked for in the
            // getUserInfo callback.
            mPresenter.getUserInfo(aaccessToken);
            mPresenter.getOrderSupplyRecordNoSignForCount(getToken());
        }
    }

    /**
     * The page size "10" must match the 10 used in onLoadMore's page formula and in
     * stopLoadMoreRefresh; changing one alone makes load-more skip or repeat rows.
     */
    private Map<String ,String> getMapData(){
        Map<String ,String> map = new HashMap<>();
        map.put("amountType","13");
        map.put("current",current+"");
        map.put("size","10");
        return map;
    }

    private void initCommentRv() {
        // The adapter keeps a reference to list, so later adds and clears show up after
        // notifyDataSetChanged.
        supplyHouseAdapter = new SupplyPointAdapter(context, list);
        rvCollect.setLayoutManager(new LinearLayoutManager(context));
        rvCollect.setAdapter(supplyHouseAdapter);
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request returns, and the adapter told. A failed
                // refresh leaves the list empty.
                current = 1;
                list.clear();
                supplyHouseAdapter.notifyDataSetChanged();
                mPresenter.getSupplyExtendList(aaccessToken, getMapData());
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page after the rows loaded so far, so after a failed load-more the next
                // attempt asks for the same page.
                current = list.size() / 10 + 1;
                mPresenter.getSupplyExtendList(aaccessToken, getMapData());
            }
        });
    }


    @Override
    public void getSupplyExtendList(WlletListBean listBean) {
        // Ends the refresh spinner on every response, including empty pages.
        stopRefresh(smartrefreshlayout);
        // A non-empty page is appended and switches to the data layout; stopLoadMoreRefresh
        // receives the total and the current page to settle the load-more state.
        if (listBean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < listBean.getData().getRecords().size(); i++) {
                list.add(listBean.getData().getRecords().get(i));
            }
            stopLoadMoreRefresh(smartrefreshlayout, listBean.getData().getTotal(), current, 10);
        } else {
            // An empty page shows the empty-state layout only when no rows are loaded; an empty
            // later page leaves earlier rows on screen.
            if (list.isEmpty()){
                llLoadingNoData.setVisibility(View.VISIBLE);
                llLoadingData.setVisibility(View.GONE);
            }
        }
        supplyHouseAdapter.notifyDataSetChanged();
    }


    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        LogUtils.d("Dddddd=" +Utils.formatZeroNumber(userInfoBean.getData().getCloudMoney()));
        // The balance from getCloudMoney is formatted with Utils.formatZeroNumber before being
        // shown.
        tvSupplyVlaue.setText(Utils.formatZeroNumber(userInfoBean.getData().getCloudMoney()));
        // Chained here so each user-info response also reloads the list page held in current,
        // which onResume has just set to 1.
        mPresenter.getSupplyExtendList(aaccessToken, getMapData());
    }

    @Override
    public void getOrderSupplyRecordNoSignForCount(ObjectStringBean objectStringBean) {
        // The badge is hidden only when the data's string form is exactly "0.0"; any other text,
        // such as "0", shows the badge with the formatted value padded by a space on each side.
        if (objectStringBean.getData().toString().equals("0.0")){
            flSuppluNumber.setVisibility(View.GONE);
        }else {
            flSuppluNumber.setVisibility(View.VISIBLE);
            tvSuppluNumber.setText(" "+ Utils.formatZeroNumber(objectStringBean.getData().toString())+" ");
        }
    }

    @Override
    public void getRuleInfoByKey(CommonRuleInfoBean commonRuleInfoBean) {
        // The tip area appears only once rule info has arrived, and the bean is kept for the title
        // popup.
        llSupplyTip.setVisibility(View.VISIBLE);
        this.commonRuleInfoBean = commonRuleInfoBean;
    }

    @Override
    public void onError(String msg) {
        // Any error passed here is handled the same way: the login flag is cleared in memory and
        // in SPUtils under "ISLOGIN", and a popup asks the user to log in again.
        super.onError(msg);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getYdService(YdtojdRateBean bean) {

    }

    @Override
    public void getYdWithdrawal(YdwithdrawalBean bean) {

    }

    @Override
    public void getYdWithdrawalToJd(ExitLoginBean bean) {

    }

    @Override
    public void getClUserInfo(ClUserInfo bean) {

    }


    /**
     * Time of the last accepted title tap, in milliseconds; 0 lets the first tap through.
     */
    private long mLastClickTime = 0 ;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    @OnClick({R.id.ll_back, R.id.tv_exchange_yd, R.id.tv_yuncang_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_exchange_yd:
                startActivity(new Intent(this, YdWithdrawalActivity.class));
                break;
            case R.id.tv_yuncang_title:
                // The rules popup opens only after rule info has been stored; the time check
                // applies to this case alone, not to back or exchange.
                if (commonRuleInfoBean!=null){
                    if (needIgnoreClick()) return;

                    BaseActivity.CommonTipPopup popup = new BaseActivity.CommonTipPopup(context);
                    // Title and content come straight from the stored rule bean's data.
                    popup.setTitle(commonRuleInfoBean.getData().getRuleName());
                    popup.setContent(commonRuleInfoBean.getData().getContent());
                    new XPopup.Builder(context)
                            .asCustom(popup)
                            .show();
                }
                break;
        }
    }

    // Debounces repeated clicks within MIN_CLICK_DELAY_TIME milliseconds
    private boolean needIgnoreClick() {
        long currentTime = System.currentTimeMillis();
        // For example, last accepted tap at 5000 ms and a new tap at 5600 ms: 600 < 1000, so it is
        // ignored and mLastClickTime stays 5000, which measures the window from the last accepted
        // tap.
        if (currentTime - mLastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        } else {
            mLastClickTime = currentTime;
            return false;
        }
    }
}
