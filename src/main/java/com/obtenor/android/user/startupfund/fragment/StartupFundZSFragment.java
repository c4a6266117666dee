/*
 * Lists startup-fund records of one type in pages of SIZE through StartupFundPresenter, whose
 * reply comes back in getStartupFundList. load records the page and, for page 1, empties the list
 * the adapter shows before asking. The reply appends its records, stops the refresh indicator and
 * switches between the data and no-data views. Pull to refresh reloads page 1, and load more asks
 * for current + 1.
 */
package com.obtenor.android.user.startupfund.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.user.bean.StartupFundBean;
import com.obtenor.android.user.startupfund.mvp.contract.StartupFundContract;
import com.obtenor.android.user.startupfund.mvp.presenter.StartupFundPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup-fund records of one type, the view of StartupFundPresenter: paged 10 at a time, pull to
 * refresh from page 1, load more appends, a first empty page shows the no-data view.
 */
public class StartupFundZSFragment extends BaseMvpFragment<StartupFundPresenter> implements StartupFundContract.View {
    /**
     * Page size sent with every request and used again to judge whether more pages remain.
     */
    private static final int SIZE = 10;
    RecyclerView rvCoupon;
    SmartRefreshLayout smartrefreshlayout;
    LinearLayout llLoadingData;
    LinearLayout llLoadingNoData;

    /**
     * Shared with the adapter, so clearing or appending here changes what the list shows after
     * notifyDataSetChanged.
     */
    private final List<StartupFundBean.Data.Records> list = new ArrayList<>();
    private BaseQuickAdapter<StartupFundBean.Data.Records, BaseViewHolder> adapter;
    private int type;
    private int current = 1;
    /**
     * Read once in initView; when nothing is stored the key's own text is sent.
     */
    private String aaccessToken;

    public static StartupFundZSFragment newInstance(int type) {
        StartupFundZSFragment fragment = new StartupFundZSFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_AMOUNTTYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_startup_fund;
    }

    @Override
    protected void initView() {
        // Missing arguments fall back to type 2, matching StartupFundActivity.
        type = getArguments() == null ? 2 : getArguments().getInt("EXTRA_AMOUNTTYPE", 2);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        mPresenter = new StartupFundPresenter();
        mPresenter.attachView(this);
        adapter = new BaseQuickAdapter<StartupFundBean.Data.Records, BaseViewHolder>(R.layout.item_signlist, list) {
            @Override
            protected void convert(BaseViewHolder helper, StartupFundBean.Data.Records item) {
                // Type 1 is income, shown with "+" and the add colour; any other type gets "-" and
                // the supply colour, so amount 5 of type 1 reads "+" followed by
                // formatZeroNumber(5).
                boolean income = item.getType() == 1;
                helper.setText(R.id.tv_createTime, item.getCreateTime())
                        .setText(R.id.tv_remark, item.getRemark())
                        .setText(R.id.tv_amount, (income ? "+" : "-") + Utils.formatZeroNumber(item.getAmount()))
                        .setTextColor(R.id.tv_amount, getResources().getColor(income ? R.color.color_amount_add : R.color.color_supply));
                helper.getView(R.id.tv_order_no).setVisibility(View.GONE);
            }
        };
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> load(1));
        // Asks for the page after the last one requested.
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> load(current + 1));
        load(1);
    }

    private void load(int page) {
        // current is set before the request because the reply handler reads it to judge whether
        // more pages remain.
        current = page;
        if (page == 1) {
            // Clearing on page 1 makes a refresh replace the rows instead of appending a second
            // copy.
            list.clear();
        }
        mPresenter.getStartupFundList(aaccessToken, type, current, SIZE);
    }

    @Override
    public void getStartupFundList(StartupFundBean bean) {
        stopRefresh(smartrefreshlayout);
        List<StartupFundBean.Data.Records> records = bean.getData().getRecords();
        list.addAll(records);
        // The load-more state is updated from total, current and SIZE only when this page brought
        // records.
        if (!records.isEmpty()) {
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, SIZE);
        }
        // The views follow the whole list, so an empty later page keeps the earlier rows on
        // screen.
        llLoadingData.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        llLoadingNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
