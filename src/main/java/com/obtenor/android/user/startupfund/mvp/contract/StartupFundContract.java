/*
 * Declares the three roles of the startup fund list: the presenter takes a token, type and page
 * (current, size), the model returns a StartupFundBean Observable for them, and the view receives
 * it plus loading, empty and error callbacks.
 */
package com.obtenor.android.user.startupfund.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.user.bean.StartupFundBean;

import io.reactivex.rxjava3.core.Observable;

public interface StartupFundContract {
    interface StartupFundPresenter   {
     void getStartupFundList(String token, int type, int current, int size);
    }


    interface StartupFundModel  {
        Observable<StartupFundBean> getStartupFundList(String token, int type, int current, int size);
    }

    interface View extends BaseView {
      void getStartupFundList(StartupFundBean bean);
        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onEmpty(Object tag);

        @Override
        void onError(String errorMsg);

    }
}
