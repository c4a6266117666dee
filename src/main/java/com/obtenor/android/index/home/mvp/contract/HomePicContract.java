/*
 * Defines the three roles of the home tab's MVP split. The View receives decoded replies, the
 * model turns request arguments into Observables, and the presenter holds a model and a View and
 * connects them. Presenter and model methods mostly pair by name. However, three presenter entries
 * reuse a model call: getSupplyategoryId shares getRedBao, and getSupplypre and getIndexSwitchName
 * both use getDictbizList. The argument alone chooses which config value or dictionary is fetched.
 */
package com.obtenor.android.index.home.mvp.contract;

import com.obtenor.android.blindbox.bean.BlindBoxListBean;
import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomeLike;
import com.obtenor.android.index.home.bean.HomeNewBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.HomeTitleBean;
import com.obtenor.android.index.home.bean.HomeTodaySell;
import com.obtenor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * The home tab (IndexNewFragment): category tiles, banner, region titles, new goods, today's hot,
 * guess-you-like pages, config values (red point, supply category id) and dictionaries (supply
 * labels, section names).
 */
public interface HomePicContract {
    /**
     * Despite the get prefixes, these are callbacks: HomePicPresenter calls each one with a
     * decoded reply, and only after the reply's code passes its check.
     */
    interface View extends BaseView {
        void setHomePic(HomePicBean bean);

        void getIsSpecial(HomeNewBean bean);

        void getTodaySell(HomeTodaySell bean);

        void getBannerlist(BannerBean bean);

        void getIsLike(HomeLike bean);

        void getHomeTitle(HomeTitleBean bean);

        void getIsHotBoxList(BlindBoxListBean bean);

        void getRedBao(RedBaoBean bean);

        /**
         * Receives a RedBaoBean like getRedBao, because both come from the same config lookup; a
         * separate callback lets the view tell the supply category id apart from the red-point
         * value.
         */
        void getSupplyategoryId(RedBaoBean bean);

        /**
         * Both dictionary callbacks receive a DictbizBean from the same model call, with the type
         * argument selecting the supply labels or the section names.
         */
        void getSupplypre(DictbizBean bean);

        void getIndexSwitchName(DictbizBean bean);
    }

    /**
     * Each method returns the request as an Observable and delivers nothing itself; subscription,
     * threading and error handling belong to the presenter.
     */
    interface HomePicModel {
        Observable<HomeTitleBean> getHomeTitle(String parentId, String type);

        Observable<BannerBean> getBanner(int type);

        Observable<HomePicBean> getHomePic(String parentId, int type);

        Observable<HomeLike> getIsLike(String categoryId, int current, int size);

        Observable<HomeNewBean> getisSpecial(String isSpecial);

        Observable<HomeTodaySell> getTodaySell(String isRecommend);

        Observable<RedBaoBean> getRedBao(String paramKey);

        Observable<DictbizBean> getDictbizList(String type);
    }

    /**
     * All methods return void; results reach the view only through the matching View callback, and
     * the presenter exposes more entries than the model has calls.
     */
    interface HomePicPresenter {
        void getHomeTitle(String parentId, String type);

        void getBanner(int type);

        void getHomePic(String parentId, int type);

        void getIsLike(String categoryId, int current, int size);

        void getisSpecial(String isSpecial);

        void getTodaySell(String isRecommend);

        void getRedBao(String paramKey);

        void getSupplyategoryId(String paramKey);

        void getSupplypre(String type);

        void getIndexSwitchName(String type);
    }
}
