/*
 * Shows a supply-chain landing screen with a banner carousel and two two-column product grids, and
 * fills each of them from presenter callbacks. onCreate binds the views, attaches the presenter
 * and runs initView, which requests the dictionary labels, the goodsForm "8" list and the banners.
 * The dictionary callback then requests the goodsForm "7" list, so that grid loads only after the
 * labels arrive. Callbacks append to the list behind each grid and then notify its adapter.
 * Section tiles and "more" links open a filtered listing with the matching goodsForm code, grid
 * items open a detail screen, and the startIntentStatus extra decides where back goes.
 */
package com.obtenor.android.supplychain;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenor.android.MainActivity;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.supplychain.adapter.MyHomeBannerViewPager;
import com.obtenor.android.supplychain.adapter.SupplyHomeListAdapter;
import com.obtenor.android.supplychain.adapter.SupplyPreAdapter;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.obtenor.android.supplychain.mvp.presenter.SupplyHomePresenter;
import com.obtenor.android.user.bean.DictbizBean;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyMainActivity extends BaseFullScreenActivity<SupplyHomePresenter>
        implements SupplyHomeContract.View {
    @BindView(R.id.main_vp)
    BannerViewPager mainVp;
    @BindView(R.id.ll_banner)
    FrameLayout llBanner;
    @BindView(R.id.rl_pre_supply)
    RelativeLayout rlPreSupply;
    @BindView(R.id.rl_before_supply)
    RelativeLayout rlBeforeSupply;

    @BindView(R.id.rv_per_supply)
    RecyclerView rvPerSupply;
    @BindView(R.id.rv_before_supply)
    RecyclerView rvBeforeSupply;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.tv_before_text)
    TextView tvBeforeText;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_pre_rv_data)
    LinearLayout llPreRvData;
    @BindView(R.id.ll_before_rv_data)
    LinearLayout llBeforeRvData;
    @BindView(R.id.tv_pre_title)
    TextView tvPreTitle;
    @BindView(R.id.tv_before_title)
    TextView tvBeforeTitle;
    @BindView(R.id.tv_pre_title_hot)
    TextView tvPreTitleHot;
    @BindView(R.id.tv_before_hot)
    TextView tvBeforeHot;
    @BindView(R.id.ll_pre_before)
    LinearLayout llPreBefore;
    @BindView(R.id.tv_pre_text)
    TextView tvPreText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @BindView(R.id.tv_banner_size)
    TextView tvBannerSize;
    @BindView(R.id.fl_banner_text)
    FrameLayout flBannerText;

    /**
     * Backing list for the goodsForm "7" grid; getBannerList appends to it and then notifies
     * homeListAdapter, which was constructed with it.
     */
    List<SearchBean.Data.Records> homeTitledataList = new ArrayList<>();
    SupplyHomeListAdapter homeListAdapter;
    SupplyPreAdapter supplyPreAdapter;
    /**
     * Backing list for the goodsForm "8" grid, appended to by getPreSupplyList.
     */
    List<SearchBean.Data.Records> preList = new ArrayList<>();
    /**
     * Page number sent as "current" in every list request; nothing shown changes it, so each
     * request asks for page 1.
     */
    private int current = 1;
    /**
     * Category id from the launching intent; here it is only logged and forwarded to
     * SupplyHomeActivity by the section tiles, never sent with the list requests.
     */
    private String parentId;
    private int startIntentStatus;//0: back just finishes; otherwise back returns to MainActivity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_mian);
        ButterKnife.bind(this);
        // The presenter must be attached before initView, because initView sends requests through
        // it and their results come back to this view.
        mPresenter = new SupplyHomePresenter();
        mPresenter.attachView(this);
        initView();
    }


    private void initView() {
        mPresenter.getSupplypre("cloud_warehouse");
        // Expects the launcher to put categoryId in the extras; startIntentStatus defaults to 0
        // when absent.
        Bundle bundle = this.getIntent().getExtras();
        parentId = bundle.getString("categoryId");
        startIntentStatus = getIntent().getIntExtra("startIntentStatus", 0);
        LogUtils.d("分类的id=" + parentId);
        // Both adapters are set up before the list requests below, so the callbacks have an
        // adapter to notify.
        initBeforeAdapter();
        initpreAdapter();
        llBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setVisibility(View.VISIBLE);
        // An empty id leaves out categoryId, so this asks for hot goodsForm "8" items across all
        // categories; see getListMap.
        mPresenter.getPreSupplyList(getListMap("", "8"));
        mPresenter.getBanner(1);
    }

    /**
     * Two-column grid over homeTitledataList; a tap opens HomeInfoActivity with the categoryId and
     * id of the record at that position in the adapter's data.
     */
    private void initBeforeAdapter() {
        homeListAdapter = new SupplyHomeListAdapter(context, homeTitledataList);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvBeforeSupply.setLayoutManager(manager);
        rvBeforeSupply.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                intent.putExtra("categoryId", homeListAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", homeListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Same setup as initBeforeAdapter, but over preList on rvPerSupply.
     */
    private void initpreAdapter() {
        supplyPreAdapter = new SupplyPreAdapter(context, preList);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvPerSupply.setLayoutManager(manager);
        rvPerSupply.setAdapter(supplyPreAdapter);
        supplyPreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                intent.putExtra("categoryId", supplyPreAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", supplyPreAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Builds list-request parameters: isHot is always "1", size "10", current comes from the
     * field, and categoryId is added only for a non-empty id. Example: getListMap("", "7") gives
     * isHot=1, goodsForm=7, current=1, size=10 with no categoryId.
     */
    private Map<String, String> getListMap(String id, String goodsForm) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("categoryId", id);
        }
        map.put("isHot", "1");
        map.put("goodsForm", goodsForm);
        map.put("current", current + "");
        map.put("size", "10");
        return map;
    }
    /**
     * Applies the same startIntentStatus rule as the back button in onViewClicked: 0 just
     * finishes, and any other value launches MainActivity through the global context before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (startIntentStatus==0){
            finish();
        }else {
            startActivity(new Intent(Global.mContext, MainActivity.class));
            finish();
        }
    }
    /**
     * Handles the five click targets wired in the view binding; the pre tile and its more link
     * pass goodsForm "8" and the before ones pass "7", matching the request that filled each grid.
     */
    @OnClick({R.id.ll_back,R.id.rl_pre_supply,R.id.rl_before_supply,R.id.tv_pre_more,R.id.tv_before_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pre_supply:
            case R.id.tv_pre_more:
                startActivity(new Intent(context, SupplyHomeActivity.class)
                        .putExtra("categoryId", parentId)
                        .putExtra("goodsForm", "8"));
                break;
            case R.id.rl_before_supply:
            case R.id.tv_before_more:
            Intent intent=new Intent(context, SupplyHomeActivity .class);
            intent.putExtra("categoryId", parentId);
            intent.putExtra("goodsForm", "7");
            startActivity(intent);
        break;
            case R.id.ll_back:
                if (startIntentStatus==0){
                    finish();
                }else {
                    startActivity(new Intent(Global.mContext, MainActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * Callback for the goodsForm "7" request made from getSupplypre. It swaps the no-data layout
     * for the data layout, then either appends the records and shows the grid or hides the grid
     * when the page is empty. Records are appended without clearing, so a repeated call adds to
     * what is already shown.
     */
    @Override
    public void getBannerList(SearchBean bean) {
        llLoadingData.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);
        if (bean.getData().getRecords().size() > 0) {
            llBeforeRvData.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                homeTitledataList.add(bean.getData().getRecords().get(i));
            }
            homeListAdapter.notifyDataSetChanged();
        } else {
            llBeforeRvData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPageList(SearchBean bean) {

    }

    @Override
    public void getSupplyTitleList(HomePicBean bean) {

    }

    @Override
    public void getSupplyategoryId(RedBaoBean bean) {

    }

    /**
     * Callback for the goodsForm "8" request. An empty result hides the grid and disables the pre
     * tile's click, but its more link stays clickable; the adapter is notified in both cases.
     */
    @Override
    public void getPreSupplyList(SearchBean bean) {
        if (bean.getData().getRecords().size() > 0) {
            llPreRvData.setVisibility(View.VISIBLE);
            rlPreSupply.setEnabled(true);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                preList.add(bean.getData().getRecords().get(i));
            }
        } else {
            llPreRvData.setVisibility(View.GONE);
            rlPreSupply.setEnabled(false);
        }
        supplyPreAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the first two dictionary entries: entry 0 labels the pre section and entry 1 the
     * before section, and each title gets a fixed suffix, so the response needs at least two
     * entries. The before list is requested only after this.
     */
    @Override
    public void getSupplypre(DictbizBean bean) {
        llPreBefore.setVisibility(View.VISIBLE);
        tvPreText.setText(bean.getData().get(0).getDictValue());
        tvBeforeText.setText(bean.getData().get(1).getDictValue());
       Typeface.createFromAsset(getAssets(), "font/supplyans.ttf");
       tvPreTitle.setText(bean.getData().get(0).getDictValue()+ "推荐");
       tvBeforeTitle.setText(bean.getData().get(1).getDictValue()+ "推荐");
        mPresenter.getBannerList(getListMap("", "7"));
    }

    /**
     * Shows the index-and-size overlay only when there are two or more banners, sets the total,
     * then configures the carousel and creates it with the banner data.
     */
    @Override
    public void getBanner(BannerBean bean) {
        if (bean.getData().size() > 1) {
            flBannerText.setVisibility(View.VISIBLE);
        } else {
            flBannerText.setVisibility(View.GONE);
        }
        tvBannerSize.setText("" + bean.getData().size());
        mainVp.setPageStyle(8)
                .setRevealWidth(BannerUtils.dp2px(0))
                .setPageMargin(BannerUtils.dp2px(16))
                .setIndicatorGravity(2)
                .setIndicatorHeight(BannerUtils.dp2px(0))
                .setIndicatorVisibility(View.GONE)
                .setAdapter(new MyHomeBannerViewPager())
                .setIndicatorStyle(4)
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .setIndicatorSliderGap(BannerUtils.dp2px(2))
                .create(bean.getData());
        // Keeps the overlay index 1-based: position 0 shows "1".
        mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvBannerIndex.setText("" + (position + 1));
            }
        });
    }
}
