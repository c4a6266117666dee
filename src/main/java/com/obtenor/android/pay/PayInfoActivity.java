package com.obtenor.android.pay;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.pay.fragment.AllOrderFragment;
import com.obtenor.android.pay.fragment.WaitingPayFragment;

/**
 * My orders: tabs 全部 / 待付款 / 待发货 / 待收货 / 评价, opened on EXTRA_TABPOSITION (0-4). Tab 0 lists
 * every order (AllOrderFragment), tabs 1-4 the orders of one status (WaitingPayFragment with
 * orderStatus 0 unpaid, 1 paid, 2 shipped, 3 received). Each fragment keeps its status in its
 * arguments; only the shown tab's fragment exists: each tab change makes it anew.
 */
public class PayInfoActivity extends BaseFullScreenActivity<BasePresenter> {
    public static final String EXTRA_TABPOSITION = "EXTRA_TABPOSITION";
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "评价"};
    private static final String[] STATUS = {"", "0", "1", "2", "3"};

    private int orderStatus;
    private int adatperposttion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
        ((TextView) findViewById(R.id.tv_center_title)).setText("我的订单");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        TabLayout tabs = findViewById(R.id.tl_order);
        for (String title : TITLES) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        int position = Math.max(0, Math.min(TITLES.length - 1, getIntent().getIntExtra(EXTRA_TABPOSITION, 0)));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (position == tabs.getSelectedTabPosition()) {
            showTab(position);
        } else {
            tabs.getTabAt(position).select();
        }
    }

    private void showTab(int position) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_order, position == 0
                        ? AllOrderFragment.getInstance(this, STATUS[0])
                        : WaitingPayFragment.getInstance(this, STATUS[position]))
                .commit();
    }

    /**
     * The status the list last gave a row (-1 after a cancel) and that row's position.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setAdatperposttion(int adatperposttion) {
        this.adatperposttion = adatperposttion;
    }
}
