/*
 * Implements the model by forwarding every request unchanged to the API obtained from the
 * RetrofitClient singleton. It returns that Observable without adding scheduling, mapping or error
 * handling, which the presenter applies.
 */
package com.obtenor.android.user.customerservice.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.customerservice.bean.CustomServiceBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomIdBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomListBean;
import com.obtenor.android.user.customerservice.mvp.contract.CustomServiceContract;

import io.reactivex.rxjava3.core.Observable;

public class CustomServiceModel implements CustomServiceContract.CustomServiceModel {



    /**
     * The API is fetched from the singleton on every call rather than cached in a field.
     */
    @Override
    public Observable<CustomServiceBean> getCustomList(String page, String size) {
        return RetrofitClient.getInstance().getApi().getCustomList( page, size);
    }

    @Override
    public Observable<WechatCustomListBean> getUserLink(String do_username) {
        return RetrofitClient.getInstance().getApi().getUserLink(do_username);
    }

    @Override
    public Observable<WechatCustomIdBean> getKfLink(String do_username, String customid) {
        return RetrofitClient.getInstance().getApi().getKfLink(do_username, customid );
    }

    /**
     * Both this method and getAppcustom call the same getRedBao endpoint, so the two differ only
     * in the string passed as its single argument.
     */
    @Override
    public Observable<RedBaoBean> getKfPhone(String kfphone) {
        return RetrofitClient.getInstance().getApi().getRedBao(kfphone);
    }

    @Override
    public Observable<RedBaoBean> getAppcustom(String appcustom) {
        return RetrofitClient.getInstance().getApi().getRedBao(appcustom);
    }


}
