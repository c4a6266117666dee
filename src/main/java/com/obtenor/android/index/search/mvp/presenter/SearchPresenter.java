/*
 * Fetches one page of search results through SearchModel, runs the request on an IO thread and
 * delivers the result on the main thread, and shows a loading state for as long as the request
 * lasts. The subscription is tied to the view's lifecycle through bindAutoDispose, so it stops
 * when the view goes away.
 */
package com.obtenor.android.index.search.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.index.search.mvp.contract.SearchContract;
import com.obtenor.android.index.search.mvp.model.SearchModel;

import java.util.Map;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs the goods search. Code 200 hands the page to the view; 400/401/404/500 toast the server's
 * message; a failed request goes through NetErrorException.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.SearchPresenter {

    private SearchContract.SearchModel model;

    public SearchPresenter() {
        // Each presenter makes its own model; SearchModel keeps no state, so this only fixes where
        // requests are sent.
        model = new SearchModel();
    }

    @Override
    public void getSearchList(Map<String, String> map) {
        // With no attached view there is nowhere to show loading or results, so the request is not
        // started at all.
        if (!isViewAttached()) return;
        model.getSearchList(map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<SearchBean>bindAutoDispose())
                .subscribe(new Observer<SearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts at subscription and is dismissed in onError or
                        // onComplete, not in onNext, so it stays up until the stream ends.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSearchList(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            // Any other code is dropped with no message, and the view is not
                            // called.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Turning the error into something the user sees is left to
                        // NetErrorException; the log line below only records the cause.
                        NetErrorException.apiError(e, mView);
                        LogUtils.v("搜索----" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
