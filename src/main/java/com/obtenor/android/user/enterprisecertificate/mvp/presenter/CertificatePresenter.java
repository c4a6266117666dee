/*
 * Starts each certificate-screen request through the model and routes its outcome back to the view
 * it is attached to. All six methods share one pipeline: they guard on an attached view, schedule
 * and bind the model's Observable, then subscribe an observer. That observer brackets the request
 * with the view's loading indicator and sorts the response by the code carried in its bean. Only
 * successful responses reach the view's result callbacks; server-reported failures and thrown
 * errors are surfaced by toast or NetErrorException.apiError instead.
 */
package com.obtenor.android.user.enterprisecertificate.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.EnterpriseInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.enterprisecertificate.mvp.contract.CertificateContract;
import com.obtenor.android.user.enterprisecertificate.mvp.model.CertificateModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import okhttp3.RequestBody;

public class CertificatePresenter extends BasePresenter<CertificateContract.View> implements CertificateContract.CertificatePresenter {
    /**
     * Assigned only in the constructor, so every request from this presenter goes through the same
     * CertificateModel instance.
     */
    private CertificateContract.CertificateModel model;

    public CertificatePresenter() {
        this.model = new CertificateModel();
    }

    @Override
    public void getUserInfo(String token) {
        // mView is dereferenced throughout the chain below, so without an attached view no request
        // is made and no callback fires.
        if (!isViewAttached()) return;
        // The RxScheduler transformer is applied before the stream is handed to the view's
        // bindAutoDispose converter, whose result is then subscribed with the observer below.
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts when the subscription is made, before any response. It is
                        // shown once per request, and exactly one of onError or onComplete hides
                        // it, since an Observable delivers only one terminal event.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // The code comes from the response body. A body with code 200 goes to
                        // mView.getUserInfo, and code 401 toasts bean.getMsg() and skips the view.
                        // An unlisted code such as 403 does neither, leaving only the dismissal in
                        // onComplete.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUserInfo(bean);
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
                        // Loading is hidden here because onComplete does not follow an error.
                        mView.dismissLoading();
                        // The throwable and the view are both handed to NetErrorException.apiError
                        // to handle the failure for this screen, and the raw message is also
                        // logged.
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Completion, not onNext, ends loading, so the indicator also disappears
                        // for responses that matched no case.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getPutFileSuccess(String token, File file) {
        // This uses the same guard and pipeline as getUserInfo; the file is passed untouched to
        // the model, which builds the multipart part.
        if (!isViewAttached()) return;
        model.getPutFileSuccess(token, file)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PutFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PutFileBean bean) {
                        // The same code rules as getUserInfo apply to the upload response, with
                        // 200 reaching mView.getPutFileSuccess.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getPutFileSuccess(bean);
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
                        // Unlike the other requests, an upload failure is toasted with the
                        // throwable's own message instead of going through
                        // NetErrorException.apiError.
                        ToastUtils.show(e.getMessage());
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getDictbizList(String category) {
        if (!isViewAttached()) return;
        // No token is sent; only the dictionary category goes to the model.
        model.getDictbizList(category)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DictbizBean bean) {
                        // A successful dictionary list reaches mView.getDictbizList, while the
                        // listed error codes toast the server message instead.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getDictbizList(bean);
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
                        // A failed dictionary load reaches the view as the other requests' failures do.
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getEnterpriseInfo(String token) {
        if (!isViewAttached()) return;
        // Loads the enterprise information for the token; only a body with code 200 reaches
        // mView.getEnterpriseInfo.
        model.getEnterpriseInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<EnterpriseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(EnterpriseInfoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getEnterpriseInfo(bean);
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
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getEnterpriseApply(String token, RequestBody body) {
        if (!isViewAttached()) return;
        // The caller's RequestBody is sent as built; this method neither inspects nor changes it.
        model.getEnterpriseApply(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        // The apply result arrives as an ExitLoginBean and follows the same code
                        // handling: 200 reaches mView.getEnterpriseApply, and 400, 401, 404 and
                        // 500 toast its message.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getEnterpriseApply(bean);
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
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }
    @Override
    public void getRedBao(String state) {
        // The state string goes to the model unchanged, and the result reaches mView.getRedBao
        // only with code 200.
        if (!isViewAttached()) return;
        model.getRedBao(state)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getRedBao(bean);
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
                        // As in the other requests, the error path ends loading itself because no
                        // onComplete follows.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }
}
