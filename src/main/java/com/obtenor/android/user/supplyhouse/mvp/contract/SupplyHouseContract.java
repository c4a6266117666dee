/*
 * Declares the three layers of one MVP triad for the supply value, honor points and exchange
 * screens: a model whose calls return RxJava Observables of reply beans, a presenter with a void
 * method per request, and a view with one callback per reply. Each of the eight requests has the
 * same name in every layer, so a request can be followed from presenter to model to view by that
 * name alone. The view also inherits BaseView, which carries the loading, empty, error and timeout
 * hooks.
 */
package com.obtenor.android.user.supplyhouse.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.bean.YdtojdRateBean;
import com.obtenor.android.user.bean.YdwithdrawalBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Contract of the supply value, honor points and exchange screens: each request has a model call
 * and a view callback of the same name.
 */
public interface SupplyHouseContract {

    /**
     * Each callback takes the whole reply bean of the model call with the same name.
     */
    interface View extends BaseView {
        void getSupplyExtendList(WlletListBean bean);

        void getUserInfo(UserInfoBean bean);

        void getYdWithdrawal(YdwithdrawalBean bean);

        void getYdWithdrawalToJd(ExitLoginBean bean);

        void getYdService(YdtojdRateBean bean);

        void getClUserInfo(ClUserInfo bean);

        void getOrderSupplyRecordNoSignForCount(ObjectStringBean bean);

        void getRuleInfoByKey(CommonRuleInfoBean bean);
    }

    /**
     * Every call takes the access token first; any second argument is that request's own
     * parameter: a query map, a number, a code or a rule key.
     */
    interface SupplyHouseModel {
        Observable<WlletListBean> getSupplyExtendList(String token, Map<String, String> map);

        Observable<UserInfoBean> getUserInfo(String token);

        Observable<YdwithdrawalBean> getYdWithdrawal(String token);

        Observable<ExitLoginBean> getYdWithdrawalToJd(String token, String number);

        Observable<YdtojdRateBean> getYdService(String token, String code);

        Observable<ClUserInfo> getClUserInfo(String token);

        Observable<ObjectStringBean> getOrderSupplyRecordNoSignForCount(String token);

        Observable<CommonRuleInfoBean> getRuleInfoByKey(String token, String key);
    }

    /**
     * Presenter methods return nothing, so a result can only reach the screen through the View
     * callback of the same name.
     */
    interface SupplyHousePresenter {
        void getSupplyExtendList(String token, Map<String, String> map);

        void getUserInfo(String token);

        void getYdWithdrawal(String token);

        void getYdWithdrawalToJd(String token, String count);

        void getYdService(String token, String count);

        void getClUserInfo(String token);

        void getOrderSupplyRecordNoSignForCount(String token);

        void getRuleInfoByKey(String token, String key);
    }
}
