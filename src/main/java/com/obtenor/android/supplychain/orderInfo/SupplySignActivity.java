/*
 * Shows a paged list of supply orders awaiting or having sign-off, filtered by three tabs that map
 * to signStatus "", "0" and "1". Every load goes through the presenter with a query built from the
 * current tab status and page number; results come back in getOrderSupplySignPage, which appends
 * to the list backing the row adapter. Tab switches, pull-to-refresh and a "reload" result from a
 * detail screen all reset to page 1 and clear the list first, while load-more only advances the
 * page. Opening a row or the sign-all screen uses one request code, and the returned status either
 * patches the tapped row in place or reloads the list.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.supplychain.adapter.TabTitleSignAdapter;
import com.obtenor.android.supplychain.bean.Chainrules;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.order.adapter.SupplySignAdapter;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ShareCodeBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplySignActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View {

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
    @BindView(R.id.tv_all_sign)
    TextView tvAllSign;
    @BindView(R.id.rv_supply_title_data)
    RecyclerView rvSupplyTitleData;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Tab strip adapter; it tracks the selected tab through setThisPosition.
     */
    private TabTitleSignAdapter titleAdapter;
    private SupplySignAdapter supplySignAdapter;
    /**
     * Current tab filter; null until a tab is tapped, and null or "" means no filter.
     */
    private String status;
    /**
     * 1-based page number sent as "current"; reset to 1 on every full reload.
     */
    private int current = 1;
    List<SupplySignBean.Data.Records> list = new ArrayList<>();
    /**
     * Position of the last tapped row, used by onActivityResult to patch that row. Tab clicks also
     * write it.
     */
    int mCurrentPosition;
    /**
     * Shared by the row detail screen and the sign-all screen, so both results go through the same
     * handling.
     */
    private static final int REQUEST_CODE_SIGN = 0;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_sign);
        ButterKnife.bind(this);
        mPresenter = new SupplywebPresenter();
        mPresenter.attachView(this);
        llBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("");
        initView();
    }

    /**
     * The row adapter must exist before any tab click or refresh, since those paths call
     * notifyDataSetChanged on it. The first request runs with status still null, so it fetches
     * every record.
     */
    private void initView() {
        initTabTitleAdapter();
        initRefreshLayout();
        initCommentRv();
        mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isLogin is an inherited flag; the login screen is opened on top and this activity stays
        // on the back stack.
        if (!isLogin) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void initTabTitleAdapter() {
        List<String> tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.supply_all_record));
        tabList.add(getResources().getString(R.string.supply_no_sign));
        tabList.add(getResources().getString(R.string.supply_signed));
        titleAdapter = new TabTitleSignAdapter(context, tabList);
        rvSupplyTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        rvSupplyTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tab case clears the rows and notifies before requesting, so the previous
                // filter's rows never mix with the new page-1 results.
                titleAdapter.setThisPosition(position);
                switch (position) {
                    case 0:
                        mCurrentPosition = position;
                        status = "";
                        current = 1;
                        list.clear();
                        supplySignAdapter.notifyDataSetChanged();
                        mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));
                        break;
                    case 1:
                        mCurrentPosition = position;
                        status = "0";
                        current = 1;
                        list.clear();
                        supplySignAdapter.notifyDataSetChanged();
                        mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));
                        break;
                    case 2:
                        mCurrentPosition = position;
                        status = "1";
                        current = 1;
                        list.clear();
                        supplySignAdapter.notifyDataSetChanged();
                        mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));
                        break;

                    default:
                        mCurrentPosition = position;
                        break;
                }
            }
        });
    }

    /**
     * Builds the page query, e.g. status "0" on page 2 gives {signStatus=0, current=2, size=6}; an
     * empty or null status omits signStatus. The page size of 6 must match the size handed to
     * stopLoadMoreRefresh.
     */
    private Map<String, String> setOrderMap(String status) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(status)) {
            map.put("signStatus", status);
        }

        map.put("current", current + "");
        map.put("size", "6");

        return map;
    }

    @Override
    public void onError(String msg) {
        // Every presenter error is treated as an expired login: the flag is cleared in memory and
        // in SharedPreferences under "ISLOGIN", then a login prompt is shown.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(SupplySignActivity.this, "提示", "登录已过期,请重新登录", "登录");

    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新(清空数据)
                current = 1;
                // Clearing here keeps the fresh page-1 response from being appended after the old
                // rows.
                list.clear();
                supplySignAdapter.notifyDataSetChanged();
                mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载
                current = current + 1;
                // The list is not cleared on load-more, so the response for the next page is
                // appended after the existing rows.
                mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));
            }
        });
    }

    private void initCommentRv() {
        // The activity edits list directly and then notifies this adapter, which was built from
        // that list.
        supplySignAdapter = new SupplySignAdapter(context, list);
        rvSupplyTitleData.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSupplyTitleData.setAdapter(supplySignAdapter);
        supplySignAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before launching so the result can find the row to update.
                mCurrentPosition = position;
                startActivityForResult(new Intent(context, SupplySignInfoActivity.class)
                                .putExtra("orderinfoNo", supplySignAdapter.getData().get(position).getOrderNo())
                                .putExtra("orderinfoId", supplySignAdapter.getData().get(position).getId()),
                        REQUEST_CODE_SIGN);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.ll_back, R.id.tv_all_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both back views close the screen.
            case R.id.iv_back:
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_all_sign:
                // The sign-all screen reports back through onActivityResult like a single row.
                startActivityForResult(new Intent(this, SupplyAllSignActivity.class), REQUEST_CODE_SIGN);

                break;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying data is handled; any other request code, result code
        // or status value leaves the list unchanged.
        if (requestCode == REQUEST_CODE_SIGN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String signStatus = data.getStringExtra("SIGNSTATUS");

                    // "1" marks the row at mCurrentPosition as signed locally with no network
                    // call; "2" reloads from page 1 with the current tab filter kept.
                    if (signStatus.equals("1")) {
                        //不刷新 直接修改status
                        //如果签收
                        supplySignAdapter.getData().get(mCurrentPosition).setSignStatus(1);
                        supplySignAdapter.notifyDataSetChanged();
                    } else if (signStatus.equals("2")) {
                        //刷新列表
                        current = 1;
                        list.clear();
                        supplySignAdapter.notifyDataSetChanged();
                        mPresenter.getOrderSupplySignPage(getToken(), setOrderMap(status));
                    }

                }
            }
        }
    }

    /**
     * These contract callbacks have no work on this screen and are left empty.
     */
    @Override
    public void getShareCode(ShareCodeBean bean) {


    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {

    }

    @Override
    public void getOrderSupplySignPage(SupplySignBean bean) {
        // The pull-to-refresh indicator is stopped first, whatever the page holds.
        stopRefresh(smartrefreshlayout);
        // A page with records appends them, shows the data layout, and hands the total, page
        // number and page size 6 to stopLoadMoreRefresh.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
        for (int i = 0; i < bean.getData().getRecords().size(); i++) {
            list.add(bean.getData().getRecords().get(i));
        }
            LogUtils.w("全部 list" + list.size());
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 6);
        supplySignAdapter.notifyDataSetChanged();
        } else {
            // An empty page shows the no-data layout only when nothing is loaded yet, so an empty
            // later page keeps the rows already shown.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void getUserInfo(UserInfoBean bean) {




    }

    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {

    }

    @Override
    public void getSupplyRecordSignFor(ExitLoginBean bean) {

    }
}
