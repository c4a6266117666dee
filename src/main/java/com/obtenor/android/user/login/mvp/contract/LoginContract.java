/*
 * Defines the three roles of the login screen's model-view-presenter split. Presenter methods take
 * the request arguments and return nothing. The model methods return an RxJava Observable of a
 * response bean for the same requests. The view has callbacks that receive those beans. The view
 * extends BaseView, and its loading, empty and error hooks are declared again here with @Override.
 */
package com.obtenor.android.user.login.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.user.bean.UpdateBean;

import io.reactivex.rxjava3.core.Observable;

public interface LoginContract {
    /**
     * The get-prefixed methods receive a bean that the presenter has already fetched; they do not
     * fetch anything themselves.
     */
    interface View extends BaseView {
        void onSuccess(LoginBean loginBean);

        void onRefreshLogin(LoginBean loginBean);

        void getIndexAd(IndexAdBean indexAdBean);

        void getUpdateVersion(UpdateBean updateBean);

        void getUpdateForcedInfoVersion(UpdateBean updateBean);

        void getOpenScreenAdvertisingConfig(OpenScreenLuanchBean openScreenBean);

        void getSupplyName(RedBaoBean bean);

        @Override
        void onEmpty(Object t);

        @Override
        void onError(String msg);

        @Override
        void showLoading();

        @Override
        void dismissLoading();
    }

    /**
     * The methods build request streams only; subscribing, threading and reading the response code
     * are left to the caller.
     */
    interface LoginModel {
        Observable<LoginBean> getLogin(String username, String password);

        Observable<LoginBean> refreshTokenLogin(String grantType, String refresh_token);

        Observable<IndexAdBean> getIndexAd();

        Observable<UpdateBean> getUpdateVersion(String clientType);

        Observable<UpdateBean> getUpdateForcedInfoVersion(String clientType);

        Observable<OpenScreenLuanchBean> getOpenScreenAdvertisingConfig();

        Observable<RedBaoBean> getSupplyName(String supp);
    }

    interface LoginPresenter {
        void login(String username, String password);

        void refreshTokenLogin(String grantType, String refresh_token);

        void getIndexAd();

        void getUpdateVersion(String clientType);

        void getUpdateForcedInfoVersion(String clientType);

        void getOpenScreenAdvertisingConfig();

        void getSupplyName(String supplier);
    }
}
