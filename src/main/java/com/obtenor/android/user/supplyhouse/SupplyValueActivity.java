/*
 * Shows the supply value screen: the value passed in the SUPPLYVALUE extra, a paged list of wallet
 * records of amountType 12 drawn by SupplyHouseAdapter, and a rule popup. onCreate binds views and
 * reads the stored token and the extra. It then creates the presenter, which requests the rule
 * text, and sets up the list and refresh listeners. Each resume, pull-to-refresh and load-more
 * requests a page of ten through getMapData, which reads the shared current field. Results arrive
 * in getSupplyExtendList, which appends to list and toggles the data and no-data panels. The
 * adapter holds the same list object, so it is cleared and refilled in place, never replaced.
 */
package com.obtenor.android.user.supplyhouse;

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
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.StatusBarUtil;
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

public class SupplyValueActivity extends BaseFullScreenActivity<SupplyHousePresenter>
        implements SupplyHouseContract.View {
    @BindView(R.id.tv_supplu_number)
    TextView tvSuppluNumber;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.tv_supply_vlaue)
    TextView tvSupplyVlaue;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.fl_supplu_number)
    FrameLayout flSuppluNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_supply_tip)
    LinearLayout llSupplyTip;

    /**
     * Filled by getRuleInfoByKey; the rule popup reads its name and content from it.
     */
    CommonRuleInfoBean commonRuleInfoBean;

    /**
     * Shared with the adapter: every change here must be followed by a notify call on
     * supplyHouseAdapter.
     */
    List<WlletListBean.DataBean.RecordsBean> list = new ArrayList<>();

    private SupplyHouseAdapter supplyHouseAdapter;
    /**
     * 1-based page number sent as current; reset to 1 on resume and on refresh.
     */
    private int current = 1;

    private String aaccessToken;
    private String supplyValue;
    public static final String SUPPLYVALUE="SUPPLYVALUE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_house);
        ButterKnife.bind(this);
        //沉浸式状态栏
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // List requests use this stored token, while the rule request in initView uses getToken().
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        supplyValue=getIntent().getStringExtra(SUPPLYVALUE);
        // Order matters: initView creates the presenter and initCommentRv creates the adapter, and
        // both are used by onResume and the listeners.
        initView();
        initCommentRv();
        initRefreshLayout();
    }

    protected void initView() {
        mPresenter = new SupplyHousePresenter();
        mPresenter.attachView(this);
        // Concatenating with an empty string turns a missing extra into the text null instead of
        // passing null to setText.
        tvSupplyVlaue.setText(""+ supplyValue);
        mPresenter.getRuleInfoByKey(getToken(), "cobuildValue");
    }
    /**
     * Builds the query for one page: amountType 12, the current page and a fixed size of 10. The
     * same 10 is used by load-more and stopLoadMoreRefresh, so the three must change together.
     */
    private Map<String,String> getMapData(){
        Map<String,String> map = new HashMap<>();
        map.put("amountType", "12");
        map.put("current", "" + current);
        map.put("size", "10");
        return map;
    }
    private void initCommentRv() {
        supplyHouseAdapter = new SupplyHouseAdapter(context,R.layout.item_supply_point,list);
        rvCollect.setLayoutManager(new LinearLayoutManager(context));
        rvCollect.setAdapter(supplyHouseAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume drops the loaded rows and reloads page 1, so coming back to the screen shows
        // fresh records.
        if (mPresenter != null) {
            current=1;
            list.clear();
            supplyHouseAdapter.notifyDataSetChanged();
            mPresenter.getSupplyExtendList(aaccessToken, getMapData());
        }
    }

    private void initRefreshLayout() {

        // Same reset as onResume: page 1, empty list and the adapter notified before the request,
        // so the old rows disappear at once.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                list.clear();
                supplyHouseAdapter.notifyDataSetChanged();
                mPresenter.getSupplyExtendList(aaccessToken, getMapData());
            }
        });


        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page after the rows loaded so far, so getMapData asks for the next page, and
                // for the same one again after a failed load-more.
                current = list.size() / 10 + 1;
                // For example, 20 loaded rows give 20 / 10 + 1, which is page 3.
                mPresenter.getSupplyExtendList(aaccessToken, getMapData());
            }
        });

    }

    @Override
    public void getRuleInfoByKey(CommonRuleInfoBean bean) {
        // The tip row stays hidden until the rule bean has been stored.
        llSupplyTip.setVisibility(View.VISIBLE);
        commonRuleInfoBean=bean;
    }

    @Override
    public void getSupplyExtendList(WlletListBean bean) {
      // The refresh indicator is stopped on every response, whether or not it has records.
      stopRefresh(smartrefreshlayout);
        if (bean.getData().getRecords().size()>0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            // Load-more state is updated only when the page had records, using the total, the
            // current page and the page size 10.
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 10);
        }else {
            // An empty page after earlier pages leaves the existing rows and panels untouched; the
            // no-data panel appears only when nothing has been loaded at all.
            if (list.isEmpty()) {
                //展示无数据
                llLoadingNoData.setVisibility(View.VISIBLE);
                llLoadingData.setVisibility(View.GONE);
            }
        }
        supplyHouseAdapter.notifyDataSetChanged();
    }


    /**
     * The contract is shared with other supply house screens; these callbacks have no role here
     * and stay empty.
     */
    @Override
    public void getClUserInfo(ClUserInfo userInfo) {

    }

    @Override
    public void getOrderSupplyRecordNoSignForCount(ObjectStringBean objectStringBean) {

    }



    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getYdService(YdtojdRateBean ydCorrelateBean) {

    }

    @Override
    public void getYdWithdrawal(YdwithdrawalBean ydWithdrawalBean) {

    }

    @Override
    public void getYdWithdrawalToJd(ExitLoginBean bean) {

    }


    /**
     * Taps on the rule title within 1000 ms of the last accepted tap are dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime;
    @OnClick({R.id.tv_yuncang_title, R.id.iv_back, R.id.ll_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_yuncang_title) {
            if (needIgnoreClick()) {
                return;
            }
            // The popup content comes from commonRuleInfoBean, which getRuleInfoByKey fills when
            // the rule request succeeds.
            BaseActivity.CommonTipPopup popup = new BaseActivity.CommonTipPopup(context);
            popup.setTitle(commonRuleInfoBean.getData().getRuleName());
            popup.setContent(commonRuleInfoBean.getData().getContent());
            new XPopup.Builder(context).asCustom(popup).show();

        }
    }

    /**
     * Returns true when less than MIN_CLICK_DELAY_TIME has passed since the last accepted click;
     * otherwise it records now as that click. The first click always passes because mLastClickTime
     * starts at 0.
     */
    private boolean needIgnoreClick() {
        long currectTimes = System.currentTimeMillis();
        if (currectTimes - mLastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        } else {
            mLastClickTime = currectTimes;
        }
        return false;
    }


}
