/*
 * Shows the user's coupons under three status tabs, fetched page by page through CouponPresenter
 * into one list that a quick adapter renders. selectStatus sets the tab and restarts at page 1;
 * pull to refresh reloads page 1 and pull up asks for the next page. load empties the list only
 * for page 1, and getCouponListSuccess appends each reply and switches between the list and the
 * no-data view.
 */
package com.obtenor.android.user.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.user.bean.CouponBean;
import com.obtenor.android.user.coupon.mvp.contract.CouponContract;
import com.obtenor.android.user.coupon.mvp.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons, the view of CouponPresenter: three status tabs (0 unused, 1 used, 2 expired), each a
 * list paged 10 at a time with pull to refresh and load more.
 */
public class CouponActivity extends BaseFullScreenActivity<CouponPresenter> implements CouponContract.View {
    private static final int SIZE = 10;
    /**
     * Indexed by a record's status; a value outside 0 to 2 shows empty text instead of throwing,
     * so status 3 gives "".
     */
    private static final String[] STATUS_TEXT = {"未使用", "已使用", "已过期"};

    private SmartRefreshLayout smartrefreshlayout;
    private LinearLayout llLoadingNoData;
    private TextView[] tabs;
    /**
     * The adapter was given this very list, so rows change only by mutating it and calling
     * notifyDataSetChanged; replacing the list object would leave the adapter on the old one.
     */
    private final List<CouponBean.Data.Records> list = new ArrayList<>();
    private BaseQuickAdapter<CouponBean.Data.Records, BaseViewHolder> adapter;
    private String aaccessToken;
    int status = 0;
    /**
     * The page of the latest request. load sets it before the reply arrives, so the success
     * callback reads the page it asked for.
     */
    int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ((TextView) findViewById(R.id.tv_center_title)).setText("我的优惠券");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        llLoadingNoData = findViewById(R.id.ll_loading_no_data);
        // Order matters: index i becomes the status sent with the request, so the unused, used and
        // expired tabs must stay at positions 0, 1 and 2.
        tabs = new TextView[]{findViewById(R.id.tv_tab_unused), findViewById(R.id.tv_tab_used), findViewById(R.id.tv_tab_expired)};
        for (int i = 0; i < tabs.length; i++) {
            final int tabStatus = i;
            tabs[i].setOnClickListener(v -> selectStatus(tabStatus));
        }
        adapter = new BaseQuickAdapter<CouponBean.Data.Records, BaseViewHolder>(R.layout.item_coupon, list) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean.Data.Records item) {
                helper.setText(R.id.tv_coupon_amount, "¥" + Utils.formatZeroNumber(item.getCouponMoney()))
                        .setText(R.id.tv_coupon_name, item.getCouponName())
                        .setText(R.id.tv_coupon_condition, "满" + Utils.formatZeroNumber(item.getFullMoney()) + "元可用")
                        .setText(R.id.tv_coupon_time, item.getStartTime() + " 至 " + item.getEndTime())
                        .setText(R.id.tv_coupon_status, item.getStatus() >= 0 && item.getStatus() < STATUS_TEXT.length ? STATUS_TEXT[item.getStatus()] : "");
            }
        };
        RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(adapter);
        // Refresh always restarts at page 1, which empties the list in load. Load more asks for
        // the next page: after pages 1 and 2 it requests page 3.
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> load(1));
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> load(current + 1));

        // The presenter is attached and the token read before selectStatus, because its load sends
        // the token through mPresenter at once.
        mPresenter = new CouponPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        selectStatus(0);
    }

    /**
     * Marks only the chosen tab as selected and colored, then reloads from page 1 so rows of the
     * previous status do not stay.
     */
    private void selectStatus(int newStatus) {
        status = newStatus;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == status);
            tabs[i].setTextColor(getResources().getColor(i == status ? R.color.color_supply : R.color.color_333333));
        }
        load(1);
    }

    private void load(int page) {
        current = page;
        // Only page 1 empties the list; later pages keep it, so their reply is appended.
        if (page == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        mPresenter.getCouponList(aaccessToken, current, SIZE, status);
    }

    @Override
    public void getCouponListSuccess(CouponBean bean) {
        stopRefresh(smartrefreshlayout);
        List<CouponBean.Data.Records> records = bean.getData().getRecords();
        list.addAll(records);
        // Hands the total, the page and SIZE to stopLoadMoreRefresh only when the page brought
        // rows. For example, total 23 with SIZE 10 ends at page 3.
        if (!records.isEmpty()) {
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, SIZE);
        }
        // With no rows at all, the no-data view replaces the refresh layout, and the other way
        // round once rows exist.
        llLoadingNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        smartrefreshlayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
