/*
 * Fetches coupon data by passing all four arguments unchanged to the shared Retrofit API's
 * getCouponList; no thread scheduling is applied here, and the presenter adds it.
 */
package com.obtenor.android.user.coupon.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.user.bean.CouponBean;
import com.obtenor.android.user.coupon.mvp.contract.CouponContract;

import io.reactivex.rxjava3.core.Observable;

public class CouponModel implements CouponContract.CouponModel {

    @Override
    public Observable<CouponBean> getCouponList(String token, int page, int size, int status) {
        return RetrofitClient.getInstance().getApi().getCouponList(token, page,size,status);
    }
}
