package com.obtenor.android.supplychain.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.user.bean.DictbizBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Supply tab, supply landing screen and supply goods list. The three goods lists (pre, before and
 * paged) share one goods query; the presenter method that is called decides which view callback
 * gets the result.
 */
public interface SupplyHomeContract {
    interface View extends BaseView {
        void getSupplyTitleList(HomePicBean bean);

        void getBannerList(SearchBean bean);

        void getPreSupplyList(SearchBean bean);

        void getPageList(SearchBean bean);

        void getSupplypre(DictbizBean bean);

        void getBanner(BannerBean bean);

        void getSupplyategoryId(RedBaoBean bean);
    }

    interface SupplyHomePresenter {
        void getSupplyategoryId(String paramKey);

        void getSupplypre(String type);

        void getPreSupplyList(Map<String, String> map);

        void getBannerList(Map<String, String> map);

        void getPageList(Map<String, String> map);

        void getSupplyTitleList(String parentId);

        void getBanner(int type);
    }

    interface SupplyHomeModel {
        Observable<RedBaoBean> getSupplyategoryId(String paramKey);

        Observable<DictbizBean> getSupplypre(String type);

        Observable<SearchBean> getSupplyGoodsPage(Map<String, String> map);

        Observable<HomePicBean> getSupplyTitleList(String parentId);

        Observable<BannerBean> getBanner(int type);
    }
}
