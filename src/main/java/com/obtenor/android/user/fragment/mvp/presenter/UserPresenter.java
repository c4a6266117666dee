/*
 * Starts each user-screen request through a UserModel and passes its Observable through
 * RxScheduler.Obs_io_main and then the view's bindAutoDispose before subscribing. The outcome goes
 * to the attached view. Every method returns at once, without a request, when no view is attached.
 * Each subscription shows the loader in onSubscribe and dismisses it in onComplete or onError. A
 * response code of 200 goes to the matching View callback, while 400, 401, 404 or 500 shows the
 * bean's message as a toast and any other code is dropped. Failure handling differs from call to
 * call.
 */
package com.obtenor.android.user.fragment.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.fragment.mvp.contract.UserContract;
import com.obtenor.android.user.fragment.mvp.model.UserModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.UserPresenter {
    /**
     * Set once in the constructor and never replaced, so all eight requests go through the same
     * UserModel instance.
     */
    private UserContract.UserModel model;

    public UserPresenter() {
        model = new UserModel();
    }

    @Override
    public void getUserInfo(String token) {
        // Every callback below uses mView, so nothing is requested and nothing is shown while no
        // view is attached.
        if (!isViewAttached()){
            return;
        }
        // compose applies the shared scheduler transformer first; to() then hands the chain to the
        // view's bindAutoDispose, and subscribe is called on what that returns.
        model.getUserInfo( token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loader goes up when the subscription starts. RxJava delivers only
                        // one of onComplete and onError, so exactly one of them takes it down
                        // again.
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // The four listed error codes show the server's message, as the other
                        // calls do; codes outside the five listed give no callback, no toast.
                        int code = bean.getCode();
                        // only a successful response is passed on
                        if (code == 200){
                            mView.getUserInfoSuccess(bean);
                        }else if (code == 400){
                            ToastUtils.show(bean.getMsg());
                        }else if (code == 401){
                            ToastUtils.show(bean.getMsg());
                        }else if (code == 404){
                            ToastUtils.show(bean.getMsg());
                        }else if (code == 500){
                            ToastUtils.show(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other view-reporting calls, failures go to
                        // NetErrorException.apiError instead of a toast.
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                        // With a single response, onNext has already delivered the data or the
                        // toast by the time the loader closes here.
                        LogUtils.e("qqqqqqq:onComplete");
                    }
                });
    }

    @Override
    public void getBrowseRecord(String token, int page, int Limit) {
        if (!isViewAttached()){
            return;
        }
        model.getBrowseRecord( token, page, Limit)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BrowseRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BrowseRecordBean browseRecordBean) {
                        // Same code table as getUserInfo. For example, a bean with code 403
                        // matches no case, so nothing reaches the view and only onComplete's
                        // dismissLoading follows.
                        switch (browseRecordBean.getCode()){
                            case 200:
                                mView.getBrowseRecordSuccess(browseRecordBean);
                                break;
                            case 400:
                                ToastUtils.show(browseRecordBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(browseRecordBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(browseRecordBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(browseRecordBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The failure text is logged under the browseRecord--- tag before the
                        // error is reported.
                        LogUtils.v("browseRecord---",e.getMessage());
                        // The view is told before the loader is dismissed; only a refused token
                        // (HTTP 401) reaches it as an expired login.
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
    public void getUserUpdate(String token,RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The presenter never reads requestBody; the model forwards it as it is.
        model.getUserUpdate( token,requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        if (bean.getCode() == 200){
                            // An update answers with a UserInfoBean, which is delivered to
                            // getUserUpdateSuccess rather than getUserInfoSuccess.
                            mView.getUserUpdateSuccess(bean);
                        }else if (bean.getCode() == 400){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 401){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 404){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 500){
                            ToastUtils.show(bean.getMsg());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures go to NetErrorException.apiError (only HTTP 401 is
                        // mView.onError); the loader is dismissed first.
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
    public void getPutFile(String token, File files) {
        if (!isViewAttached()){
            return;
        }
        // A null files throws inside the model before subscribe runs. No observer callback fires,
        // the loader is never shown, and the exception leaves this method.
        model.getPutFile( token, files)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PutFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PutFileBean bean) {
                        if (bean.getCode() == 200){
                            // Only a 200 hands the upload result to the view. Error codes toast
                            // getMsg, and any other code is ignored.
                            mView.getPutFileSuccess(bean);
                        }else if (bean.getCode() == 400){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 401){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 404){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 500){
                            ToastUtils.show(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loader closes before the failure goes to NetErrorException.apiError,
                        // the same order getUserInfo and getUserUpdate use.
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
    public void getONoff(String token) {
        if (!isViewAttached()){
            return;
        }
        // Reads the same response as getRedBao but reports a 200 through View.getONoff, so the two
        // methods differ only in which view callback they reach.
        model.getONoff( token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        switch (bean.getCode()){
                            case 200:
                                // The whole bean is passed on; the presenter takes no field from
                                // it apart from the code.
                                mView.getONoff(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here only closes the loader: there is no toast, no log and no
                        // apiError call, so the view is told nothing.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getexitLogin(String token) {
        if (!isViewAttached()){
            return;
        }
        model.getexitLogin( token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        switch (bean.getCode()){
                            case 200:
                                // The presenter clears no state itself. A 200 is handed to
                                // View.getexitLogin, and any follow-up is up to the view.
                                mView.getexitLogin( bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();

                        // Transport failures show the exception's own message as a toast and log
                        // it, without going through NetErrorException.apiError.
                        ToastUtils.show(e.getMessage());
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    //会员平台管理统计未签收
    @Override
    public void getOrderSupplyRecordNoSignForCount(String token) {
        if (!isViewAttached()){
            return;
        }
        // Shows and dismisses the loader like the other calls, although only a single
        // ObjectStringBean comes back.
        model.getOrderSupplyRecordNoSignForCount( token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ObjectStringBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ObjectStringBean bean) {
                        switch (bean.getCode()){
                            case 200:
                                // Only a 200 passes the bean on. The same four error codes toast
                                // getMsg, and unknown codes are dropped.
                                mView.getOrderSupplyRecordNoSignForCount( bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // A failure is only logged; the view gets no callback and no toast.
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getRedBao(String token) {
        if (!isViewAttached()){
            return;
        }
        // Same api request as getONoff, but a 200 is reported through View.getRedBao instead.
        model.getRedBao( token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        switch (bean.getCode()){
                            case 200:
                                // Error codes 400, 401, 404 and 500 below toast the server's
                                // message; any other code gives no feedback.
                                mView.getRedBao( bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Logs the failure only, as getOrderSupplyRecordNoSignForCount does, with
                        // no toast and no apiError call.
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext has handled the one response, so the loader closes
                        // whether that response was a 200, a toasted error or an unknown code.
                        mView.dismissLoading();
                    }
                });
    }
}
