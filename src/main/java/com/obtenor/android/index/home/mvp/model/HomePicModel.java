/*
 * Implements the home tab's model as a thin adapter over the Retrofit API. Each of its eight
 * methods forwards its arguments unchanged to one API call and returns that call's Observable. It
 * adds no caching, threading or error handling; HomePicPresenter applies these when it subscribes.
 */
package com.obtenor.android.index.home.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomeLike;
import com.obtenor.android.index.home.bean.HomeNewBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.HomeTitleBean;
import com.obtenor.android.index.home.bean.HomeTodaySell;
import com.obtenor.android.index.home.mvp.contract.HomePicContract;
import com.obtenor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Passes each request straight to the API. Banners are fetched by type (0 = home) with the same call
 * as the supply screens'; config values (red point, supply category id) come from getRedBao, the
 * supply labels and section names from the dictionary (getDictbizList).
 */
public class HomePicModel implements HomePicContract.HomePicModel {
    @Override
    public Observable<HomeTitleBean> getHomeTitle(String parentId, String type) {
        // RetrofitClient.getInstance() is looked up on every call rather than held in a field, so
        // the model itself keeps no state.
        return RetrofitClient.getInstance().getApi().getHomeTitle(parentId, type);
    }

    @Override
    public Observable<BannerBean> getBanner(int type) {
        // The type argument is what separates the home banner from the supply screens' banners,
        // since both use getSupplyBanner.
        return RetrofitClient.getInstance().getApi().getSupplyBanner(type);
    }

    @Override
    public Observable<HomePicBean> getHomePic(String parentId, int type) {
        return RetrofitClient.getInstance().getApi().getHomePic(parentId, type);
    }

    @Override
    public Observable<HomeLike> getIsLike(String categoryId, int current, int size) {
        // Paging goes through unchanged: current is the page number and size the page length. The
        // model keeps no cursor, so each page is a fresh request.
        return RetrofitClient.getInstance().getApi().getIsLike(categoryId, current, size);
    }

    @Override
    public Observable<HomeNewBean> getisSpecial(String isSpecial) {
        return RetrofitClient.getInstance().getApi().getIsSpecial(isSpecial);
    }

    @Override
    public Observable<HomeTodaySell> getTodaySell(String isRecommend) {
        return RetrofitClient.getInstance().getApi().getTodaySell(isRecommend);
    }

    @Override
    public Observable<RedBaoBean> getRedBao(String paramKey) {
        // A generic config lookup by paramKey; both the presenter's getRedBao and
        // getSupplyategoryId end here, with different keys.
        return RetrofitClient.getInstance().getApi().getRedBao(paramKey);
    }

    @Override
    public Observable<DictbizBean> getDictbizList(String type) {
        // A generic dictionary lookup; getSupplypre and getIndexSwitchName both end here, and the
        // type chooses the dictionary.
        return RetrofitClient.getInstance().getApi().getDictbizList(type);
    }
}
