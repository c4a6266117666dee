/*
 * Supplies the supply-house screen's data layer. Each of the eight methods fetches the API from
 * the RetrofitClient singleton and returns that call's Observable as is, passing the token and any
 * extra argument through unchanged. Nothing here subscribes, schedules threads or inspects
 * response codes. SupplyHousePresenter does all three, so any other caller gets a raw stream and
 * must handle them itself.
 */
package com.obtenor.android.user.supplyhouse.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.bean.YdtojdRateBean;
import com.obtenor.android.user.bean.YdwithdrawalBean;
import com.obtenor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Holds no fields, so instances are interchangeable, and each call looks up
 * RetrofitClient.getInstance() again instead of caching the API.
 */
public class SupplyHouseModel implements SupplyHouseContract.SupplyHouseModel{


    @Override
    public Observable<WlletListBean> getSupplyExtendList(String token, Map<String, String> map) {
        // The map is passed through as given, so an empty or null map reaches the API call
        // unchanged.
        return RetrofitClient.getInstance().getApi().getSupplyExtendList(token, map);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<YdwithdrawalBean> getYdWithdrawal(String token) {
        return RetrofitClient.getInstance().getApi().getYdWithdrawal(token);
    }

    @Override
    public Observable<ExitLoginBean> getYdWithdrawalToJd(String token, String number) {
        return RetrofitClient.getInstance().getApi().getYdWithdrawalToJd(token,number);
    }

    @Override
    public Observable<YdtojdRateBean> getYdService(String token, String code) {
        return RetrofitClient.getInstance().getApi().getYdService(token, code);
    }
    @Override
    public Observable<ClUserInfo> getClUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(token);
    }

    @Override
    public Observable<ObjectStringBean> getOrderSupplyRecordNoSignForCount(String token) {
        return RetrofitClient.getInstance().getApi().getOrderSupplyRecordNoSignForCount(token);
    }
    @Override
    public Observable<CommonRuleInfoBean> getRuleInfoByKey(String token, String key) {
        return RetrofitClient.getInstance().getApi().getRuleInfoByKey(token,key);
    }
}
