/*
 * Hands the search filters straight to the shared API's getSearchMap call and returns its
 * Observable as is; nothing runs until a caller subscribes, and the choice of threads is left to
 * that caller.
 */
package com.obtenor.android.index.search.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.index.search.mvp.contract.SearchContract;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Thin pass-through to the shared Retrofit API.
 */
public class SearchModel implements SearchContract.SearchModel {

    @Override
    public Observable<SearchBean> getSearchList(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getSearchMap(map);
    }
}
