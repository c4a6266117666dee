/*
 * Runs the gold bean screen's three requests and routes their results to the attached view. Each
 * method returns at once when no view is attached. Otherwise it passes the model's Observable
 * through RxScheduler.Obs_io_main(), ties the subscription to the view with bindAutoDispose(),
 * shows loading on subscribe and dismisses it on completion or error. A response whose code is 200
 * goes to the matching view callback, while other codes lead to a toast of the bean's message.
 */
package com.obtenor.android.user.goldbean.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.goldbean.mvp.contract.GoldBeanContract;
import com.obtenor.android.user.goldbean.mvp.model.GoldBeanModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class GoldBeanPresenter extends BasePresenter<GoldBeanContract.View> implements GoldBeanContract.GoldBeanPresenter {
    /**
     * Created in the constructor and never replaced, so every presenter instance talks to its own
     * GoldBeanModel.
     */
    private GoldBeanContract.GoldBeanModel model;

    public GoldBeanPresenter() {
        model = new GoldBeanModel();
    }


    @Override
    public void getWlletList(String token, int amountType, int current, int size) {
        // Without an attached view no request is sent, so none of the callbacks below can run
        // against a missing mView.
        if (!isViewAttached()) {
            return;
        }
        // If the view's lifecycle disposes the subscription before the response arrives, RxJava
        // delivers neither onComplete nor onError, so this observer never calls dismissLoading.
        model.getWlletList(token, amountType, current, size)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<WlletListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown once per subscription, so calling two of these request
                        // methods back to back shows and dismisses it once for each.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WlletListBean bean) {
                        LogUtils.e("onNext---", "onNext");
                        // Only the listed codes are handled. For example, 200 delivers the bean to
                        // the view and 404 toasts its message, but a code such as 403 matches no
                        // case and nothing is shown.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getWlletList(bean);
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In this method dismissLoading runs after apiError; the other two methods
                        // dismiss loading first.
                        LogUtils.e("onError---", e.getMessage());
                        // As the other requests, only a refused token (HTTP 401) reaches the view
                        // as an expired login.
                        NetErrorException.apiError(e, mView);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });


    }

    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // Unlike the switch in the other two methods, any code other than 200
                        // shows a toast here; for example, 403 is toasted in this method but
                        // ignored in getWlletList.
                        if (bean.getCode() == 200) {
                            mView.getUserInfo(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);

                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();

                    }
                });
    }

    @Override
    public void getRuleInfoByKey(String token, String key) {
        if (!isViewAttached()) {
            return;
        }
        model.getRuleInfoByKey(token, key)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CommonRuleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CommonRuleInfoBean bean) {
                        LogUtils.e("onNext---", "onNext");
                        // Follows the same mapping as getWlletList: 200 reaches the view, the four
                        // listed error codes toast the message, and any other code is ignored.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getRuleInfoByKey(bean);
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();

                    }
                });
    }


}
