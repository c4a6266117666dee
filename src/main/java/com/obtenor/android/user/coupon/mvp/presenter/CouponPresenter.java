/*
 * Loads one page of coupons for the attached view. The model's Observable runs on a background
 * thread, delivers on the main thread, is tied to the view's lifecycle and is answered through the
 * view. Loading is shown on subscribe and dismissed on the result, on error or on completion.
 * Network and timeout failures become toasts, and only other failures reach the view's onError.
 */
package com.obtenor.android.user.coupon.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.bean.CouponBean;
import com.obtenor.android.user.coupon.mvp.contract.CouponContract;
import com.obtenor.android.user.coupon.mvp.model.CouponModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.CouponPresenter {
    /**
     * Created in the constructor, so the presenter has a model even before a view attaches.
     */
    private CouponContract.CouponModel model;

    public CouponPresenter() {
        model = new CouponModel();
    }


    @Override
    public void getCouponList(String token, int page, int size, int status) {
        // Every callback below uses mView, so without an attached view the request is not made at
        // all.
        if (!isViewAttached()) {
            return;
        }
        model.getCouponList(token, page, size, status)
                .compose(RxScheduler.Obs_io_main())//线程处理
                .to(mView.bindAutoDispose())//管理生命周期
                .subscribe(new Observer<CouponBean>() {//订阅观察者
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(CouponBean result) {
                        mView.dismissLoading();
                        // Only code 200 reaches the view; 400, 401, 404 and 500 toast the server
                        // message, and any other code does nothing beyond the already dismissed
                        // loading.
                        if (result.getCode() == 200) {
                            mView.getCouponListSuccess(result);
                        } else if (result.getCode() == 400) {
                            ToastUtils.show(result.getMsg());
                        } else if (result.getCode() == 401) {
                            ToastUtils.show(result.getMsg());
                        } else if (result.getCode() == 404) {
                            ToastUtils.show(result.getMsg());
                        } else if (result.getCode() == 500) {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Checks run in order, so a SocketTimeoutException reaches the second
                        // branch. For example, an UnknownHostException shows the network toast and
                        // the view is not told.
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

}
