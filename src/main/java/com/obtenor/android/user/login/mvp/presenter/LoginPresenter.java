/*
 * Drives the login screen. Each public method first checks that a view is attached and asks
 * LoginModel for an Observable. It then applies the RxScheduler transformer, binds the
 * subscription through the view's bindAutoDispose, and routes the response by its numeric code.
 * Code 200 passes the bean to the matching view callback; 400, 401, 404 and 500 show the server
 * message as a toast; any other code is ignored. Only login and refreshTokenLogin show a loading
 * indicator on subscribe. Only login hands transport errors on with the view; refreshTokenLogin
 * drops them and the rest just log them.
 */
package com.obtenor.android.user.login.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.login.mvp.contract.LoginContract;
import com.obtenor.android.user.login.mvp.model.LoginModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps no state besides the model; mView and isViewAttached come from BasePresenter.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.LoginPresenter {
    /**
     * Assigned once in the constructor and not reassigned, so every request goes through the same
     * LoginModel instance.
     */
    private LoginContract.LoginModel model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void login(String username, String password) {
        // The chain below dereferences mView, starting with bindAutoDispose, so the request is
        // skipped when no view is attached, and the caller then gets no callback at all.
        if (!isViewAttached()) {
            return;
        }
        // The RxScheduler transformer is applied first and the view's bindAutoDispose converter
        // last, so the observer below subscribes to the stream as both have shaped it.
        model.getLogin(username, password).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the subscription starts, before any response; onError
                        // and onComplete both hide it, so either terminal event clears the
                        // indicator.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Code 200 hands the bean to onSuccess, and the four error codes toast the
                        // server message. Any other code, for example 403, matches no branch, so
                        // the screen gets neither a callback nor a toast, and completion then only
                        // hides the indicator.
                        if (loginBean.getCode().equals(200)) {
                            mView.onSuccess(loginBean);
                        } else if (loginBean.getCode().equals(400)) {
                            ToastUtils.show(loginBean.getMsg());
                        } else if (loginBean.getCode().equals(401)) {
                            ToastUtils.show(loginBean.getMsg());
                        } else if (loginBean.getCode().equals(404)) {
                            ToastUtils.show(loginBean.getMsg());
                        } else if (loginBean.getCode().equals(500)) {
                            ToastUtils.show(loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Loading is hidden first, then the throwable is passed with the view to
                        // NetErrorException.apiError; no other request here sends its errors
                        // anywhere but the log.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has routed the response, so a 200 response reaches
                        // onSuccess while the indicator is still showing.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void refreshTokenLogin(String grantType, String refresh_token) {
        if (!isViewAttached()) {
            return;
        }
        // Same flow as login, including delivery through onSuccess on code 200, but sends the
        // grant type and refresh token instead of credentials.
        model.refreshTokenLogin(grantType, refresh_token).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (loginBean.getCode().equals(200)) {
                            mView.onSuccess(loginBean);
                        } else if (loginBean.getCode().equals(400)) {
                            ToastUtils.show(loginBean.getMsg());
                        } else if (loginBean.getCode().equals(401)) {
                            ToastUtils.show(loginBean.getMsg());
                        } else if (loginBean.getCode().equals(404)) {
                            ToastUtils.show(loginBean.getMsg());
                        } else if (loginBean.getCode().equals(500)) {
                            ToastUtils.show(loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh only hides the indicator; nothing is logged and the
                        // view gets no error callback, so the screen stays as it was.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getIndexAd() {
        if (!isViewAttached()) {
            return;
        }
        // No loading indicator is used for the index advertisement, so onSubscribe and onComplete
        // do nothing.
        model.getIndexAd()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<IndexAdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IndexAdBean indexAdBean) {
                        // Codes other than the five cases fall out of the switch with no effect;
                        // for example, 403 neither updates the view nor shows a toast.
                        switch (indexAdBean.getCode()) {
                            case 200:
                                mView.getIndexAd(indexAdBean);
                                break;
                            case 500:
                                ToastUtils.show(indexAdBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(indexAdBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(indexAdBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(indexAdBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only written to the debug log with a loginpresenter prefix;
                        // the view is not told.
                        LogUtils.d("loginpresenter---" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUpdateForcedInfoVersion(String clientType) {
        if (!isViewAttached()) {
            return;
        }
        // The forced-update check shows no loading on subscribe, but its completion still calls
        // dismissLoading.
        model.getUpdateForcedInfoVersion(clientType).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUpdateForcedInfoVersion(bean);
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onError and onComplete are exclusive, so on this path
                        // dismissLoading is never called and the failure is only logged at verbose
                        // level.
                        LogUtils.v("更新版本--" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getOpenScreenAdvertisingConfig() {
        if (!isViewAttached()) {
            return;
        }
        // Fetches the open-screen advertising configuration with no arguments; like the update
        // checks, it never calls showLoading itself, yet its completion calls dismissLoading.
        model.getOpenScreenAdvertisingConfig().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OpenScreenLuanchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OpenScreenLuanchBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOpenScreenAdvertisingConfig(bean);
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same log prefix as the update requests, so these failures
                        // cannot be told apart from update failures by prefix alone.
                        LogUtils.v("更新版本--" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getSupplyName(String param) {
        if (!isViewAttached()) {
            return;
        }
        // The value is passed unchanged to the model, which sends it to the API's getRedBao
        // method; a 200 response then reaches the view's getSupplyName.
        model.getSupplyName(param).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplyName(bean);
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged; on this path the view receives neither an error callback
                        // nor a dismissLoading call.
                        LogUtils.v("更新版本--" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getUpdateVersion(String clientType) {
        if (!isViewAttached()) {
            return;
        }
        // The regular update check is the reverse of the forced one: its error path hides loading
        // and logs, while its completion does nothing.
        model.getUpdateVersion(clientType).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUpdateVersion(bean);
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dismissLoading runs only on failure here; a successful check leaves the
                        // indicator as it was, since onComplete is empty.
                        mView.dismissLoading();
                        LogUtils.v("更新版本--" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
