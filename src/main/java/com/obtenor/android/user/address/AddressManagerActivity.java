/*
 * Loads the user's addresses once in onCreate and shows each as two lines: consignee and phone
 * with a default tag, then the full address. A reply with code 200 replaces the adapter data and
 * shows the no-data text when the list is empty. Any other code only toasts its message. Pick mode
 * is switched on from the intent extra before the load starts, so the first tap after the list
 * arrives already has its handler.
 */
package com.obtenor.android.user.address;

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
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.address.bean.AddressBean;

import java.util.ArrayList;

/**
 * The user's delivery addresses. Opened by the confirm-order screen with extra "addressId" true, a
 * tapped address is stored as SP int "addressId" (read by that screen when it resumes) and the
 * screen closes; opened from the mine tab it only lists them.
 */
public class AddressManagerActivity extends BaseFullScreenActivity<BasePresenter> {

    /**
     * Initialised with the field, so it exists before onCreate attaches it to the list. Its row
     * layout has a title line and a text line.
     */
    private final BaseQuickAdapter<AddressBean.Data, BaseViewHolder> adapter =
            new BaseQuickAdapter<AddressBean.Data, BaseViewHolder>(R.layout.item_two_lines, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, AddressBean.Data item) {
                    // Example: consignee A, mobile 1 and isDefault 1 give "A  1  [默认]". The second
                    // line joins province, city, district and address with no separator.
                    helper.setText(R.id.tv_line_title, item.getConsignee() + "  " + item.getMobile()
                            + (item.getIsDefault() == 1 ? "  [默认]" : ""))
                            .setText(R.id.tv_line_text, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
                }
            };
    private TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_list);
        ((TextView) findViewById(R.id.tv_center_title)).setText("收货地址");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        tvNoData = findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无收货地址");
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Without the extra, no click listener is set, so tapping a row does nothing.
        if (getIntent().getBooleanExtra("addressId", false)) {
            adapter.setOnItemClickListener((a, view, position) -> {
                // The id is saved before finish, so it is already stored when the previous screen
                // resumes.
                SPUtils.setInt("addressId", adapter.getData().get(position).getId());
                finish();
            });
        }
        RetrofitClient.getInstance().getApi().getAddressList(getToken())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        adapter.setNewData(bean.getData());
                        // Only a successful reply sets the no-data view. Before that, or after an
                        // error code, the view keeps the layout's own visibility.
                        tvNoData.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    @Override
    public void onError(String msg) {
        // After the base handling, a popup offers to log in again with the error message.
        super.onError(msg);
        showXPopupView(this, "提示", msg, "登录");
    }
}
