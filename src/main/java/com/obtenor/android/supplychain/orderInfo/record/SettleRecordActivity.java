/*
 * Shows a paged list of supply records for one order number, which arrives as an intent extra.
 * Requests go through SupplywebPresenter and carry an access token read from SPUtils.
 * Pull-to-refresh starts again at page 1 with an empty list, and load-more asks for the next page.
 * Both send the query built by setMapdata from the shared page counter. Each page comes back in
 * getOrderSupplyRecordPage and is appended to the list behind the adapter. Tapping a row opens
 * SettleRecordInfoActivity with that record's id.
 */
package com.obtenor.android.supplychain.orderInfo.record;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.StatusBarUtil;
import com.obtenor.android.supplychain.bean.Chainrules;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ShareCodeBean;
import com.obtenor.android.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettleRecordActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View{

    /**
     * Intent extra key for the order number. The caller must supply extras, because initView
     * calls getString on getExtras() directly and a null Bundle would throw there.
     */
    public static final String ORDERNO = "ORDERNO";
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    /**
     * One-based page number, changed by the refresh and load-more listeners and read by setMapdata
     * and by the end-of-data check.
     */
    private int current =1;
    private SettleRecordListAdapter recordListAdapter;
    String aaccessToken;
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    List<SettleRecordListBean.Data.Records> list = new ArrayList<>();
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_record);
        ButterKnife.bind(this);
        // The presenter must be created and attached before initView, because initView sends the
        // first request through it.
        mPresenter = new SupplywebPresenter();
        mPresenter.attachView(this);
        StatusBarUtil.immersive(this, R.color.white);//设置沉侵状态栏
        StatusBarUtil.setPaddingSmart(this,toolbar);//设置沉侵状态栏
//        拿到aaccessToken
        aaccessToken = SPUtils.getString("AaccessToken","AaccessToken");
        initView();
    }

    /**
     * orderNo is read before the first request, since setMapdata puts it in the query.
     */
    private void initView() {
        Bundle extras = getIntent().getExtras();
        orderNo = extras.getString(ORDERNO);
        initCommentRv();
        initRefreshLayout();
//        获取供货记录列表
        mPresenter.getOrderSupplyRecordPage(aaccessToken,setMapdata());
    }
    private void initCommentRv() {
        recordListAdapter = new SettleRecordListAdapter(context,R.layout.item_signlist,list);
        rvRecord.setLayoutManager(new LinearLayoutManager(context));
        rvRecord.setAdapter(recordListAdapter);
//        点击查看记录
        recordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent
                        = new Intent(context, SettleRecordInfoActivity.class)
                        .putExtra("id",recordListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page and list are reset before the request, so the page-1 results don't get
                // appended after the old rows.
                current=1;
                list .clear();
                recordListAdapter.notifyDataSetChanged();
                mPresenter.getOrderSupplyRecordPage(aaccessToken,setMapdata());
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moving to the next page before the request means setMapdata asks for it, for
                // example current 2 becomes 3.
                current++;
                mPresenter.getOrderSupplyRecordPage(aaccessToken,setMapdata());   // 加载更多
            }
        });
    }

    /**
     * Builds the page query with a fixed size of 6, which must match the 6 used in
     * getOrderSupplyRecordPage. For current 2 it gives current "2" and size "6". A null orderNo is
     * concatenated into the text "null".
     */
    private Map<String, String> setMapdata() {
        Map <String ,String > map =new HashMap<>();
        map.put("current",""+current);
        map.put("size","6");
        map.put("orderNo",""+orderNo);
        return map;
    }
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
    }

    @Override
    public void getShareCode(ShareCodeBean bean) {

    }

    @Override
    public void getSupplyRecordSignFor(ExitLoginBean bean) {

    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    /**
     * Handles one returned page, appending to any rows already shown.
     */
    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {
        stopRefresh(smartrefreshlayout);
        // A page with records shows the list state and appends the records in order.
        if (bean.getData().getRecords().size() > 0){
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            recordListAdapter.notifyDataSetChanged();
            // Fewer than 6 records in total means everything fits on one page, so pull-to-refresh
            // is switched off.
            if (bean.getData().getTotal() < 6) {
                smartrefreshlayout.setEnableRefresh(false);//全部加载完毕
            }
            // Load-more stays on while pages so far hold fewer than the total, for example total
            // 14: current 2 gives 12, so it stays on; current 3 gives 18, so it turns off.
            if (current * 6 >= bean.getData().getTotal().intValue()) {
                smartrefreshlayout.setEnableLoadMore(false);//全部加载完毕
            } else {
                smartrefreshlayout.setEnableLoadMore(true);
            }
        }else if (list.isEmpty()){
            llLoadingData.setVisibility(View.GONE);
            Drawable emptyDrawable = getResources().getDrawable(R.drawable.bg_nodata_shape);
            llLoadingNoData.setBackground(emptyDrawable);
            llLoadingNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {

    }

    @Override
    public void getOrderSupplySignPage(SupplySignBean bean) {

    }
}
