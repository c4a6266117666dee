/*
 * Provides a supply-order list fragment whose host SupplyOrderActivity and status string are
 * written straight into fields by the static getInstance factory, so they hold values only on
 * instances created there. The base class inflates the layout named by getLayoutId, and
 * AllSupplyFragment_ViewBinding then fills the annotated view fields from it.
 */
package com.obtenor.android.supplychain.order.fragment;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.pay.adapter.OrderAllAdapter;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.supplychain.order.SupplyOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class AllSupplyFragment extends BaseMvpFragment {

    private SupplyOrderActivity activity;
    private String status;
    String aaccessToken;
    /*空状态数据加载*/
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    int current = 1;
    private OrderAllAdapter allAdapter;
    /**
     * The records list is created with the instance, so it is never null, even before any order
     * data is added.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();

    /**
     * Saves the activity and status in the new fragment's own fields.
     */
    public static Fragment getInstance(SupplyOrderActivity activity, String status) {
        AllSupplyFragment fragment = new AllSupplyFragment();
        // These are plain field assignments, so the values live only in this instance and are not
        // put into the fragment's arguments.
        fragment.activity = activity;
        fragment.status = status;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_supply;
    }

    @Override
    protected void initView() {
    }
}
