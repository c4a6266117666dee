/*
 * Turns each SupplyHomeContract request into one model call and hands the parsed bean to the
 * matching view callback. Its one field, the model, is shared by all seven methods. Three of them
 * issue the same goods query and differ only in which callback receives the result, so the
 * caller's map alone decides what is fetched. No method returns anything; results reach the view
 * later through its callbacks.
 */
package com.obtenor.android.supplychain.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.obtenor.android.supplychain.mvp.model.SupplyHomeModel;
import com.obtenor.android.user.bean.DictbizBean;

import java.util.Map;


/**
 * Serves SupplyFragment, SupplyMainActivity and SupplyHomeActivity. Each request: skip when the
 * view is detached, io -> main thread, bound to the view's lifecycle; code 200 goes to the view
 * callback of the same name, 400/404/500 show the server's message, failures go to
 * NetErrorException (no network -> view.onEmpty, 401 -> view.onError).
 */
public class SupplyHomePresenter extends BasePresenter<SupplyHomeContract.View> implements SupplyHomeContract.SupplyHomePresenter {

    /**
     * SupplyHomeModel keeps no state, so each call simply builds a new Observable from the API.
     */
    private final SupplyHomeContract.SupplyHomeModel model = new SupplyHomeModel();

    @Override
    public void getSupplyategoryId(String paramKey) {
        // Returns before any Observable is built when no view is attached, so a call made after
        // the screen detaches starts no request.
        if (!isViewAttached()) return;
        request(model.getSupplyategoryId(paramKey), new Reply<RedBaoBean>() {
            @Override
            public void onNext(RedBaoBean bean) {
                // The view callback runs only when check accepts the code and message. Any other
                // reply stops here without reaching the view.
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplyategoryId(bean);
            }
        });
    }

    @Override
    public void getSupplypre(String type) {
        if (!isViewAttached()) return;
        request(model.getSupplypre(type), new Reply<DictbizBean>() {
            @Override
            public void onNext(DictbizBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplypre(bean);
            }
        });
    }

    /**
     * Hot goods of goodsForm 8 (the "pre" grid).
     */
    @Override
    public void getPreSupplyList(Map<String, String> map) {
        if (!isViewAttached()) return;
        // Same query as getBannerList and getPageList. The map decides which goods come back; this
        // method only routes the result to getPreSupplyList.
        request(model.getSupplyGoodsPage(map), new Reply<SearchBean>() {
            @Override
            public void onNext(SearchBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getPreSupplyList(bean);
            }
        });
    }

    /**
     * The tab and landing screen ask for goodsForm 7 hot goods here; the goods list screen asks for
     * its carousel goods (isCarousel=1).
     */
    @Override
    public void getBannerList(Map<String, String> map) {
        if (!isViewAttached()) return;
        request(model.getSupplyGoodsPage(map), new Reply<SearchBean>() {
            @Override
            public void onNext(SearchBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getBannerList(bean);
            }
        });
    }

    @Override
    public void getPageList(Map<String, String> map) {
        if (!isViewAttached()) return;
        // The map is passed on unchanged, so any paging or filter keys the caller puts in it reach
        // the search as they are.
        request(model.getSupplyGoodsPage(map), new Reply<SearchBean>() {
            @Override
            public void onNext(SearchBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getPageList(bean);
            }
        });
    }

    @Override
    public void getSupplyTitleList(String parentId) {
        if (!isViewAttached()) return;
        // parentId is forwarded unchanged to the category-list request.
        request(model.getSupplyTitleList(parentId), new Reply<HomePicBean>() {
            @Override
            public void onNext(HomePicBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplyTitleList(bean);
            }
        });
    }

    @Override
    public void getBanner(int type) {
        if (!isViewAttached()) return;
        // type is passed through as is and selects which banner set the server returns.
        request(model.getBanner(type), new Reply<BannerBean>() {
            @Override
            public void onNext(BannerBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getBanner(bean);
            }
        });
    }

}
