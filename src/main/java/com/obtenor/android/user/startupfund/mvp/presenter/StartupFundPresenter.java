/*
 * Loads one page of startup fund records and routes the outcome to the attached view. The model's
 * Observable is moved onto io and main threads by RxScheduler, tied to the view's lifecycle
 * through bindAutoDispose, then subscribed. Loading is shown on subscribe and dismissed on data,
 * error and completion. Only a 200 code delivers the bean to the view; the other listed codes show
 * the server message as a toast.
 */
package com.obtenor.android.user.startupfund.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.bean.StartupFundBean;
import com.obtenor.android.user.startupfund.mvp.contract.StartupFundContract;
import com.obtenor.android.user.startupfund.mvp.model.StartupFundModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class StartupFundPresenter extends BasePresenter<StartupFundContract.View>
        implements StartupFundContract.StartupFundPresenter {

    private StartupFundContract.StartupFundModel model;

    public StartupFundPresenter() {
        model = new StartupFundModel();

    }


    @Override
    public void getStartupFundList(String token, int type, int current, int size) {
        // Without an attached view, mView could not take the callbacks, so no request is made at
        // all.
        if (!isViewAttached()) {
            return;
        }

        model.getStartupFundList(token, type, current, size)
                .compose(RxScheduler.<StartupFundBean>Obs_io_main())
                .to(mView.<StartupFundBean>bindAutoDispose())
                .subscribe(new Observer<StartupFundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(final StartupFundBean data) {
                        mView.dismissLoading();
                        // Codes other than 200, 400, 401, 404 and 500 fall through with no toast
                        // and no view callback, leaving the view as it was.
                        if (data.getCode() == 200) {
                            mView.getStartupFundList(data);



                        } else if (data.getCode() == 400) {
                            ToastUtils.show(data.getMsg());
                        } else if (data.getCode() == 401) {
                            ToastUtils.show(data.getMsg());
                        }else if (data.getCode() == 404) {
                            ToastUtils.show(data.getMsg());
                        }else if (data.getCode() == 500) {
                            ToastUtils.show(data.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Transport or parsing failures are passed together with the view to
                        // NetErrorException.apiError and also logged.
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                        mView.dismissLoading();
                    }
                });
    }
}
