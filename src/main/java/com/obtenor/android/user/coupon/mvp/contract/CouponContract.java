/*
 * Defines the coupon-list roles: the presenter takes a token, page, page size and status and asks
 * the model for an Observable of CouponBean. The outcome reaches the screen through the View
 * callbacks.
 */
package com.obtenor.android.user.coupon.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.user.bean.CouponBean;

import io.reactivex.rxjava3.core.Observable;

public interface CouponContract {
    interface View extends BaseView {
        void getCouponListSuccess(CouponBean bean);

        @Override
        void dismissLoading();
        @Override
        void showLoading();
        @Override
        void onError(String errorMsg);
        @Override
        void onEmpty(Object data);
    }
    interface CouponPresenter {
        void getCouponList(String token,int page, int size, int status);
    }
    interface CouponModel {
        Observable<CouponBean> getCouponList(String token, int page, int size, int status);
    }
}
