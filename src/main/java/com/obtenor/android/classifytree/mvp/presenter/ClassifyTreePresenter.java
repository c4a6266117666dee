/*
 * Presenter of the category screen. getClassisyTree starts the banner request, then subscribes to
 * the tree, bound through AutoDispose to the view's destroy scope. Only the tree request drives
 * the loading dialog: it is shown on subscribe and dismissed on error or completion. The banner
 * goes through the base request and Reply helpers, and reaches the view only when check accepts
 * its code and message.
 */
package com.obtenor.android.classifytree.mvp.presenter;

import com.obtenor.android.classifytree.bean.ClassisyTreeBean;
import com.obtenor.android.classifytree.mvp.contract.ClassifyTreeContract;
import com.obtenor.android.classifytree.mvp.model.ClassifyTreeModel;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.index.home.bean.BannerBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the category tree and, beside it, the home banners (getSupplyBanner(0), as the home tab).
 * Code 200 hands the bean to the view; 400/401/404/500 toast the server's message; a failed
 * request goes through NetErrorException.
 */
public class ClassifyTreePresenter extends BasePresenter<ClassifyTreeContract.View> implements ClassifyTreeContract.ClassifyTreePresenter {

    private ClassifyTreeContract.ClassifyTreeModel model;

    public ClassifyTreePresenter() {
        model = new ClassifyTreeModel();
    }

    @Override
    public void getClassisyTree() {
        // Returns early when no view is attached, since every callback below calls mView.
        if (!isViewAttached()) return;
        // Started before the tree request but not chained to it, so each reply reaches the view on
        // its own.
        getBanner(0);
        model.getClassisyTree()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<ClassisyTreeBean>bindAutoDispose())
                .subscribe(new Observer<ClassisyTreeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ClassisyTreeBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getClassisyTree(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            // Any other code, for example 300, is ignored. Nothing is shown, and
                            // onComplete still dismisses the loading dialog.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed here as well, because onComplete is not called after onError.
                        mView.dismissLoading();
                        // Turns the failure into a message on the view.
                        NetErrorException.apiError(e, mView);
                        LogUtils.v("分类----" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBanner(int type) {
        if (!isViewAttached()) return;
        request(model.getBanner(type), new Reply<BannerBean>() {
            @Override
            public void onNext(BannerBean bean) {
                // When check rejects the code, the banner is not passed on and the view keeps what
                // it had.
                if (check(bean.getCode(), bean.getMsg())) mView.getBanner(bean);
            }
        });
    }
}
