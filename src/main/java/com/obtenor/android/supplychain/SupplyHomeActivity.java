/*
 * Shows supply goods for one goods form: a carousel of featured records, a horizontal row of
 * category tabs, and a two-column paged grid of records with pull-to-refresh and load-more.
 * onCreate reads the categoryId and goodsForm extras, builds the adapters and listeners, and then
 * asks the presenter for the carousel and the tab list. The presenter answers through the View
 * callbacks: getBannerList fills the carousel, and getSupplyTitleList fills the tabs and starts
 * the first page request, whose result arrives in getPageList. The page number, the selected
 * categoryId and the lists behind the adapters are shared state that these callbacks change in
 * place before notifying the adapters.
 */
package com.obtenor.android.supplychain;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ScreenUtils;
import com.obtenor.android.common.utils.StatusBarUtil;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.supplychain.adapter.MyBannerViewPager;
import com.obtenor.android.supplychain.adapter.SupplyHomeListAdapter2;
import com.obtenor.android.supplychain.adapter.SupplytitleAdapter;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.obtenor.android.supplychain.mvp.presenter.SupplyHomePresenter;
import com.obtenor.android.supplychain.mzbanner.MZBannerView;
import com.obtenor.android.supplychain.search.SearchSupplyActivity;
import com.obtenor.android.user.bean.DictbizBean;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.util.DisplayUtil;

/**
 * Implements the presenter's View contract, so every overridden get... method here is a callback
 * that receives a server response rather than a getter.
 */
public class SupplyHomeActivity  extends BaseFullScreenActivity<SupplyHomePresenter> implements SupplyHomeContract.View {

    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.view_no_data)
    View viewNoData;
    @BindView(R.id.rv_supply_title)
    RecyclerView rvSupplyTitle;
    @BindView(R.id.rv_supply_title_data)
    RecyclerView rvSupplyTitleData;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner)
    MZBannerView banner;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_blind_bgsearch)
    RelativeLayout llBlindBgsearch;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Not bound by ButterKnife; initMVbanner assigns it with findViewById before the first
     * carousel response can use it.
     */
    BannerViewPager bannerViewPager;

    /**
     * One-based page number sent as "current". It is reset to 1 on a tab change or refresh and
     * incremented on load-more.
     */
    private int current = 1;
    private SupplytitleAdapter supplytitleAdapter;
    /**
     * Holds the records passed to the carousel's create call, so a page click position indexes
     * straight into this list.
     */
    List<SearchBean.Data.Records> bannerList = new ArrayList<>();
    List<HomePicBean.Data> tabTitleList = new ArrayList<>();
    /**
     * The same list instance backs homeListAdapter, so appending or clearing here and then calling
     * notifyDataSetChanged is how the grid changes.
     */
    List<SearchBean.Data.Records> homeTitledataList = new ArrayList<>();
    private SupplyHomeListAdapter2 homeListAdapter;
    /**
     * Comes from the launching intent and is sent with every carousel and page request, and also
     * passed on to the search screen.
     */
    private String goodsForm;
    /**
     * Id of the currently selected tab, reused by pull-to-refresh and load-more so they page
     * within that tab.
     */
    String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_home2);
        ButterKnife.bind(this);

        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // The presenter must be attached before the requests below, since its responses are
        // delivered back to this view.
        mPresenter = new SupplyHomePresenter();
        mPresenter.attachView(this);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle.
        String parentId = getIntent().getExtras().getString("categoryId");
        goodsForm = getIntent().getExtras().getString("goodsForm");
        // Adapters, refresh listeners and the carousel view are set up before any request is sent,
        // so callbacks always find them ready.
        initTabTitleAdapter();
        initTitleDataAdapter();
        initRefreshLayout();
        initMVbanner();
        mPresenter.getBannerList(getdataMap(goodsForm));
        mPresenter.getSupplyTitleList(parentId);
        LogUtils.d("parentId="+parentId);
    }

    private void initMVbanner() {
        bannerViewPager = findViewById(R.id.main_vp);
        // The position given here indexes bannerList, which holds the same records the pager was
        // created from.
        bannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Intent intent = new Intent(Global.mContext, HomeInfoActivity.class);
                intent.putExtra("categoryId", bannerList.get(position).getCategoryId());
                intent.putExtra("id",bannerList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the carousel query: isCarousel set to "1" plus the current goods form.
     */
    private Map<String, String> getdataMap(String goodsForm) {
        Map<String, String> map = new HashMap<>();
        map.put("isCarousel","1");
        map.put("goodsForm",goodsForm);
        return  map;
    }

    /**
     * Builds one page query with a fixed size of 20, which getPageList relies on when it checks
     * for a last page. For example, id "7" on page 2 gives categoryId=7, goodsForm, current=2,
     * size=20; a null or empty id leaves categoryId out.
     */
    private Map<String, String> getListMap( String id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)){
            map.put("categoryId",id);
        }
        map.put("goodsForm",goodsForm);
        map.put("current",current+"");
        map.put("size","20");
        return  map;
    }

    /**
     * The same response path serves both refresh and load-more, so both indicators are stopped
     * whatever triggered the request.
     */
    private void finishRefresh(RefreshLayout refreshlayout){
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
    }

    @Override
    public void getPageList(SearchBean bean) {
        finishRefresh(smartrefreshlayout);
        // A non-empty page is appended rather than replacing the list; callers that want a fresh
        // list clear it before requesting.
        if (bean.getData().getRecords().size() > 0) {
            smartrefreshlayout.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                homeTitledataList.add(bean.getData().getRecords().get(i));
            }
            LogUtils.e("ruby--list" + homeTitledataList.size());
            smartrefreshlayout.setEnableRefresh(true);
            // Decides whether more pages exist. With total 45, page 2 gives 40 < 45 and load-more
            // stays on, while page 3 gives 60 >= 45 and turns it off.
            if (current*20 >= bean.getData().getTotal()) {
                smartrefreshlayout.setEnableLoadMore(false);
            } else {
                smartrefreshlayout.setEnableLoadMore(true);
            }
            homeListAdapter.notifyDataSetChanged();
        } else {
            appBarLayout.setExpanded(true);
            smartrefreshlayout.setEnableRefresh(false);
            smartrefreshlayout.setEnableLoadMore(false);
            smartrefreshlayout.setVisibility(View.GONE);
            llLoadingNoData.setVisibility(View.VISIBLE);
            llLoadingNoData.setBackground(getResources().getDrawable(R.drawable.bg_nodata_shape));
            viewNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBanner(BannerBean bean) {

    }

    @Override
    public void getBannerList(SearchBean bean) {
        // The carousel container is shown only when records came back; the records are appended to
        // bannerList.
        if (bean.getData().getRecords().size() > 0) {
            llBanner.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                bannerList.add(bean.getData().getRecords().get(i));
            }
            // Configures the pager and builds its pages from bannerList; the indicator is hidden
            // through both zero height and GONE visibility.
            bannerViewPager
                    .setPageStyle(8)
                    .setRevealWidth(BannerUtils.dp2px(110))
                    .setPageMargin(BannerUtils.dp2px(10))
                    .setIndicatorGravity(2)
                    .setIndicatorHeight(BannerUtils.dp2px(0))
                    .setIndicatorVisibility(View.GONE)
                    .setAdapter(new MyBannerViewPager())
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(BannerUtils.dp2px(2))
                    .create(bannerList);
        }else {
            // With no carousel records the whole banner container is hidden.
            llBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void getPreSupplyList(SearchBean bean) {
    }


    @Override
    public void getSupplyTitleList(HomePicBean bean) {
        // Nothing changes and no page is requested when the tab list is empty.
        if (bean.getData().size() > 0) {
            // A fixed first tab is prepended, so server tabs start at position 1 and position 0 is
            // always this entry.
            tabTitleList.add(new HomePicBean.Data("精选", ""));
            for (int i = 0; i < bean.getData().size(); i++) {
                tabTitleList.add(bean.getData().get(i));
            }
            // The first tab becomes the initial selection, and its first page is requested right
            // away.
            categoryId = supplytitleAdapter.getData().get(0).getId();
            supplytitleAdapter.notifyDataSetChanged();
            mPresenter.getPageList( getListMap(supplytitleAdapter.getData().get(0).getId()));
            // The click listener is attached only once tabs exist. Selecting a tab resets the
            // page, clears and refreshes the grid, stores the new categoryId, and requests page 1
            // for it.
            supplytitleAdapter.setOnItemClickListener((adapter, view, position) -> {
                supplytitleAdapter.setThisPosition(position);
                current = 1;
                homeTitledataList.clear();
                homeListAdapter.notifyDataSetChanged();
                categoryId= supplytitleAdapter.getData().get(position).getId();
                mPresenter.getPageList( getListMap(supplytitleAdapter.getData().get(position).getId()));
            });
        }
    }

    /**
     * Back closes the screen; the search bar opens the supply search screen and passes along the
     * current goods form.
     */
    @OnClick({R.id.ll_back, R.id.ll_blind_bgsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_blind_bgsearch:
                startActivity(new Intent(SupplyHomeActivity.this, SearchSupplyActivity.class).putExtra("goodsForm",goodsForm));
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Horizontal tab strip backed by tabTitleList, which getSupplyTitleList fills.
     */
    private void initTabTitleAdapter() {
        supplytitleAdapter = new SupplytitleAdapter(context, tabTitleList);
        rvSupplyTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSupplyTitle.setAdapter(supplytitleAdapter);
    }

    /**
     * Two-column grid backed by homeTitledataList. A tap opens the detail screen with the tapped
     * record's categoryId and id.
     */
    private void initTitleDataAdapter() {
        homeListAdapter = new SupplyHomeListAdapter2(context, homeTitledataList);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvSupplyTitleData.setLayoutManager(manager);
        rvSupplyTitleData.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, HomeInfoActivity.class);
            intent.putExtra("categoryId",homeListAdapter.getData().get(position).getCategoryId());
            intent.putExtra("id",homeListAdapter.getData().get(position).getId());
            context.startActivity(intent);
        });
    }

    /**
     * Item offsets for a grid: position 0 gets a 16dp left inset, and even adapter positions get a
     * 10dp right inset, so position 0 gets both.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {//girdview 间隔设置
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DisplayUtil.dp2px(context, 16);
            }
            if (parent.getChildAdapterPosition(view) % 2 == 0) {//偶数
                outRect.right = ScreenUtils.dp2px(context, 10);//右边dp
            }
        }
    }

    @Override
    public void getSupplypre(DictbizBean bean) {
    }
    @Override
    public void getSupplyategoryId(RedBaoBean bean) {
    }

    /**
     * Pull-to-refresh starts over at page 1 with an emptied list, while load-more keeps the list
     * and asks for the next page; both use the categoryId of the last tab selection.
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                current = 1;
                homeTitledataList.clear();
                homeListAdapter.notifyDataSetChanged();
                mPresenter.getPageList( getListMap(categoryId));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                current = current + 1;
                mPresenter.getPageList( getListMap(categoryId));

            }
        });
    }


}
