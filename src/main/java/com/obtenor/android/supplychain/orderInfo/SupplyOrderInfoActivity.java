/*
 * Fetches one order by its number and fills the order page from the reply, with the goods lines
 * shown in a RecyclerView. lines is the list the adapter was built on, and show refills it in
 * place before notifying. As a result, the adapter and the item-click handler index the same list.
 * orderNo is read once in onCreate and reused for both the detail request and the settle-record
 * screen.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import com.obtenor.android.pay.adapter.OrderAllAdapter;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.orderInfo.record.SettleRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one order (extra "orderinfoNo"): status, receiver, goods lines through
 * SupplyOrderInfoAdapter, amounts and times. "结算记录" opens the order's settle records.
 */
public class SupplyOrderInfoActivity extends BaseFullScreenActivity<BasePresenter> {

    /**
     * Final and shared with the adapter. Replace its contents, not the list itself, or the adapter
     * keeps showing the old instance.
     */
    private final List<OrderDetailBean.Data.OrderDetailList> lines = new ArrayList<>();
    private SupplyOrderInfoAdapter adapter;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_order_info);
        // getStringExtra yields null when the extra is absent. The value is passed on unchanged to
        // the request and to SettleRecordActivity.
        orderNo = getIntent().getStringExtra("orderinfoNo");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        adapter = new SupplyOrderInfoAdapter(context, R.layout.item_supply_order_info, lines);
        RecyclerView rv = findViewById(R.id.rv_order_goods);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // A child click opens that line's goods in HomeInfoActivity by goodsId. position matches
        // lines because the adapter was built on that same list.
        adapter.setOnItemChildClickListener((a, view, position) -> startActivity(new Intent(context, HomeInfoActivity.class)
                .putExtra("id", lines.get(position).getOrderDetail().getGoodsId())));
        findViewById(R.id.tv_settle_record).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The order number is handed over under SettleRecordActivity's ORDERNO key.
            bundle.putString(SettleRecordActivity.ORDERNO, orderNo);
            startActivity(new Intent(context, SettleRecordActivity.class).putExtras(bundle));
        });
        // Sends the user's token along with the order number. A non-200 reply only shows the
        // server message and leaves ll_order_info untouched, since only show changes its
        // visibility.
        RetrofitClient.getInstance().getApi().getOrderInfo(getToken(), orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(this.<OrderDetailBean>bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        show(bean.getData());
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    private void show(OrderDetailBean.Data d) {
        findViewById(R.id.ll_order_info).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_order_status)).setText(statusText(d));
        ((TextView) findViewById(R.id.tv_order_address)).setText(TextUtils.isEmpty(d.getConsignee()) ? d.getAddress()
                : d.getConsignee() + "  " + d.getMobile() + "\n" + d.getAddress());
        ((TextView) findViewById(R.id.tv_shop_name)).setText(d.getSellerName());
        ((TextView) findViewById(R.id.tv_order_amount)).setText("商品总额 ¥" + Utils.formatZeroNumber(d.getGoodsPriceTotal())
                + "   运费 ¥" + Utils.formatZeroNumber(d.getTransportFee())
                + "\n实付款 ¥" + Utils.formatZeroNumber(d.getOrderPrice()));
        ((TextView) findViewById(R.id.tv_order_message)).setText("订单编号：" + d.getOrderNo()
                + "\n下单时间：" + d.getCreateTime()
                + (TextUtils.isEmpty(d.getPayTime()) ? "" : "\n付款时间：" + d.getPayTime())
                + (TextUtils.isEmpty(d.getRemark()) ? "" : "\n订单备注：" + d.getRemark()));
        // Clear followed by addAll keeps the adapter's list instance. A repeated call replaces the
        // lines instead of appending to them.
        lines.clear();
        lines.addAll(d.getOrderDetailList());
        adapter.notifyDataSetChanged();
    }

    /**
     * The same status words as the order's own list row: the supply order list's for a supply
     * order (supplyType 1), else my orders'.
     */
    private String statusText(OrderDetailBean.Data d) {
        // Every supplyType other than 1 is handed off here, so the switch below only sees supply
        // orders.
        if (d.getSupplyType() != 1) {
            return OrderAllAdapter.statusText(d.getOrderStatus(), d.getStartupStatus());
        }
        // Order statuses 0, 1, 4 and -1 have their own text. Any other code, for example 2 or 3,
        // falls to default and gets the completed text.
        switch (d.getOrderStatus()) {
            case 0:
                return "待付款";
            case 1:
                if (d.getSupplyType() == 1) {
                    return "待提货";
                }
                return d.getSupplyType() == 2 ? getString(R.string.supply_order_status2) : "供货中";
            case 4:
                return "供货完成";
            case -1:
                return "取消交易";
            default:
                return "已完成";
        }
    }
}
