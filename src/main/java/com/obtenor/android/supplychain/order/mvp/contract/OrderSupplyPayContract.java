/*
 * Defines the three roles of an MVP split for supply-chain order and payment screens. The model
 * side returns RxJava Observables of response beans, taking an access token plus a request body,
 * paging numbers or a query map. The presenter side has a void method per request with matching
 * inputs, so its results must come back through the view. The view side has one callback per
 * request with the same name, receiving the matching bean. It also has loading, empty and error
 * hooks, most of them from BaseView.
 */
package com.obtenor.android.supplychain.order.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.bean.SupplyPageBean;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface OrderSupplyPayContract {
    interface OrderSupplyPayModel {
        Observable<OrderReceicedBean> getOrderActivate(String accessToken, RequestBody body);
        Observable<PayOrderBean> getPayOrder( String accessToken , RequestBody body );
        /**
         * Three order-list requests share OrderInfoBean and the current/size pair. This one
         * filters by orderStatus, the next by a lease order status, and getAllOrderPayInfo takes
         * no status.
         */
        Observable<OrderInfoBean> getOrderPayInfo( String accessToken , String orderStatus, int current , int size );
        Observable<OrderInfoBean> getOrderPayInfosell( String accessToken , String leaseOrderStatus, int current , int size );
        Observable<OrderInfoBean> getAllOrderPayInfo(String accessToken , int current , int size );
        Observable<ExitLoginBean> getCancelOrder( String accessToken , RequestBody body );
        Observable<PayTypeBean> getPayType( String aaccessToken );
        Observable<UserInfoBean> getUserInfo( String aaccessToken);
        Observable<BankCardListBean> getBankList(String aaccessToken, int current, int pageSize);
        /**
         * These two take their filters as a string-to-string map instead of fixed parameters, so
         * the caller chooses the keys.
         */
        Observable<OrderInfoBean> getWarehouseOrderPage( String aaccessToken , Map<String, String> map);
        Observable<SupplyPageBean> getSupplyPage( String aaccessToken , Map<String, String> map );

        /**
         * Unlike the other requests, getTypeMethon, getClPayment and getMoney take no access
         * token. The last two take a single string param and both yield RedBaoBean.
         */
        Observable<PayTypeBean> getTypeMethon();

        Observable<RedBaoBean> getClPayment( String param);

        Observable<UserMoneyDataBean> getUserMoneyData(String aaccessToken, String payClient);

        Observable<ClUserInfo> getClUserInfo(String aaccessToken );

        Observable<RedBaoBean> getMoney(String param);

        Observable<ObjectStringBean> getLklCounterOrderQueryRequest(String aaccessToken, String orderNo);

        Observable<PayLimitBean> getOrderPriceLimitConfig(String aaccessToken);

        Observable<ExitLoginBean> getpayConfirm2Step( String aaccessToken , RequestBody body);
    }

    interface OrderSupplyPayPresenter {
        void getOrderActivate(String aaccessToken, RequestBody body);
        void getPayOrder( String aaccessToken, RequestBody body );
        /**
         * One order-list method stands for the model's three. The extra int type is its only added
         * input, and how it picks among them is left to the implementation.
         */
        void getOrderPayInfo( String aaccessToken , String orderStatus, int current , int size , int type );
        void getCancelOrder( String aaccessToken , RequestBody body );
        void getPayType( String aaccessToken );
        void getUserInfo( String aaccessToken );
        void getBankList( String aaccessToken, int current, int pageSize );
        void getWarehouseOrderPage( String aaccessToken, Map<String , String> map);
        void getSupplyPage( String aaccessToken, Map<String , String> map);

        void getTypeMethon();

        void getClPayment( String param );

        void getUserMoneyData(String accessToken, String payClient);

        void getClUserInfo(String aaccessToken );

        void getMoney( String param );

        void getLklCounterOrderQueryRequest(String aaccessToken, String orderNo);

        void getOrderPriceLimitConfig(String aaccessToken);

        void getpayConfirm2Step( String aaccessToken , RequestBody body);
    }

    /**
     * Each callback receives the bean of the request with the same name, and getOrderPayInfo and
     * getWarehouseOrderPage both receive OrderInfoBean.
     */
    interface View extends BaseView {
        void getOrderActivate(OrderReceicedBean model);
        void getPayOrder(PayOrderBean model);
        void getOrderPayInfo(OrderInfoBean model);
        void getCancelOrder(ExitLoginBean model);
        void getPayType(PayTypeBean model);
        void getUserInfo(UserInfoBean model);
        void getBankList(BankCardListBean model);
        void getWarehouseOrderPage(OrderInfoBean model);
        void getSupplyPage(SupplyPageBean model);

        void getTypeMethon( PayTypeBean model );

        void getClPayment( RedBaoBean model );

        void getUserMoneyData( UserMoneyDataBean model );

        void getClUserInfo(ClUserInfo model );

        void getMoney( RedBaoBean model );

        void getLklCounterOrderQueryRequest(ObjectStringBean model);

        void getOrderPriceLimitConfig(PayLimitBean model);

        void getpayConfirm2Step(ExitLoginBean model);

        @Override
        void onError(String message);

        @Override
        void onEmpty(Object message);

        @Override
        void dismissLoading();

        @Override
        void showLoading();

        /**
         * This one is not from BaseView, so every View implementation must define it alongside
         * onError.
         */
        void onOrderError(String message);
    }
}
