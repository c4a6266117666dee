/*
 * Forwards each request to the API object of the RetrofitClient singleton with its arguments
 * unchanged and hands back the resulting Observable. Nothing is subscribed here; threading,
 * lifecycle binding and response handling are left to the presenter.
 */
package com.obtenor.android.user.goldbean.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.goldbean.mvp.contract.GoldBeanContract;

import io.reactivex.rxjava3.core.Observable;

public class GoldBeanModel implements GoldBeanContract.GoldBeanModel {
    @Override
    public Observable<WlletListBean> getWlletList(String token, int amountType,int current, int size) {
        // amountType, current and size go to the API exactly as received; no defaults or range
        // checks are applied here.
        return RetrofitClient.getInstance().getApi().getWlletList(token, amountType,current, size);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<CommonRuleInfoBean> getRuleInfoByKey(String token, String param) {
        return RetrofitClient.getInstance().getApi().getRuleInfoByKey(token, param);
    }


}
