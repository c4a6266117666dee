/*
 * Drives the home screen. initView builds four lists: category tiles in a 5-column grid, a
 * horizontal new-goods row, a vertical today list and a 2-column staggered "like" grid, and it
 * wires pull-to-refresh. The first onResume sends a batch of presenter requests. Replies come back
 * through the HomePicContract.View callbacks, each refilling the list given to an adapter or
 * setting labels, the banner and visibility; the tile, new-goods and today replies are chained so
 * each asks for the next. titleBean and parentId, stored from replies, are read later by click
 * handlers to pick category ids.
 */
package com.obtenor.android.index;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtenor.android.R;
import com.obtenor.android.blindbox.bean.BlindBoxListBean;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.NetworkUtil;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.fudou.FudouActivity;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.adapter.HomeLikeAdapter;
import com.obtenor.android.index.adapter.HomeNewDataAdapter;
import com.obtenor.android.index.adapter.HomePicAdapter;
import com.obtenor.android.index.adapter.HomeTodayDataAdapter;
import com.obtenor.android.index.allregions.AllRegionsActivity;
import com.obtenor.android.index.guadmap.GaodeMapActivity;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomeLike;
import com.obtenor.android.index.home.bean.HomeNewBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.HomeTitleBean;
import com.obtenor.android.index.home.bean.HomeTodaySell;
import com.obtenor.android.index.home.mvp.contract.HomePicContract;
import com.obtenor.android.index.home.mvp.presenter.HomePicPresenter;
import com.obtenor.android.index.offlinecenter.LineCenterActivity;
import com.obtenor.android.index.product.ProductAreaActivity;
import com.obtenor.android.index.product.WholesaleActivity;
import com.obtenor.android.index.ruby.RubyActivity;
import com.obtenor.android.index.search.SearchActivity;
import com.obtenor.android.ipchange.ServerSelectDialog;
import com.obtenor.android.supplychain.SupplyHomeActivity;
import com.obtenor.android.supplychain.SupplyMainActivity;
import com.obtenor.android.supplychain.adapter.MyHomeBannerViewPager;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.servicecenter.ServiceCenterActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 *
 */

public class IndexNewFragment extends BaseMvpFragment<HomePicPresenter> implements HomePicContract.View {

    /**
     * Set to false on the first onResume, so only that resume runs the full initRequest batch and
     * later resumes send a single lighter request.
     */
    protected boolean isFirstRequest = true;

    @BindView(R.id.iv_title_bg)
    ImageView ivTitleBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.fl_banner_text)
    FrameLayout flBannerText;
    @BindView(R.id.rv_home_pic)
    RecyclerView rvHomePic;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_today)
    RecyclerView rvToday;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.rv_index_like)
    RecyclerView rvIndexLike;
    @BindView(R.id.tv_more_recommend)
    TextView tvMoreRecommend;
    @BindView(R.id.tv_more_today)
    TextView tvMoreToday;
    @BindView(R.id.rl_today_all)
    LinearLayout rlTodayAll;
    @BindView(R.id.rl_new_goods_recommend)
    LinearLayout rlNewGoodsRecommend;
    @BindView(R.id.rl_look_like)
    LinearLayout rlLookLike;
    @BindView(R.id.tv_index_point)
    TextView tvIndexPoint;
    @BindView(R.id.tv_index_fudou)
    TextView tvIndexFudou;
    @BindView(R.id.rl_reddou)
    RelativeLayout rlReddou;
    @BindView(R.id.rl_index_chuanma)
    FrameLayout rlIndexChuanma;

    @BindView(R.id.rl_index_startup)
    FrameLayout rlIndexStartup;
    @BindView(R.id.tv_index_new)
    TextView tvIndexNew;
    @BindView(R.id.tv_index_new2)
    TextView tvIndexNew2;
    @BindView(R.id.tv_index_today)
    TextView tvIndexToday;
    @BindView(R.id.tv_index_today2)
    TextView tvIndexToday2;
    @BindView(R.id.tv_today_text_desc)
    TextView tvTodayTextDesc;
    @BindView(R.id.tv_new_des_text)
    TextView tvNewDesText;
    @BindView(R.id.tv_index_like1)
    TextView tvIndexLike1;
    @BindView(R.id.tv_index_like2)
    TextView tvIndexLike2;
    @BindView(R.id.tv_like_desc_text)
    TextView tvLikeDescText;

    @BindView(R.id.ll_pre_before)
    LinearLayout llPreBefore;
    @BindView(R.id.rl_pre_supply)
    RelativeLayout rlPreSupply;
    @BindView(R.id.rl_before_supply)
    RelativeLayout rlBeforeSupply;
    @BindView(R.id.tv_pre_text)
    TextView tvPreText;
    @BindView(R.id.tv_before_text)
    TextView tvBeforeText;
    @BindView(R.id.ll_red_point)
    LinearLayout llRedPoint;
    @BindView(R.id.ll_banner)
    FrameLayout llBanner;

    @BindView(R.id.main_vp)
    BannerViewPager mainVp;
    @BindView(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @BindView(R.id.tv_banner_size)
    TextView tvBannerSize;

    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_ensure_text)
    TextView tvEnsureText;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Each adapter is built around one of the list fields below; callbacks clear and refill that
     * same list object and then notify the adapter, rather than handing it a new list.
     */
    private HomeTodayDataAdapter homeTodayDataAdapter;
    private HomeNewDataAdapter homeNewDataAdapter;
    private HomeLikeAdapter homeLikeAdapter;
    /**
     * Page number of the "like" list; 1 means the next reply replaces the list, any higher value
     * means it is appended.
     */
    int current = 1;
    /**
     * Category id "0" sent with both the tile request and the "like" request.
     */
    String categoryIdHome = "0";
    /**
     * Last id resolved by startAllRegionsActivity; it is a field, so a name with no match reuses
     * the id from the previous call (null on the first).
     */
    private String categoryId;
    private HomePicAdapter homePicAdapter;
    List<HomePicBean.Data> getHomePicList = new ArrayList<>();
    ArrayList<HomeNewBean.Data.Records> getNewHomeList = new ArrayList<>();
    ArrayList<HomeTodaySell.Data.Records> getHometodayList = new ArrayList<>();
    ArrayList<HomeLike.Data.Records> getHomelikeList = new ArrayList<>();
    /**
     * Category id received in getSupplyategoryId; the two supply entry clicks send it, or a fixed
     * id when it is still empty.
     */
    private String parentId;
    /**
     * Null until the getHomeTitle reply arrives; the red-bean and points clicks do nothing while
     * it is null.
     */
    HomeTitleBean titleBean;

    List<HomeTitleBean.Data> titleDataList = new ArrayList<>();

    ArrayList<BlindBoxListBean.Data.Records> blindBoxList = new ArrayList<>();


    public static IndexNewFragment newInstance() {
        return new IndexNewFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_new;
    }


    @Override
    protected void initView() {

        llBack.setVisibility(View.VISIBLE);

        // The presenter is attached here but no request is sent until onResume, so every reply
        // finds the adapters and the refresh layout already set up.
        mPresenter = new HomePicPresenter();
        mPresenter.attachView(this);
        initPicAdapter();
        initNewAdapter();
        initTodayAdapter();
        initLikeAdapter();
        initRefreshLayout();
        // The city label is read from SPUtils under "POSITIONTILTE", falling back to the default
        // name resource; onResume reads it again.
        String positionName = SPUtils.getString("POSITIONTILTE", getActivity().getResources().getString(R.string.location_defualt_name));
        tvCityName.setText(positionName);
        // Keeps the content in place while the load-more footer is dragged, instead of moving it
        // along with the footer.
        smartrefreshlayout.setEnableFooterTranslationContent(false);
        Typeface.createFromAsset(getActivity().getAssets(), "font/supplyans.ttf");
    }

    private void initPicAdapter() {
        homePicAdapter = new HomePicAdapter(context, getHomePicList);
        // Five tiles per row; for example 10 tiles fill two rows.
        rvHomePic.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        rvHomePic.setAdapter(homePicAdapter);
        homePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes a tile by its name or by one of several fixed ids. The product-area test
                // comes first as the outer condition, then wholesale, ruby, service centre,
                // offline service and supply chain in that order, and any other tile opens
                // SearchActivity for its category.
                if (homePicAdapter.getData() != null) {
                    HomePicBean.Data topicBean = homePicAdapter.getData().get(position);
                    LogUtils.d("indexPic--", homePicAdapter.getData().toString());
                    if (!topicBean.getCategoryName().equals("产品区") && !topicBean.getId().equals("1493944008495685634")) {
                        if (topicBean.getCategoryName().equals("批发区") || topicBean.getId().equals("1493944324138033153")) {
                            Intent intent = new Intent(context, WholesaleActivity.class);
                            intent.putExtra("categoryId", topicBean.getId());
                            intent.putExtra("categoryName", topicBean.getCategoryName());
                            context.startActivity(intent);
                        } else if (topicBean.getCategoryName().equals("红宝区") || topicBean.getId().equals("1493944660462493697")) {
                            Intent intent = new Intent(context, RubyActivity.class);
                            intent.putExtra("categoryId", topicBean.getId());
                            intent.putExtra("categoryName", topicBean.getCategoryName());
                            context.startActivity(intent);
                        } else if (topicBean.getCategoryName().equals("服务中心") || topicBean.getId().equals("1525385108057800706") || topicBean.getId().equals("1526391691742281729")) {
                            Intent intent = new Intent(context, ServiceCenterActivity.class);
                            intent.putExtra("CURRENTCENTER", 1001);
                            context.startActivity(intent);
                        } else if (topicBean.getCategoryName().equals("线下服务") || topicBean.getId().equals("1550026856289628162") || topicBean.getId().equals("1544495956834746370")) {
                            Intent intent = new Intent(context, LineCenterActivity.class);
                            intent.putExtra("CURRENTCENTER", 1001);
                            context.startActivity(intent);
                        } else if (topicBean.getCategoryName().equals(SPUtils.getString("SUPPLYNAME", "促销场")) || topicBean.getId().equals("1686969819648516097") || topicBean.getId().equals("1686985003570864130")) {
                            LogUtils.d("供应链的id =" + topicBean.getId());
                            Intent intent = new Intent(context, SupplyMainActivity.class);
                            intent.putExtra("categoryName", topicBean.getCategoryName());
                            intent.putExtra("categoryId", topicBean.getId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("categoryName", topicBean.getCategoryName());
                            intent.putExtra("categoryId", topicBean.getId());
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, ProductAreaActivity.class);
                        intent.putExtra("categoryId", topicBean.getId());
                        intent.putExtra("categoryName", topicBean.getCategoryName());
                        context.startActivity(intent);
                    }
                }

            }
        });
    }

    private void initNewAdapter() {
        homeNewDataAdapter = new HomeNewDataAdapter(context, getNewHomeList);
        // New goods scroll sideways in one row; a tap opens the detail screen through
        // startInfoActivity with the item's form, type and id.
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(homeNewDataAdapter);
        homeNewDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewBean.Data.Records records = homeNewDataAdapter.getData().get(position);
                startInfoActivity(records.getGoodsForm(), records.getGoodsType(), records.getId());

            }
        });
    }

    private void initLikeAdapter() {
        homeLikeAdapter = new HomeLikeAdapter(context, getHomelikeList);
        // Two columns of different heights; page requests for this list use a size of 6.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvIndexLike.setLayoutManager(manager);
        rvIndexLike.setAdapter(homeLikeAdapter);
        homeLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLike.Data.Records records = homeLikeAdapter.getData().get(position);
                startInfoActivity(records.getGoodsForm(), records.getGoodsType(), records.getId());
            }
        });
    }

    private void initTodayAdapter() {
        homeTodayDataAdapter = new HomeTodayDataAdapter(context, getHometodayList);
        // Vertical list that getTodaySell caps at six rows.
        rvToday.setLayoutManager(new LinearLayoutManager(context));
        rvToday.setAdapter(homeTodayDataAdapter);
        homeTodayDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeTodaySell.Data.Records records = homeTodayDataAdapter.getData().get(position);
                startInfoActivity(records.getGoodsForm(), records.getGoodsType(), records.getId());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set up again on every resume, not only in initView.
        setImmeersionBarFragment();
        // Reading the stored city name on each resume makes a value saved while the user was on
        // another screen show up on return.
        String positionName = SPUtils.getString("POSITIONTILTE", getActivity().getResources().getString(R.string.location_defualt_name));
        tvCityName.setText(positionName);
        if (isFirstRequest) {
            isFirstRequest = false;
            initRequest();
        } else {
            // On later resumes only the "homePage.areaHidden" flag is asked for again, which shows
            // or hides the red point; the lists keep what they already hold.
            mPresenter.getRedBao("homePage.areaHidden");
        }

    }


    /***
     * 超时后view想要处理的事情写在这里
     */
    @Override
    public void onTimeout(Object tag) {
        super.onTimeout(tag);
        // Stops the refresh spinner so a request that timed out does not leave it running.
        stopRefresh(smartrefreshlayout);
    }

    /**
     * 监听单击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_home_search, R.id.rl_index_chuanma, R.id.rl_index_startup, R.id.tv_more_recommend,
            R.id.tv_more_today, R.id.rl_before_supply, R.id.rl_pre_supply,
            R.id.rl_reddou, R.id.tv_index_fudou, R.id.tv_city_name, R.id.tv_index_point, R.id.tv_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                Intent intentSearch = new Intent(getActivity(), SearchActivity.class);
                intentSearch.putExtra("status", SearchActivity.STATUS_SEARCH);
                startActivity(intentSearch);
                break;
            case R.id.rl_index_chuanma:
                // The region tiles pass a display name; startAllRegionsActivity turns it into a
                // category id using titleBean, and does nothing until the titles have arrived.
                startAllRegionsActivity("串码区");
                break;
            case R.id.rl_index_startup:
                startAllRegionsActivity("创业区");
                break;
            case R.id.tv_more_recommend:
                Intent intentReommend = new Intent(context, SearchActivity.class);
                intentReommend.putExtra("status", SearchActivity.STATUS_NEW);
                // The "more" links open SearchActivity in a list mode, with isSpecial "1" for new
                // goods and isRecommend "1" for today's goods.
                intentReommend.putExtra("isSpecial", "1");
                context.startActivity(intentReommend);
                break;
            case R.id.tv_more_today:
                Intent intentToday = new Intent(context, SearchActivity.class);
                intentToday.putExtra("status", SearchActivity.STATUS_TODAY);
                intentToday.putExtra("isRecommend", "1");
                context.startActivity(intentToday);
                break;
            case R.id.rl_pre_supply:
            case R.id.tv_pre_more:
                Intent intent = new Intent(context, SupplyHomeActivity.class);
                // Uses the supply category id from getSupplyategoryId, falling back to the fixed
                // id also matched by the supply tile; goodsForm "8" here and "7" below select the
                // two supply views.
                if (!TextUtils.isEmpty(parentId)) {
                    intent.putExtra("categoryId", parentId);
                } else {
                    intent.putExtra("categoryId", "1686969819648516097");
                }
                intent.putExtra("goodsForm", "8");
                startActivity(intent);
                break;
            case R.id.rl_before_supply:
            case R.id.tv_before_more:
                Intent intentPre = new Intent(context, SupplyHomeActivity.class);
                if (!TextUtils.isEmpty(parentId)) {
                    intentPre.putExtra("categoryId", parentId);
                } else {
                    intentPre.putExtra("categoryId", "1686969819648516097");
                }
                intentPre.putExtra("goodsForm", "7");
                startActivity(intentPre);
                break;
            case R.id.rl_reddou:
                // Returns until getHomeTitle has stored titleBean; startAllRegionsActivity checks
                // it again before it reads the list.
                if (titleBean == null) {
                    return;
                } else {
                    startAllRegionsActivity("红豆区");
                }

                break;
            case R.id.tv_index_point:
                if (titleBean == null) {
                    return;
                } else {
                    startAllRegionsActivity("积分专区");
                }
                break;
            case R.id.tv_city_name:
                startActivity(new Intent(getActivity(), GaodeMapActivity.class));
                break;
            case R.id.tv_index_fudou:
                // isLogin comes from the base fragment; a user who is not logged in is sent to
                // LoginActivity with EXTRA_TABPOSITION 9.
                if (isLogin) {
                    startActivity(new Intent(getActivity(), FudouActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class)
                            .putExtra("EXTRA_TABPOSITION", 9));
                }


                break;
            case R.id.tv_no_data:
                // Retry from the no-data view: with no network it shows a toast, otherwise it
                // sends the whole first-load batch again, which also refetches titles, banner and
                // labels.
                if (mPresenter != null) {
                    // 判断网络是否开启
                    if (!NetworkUtil.isNetworkEnabled(context)) {
                        ToastUtils.show(context.getResources().getString(R.string.network_error_no_net));
                    } else {
                        initRequest();
                    }
                }
                break;
        }
    }

    private void startAllRegionsActivity(String categoryName) {
        // Picks the id of the last title whose name equals categoryName. "红豆区" and "积分专区" then
        // take the ids at positions 0 and 1 of the title list whatever the match gave, so those
        // two depend on the server's order.
        if (titleBean != null && !titleBean.getData().isEmpty()) {
            for (int i = 0; i < titleBean.getData().size(); i++) {
                if (titleBean.getData().get(i).getCategoryName().equals(categoryName)) {
                    categoryId = titleBean.getData().get(i).getId();
                }
            }
            if (categoryName.equals("红豆区")) {
                categoryId = titleBean.getData().get(0).getId();
            }
            if (categoryName.equals("积分专区")) {
                categoryId = titleBean.getData().get(1).getId();
            }
            // The id travels as "categoryIdHome" and the name as "TITLE"; with no titles loaded,
            // no screen opens.
            startActivity(new Intent(getActivity(), AllRegionsActivity.class)
                    .putExtra("categoryIdHome", categoryId).putExtra("TITLE", categoryName));
        }
    }


    private void initRequest() {
        // The whole first load: titles, banner, tiles (which start the tile → new goods → today
        // chain), page 1 of the "like" list with 6 rows, the red-point flag, and three dictionary
        // lookups for the supply id, the supply labels and the section names.
        mPresenter.getHomeTitle("0", "1");
        mPresenter.getBanner(0);
        mPresenter.getHomePic(categoryIdHome, 1);
        mPresenter.getIsLike(categoryIdHome, current, 6);
        mPresenter.getRedBao("homePage.areaHidden");

        //供应链
        mPresenter.getSupplyategoryId("supplyChain.categoryId");
        mPresenter.getSupplypre("cloud_warehouse");
        mPresenter.getIndexSwitchName("homeSwitch.name");
    }

    private void showChangeIp() {
        // Opens ServerSelectDialog on the host activity.
        new ServerSelectDialog(getActivity()).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife against the host activity, not this fragment's view.
        ButterKnife.bind(getActivity());
    }

    /**
     * First step of the chained load: it asks for the new-goods list, whose callback then asks for
     * today's list. The tiles replace what the bound list held (a retry asks again), and the
     * adapter is told to redraw once at the end.
     */
    @Override
    public void setHomePic(HomePicBean homePicBean) {
        mPresenter.getisSpecial("1");
        LogUtils.e("首页接收到分类的数据--------" + homePicBean.toString());
        getHomePicList.clear();
        for (int i = 0; i < homePicBean.getData().size(); i++) {
            getHomePicList.add(homePicBean.getData().get(i));
        }
        homePicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIsSpecial(HomeNewBean bean) {
        // Asks for today's goods before this reply is handled, so the chain goes on even when this
        // list comes back empty.
        mPresenter.getTodaySell("1");

        getNewHomeList.clear();
        // An empty reply hides the whole new-goods section and leaves the list cleared, so older
        // rows are not shown.
        if (bean.getData().getRecords().size() > 0) {
            rlNewGoodsRecommend.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                getNewHomeList.add(bean.getData().getRecords().get(i));
            }
        } else {
            rlNewGoodsRecommend.setVisibility(View.GONE);
        }
        LogUtils.e("datanewlist" + getNewHomeList);
        homeNewDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTodaySell(HomeTodaySell bean) {
        // This reply, the last link in the chain, is what swaps the no-data layout for the content
        // layout, shows the "like" section and dismisses the loading dialog.
        llLoadingNoData.setVisibility(View.GONE);
        llLoadingData.setVisibility(View.VISIBLE);
        rlLookLike.setVisibility(View.VISIBLE);
        dismissLoading();
        getHometodayList.clear();
        if (bean.getData().getRecords().size() > 0) {
            rlTodayAll.setVisibility(View.VISIBLE);
            // Only the first six records are kept; with 10 returned, rows 0 to 5 are added and the
            // rest are dropped.
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                //获取今日热卖数据六条
                if (bean.getData().getRecords().size() > 0 && i < 6) {
                    getHometodayList.add(bean.getData().getRecords().get(i));
                }
            }
        } else {
            rlTodayAll.setVisibility(View.GONE);
        }
        LogUtils.e("hometodayList" + getHometodayList);
        homeTodayDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBannerlist(BannerBean bannerBean) {
        // The "index / size" counter frame shows only when there is more than one banner; with 3
        // banners the size label reads "3".
        if (bannerBean.getData().size() > 1) {
            flBannerText.setVisibility(View.VISIBLE);
        } else {
            flBannerText.setVisibility(View.GONE);
        }
        tvBannerSize.setText("" + bannerBean.getData().size());
        // Page style, margin and indicator are set in one chained builder call that ends with
        // create, which hands the banner data to MyHomeBannerViewPager.
        mainVp.setPageStyle(8)
                .setRevealWidth(BannerUtils.dp2px(0))
                .setPageMargin(BannerUtils.dp2px(16))
                .setIndicatorGravity(0)
                .setIndicatorHeight(BannerUtils.dp2px(2))
                .setIndicatorSliderWidth(BannerUtils.dp2px(10))
                .setIndicatorVisibility(View.VISIBLE)
                .setAdapter(new MyHomeBannerViewPager())
                .setIndicatorStyle(4)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorSliderGap(BannerUtils.dp2px(8))
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .create(bannerBean.getData());
        // The counter is 1-based: the page at position 0 displays "1".
        mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvBannerIndex.setText("" + (position + 1));
            }
        });
    }

    @Override
    public void getIsLike(HomeLike homeLike) {
        // Whether this reply came from a refresh or a load-more, the spinner stops before the list
        // changes.
        stopRefresh(smartrefreshlayout);
        LogUtils.v("首页接收到猜你喜欢的数据--------" + homeLike.toString());
        // Records are appended, so page 2 follows page 1. Page 1 (a refresh or a retry) starts the
        // list over.
        if (current == 1) {
            getHomelikeList.clear();
        }
        for (int i = 0; i < homeLike.getData().getRecords().size(); i++) {
            getHomelikeList.add(homeLike.getData().getRecords().get(i));
        }
        // Hands the total row count, the page number and the page size of 6 to the base class,
        // which handles the load-more footer once the rows are in.
        stopLoadMoreRefresh(smartrefreshlayout, homeLike.getData().getTotal(), current, 6);
        homeLikeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // The refresh layout is checked for null before it is stopped.
        if (smartrefreshlayout != null) {
            stopRefresh(smartrefreshlayout);
        }
        // Hands the loading and no-data views to Utils.noNetWork; tapping tv_no_data afterwards
        // retries through initRequest.
        Utils.noNetWork(context, llLoadingData, llLoadingNoData, ivNoData, tvNoData);
    }

    /**
     * Pull-to-refresh reloads only the "like" list. It resets to page 1 and clears the list first,
     * so the reply replaces the data instead of adding to it. Load-more asks for the page after the
     * rows loaded, and the page size of 6 must match the one used in initRequest and getIsLike.
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh leaves tiles, banner and labels as they are and reloads only the
                // "like" list.
                current = 1;
                getHomelikeList.clear();
                homeLikeAdapter.notifyDataSetChanged();
                mPresenter.getIsLike(categoryIdHome, current, 6);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page after the rows loaded so far, so a page that failed is asked for again.
                current = getHomelikeList.size() / 6 + 1;
                // With 12 rows loaded, current becomes 12 / 6 + 1 = 3, so page 3 is requested and
                // getIsLike appends it.
                mPresenter.getIsLike(categoryIdHome, current, 6);
            }
        });
    }

    @Override
    public void getHomeTitle(HomeTitleBean bean) {
        // The titles are only stored here; clicks read them later through startAllRegionsActivity.
        titleBean = bean;
    }


    @Override
    public void getIsHotBoxList(BlindBoxListBean bean) {

    }

    @Override
    public void getRedBao(RedBaoBean bean) {
        // A value of "1" shows the red point and any other value hides it; this runs on the first
        // load and again on each later resume.
        if (bean.getData().equals("1")) {
            llRedPoint.setVisibility(View.VISIBLE);
        } else {
            llRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSupplyategoryId(RedBaoBean bean) {
        // parentId is only stored here; the two supply entry clicks read it later.
        parentId = bean.getData();
        LogUtils.d("id=" + parentId);
    }

    @Override
    public void getSupplypre(DictbizBean bean) {
        // The pre/before supply row is shown and its two labels take the dictValue of entries 0
        // and 1, so the reply must hold at least two entries.
        llPreBefore.setVisibility(View.VISIBLE);
        tvPreText.setText(bean.getData().get(0).getDictValue());
        tvBeforeText.setText(bean.getData().get(1).getDictValue());

        Typeface.createFromAsset(getActivity().getAssets(), "font/supplyans.ttf");
    }

    @Override
    public void getIndexSwitchName(DictbizBean bean) {
        // Once the list is non-empty, entries 0 to 4 are all read, so a non-empty reply needs five
        // entries. Entry 0 sets the ensure text, 1 the new-goods heading, 2 today's heading, 3 the
        // "like" heading and 4 the back image.
        if (bean.getData().size() > 0) {
            if (!TextUtils.isEmpty(bean.getData().get(0).getDictValue())) {
                tvEnsureText.setText(bean.getData().get(0).getDictValue());
            }
            // For each heading, dictValue and dictKey fill its two title views and remark fills
            // the description; an empty field hides its view.
            if (!TextUtils.isEmpty(bean.getData().get(1).getDictValue())) {
                tvIndexNew.setVisibility(View.VISIBLE);
                tvIndexNew.setText(bean.getData().get(1).getDictValue());
            } else {
                tvIndexNew.setVisibility(View.GONE);
                tvIndexNew.setText(bean.getData().get(1).getDictValue());
            }
            if (!TextUtils.isEmpty(bean.getData().get(1).getDictKey())) {
                tvIndexNew2.setVisibility(View.VISIBLE);
                tvIndexNew2.setText(bean.getData().get(1).getDictKey());
            } else {
                tvIndexNew2.setVisibility(View.GONE);
                tvIndexNew2.setText(bean.getData().get(1).getDictKey());
            }
            if (!TextUtils.isEmpty(bean.getData().get(1).getRemark())) {
                tvNewDesText.setVisibility(View.VISIBLE);
                tvNewDesText.setText(bean.getData().get(1).getRemark());
            } else {
                tvNewDesText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getData().get(2).getDictValue())) {
                tvIndexToday.setVisibility(View.VISIBLE);
                tvIndexToday.setText(bean.getData().get(2).getDictValue());
            } else {
                tvIndexToday.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().get(2).getDictKey())) {
                tvIndexToday2.setVisibility(View.VISIBLE);
                tvIndexToday2.setText(bean.getData().get(2).getDictKey());
            } else {
                tvIndexToday2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().get(2).getRemark())) {
                tvTodayTextDesc.setVisibility(View.VISIBLE);
                tvTodayTextDesc.setText(bean.getData().get(2).getRemark());
            } else {
                tvTodayTextDesc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().get(3).getDictValue())) {
                tvIndexLike1.setVisibility(View.VISIBLE);
                tvIndexLike1.setText(bean.getData().get(3).getDictValue());
            } else {
                tvIndexLike1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().get(3).getDictKey())) {
                tvIndexLike2.setVisibility(View.VISIBLE);
                tvIndexLike2.setText(bean.getData().get(3).getDictKey());
            } else {
                tvIndexLike2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().get(3).getRemark())) {
                tvLikeDescText.setVisibility(View.VISIBLE);
                tvLikeDescText.setText(bean.getData().get(3).getRemark());
            } else {
                tvLikeDescText.setVisibility(View.GONE);
            }
            // Entry 4's dictKey is used as an image address and loaded into ivBack through
            // GlideUtils; when it is empty the image is hidden.
            if (!TextUtils.isEmpty(bean.getData().get(4).getDictKey())) {
                ivBack.setVisibility(View.VISIBLE);
                GlideUtils.setImageView(context, bean.getData().get(4).getDictKey(), ivBack);
            } else {
                ivBack.setVisibility(View.GONE);
            }
        }

    }


}
