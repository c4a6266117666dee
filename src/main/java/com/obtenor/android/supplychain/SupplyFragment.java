/*
 * Shows the supply-chain home screen: a banner carousel and two two-column product grids, one
 * filled from requests with goodsForm 8 and one with goodsForm 7. Each onResume clears both lists
 * and sends four presenter requests. The presenter answers through the SupplyHomeContract.View
 * callbacks below, which fill the shared lists, set the section labels, build the banner and store
 * parentId. The goodsForm 7 list is requested only from inside getPreSupplyList, so it follows the
 * goodsForm 8 response. Tapping a grid item opens HomeInfoActivity, tapping a section header or
 * its more link opens SupplyHomeActivity, and tapping the no-data views retries the requests when
 * the network is up.
 */
package com.obtenor.android.supplychain;

import android.content.Intent;
import android.graphics.Typeface;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.NetworkUtil;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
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

/**
 * 供应链
 */
public class SupplyFragment extends BaseMvpFragment<SupplyHomePresenter> implements SupplyHomeContract.View {

    @BindView(R.id.tv_pre_text)
    TextView tvPreText;
    @BindView(R.id.rl_pre_supply)
    RelativeLayout rlPreSupply;
    @BindView(R.id.tv_before_text)
    TextView tvBeforeText;
    @BindView(R.id.rl_before_supply)
    RelativeLayout rlBeforeSupply;
    @BindView(R.id.tv_pre_title)
    TextView tvPreTitle;
    @BindView(R.id.tv_pre_title_hot)
    TextView tvPreTitleHot;
    @BindView(R.id.rv_per_supply)
    RecyclerView rvPerSupply;
    @BindView(R.id.ll_pre_rv_data)
    LinearLayout llPreRvData;
    @BindView(R.id.tv_before_title)
    TextView tvBeforeTitle;
    @BindView(R.id.tv_before_hot)
    TextView tvBeforeHot;
    @BindView(R.id.rv_before_supply)
    RecyclerView rvBeforeSupply;
    @BindView(R.id.ll_before_rv_data)
    LinearLayout llBeforeRvData;
    @BindView(R.id.main_vp)
    BannerViewPager mainVp;
    @BindView(R.id.ll_banner)
    FrameLayout llBanner;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_pre_before)
    LinearLayout llPreBefore;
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
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @BindView(R.id.tv_banner_size)
    TextView tvBannerSize;
    @BindView(R.id.fl_banner_text)
    FrameLayout flBannerText;

    /**
     * Backing list of homeListAdapter, the rvBeforeSupply grid. The adapter holds this same list,
     * so records are appended here and then the adapter is notified. initRequest clears it before
     * each reload.
     */
    List<SearchBean.Data.Records> homeTitledataList = new ArrayList<>();
    /**
     * Backing list of supplyPreAdapter, the rvPerSupply grid, handled the same way as
     * homeTitledataList.
     */
    List<SearchBean.Data.Records> preList = new ArrayList<>();
    SupplyHomeListAdapter homeListAdapter;
    SupplyPreAdapter supplyPreAdapter;

    /**
     * Page number sent as "current" by getListMap. Nothing in this class changes it, so each list
     * request asks for page 1.
     */
    private int current = 1;

    public static SupplyFragment newInstance() {
        return new SupplyFragment();
    }

    @Override
    protected void initView() {
        llBack.setVisibility(View.GONE);
        // initRequest runs from onResume and dereferences mPresenter and both adapters, so all
        // three must be created here before the first resume.
        mPresenter = new SupplyHomePresenter();
        mPresenter.attachView(this);
        initBeforeAdapter();
        initpreAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        setImmeersionBarFragment();
        // Reloads on every resume, including a return from HomeInfoActivity or SupplyHomeActivity.
        // That is why initRequest clears the lists first, so records are not added twice.
        initRequest();
    }

    private void initBeforeAdapter() {
        // The list is passed by reference, so getBannerList only has to append to
        // homeTitledataList and call notifyDataSetChanged.
        homeListAdapter = new SupplyHomeListAdapter(context, homeTitledataList);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvBeforeSupply.setLayoutManager(manager);
        rvBeforeSupply.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                // Reads the tapped record from the adapter's data at the clicked position and
                // passes its categoryId and id to the detail screen.
                intent.putExtra("categoryId", homeListAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", homeListAdapter.getData().get(position).getId());

                startActivity(intent);
            }
        });
    }

    private void initpreAdapter() {
        supplyPreAdapter = new SupplyPreAdapter(context, preList);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvPerSupply.setLayoutManager(manager);
        rvPerSupply.setAdapter(supplyPreAdapter);
        supplyPreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                // Same detail navigation as the other grid, here using the goodsForm 8 records.
                intent.putExtra("categoryId", supplyPreAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", supplyPreAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the query for one page of hot goods: categoryId only when id is non-empty, plus
     * isHot=1, the given goodsForm, the current page and a page size of 10. For example,
     * getListMap("", "8") gives {isHot=1, goodsForm=8, current=1, size=10} with no categoryId,
     * which is how both calls in this class use it.
     */
    private Map<String, String> getListMap(String id, String goodsForm) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            map.put("categoryId", id);

        }
        map.put("isHot", "1");
        map.put("goodsForm", goodsForm);
        map.put("current", "" + current);
        map.put("size", "10");
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_mian;
    }

    @OnClick({R.id.ll_back, R.id.rl_pre_supply, R.id.tv_pre_more, R.id.rl_before_supply, R.id.tv_before_more, R.id.iv_no_data, R.id.tv_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pre_supply:
            case R.id.tv_pre_more:
                Intent preListIntent = new Intent(context, SupplyHomeActivity.class);
                // parentId comes from getSupplyategoryId. Until that response arrives, or if it
                // was empty, the fixed id below is sent instead.
                if (!TextUtils.isEmpty(parentId)) {
                    preListIntent.putExtra("categoryId", parentId);
                } else {
                    preListIntent.putExtra("categoryId", "1686969819648516097");
                }
                // goodsForm 8 matches the request that fills the rvPerSupply grid, so the full
                // list shows the same kind of goods as this section.
                preListIntent.putExtra("goodsForm", "8");
                startActivity(preListIntent);
                break;
            case R.id.rl_before_supply:
            case R.id.tv_before_more:
                Intent beforeListIntent = new Intent(context, SupplyHomeActivity.class);
                if (!TextUtils.isEmpty(parentId)) {
                    beforeListIntent.putExtra("categoryId", parentId);
                } else {
                    beforeListIntent.putExtra("categoryId", "1686969819648516097");
                }
                // goodsForm 7 matches the request that fills the rvBeforeSupply grid.
                beforeListIntent.putExtra("goodsForm", "7");
                startActivity(beforeListIntent);
                break;
            case R.id.iv_no_data:
            case R.id.tv_no_data:
                if (mPresenter != null) {
                    // This is the retry from the no-data views. Without a network only a toast is
                    // shown and nothing is requested.
                    if (!NetworkUtil.isNetworkEnabled(context)) {
                        ToastUtils.show(context.getResources().getString(R.string.network_error_no_net));
                        return;
                    } else {
                        initRequest();
                    }
                }
                break;
        }
    }

    private void initRequest() {
        // Clearing and notifying before the requests stops repeated onResume calls from stacking
        // copies of the same records. It also empties the grids while new data loads.
        homeTitledataList.clear();
        preList.clear();
        homeListAdapter.notifyDataSetChanged();
        supplyPreAdapter.notifyDataSetChanged();
        mPresenter.getSupplyategoryId("supplyChain.categoryId");
        mPresenter.getSupplypre("cloud_warehouse");
        // The goodsForm 7 list is not requested here; getPreSupplyList starts it once this
        // goodsForm 8 response arrives.
        mPresenter.getPreSupplyList(getListMap("", "8"));
        mPresenter.getBanner(1);

    }

    @Override
    public void getSupplyTitleList(HomePicBean bean) {
    }

    @Override
    public void getBannerList(SearchBean bean) {
        // A response here switches from the no-data state set by onEmpty back to the content
        // layout.
        llLoadingData.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);
        // Records are appended to the list already cleared by initRequest. With no records the
        // whole section is hidden instead of showing an empty grid.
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
    public void getPreSupplyList(SearchBean bean) {
        // Chained request for the goodsForm 7 list, sent before this response is processed. It is
        // the only place this class asks for that list.
        mPresenter.getBannerList(getListMap("", "7"));
        if (bean.getData().getRecords().size() > 0) {
            llPreRvData.setVisibility(View.VISIBLE);
            rlPreSupply.setEnabled(true);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                preList.add(bean.getData().getRecords().get(i));
            }
        } else {
            llPreRvData.setVisibility(View.GONE);
            // With no records the section is hidden and its header row is disabled, so tapping the
            // header does not open the full list.
            rlPreSupply.setEnabled(false);
        }
        // Notified in both branches. When there are no records, this redraws the grid from the
        // list already cleared in initRequest.
        supplyPreAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPageList(SearchBean bean) {
    }

    @Override
    public void getSupplypre(DictbizBean bean) {
        // Expects at least two dictionary entries. Entry 0 labels the goodsForm 8 section and
        // entry 1 the goodsForm 7 section. Each label is reused with the suffix 推荐 for the grid
        // titles.
        llPreBefore.setVisibility(View.VISIBLE);
        tvPreText.setText(bean.getData().get(0).getDictValue());
        tvBeforeText.setText(bean.getData().get(1).getDictValue());
        Typeface.createFromAsset(getActivity().getAssets(), "font/supplyans.ttf");
        tvPreTitle.setText(bean.getData().get(0).getDictValue() + "推荐");
        tvBeforeTitle.setText(bean.getData().get(1).getDictValue() + "推荐");
    }

    /*
     * 供应链广告栏
     */
    @Override
    public void getBanner(BannerBean bean) {
        // The position counter is shown only when there is more than one banner. With 3 banners,
        // tvBannerSize gets "3" and the page callback below writes "1" on the first page.
        if (bean.getData().size() > 1) {
            flBannerText.setVisibility(View.VISIBLE);
        } else {
            flBannerText.setVisibility(View.GONE);
        }
        tvBannerSize.setText("" + bean.getData().size());
        // Configures the carousel with 16dp page margins and no visible indicator. create() then
        // hands it the banner list to display.
        mainVp.setPageStyle(8).setRevealWidth(BannerUtils.dp2px(0.0F)).setPageMargin(BannerUtils.dp2px(16.0F)).setIndicatorGravity(2).setIndicatorHeight(BannerUtils.dp2px(0.0F)).setIndicatorVisibility(View.GONE)
                .setAdapter(new MyHomeBannerViewPager()).setIndicatorStyle(4).setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .setIndicatorSliderGap(BannerUtils.dp2px(2.0F)).create(bean.getData());
        // ViewPager2 positions start at 0, so the index text adds one to count from 1.
        mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvBannerIndex.setText("" + (position + 1));
            }
        });
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // Passes the loading and no-data containers to Utils.noNetWork. Tapping ivNoData or
        // tvNoData then retries through onViewClicked.
        Utils.noNetWork(context, llLoadingData, llLoadingNoData, ivNoData, tvNoData);
    }


    /**
     * Category id returned for the supplyChain.categoryId request. It is null until
     * getSupplyategoryId runs, and in that case onViewClicked falls back to a fixed id.
     */
    private String parentId;

    @Override
    public void getSupplyategoryId(RedBaoBean bean) {
        parentId = bean.getData();
        LogUtils.d("id=" + parentId);
    }
}
