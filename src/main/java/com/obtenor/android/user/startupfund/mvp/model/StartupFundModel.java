/*
 * Fetches one page of startup fund records by passing token, type, current and size unchanged to
 * the shared Retrofit API and returning its Observable, with no threading or error handling here.
 */
package com.obtenor.android.user.startupfund.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.user.bean.StartupFundBean;
import com.obtenor.android.user.startupfund.mvp.contract.StartupFundContract;

import io.reactivex.rxjava3.core.Observable;

public class StartupFundModel implements StartupFundContract.StartupFundModel {

    @Override
    public Observable<StartupFundBean> getStartupFundList(String token, int type, int current, int size) {
        return RetrofitClient.getInstance().getApi().getStartupFundList( token, type, current, size);
    }
}
