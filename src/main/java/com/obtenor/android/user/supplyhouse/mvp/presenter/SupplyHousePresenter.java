/*
 * Drives the supply-house screen. Each public method checks that a view is attached, asks
 * SupplyHouseModel for the matching Observable, runs it through RxScheduler's transformer and the
 * view's bindAutoDispose converter, and subscribes an anonymous Observer. That Observer shows the
 * loading indicator on subscribe and hides it on completion or error. On each response it either
 * hands the bean to the view method of the same name when the code is 200 or shows the bean's
 * message as a toast. Failures of the stream itself reach onError instead, where
 * NetErrorException.apiError receives the throwable and the view. The only state is the model
 * field and the inherited mView.
 */
package com.obtenor.android.user.supplyhouse.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.bean.YdtojdRateBean;
import com.obtenor.android.user.bean.YdwithdrawalBean;
import com.obtenor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;
import com.obtenor.android.user.supplyhouse.mvp.model.SupplyHouseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * The type parameter binds mView, inherited from BasePresenter, to SupplyHouseContract.View, which
 * is why mView can receive both the loading calls and the per-request result callbacks.
 */
public class SupplyHousePresenter extends BasePresenter<SupplyHouseContract.View> implements SupplyHouseContract.SupplyHousePresenter {
    /**
     * Typed by the contract interface and set once in the constructor. Every request method reads
     * it, but none replaces it.
     */
    private SupplyHouseContract.SupplyHouseModel model;

    /**
     * Builds its own SupplyHouseModel, so a different model cannot be passed in from outside, and
     * swapping it means changing this line.
     */
    public SupplyHousePresenter() {
        model = new SupplyHouseModel();
    }

    @Override
    public void getSupplyExtendList(String token, Map<String, String> map) {
        // Returns before building the request when no view is attached. In that state no model
        // call is made, and mView, which every callback below uses, is never touched.
        if(!isViewAttached()){
            return;
        }
        // The stream passes first through the scheduler transformer and then through the view's
        // bindAutoDispose converter. The subscribe at the end attaches the Observer that handles
        // every outcome.
        model.getSupplyExtendList(token,map).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<WlletListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe once before any item, so the indicator shown
                        // here is hidden by exactly one of onError or onComplete, never both.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WlletListBean bean) {
                        // Only codes 200, 400, 401, 404 and 500 are handled. 200 goes to the view,
                        // and the four error codes toast getMsg(). Any other code, for example
                        // 403, falls through with neither a callback nor a message.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplyExtendList(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here as well as in onComplete because a failed stream
                        // ends with onError alone and would otherwise leave the indicator showing.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs after onNext, so for a 200 response the view already
                        // holds the result when the indicator disappears.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getUserInfo(String token) {
        if(!isViewAttached()){
            return;
        }
        model.getUserInfo(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Unlike the switch in getSupplyExtendList, this if/else toasts every
                        // non-200 code, so a 403 shows getMsg() here but nothing there.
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
                        LogUtils.e("qqqqqqq:onComplete");

                    }
                });

    }

    @Override
    public void getYdWithdrawal(String token) {
        if(!isViewAttached()){
            return;
        }
        // Follows the same flow as getUserInfo with a YdwithdrawalBean. A non-200 code shows
        // getMsg() and skips the view callback, but onComplete still hides the loading indicator.
        model.getYdWithdrawal(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<YdwithdrawalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(YdwithdrawalBean bean) {
                        if (bean.getCode() == 200) {
                            mView.getYdWithdrawal(bean);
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
    public void getYdWithdrawalToJd(String token, String count) {
        if(!isViewAttached()){
            return;
        }
        // The count argument is forwarded as the model's number parameter. The view receives the
        // ExitLoginBean only when its code is 200.
        model.getYdWithdrawalToJd(token,count).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        if (bean.getCode() == 200) {
                            mView.getYdWithdrawalToJd(bean);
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
public void getYdService(String token, String count) {
        if(!isViewAttached()){
            return;
        }
        // The count argument reaches the model as its code parameter and from there the
        // getYdService API call. A 200 response carries a YdtojdRateBean to the view.
        model.getYdService(token,count).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<YdtojdRateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(YdtojdRateBean bean) {
                        if (bean.getCode() == 200) {
                            mView.getYdService(bean);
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
    public void getClUserInfo(String token) {
        if(!isViewAttached()){
            return;
        }
        // Works like getUserInfo, but the result type is ClUserInfo and it goes to the view's
        // getClUserInfo.
        model.getClUserInfo(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ClUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(ClUserInfo bean) {
                        if (bean.getCode() == 200) {
                            mView.getClUserInfo(bean);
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
    public void getOrderSupplyRecordNoSignForCount(String token) {
        if(!isViewAttached()){
            return;
        }
        // Takes only the token. On code 200 the ObjectStringBean goes to the view's method of the
        // same name, and otherwise getMsg() is toasted, as in the other if/else methods.
        model.getOrderSupplyRecordNoSignForCount(token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ObjectStringBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(ObjectStringBean bean) {
                        if (bean.getCode() == 200) {
                            mView.getOrderSupplyRecordNoSignForCount(bean);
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
        if(!isViewAttached()){
            return;
        }
        // Forwards the key unchanged, together with the token, to the model's getRuleInfoByKey.
        model.getRuleInfoByKey(token,key).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CommonRuleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CommonRuleInfoBean bean) {
                        LogUtils.e("onNext---","onNext");
                        // Uses the same code table as getSupplyExtendList. 200 delivers the
                        // CommonRuleInfoBean, and 400, 401, 404 and 500 toast getMsg(). Any other
                        // code is dropped silently, while loading still ends in onComplete.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getRuleInfoByKey(bean);
                                break;
                            case 404:
                            case 500:
                            case 400:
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
