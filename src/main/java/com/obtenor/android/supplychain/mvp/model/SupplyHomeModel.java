package com.obtenor.android.supplychain.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.obtenor.android.user.bean.DictbizBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Passes each request straight to the API. The category id is a config value (getRedBao), the
 * section labels a dictionary (getDictbizList) and the goods lists the goods search (getSearchMap,
 * filtered by goodsForm, isHot, isCarousel, categoryId, goodsName).
 */
public class SupplyHomeModel implements SupplyHomeContract.SupplyHomeModel {
    @Override
    public Observable<RedBaoBean> getSupplyategoryId(String paramKey) {
        return RetrofitClient.getInstance().getApi().getRedBao(paramKey);
    }

    @Override
    public Observable<DictbizBean> getSupplypre(String type) {
        return RetrofitClient.getInstance().getApi().getDictbizList(type);
    }

    @Override
    public Observable<SearchBean> getSupplyGoodsPage(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getSearchMap(map);
    }

    @Override
    public Observable<HomePicBean> getSupplyTitleList(String parentId) {
        return RetrofitClient.getInstance().getApi().getSupplyCategoryList(parentId);
    }

    @Override
    public Observable<BannerBean> getBanner(int type) {
        return RetrofitClient.getInstance().getApi().getSupplyBanner(type);
    }
}
