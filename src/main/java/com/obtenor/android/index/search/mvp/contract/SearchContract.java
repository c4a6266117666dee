package com.obtenor.android.index.search.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.index.home.bean.SearchBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Goods search: the view receives one page of goods for the filters and keyword it sends.
 */
public interface SearchContract {

    interface View extends BaseView {
        void getSearchList(SearchBean searchBean);
    }

    interface SearchPresenter {
        void getSearchList(Map<String, String> map);
    }

    interface SearchModel {
        Observable<SearchBean> getSearchList(Map<String, String> map);
    }
}
