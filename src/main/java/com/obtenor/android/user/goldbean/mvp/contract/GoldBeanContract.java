/*
 * Sets out the three roles of the gold bean screen. The model turns a token and request parameters
 * into an Observable of a response bean. The presenter takes the same parameters, returns nothing
 * and reports each result through the View's callbacks. The View also restates BaseView's loading,
 * empty and error hooks.
 */
package com.obtenor.android.user.goldbean.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;

import io.reactivex.rxjava3.core.Observable;

public interface GoldBeanContract {
    interface View extends BaseView {

        /**
         * These three methods are result callbacks the presenter invokes with a successful
         * response, not requests the view makes.
         */
        void getWlletList(WlletListBean bean);
        void getUserInfo(UserInfoBean bean);
        void getRuleInfoByKey(CommonRuleInfoBean bean);

        @Override
        void onEmpty(Object tag);

        @Override
        void onError(String msg);

        @Override
        void showLoading();

        @Override
        void dismissLoading();

    }


    interface  GoldBeanModel {
        Observable<WlletListBean> getWlletList(String token, int amountType,int current, int size);
        Observable<UserInfoBean> getUserInfo(String token);
        Observable<CommonRuleInfoBean> getRuleInfoByKey(String token, String param);


    }

    interface GoldBeanPresenter {
        void getWlletList(String token, int amountType,int current, int size);
        void getUserInfo(String token);
        void getRuleInfoByKey(String token, String param);
    }
}
