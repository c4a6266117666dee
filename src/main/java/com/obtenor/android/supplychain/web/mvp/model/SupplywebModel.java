/*
 * Thin model over the app's API for the sign-off screens. Each method fetches the shared API
 * object from RetrofitClient and returns its Observable as is. Nothing here switches threads,
 * caches or maps errors, so SupplywebPresenter decides where calls run and how replies are
 * checked.
 */
package com.obtenor.android.supplychain.web.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * Each method passes its arguments unchanged to the API.
 */
public class SupplywebModel implements SupplywebContract.SupplywebModel {
    @Override
    public Observable<SupplySignBean> getOrderSupplySignPage(String token, Map<String, String> map) {
        // The API is looked up on every call rather than kept in a field, so the model holds no
        // state and needs no setup.
        return RetrofitClient.getInstance().getApi().getOrderSupplySignPage(token, map);
    }

    @Override
    public Observable<SettleRecordListBean> getOrderSupplyRecordPage(String token, Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getOrderSupplyRecordPage(token, map);
    }

    @Override
    public Observable<SettleRecordInfoBean> getOrderSupplyRecordInfo(String token, String id) {
        return RetrofitClient.getInstance().getApi().getOrderSupplyRecordInfo(token, id);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<ExitLoginBean> getSupplyRecordSignFor(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getSupplyRecordSignFor(token, body);
    }
}
