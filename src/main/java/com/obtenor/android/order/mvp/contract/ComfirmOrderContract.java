/*
 * Defines the three roles of the order-confirmation screen: Model returns RxJava Observables of
 * response beans, ComfirmOrderPresenter takes tokens, ids and request bodies, and View receives
 * each result or error. The interfaces pair up by name: a presenter method matches a model method
 * returning an Observable of the bean that the same-named View callback accepts. Adding a request
 * therefore means adding a method to all three. Every request takes a token first except
 * getSupplyWarehouseConfig, getTypeMethon, getClPayment and getMoney.
 */
package com.obtenor.android.order.mvp.contract;

import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.order.bean.SubmitPayBean;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import com.obtenor.android.pay.bean.BaoFuEntityBean;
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

public interface ComfirmOrderContract {
    interface View extends BaseView {
        void getUserInfo(UserInfoBean userInfoBean);

        void getBankList(BankCardListBean bankCardListBean);

        void getSupplyWarehouseConfig(SupplyWarehouseBean warehouseBean);

        void getSupplyPage(SupplyPageBean supplyPageBean);

        /**
         * getTypeMethon and getPayType both receive a PayTypeBean, so an implementation tells the
         * two results apart by which callback fires, not by the bean type.
         */
        void getTypeMethon(PayTypeBean payTypeBean);

        void getClPayment(RedBaoBean clPaymentBean);

        void getUserMoneyData(UserMoneyDataBean dataBean);

        void getClUserInfo(ClUserInfo clUserInfo);

        void getOrderComfirm(ComfirmOrderBean comfirmOrderBean);
        /**
         * getOrderComfirmError, onOrderError, getOrderLakaError and getOrderLakaTimeError are
         * separate string-only error paths beside the inherited onError. getOrderLakaTimeError
         * takes an order number rather than a message.
         */
        void getOrderComfirmError(String message);

        void getpayConfirm2Step(ExitLoginBean exitLoginBean);

        void getPayType(PayTypeBean payTypeBean);

        void getProductCoupoList(ProductCouponBean productCouponBean);

        void getRedCoupoList(RedBaoCouponBean redBaoBean);

        /**
         * getClPayment and getMoney both take a RedBaoBean, so the bean type alone does not show
         * which request produced it.
         */
        void getMoney(RedBaoBean redBaoBean);

        @Override
        void onError(String message);

        void onOrderError(String message);

        @Override
        void onEmpty(Object tag);

        @Override
        void showLoading();

        @Override
        void dismissLoading();

        /**
         * Takes the CartUpdateBean that getCartUpadet returns; it is the only result callback
         * whose name differs from its request.
         */
        void onUpdateSuccess(CartUpdateBean cartUpdateBean);

        void getTestbaofupay(BaoFuEntityBean baoFuEntityBean);

        void getOrderSubmit(SubmitPayBean submitPayBean);

        void getPayOrder(PayOrderBean payOrderBean);

        void getOrderInfo(OrderDetailBean orderDetailBean);

        void getLklCounterOrderQueryRequest(ObjectStringBean objectStringBean);

        void getOrderLakaError(String errorMsg);

        void getOrderLakaTimeError(String orderNo);

        void getOrderPriceLimitConfig(PayLimitBean payLimitBean);
    }


    /**
     * Each method returns void, so a caller gets no value from the call itself; results can only
     * arrive through View callbacks.
     */
    interface ComfirmOrderPresenter {
        void getUserInfo(String token);

        void getBankList(String token, int current, int size);

        void getSupplyWarehouseConfig();

        void getSupplyPage(String token, Map<String,String> map);

        void getTypeMethon();
        void getClPayment(String payClient);

        void getUserMoneyData(String token, String payClient);

        void getClUserInfo(String token);

        /**
         * The RequestBody is an OkHttp body built by the caller; the contract fixes neither its
         * content type nor its fields.
         */
        void getOrderComfirm(String token, RequestBody requestBody);

        void getCartUpadet(String token, RequestBody requestBody);

        void getpayConfirm2Step(String token, RequestBody requestBody);

        void getPayOrder(String token, RequestBody requestBody);

        void getPayType(String token);

        void getProductCoupoList(String token);

        void getRedCoupoList(String token);
        void getMoney(String payClient);
        void getTestbaofupay(String token);

        void getOrderSubmit(String token, RequestBody requestBody);
        void getOrderInfo(String token,String orderNO);

        void getLklCounterOrderQueryRequest(String token,String orderNo);
        void getOrderPriceLimitConfig(String token);
    }


    /**
     * Returns Observables instead of results, leaving subscription, threading and disposal to the
     * caller.
     */
    interface ComfirmOrderModel {
        Observable<UserInfoBean> getUserInfo(String token);

        Observable<BankCardListBean> getBankList(String token, int current, int size);

        Observable<SupplyWarehouseBean> getSupplyWarehouseConfig();
        Observable<SupplyPageBean> getSupplyPage(String token, Map<String,String> map);

        Observable<PayTypeBean> getTypeMethon();
        /**
         * getClPayment and getMoney share the same signature, a payClient string mapped to
         * Observable<RedBaoBean>.
         */
        Observable<RedBaoBean> getClPayment(String payClient);

        Observable<UserMoneyDataBean> getUserMoneyData(String token, String payClient);

        Observable<ClUserInfo> getClUserInfo(String token);

        Observable<ComfirmOrderBean> getOrderComfirm(String token, RequestBody requestBody);

        Observable<ExitLoginBean> getpayConfirm2Step(String token, RequestBody requestBody);

        Observable<PayOrderBean> getPayOrder(String token, RequestBody requestBody);

        Observable<PayTypeBean> getPayType(String token);

        Observable<ProductCouponBean> getProductCoupoList(String token);

        Observable<RedBaoCouponBean> getRedCoupoList(String token);

        Observable<RedBaoBean> getMoney(String payClient);

        Observable<BaoFuEntityBean> getTestbaofupay(String token);

        Observable<CartUpdateBean> getCartUpadet(String token, RequestBody requestBody);

        Observable<SubmitPayBean> getOrderSubmit(String token, RequestBody requestBody);

        Observable<OrderDetailBean> getOrderInfo(String token,String orderNo);

        Observable<ObjectStringBean> getLklCounterOrderQueryRequest(String token,String orderNo);

        Observable<PayLimitBean> getOrderPriceLimitConfig(String token);
    }

}
