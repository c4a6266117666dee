/*
 * Implements the login model by forwarding each request, with its arguments unchanged, to the API
 * object from the RetrofitClient singleton and returning that Observable as it is. No scheduling,
 * error handling or response-code check happens here; LoginPresenter adds those when it
 * subscribes. The client is looked up on every call rather than kept in a field, so each request
 * uses whatever instance getInstance returns at that moment.
 */
package com.obtenor.android.user.login.mvp.model;

import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.login.mvp.contract.LoginContract;

import io.reactivex.rxjava3.core.Observable;

public class LoginModel implements LoginContract.LoginModel {

    @Override
    public Observable<LoginBean> getLogin(String username, String password) {
        return RetrofitClient.getInstance().getApi().login(username, password);
    }

    @Override
    public Observable<LoginBean> refreshTokenLogin(String grantType, String refresh_token) {
        return RetrofitClient.getInstance().getApi().refreshTokenLogin(grantType, refresh_token);
    }

    @Override
    public Observable<IndexAdBean> getIndexAd() {
        // The index advertisement request is served by the API's getIndex method.
        return RetrofitClient.getInstance().getApi().getIndex();
    }

    @Override
    public Observable<UpdateBean> getUpdateVersion(String clientType) {
        return RetrofitClient.getInstance().getApi().getUpdateVersion(clientType);
    }

    @Override
    public Observable<UpdateBean> getUpdateForcedInfoVersion(String clientType) {
        return RetrofitClient.getInstance().getApi().getUpdateForcedInfoVersion(clientType);
    }

    @Override
    public Observable<OpenScreenLuanchBean> getOpenScreenAdvertisingConfig() {
        return RetrofitClient.getInstance().getApi().getOpenScreenAdvertisingConfig();
    }

    @Override
    public Observable<RedBaoBean> getSupplyName(String param) {
        // The supplier value goes to the API's getRedBao method, and the response arrives as a
        // RedBaoBean.
        return RetrofitClient.getInstance().getApi().getRedBao(param);
    }
}
