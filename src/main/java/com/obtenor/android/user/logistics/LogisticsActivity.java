/*
 * Fetches the delivery record of the order named by the intent's "orderNo" and shows it as a list
 * of two-line rows in a titled list layout. The request carries the stored token, is composed with
 * RxScheduler.Obs_io_main and is bound through bindAutoDispose. A reply with code 200 becomes one
 * header row plus one row per tracking step. Any other code shows the no-data text and toasts the
 * server message, and a failed call goes to NetErrorException.apiError.
 */
package com.obtenor.android.user.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.logistics.bean.LogisticsBean;

import java.util.ArrayList;

/**
 * The delivery of the order of extra "orderNo": carrier and tracking number, receiver, then the
 * tracking steps, newest first.
 */
public class LogisticsActivity extends BaseFullScreenActivity<BasePresenter> {

    /**
     * Each item is a String pair: index 0 fills the title line and index 1 the text line, so every
     * row built in onCreate must hold at least two entries.
     */
    private final BaseQuickAdapter<String[], BaseViewHolder> adapter =
            new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_two_lines, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, String[] item) {
                    helper.setText(R.id.tv_line_title, item[0]).setText(R.id.tv_line_text, item[1]);
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_list);
        ((TextView) findViewById(R.id.tv_center_title)).setText("查看物流");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        TextView tvNoData = findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无物流信息");
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The order number comes straight from the intent extra each time the screen is created.
        RetrofitClient.getInstance().getApi().getOrderLogistics(getToken(), getIntent().getStringExtra("orderNo"))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        LogisticsBean.Data d = bean.getData();
                        ArrayList<String[]> rows = new ArrayList<>();
                        // The header row puts carrier and tracking number, two spaces apart, on
                        // top, and the receiver and address on the second line.
                        rows.add(new String[]{d.getCompany() + "  " + d.getTrackingNo(),
                                "收货人：" + d.getConsignee() + "  " + d.getAddress()});
                        // Steps keep the order the server sends them in, since nothing here sorts
                        // them: a step's text goes on top and its time below.
                        for (LogisticsBean.Data.Trace t : d.getTraces()) {
                            rows.add(new String[]{t.getContext(), t.getTime()});
                        }
                        // setNewData replaces whatever rows were shown before.
                        adapter.setNewData(rows);
                    } else {
                        // The no-data text is only made visible here, for a non-200 code.
                        tvNoData.setVisibility(View.VISIBLE);
                        ToastUtils.show(bean.getMsg());
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    /**
     * After the base handling, the error message is shown in a popup whose button reads "登录".
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        showXPopupView(this, "提示", msg, "登录");
    }
}
