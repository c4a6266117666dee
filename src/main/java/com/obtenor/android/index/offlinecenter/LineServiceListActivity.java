/*
 * Lists the service centres fetched with the user's token and lets a tap bind one of them.
 * onCreate wires the list and requests the centres; a reply with code 200 fills the adapter and
 * toggles the empty text, and any other code shows the server message. A row tap passes that
 * centre's id to bind, which posts it as a JSON body and closes the screen only on code 200. Both
 * requests are tied to the activity lifecycle through bindAutoDispose, and network errors go to
 * NetErrorException.
 */
package com.obtenor.android.index.offlinecenter;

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
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.offlinecenter.bean.LineServiceBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The service centres. A tapped one is bound to the user on the server and the screen closes; the
 * confirm-order screen reads the bound centre from its next order preview.
 */
public class LineServiceListActivity extends BaseFullScreenActivity<BasePresenter> {

    /**
     * Rows show the centre name, tagged [当前] when isBind is 1, above its address and phone number.
     */
    private final BaseQuickAdapter<LineServiceBean.Data, BaseViewHolder> adapter =
            new BaseQuickAdapter<LineServiceBean.Data, BaseViewHolder>(R.layout.item_two_lines, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, LineServiceBean.Data item) {
                    helper.setText(R.id.tv_line_title, item.getSellerName() + (item.getIsBind() == 1 ? "  [当前]" : ""))
                            .setText(R.id.tv_line_text, item.getAddress() + "  " + item.getMobile());
                }
            };
    private TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_list);
        ((TextView) findViewById(R.id.tv_center_title)).setText("选择服务中心");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        tvNoData = findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无服务中心");
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // position indexes the adapter's current data, which is the list set by the last
        // successful load.
        adapter.setOnItemClickListener((a, view, position) -> bind(adapter.getData().get(position).getId()));
        RetrofitClient.getInstance().getApi().getLineServiceList(getToken())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        adapter.setNewData(bean.getData());
                        // The empty text shows only when the server returns an empty list.
                        tvNoData.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    private void bind(String id) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", id);
        } catch (JSONException e) {
            // If the id cannot be written into the JSON object, nothing is sent and the screen
            // stays open.
            return;
        }
        RetrofitClient.getInstance().getApi().getBindServiceCenter(getToken(), Utils.getRequestBody(body))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                    // The server message is shown whatever the code; only 200 closes the screen.
                    ToastUtils.show(bean.getMsg());
                    if (bean.getCode() == 200) {
                        finish();
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // On top of the base handling, a dialog shows the message with a 登录 button.
        showXPopupView(this, "提示", msg, "登录");
    }
}
