package com.obtenor.android.common.base;

import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the attached view. Presenters check isViewAttached() before each request.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    public void dismissLoading() {
        if (mView != null) {
            mView.dismissLoading();
        }
    }

    /**
     * A JSON request body, as Utils.getRequestBody makes it.
     */
    public okhttp3.RequestBody getRequestBody(org.json.JSONObject jsonObject) {
        return com.obtenor.android.common.utils.Utils.getRequestBody(jsonObject);
    }

    /**
     * Sends the request on the io thread and hands the reply to the main thread while the view lives.
     */
    protected <T> void request(Observable<T> observable, Reply<T> observer) {
        observable.compose(RxScheduler.Obs_io_main())
                .to(mView.<T>bindAutoDispose())
                .subscribe(observer);
    }

    /**
     * The loading and error half of every request; onNext is the caller's.
     */
    protected abstract class Reply<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            mView.showLoading();
        }

        /**
         * True for 200; 400, 404 and 500 show the server's message.
         */
        protected boolean check(Integer code, String msg) {
            switch (code) {
                case 200:
                    return true;
                case 400:
                case 404:
                case 500:
                    ToastUtils.show(msg);
                    break;
            }
            return false;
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
    }
}
