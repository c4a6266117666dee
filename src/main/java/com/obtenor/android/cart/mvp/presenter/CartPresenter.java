/*
 * Drives the cart view by subscribing to each CartModel request and turning the outcome into View
 * calls. Every request follows the same steps. It is skipped if no view is attached, then run
 * through RxScheduler.Obs_io_main() and mView.bindAutoDispose(). showLoading runs on subscribe,
 * and dismissLoading runs on completion or error. Inside onNext the response code chooses between
 * delivering the bean and showing a toast. The methods differ in how unexpected codes and thrown
 * errors are handled, so check each one before changing shared behaviour.
 */
package com.obtenor.android.cart.mvp.presenter;

import com.obtenor.android.cart.bean.CartBean;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.cart.mvp.contract.CartContract;
import com.obtenor.android.cart.mvp.model.CartModel;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class CartPresenter extends BasePresenter<CartContract.View> implements CartContract.CartPresenter{
    /**
     * Each presenter builds its own CartModel when it is created, so no setup call is needed
     * before the request methods.
     */
    private CartContract.CartModel model = new CartModel();

    @Override
    public void getCart(String token) {
        // mView is dereferenced right below for bindAutoDispose, so with no view attached nothing
        // is requested.
        if (!isViewAttached()) {
            return;
        }
        model.getCart(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Loading is shown here and hidden only in onError or onComplete, not in
                        // onNext, so the indicator stays up until the stream ends.
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull CartBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Only code 200 reaches the view's getCart. A 401 also calls the view's
                        // onError in addition to the toast. Codes outside 200/400/401/404/500, for
                        // example 403, fall through every branch, and nothing is shown or
                        // delivered.
                        if (bean.getCode() == 200) {
                            mView.getCart(bean);
                        } else if (bean.getCode() == 400) {
                            /**400请求错误**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 401) {
                            /**401未授权**/
                            mView.onError(bean.getMsg());
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 404) {
                            /**404未找到**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 500) {
                            /**500服务器错误**/
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // Thrown failures such as network errors are handed to
                        // NetErrorException.apiError together with the view, instead of passing
                        // the raw message on.
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                        LogUtils.e("qqqqqqq:onComplete");
                    }
                });
    }

    @Override
    public void getCartUpadet(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getCartUpadet(token,body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartUpdateBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CartUpdateBean bean) {
                        // Same dispatch as getCart, except that 401 only shows a toast and does
                        // not call onError. Unlisted codes are again ignored.
                        if (bean.getCode() == 200) {
                            mView.onUpdateSuccess(bean);
                        } else if (bean.getCode() == 400) {
                            /**400请求错误**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 401) {
                            /**401未授权**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 404) {
                            /**404未找到**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 500) {
                            /**500服务器错误**/
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // Unlike getCart, the throwable's raw message goes straight to the view's
                        // onError, and NetErrorException is not consulted.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getCartRemove(String token, String skuId) {
        if (!isViewAttached()) {
            return;
        }
        model.getCartRemove(token,skuId).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartUpdateBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CartUpdateBean bean) {
                        // Success goes to onRemoveSuccess. Every listed failure code just shows
                        // the server's message, and unlisted codes produce nothing.
                        if (bean.getCode() == 200) {
                            mView.onRemoveSuccess(bean);
                        } else if (bean.getCode() == 400) {
                            /**400请求错误**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 401) {
                            /**401未授权**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 404) {
                            /**404未找到**/
                            ToastUtils.show(bean.getMsg());
                        } else if (bean.getCode() == 500) {
                            /**500服务器错误**/
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // As with update, the raw exception message is passed to the view, which
                        // may be null if the throwable carries none.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getOrderPriceLimitConfig(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getOrderPriceLimitConfig(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayLimitBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull PayLimitBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Any code other than 200 shows the server message, so unlike the cart
                        // calls no code is silently dropped here.
                        if (bean.getCode()==200) {
                            mView.getOrderPriceLimitConfig(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // Transport errors share getCart's path through
                        // NetErrorException.apiError.
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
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
        model.getUserInfo(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull UserInfoBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Same rule as the price-limit call: 200 delivers the bean to getUserInfo,
                        // and anything else becomes a toast of getMsg.
                        if (bean.getCode()==200) {
                            mView.getUserInfo(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
