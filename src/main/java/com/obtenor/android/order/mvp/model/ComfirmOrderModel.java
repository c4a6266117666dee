/*
 * Implements ComfirmOrderContract.ComfirmOrderModel by passing each argument unchanged to the
 * object from RetrofitClient.getInstance().getApi() and returning its Observable. The class has no
 * fields, so instances are interchangeable, and the API object is fetched again on every call
 * rather than cached. Nothing is subscribed here, so when each request runs is decided by whoever
 * subscribes. No argument is checked: null tokens, empty maps or any paging values go straight to
 * the API layer.
 */
package com.obtenor.android.order.mvp.model;

import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.order.bean.SubmitPayBean;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.order.mvp.contract.ComfirmOrderContract;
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

public class ComfirmOrderModel implements ComfirmOrderContract.ComfirmOrderModel {
    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        // Every method follows this shape, so a change to how the API object is obtained affects
        // all of them alike.
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<BankCardListBean> getBankList(String token, int current, int size) {
        // current and size go through as given with no range check, so paging starts wherever the
        // caller sets it.
        return RetrofitClient.getInstance().getApi().getBankList(token, current, size);
    }

    @Override
    public Observable<SupplyWarehouseBean> getSupplyWarehouseConfig() {
        return RetrofitClient.getInstance().getApi().getSupplyWarehouseConfig();
    }

    @Override
    public Observable<SupplyPageBean> getSupplyPage(String token, Map<String,String> map) {
        // The map is forwarded as the same reference and this method adds no default entries, so
        // the caller decides every query value.
        return RetrofitClient.getInstance().getApi().getSupplyPage(token, map);
    }

    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        // Unlike getPayType, this request takes no token, yet both produce a PayTypeBean.
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }

    @Override
    public Observable<RedBaoBean> getClPayment(String payClient) {
        // Calls getRedBao, the same API method getMoney uses, so both produce the same request for
        // the same payClient.
        return RetrofitClient.getInstance().getApi().getRedBao(payClient);
    }

    @Override
    public Observable<UserMoneyDataBean> getUserMoneyData(String token, String payClient) {
        return RetrofitClient.getInstance().getApi().getUserMoneyData(token, payClient);
    }

    @Override
    public Observable<ClUserInfo> getClUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(token);
    }

    @Override
    public Observable<ComfirmOrderBean> getOrderComfirm(String token, RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getOrderComfirm(token, requestBody);
    }

    @Override
    public Observable<CartUpdateBean> getCartUpadet(String token, RequestBody requestBody) {
        // The contract's spelling getCartUpadet maps to the API's getCartUpdate; renaming either
        // side must keep this mapping.
        return RetrofitClient.getInstance().getApi().getCartUpdate(token, requestBody);
    }

    @Override
    public Observable<SubmitPayBean> getOrderSubmit(String token, RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getOrderSubmit(token, requestBody);
    }

    @Override
    public Observable<PayOrderBean> getPayOrder(String token, RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getPayOrder(token, requestBody);
    }

    @Override
    public Observable<ExitLoginBean> getpayConfirm2Step(String token, RequestBody requestBody) {
        // Returns the API's Observable of ExitLoginBean unchanged; the token and body are passed
        // through as given.
        return RetrofitClient.getInstance().getApi().getpayConfirm2Step(token, requestBody);
    }

    @Override
    public Observable<PayTypeBean> getPayType(String token) {
        return RetrofitClient.getInstance().getApi().getPayType(token);
    }

    @Override
    public Observable<ProductCouponBean> getProductCoupoList(String token) {
        return RetrofitClient.getInstance().getApi().getProductCoupoList(token);
    }

    @Override
    public Observable<RedBaoCouponBean> getRedCoupoList(String token) {
        return RetrofitClient.getInstance().getApi().getRedCoupoList(token);
    }

    @Override
    public Observable<RedBaoBean> getMoney(String payClient) {
        // Same call as getClPayment: both invoke getRedBao with payClient, so a change to one
        // should be checked against the other.
        return RetrofitClient.getInstance().getApi().getRedBao(payClient);
    }
    @Override
    public Observable<ObjectStringBean> getLklCounterOrderQueryRequest(String token,String orderNo) {
        // Passes the token and orderNo unchanged and returns the ObjectStringBean Observable that
        // the View's getLklCounterOrderQueryRequest accepts.
        return RetrofitClient.getInstance().getApi().getLklCounterOrderQueryRequest(token,orderNo);
    }

    @Override
    public Observable<BaoFuEntityBean> getTestbaofupay(String token) {
        return RetrofitClient.getInstance().getApi().getTestbaofupay(token);
    }

    @Override
    public Observable<OrderDetailBean> getOrderInfo(String token,String orderNO) {
        // The parameter is spelled orderNO here but orderNo in the contract; Java binds arguments
        // by position, so the spelling has no effect.
        return RetrofitClient.getInstance().getApi().getOrderInfo(token,orderNO);
    }

    @Override
    public Observable<PayLimitBean> getOrderPriceLimitConfig(String token) {
        // Token-only request returning the PayLimitBean that the View's getOrderPriceLimitConfig
        // accepts.
        return RetrofitClient.getInstance().getApi().getOrderPriceLimitConfig(token);
    }
}
