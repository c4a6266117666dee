/*
 * MVP contract for the order list and pay-result screens. Model methods return RxJava Observables
 * of reply beans; Presenter methods take the same inputs and return nothing, and the result goes
 * to a View callback instead. Besides orders it covers pay-way config, user and member-card info,
 * bank cards, balances, a two-step pay confirmation and a Lakala counter order query.
 */
package com.obtenor.android.pay.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * My orders and the pay result: the order lists, the order actions (cancel, confirm receipt,
 * activate, ship, take back) and paying an order again. Each request of the presenter answers in
 * the View method of the same name.
 */
public interface OrderPayContract {
    /**
     * Most calls take the access token first. getTypeMethon has no arguments, and getClPayment and
     * getMoney take a single param string with no token.
     */
    interface Model {
        Observable<PayOrderBean> getPayOrder(String aaccessToken, RequestBody body);

        /**
         * Lists orders of every status; the Presenter reaches this call through its type argument,
         * not through a method of its own.
         */
        Observable<OrderInfoBean> getAllOrderPayInfo(String aaccessToken, int current, int size);

        Observable<OrderInfoBean> getOrderPayInfo(String aaccessToken, String orderStatus, int current, int size);

        Observable<ExitLoginBean> getCancelOrder(String aaccessToken, RequestBody body);

        Observable<OrderReceicedBean> getOrderReceived(String aaccessToken, RequestBody body);

        Observable<OrderReceicedBean> getOrderActivate(String aaccessToken, RequestBody body);

        /**
         * Ship and take-back take the same four strings and both reply with ExitLoginBean; the
         * View has a callback for each so that the screen can tell them apart.
         */
        Observable<ExitLoginBean> getSendConsignment(String aaccessToken, String id, String goodsNum, String orderNo, String type);

        Observable<ExitLoginBean> getRebackConsignment(String aaccessToken, String id, String goodsNum, String orderNo, String type);

        Observable<PayTypeBean> getPayType(String aaccessToken);

        Observable<UserInfoBean> getUserInfo(String aaccessToken);

        Observable<BankCardListBean> getBankList(String aaccessToken, int current, int size);

        Observable<ExitLoginBean> getpayConfirm2Step(String aaccessToken, RequestBody body);

        Observable<PayTypeBean> getTypeMethon();

        Observable<RedBaoBean> getClPayment(String param);

        Observable<RedBaoBean> getMoney(String param);

        /**
         * payClient is passed through to the balance request unchanged.
         */
        Observable<UserMoneyDataBean> getUserMoneyData(String aaccessToken, String payClient);

        Observable<ClUserInfo> getClUserInfo(String aaccessToken);

        /**
         * Queries a Lakala counter order by its order number; the reply is an ObjectStringBean.
         */
        Observable<ObjectStringBean> getLklCounterOrderQueryRequest(String aaccessToken, String orderNo);
    }

    /**
     * Has one order-list method where the Model has two; its type argument selects between them.
     */
    interface Presenter {
        void getPayOrder(String aaccessToken, RequestBody body);

        /**
         * type 0: all the user's orders (orderStatus not sent); 1: the orders of orderStatus.
         */
        void getOrderPayInfo(String aaccessToken, String orderStatus, int current, int size, int type);

        void getCancelOrder(String aaccessToken, RequestBody body);

        void getOrderReceived(String aaccessToken, RequestBody body);

        void getOrderActivate(String aaccessToken, RequestBody body);

        void getSendConsignment(String aaccessToken, String id, String goodsNum, String orderNo, String type);

        void getRebackConsignment(String aaccessToken, String id, String goodsNum, String orderNo, String type);

        void getPayType(String aaccessToken);

        void getUserInfo(String aaccessToken);

        void getBankList(String aaccessToken, int current, int size);

        void getpayConfirm2Step(String aaccessToken, RequestBody body);

        void getTypeMethon();

        void getClPayment(String param);

        void getMoney(String param);

        void getUserMoneyData(String aaccessToken, String payClient);

        void getClUserInfo(String aaccessToken);

        void getLklCounterOrderQueryRequest(String aaccessToken, String orderNo);
    }

    /**
     * Callbacks are named after the requests. Several share a bean type, so the method called, not
     * the bean, shows which request answered.
     */
    interface View extends BaseView {
        void getPayOrder(PayOrderBean model);

        void getPayType(PayTypeBean model);

        /**
         * Cancel, ship, take back and the second pay-confirm step all deliver ExitLoginBean.
         */
        void getCancelOrder(ExitLoginBean model);

        void getRebackConsignment(ExitLoginBean model);

        void getSendConsignment(ExitLoginBean model);

        /**
         * Confirming receipt and activating both deliver OrderReceicedBean.
         */
        void getOrderReceived(OrderReceicedBean model);

        void getUserMoneyData(UserMoneyDataBean model);

        void getOrderActivate(OrderReceicedBean model);

        /**
         * Both order-list Model calls, all orders and one status, end here.
         */
        void getOrderPayInfo(OrderInfoBean model);

        void getBankList(BankCardListBean model);

        /**
         * Declared only here, separate from BaseView's onError.
         */
        void onOrderError(String message);

        void getpayConfirm2Step(ExitLoginBean model);

        void getUserInfo(UserInfoBean model);

        void getClUserInfo(ClUserInfo model);

        void getClPayment(RedBaoBean model);

        void getLklCounterOrderQueryRequest(ObjectStringBean model);

        /**
         * Carries the flags that PaywayUtils.payWayGoneVisable uses to show or hide pay rows;
         * getPayType delivers the same bean type through its own callback.
         */
        void getTypeMethon(PayTypeBean model);

        /**
         * getClPayment also delivers a RedBaoBean; the method that receives it tells them apart.
         */
        void getMoney(RedBaoBean model);
    }
}
