/*
 * Turns each home-tab request of the view into one model call and routes the reply to exactly one
 * View callback. Every method follows the same three steps, so a new request can be added by
 * copying one. First it returns early when no view is attached. Then it hands the model's
 * Observable to request together with a Reply. Finally it forwards the bean only when check
 * accepts the bean's code and message. The presenter keeps no state beyond its model, so replies
 * are passed on as they arrive, and the order of concurrent requests is not fixed.
 */
package com.obtenor.android.index.home.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomeLike;
import com.obtenor.android.index.home.bean.HomeNewBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.HomeTitleBean;
import com.obtenor.android.index.home.bean.HomeTodaySell;
import com.obtenor.android.index.home.mvp.contract.HomePicContract;
import com.obtenor.android.index.home.mvp.model.HomePicModel;
import com.obtenor.android.user.bean.DictbizBean;


/**
 * Serves IndexNewFragment. Each request: skipped when the view is detached, io -> main thread,
 * bound to the view; code 200 goes to the view callback, 400/404/500 show the server's message,
 * failures go to NetErrorException (no network -> view.onEmpty, 401 -> view.onError).
 */
public class HomePicPresenter extends BasePresenter<HomePicContract.View> implements HomePicContract.HomePicPresenter {

    /**
     * Created here rather than passed in, so each presenter owns its own HomePicModel.
     */
    private final HomePicContract.HomePicModel model = new HomePicModel();

    @Override
    public void getHomeTitle(String parentId, String type) {
        // Returning before request means no Observable is built and no callback will follow for
        // this call.
        if (!isViewAttached()) return;
        request(model.getHomeTitle(parentId, type), new Reply<HomeTitleBean>() {
            @Override
            public void onNext(HomeTitleBean bean) {
                // check gates delivery: when it returns false the bean is dropped here, so the
                // view's callback only ever sees accepted replies.
                if (check(bean.getCode(), bean.getMsg())) mView.getHomeTitle(bean);
            }
        });
    }

    @Override
    public void getBanner(int type) {
        if (!isViewAttached()) return;
        request(model.getBanner(type), new Reply<BannerBean>() {
            @Override
            public void onNext(BannerBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getBannerlist(bean);
            }
        });
    }

    @Override
    public void getHomePic(String parentId, int type) {
        if (!isViewAttached()) return;
        request(model.getHomePic(parentId, type), new Reply<HomePicBean>() {
            @Override
            public void onNext(HomePicBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.setHomePic(bean);
            }
        });
    }

    @Override
    public void getIsLike(String categoryId, int current, int size) {
        if (!isViewAttached()) return;
        // The presenter keeps no page state: current and size go through as given, and each page
        // reaches the view's getIsLike on its own.
        request(model.getIsLike(categoryId, current, size), new Reply<HomeLike>() {
            @Override
            public void onNext(HomeLike bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getIsLike(bean);
            }
        });
    }

    @Override
    public void getisSpecial(String isSpecial) {
        if (!isViewAttached()) return;
        request(model.getisSpecial(isSpecial), new Reply<HomeNewBean>() {
            @Override
            public void onNext(HomeNewBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getIsSpecial(bean);
            }
        });
    }

    @Override
    public void getTodaySell(String isRecommend) {
        if (!isViewAttached()) return;
        request(model.getTodaySell(isRecommend), new Reply<HomeTodaySell>() {
            @Override
            public void onNext(HomeTodaySell bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getTodaySell(bean);
            }
        });
    }

    @Override
    public void getRedBao(String paramKey) {
        if (!isViewAttached()) return;
        // Reads a config value by paramKey and reports it through the view's getRedBao.
        request(model.getRedBao(paramKey), new Reply<RedBaoBean>() {
            @Override
            public void onNext(RedBaoBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getRedBao(bean);
            }
        });
    }

    @Override
    public void getSupplyategoryId(String paramKey) {
        if (!isViewAttached()) return;
        // Same model call as getRedBao; only the callback differs, so the key the view passes
        // decides which config value comes back.
        request(model.getRedBao(paramKey), new Reply<RedBaoBean>() {
            @Override
            public void onNext(RedBaoBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplyategoryId(bean);
            }
        });
    }

    @Override
    public void getSupplypre(String type) {
        if (!isViewAttached()) return;
        // Both dictionary requests share getDictbizList; the type picks the dictionary and the
        // callback tells the view which one answered.
        request(model.getDictbizList(type), new Reply<DictbizBean>() {
            @Override
            public void onNext(DictbizBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplypre(bean);
            }
        });
    }

    @Override
    public void getIndexSwitchName(String type) {
        if (!isViewAttached()) return;
        // Same model call as getSupplypre, delivered to getIndexSwitchName instead.
        request(model.getDictbizList(type), new Reply<DictbizBean>() {
            @Override
            public void onNext(DictbizBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getIndexSwitchName(bean);
            }
        });
    }

}
