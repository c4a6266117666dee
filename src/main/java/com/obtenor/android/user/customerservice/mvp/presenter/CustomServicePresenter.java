/*
 * Drives the customer service screen: each public method sends one request through the model,
 * shows the view's loading state while it runs, and routes the response by its code field. A code
 * of 200 passes the bean to the matching View callback; 400, 401, 404 and 500 only show the bean's
 * message as a toast; any other code is dropped. Transport failures go to
 * NetErrorException.apiError along with the view. All five methods share the same subscription
 * shape and differ only in bean type and callback.
 */
package com.obtenor.android.user.customerservice.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.customerservice.bean.CustomServiceBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomIdBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomListBean;
import com.obtenor.android.user.customerservice.mvp.contract.CustomServiceContract;
import com.obtenor.android.user.customerservice.mvp.model.CustomServiceModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * mView and isViewAttached come from BasePresenter; the request methods here do nothing until a
 * view is attached.
 */
public class CustomServicePresenter extends BasePresenter<CustomServiceContract.View> implements CustomServiceContract.CustomServicePresenter {
    /**
     * Created once in the constructor and shared by every request method.
     */
    private CustomServiceContract.CustomServiceModel model;

    public CustomServicePresenter() {
        model = new CustomServiceModel();
    }

    @Override
    public void getCustomList(final String page, final String size) {

        // The chain below calls mView.bindAutoDispose at once, so with no attached view the method
        // returns before any request is built and no callback ever fires.
        if (!isViewAttached()) return;
        model.getCustomList(page, size)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<CustomServiceBean>bindAutoDispose())
                .subscribe(new Observer<CustomServiceBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the subscription starts, before any
                        // response; it is cleared in onError or onComplete, whichever ends the
                        // stream.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CustomServiceBean customServiceBean) {
                        // Routes on the code carried in the bean. For example, a bean with code
                        // 401 and msg set shows that msg as a toast and never reaches
                        // mView.getCustomList; a code such as 201 matches no case and is silently
                        // ignored, leaving the screen unchanged once loading is dismissed.
                        switch (customServiceBean.getCode()) {
                            case 200:
                                mView.getCustomList(customServiceBean);
                                break;
                            case 404:
                                ToastUtils.show(customServiceBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(customServiceBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(customServiceBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(customServiceBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Loading is dismissed before error handling so the indicator does not
                        // stay up while apiError reports the failure through the view.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        // Logs only the message text; the stack trace is not passed to LogUtils.
                        LogUtils.v(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext for any code, so the indicator clears even when the
                        // response was only toasted or ignored.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getUserLink(String do_username) {
        if (!isViewAttached()) return;
        // Same flow as getCustomList, with do_username passed through unchanged and success
        // delivered to mView.getUserLink.
        model.getUserLink(do_username)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<WechatCustomListBean>bindAutoDispose())
                .subscribe(new Observer<WechatCustomListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WechatCustomListBean wechatCustomListBean) {
                        // Codes outside 200, 400, 401, 404 and 500 fall through every case and
                        // produce no visible result.
                        switch (wechatCustomListBean.getCode()) {
                            case 200:
                                mView.getUserLink(wechatCustomListBean);
                                break;
                            case 404:
                                ToastUtils.show(wechatCustomListBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(wechatCustomListBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(wechatCustomListBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(wechatCustomListBean.getMsg());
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
    public void getKfLink(String do_username, String customid) {
        if (!isViewAttached()) return;
        // Both identifiers go to the model in the order do_username, customid; success is
        // delivered as a WechatCustomIdBean to mView.getKfLink.
        model.getKfLink(do_username,customid)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<WechatCustomIdBean>bindAutoDispose())
                .subscribe(new Observer<WechatCustomIdBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WechatCustomIdBean wechatCustomIdBean) {
                        // A 200 response hands the whole bean to the view; for the other listed
                        // codes, the toast shows whatever getMsg returns.
                        switch (wechatCustomIdBean.getCode()) {
                            case 200:
                                mView.getKfLink(wechatCustomIdBean);
                                break;
                            case 404:
                                ToastUtils.show(wechatCustomIdBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(wechatCustomIdBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(wechatCustomIdBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(wechatCustomIdBean.getMsg());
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
    public void getKfPhone(String kfphone) {
        if (!isViewAttached()) return;
        // The model sends kfphone to the same endpoint that getAppcustom uses; which callback
        // receives the result is decided only by which presenter method was called.
        model.getKfPhone(kfphone)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<RedBaoBean>bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean redBaoBean) {
                        switch (redBaoBean.getCode()) {
                            case 200:
                                // Only this path calls mView.getKfPhone, even though getAppcustom
                                // receives the same bean type.
                                mView.getKfPhone(redBaoBean);
                                break;
                            case 404:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(redBaoBean.getMsg());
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
    public void getAppcustom(String appcustom) {
        if (!isViewAttached()) return;
        // Same endpoint as getKfPhone, but success is delivered to mView.getAppcustom, so a view
        // handling both must rely on which request it made.
        model.getAppcustom(appcustom)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<RedBaoBean>bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean redBaoBean) {
                        switch (redBaoBean.getCode()) {
                            case 200:
                                mView.getAppcustom(redBaoBean);
                                break;
                            case 404:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(redBaoBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other methods, error handling does not inspect any bean code;
                        // apiError receives only the throwable and the view.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // Loading clears here after a successful or ignored response, matching
                        // onError, so a finished request ends its indicator.
                        mView.dismissLoading();
                    }
                });
    }
}
