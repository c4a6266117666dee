/*
 * Each method builds a fresh Observable from the shared Retrofit API. It adds no schedulers,
 * caching or error handling; the presenter applies those.
 */
package com.obtenor.android.classifytree.mvp.model;

import com.obtenor.android.classifytree.bean.ClassisyTreeBean;
import com.obtenor.android.classifytree.mvp.contract.ClassifyTreeContract;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.index.home.bean.BannerBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Thin pass-through to the shared Retrofit API.
 */
public class ClassifyTreeModel implements ClassifyTreeContract.ClassifyTreeModel {

    @Override
    public Observable<ClassisyTreeBean> getClassisyTree() {
        return RetrofitClient.getInstance().getApi().getClassisyTree();
    }

    @Override
    public Observable<BannerBean> getBanner(int type) {
        // The banner comes from the getSupplyBanner endpoint, with the type passed through
        // unchanged.
        return RetrofitClient.getInstance().getApi().getSupplyBanner(type);
    }
}
