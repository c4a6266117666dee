/*
 * Hands the order and payment presenter its server requests: each method looks up the
 * RetrofitClient API again and returns the Observable for one endpoint, with its arguments in the
 * same order. Nothing is stored between calls, so the methods can be called in any order and from
 * any presenter. Threads, loading, lifetime binding and the checking of reply codes all happen in
 * OrderPayPresenter, which creates this model and subscribes to what it returns.
 */
package com.obtenor.android.pay.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.pay.mvp.contract.OrderPayContract;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * Passes each call unchanged to the API of RetrofitClient.
 */
public class OrderPayModel implements OrderPayContract.Model {
    /**
     * The body goes out as the caller built it; nothing here adds to it or checks it.
     */
    @Override
    public Observable<PayOrderBean> getPayOrder(String aaccessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPayOrder(aaccessToken, body);
    }

    /**
     * current picks the page and size the rows per page, both passed as given. The presenter uses
     * this unfiltered list when its type argument is 0.
     */
    @Override
    public Observable<OrderInfoBean> getAllOrderPayInfo(String aaccessToken, int current, int size) {
        return RetrofitClient.getInstance().getApi().getAllPayOrderInfo(aaccessToken, current, size);
    }

    /**
     * Same paging as getAllOrderPayInfo, but the server is also given orderStatus to filter on;
     * the presenter takes this path for any type other than 0.
     */
    @Override
    public Observable<OrderInfoBean> getOrderPayInfo(String aaccessToken, String orderStatus, int current, int size) {
        return RetrofitClient.getInstance().getApi().getPayOrderInfo(aaccessToken, orderStatus, current, size);
    }

    @Override
    public Observable<ExitLoginBean> getCancelOrder(String aaccessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCancelOrder(aaccessToken, body);
    }

    @Override
    public Observable<OrderReceicedBean> getOrderReceived(String aaccessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderReceived(aaccessToken, body);
    }

    @Override
    public Observable<OrderReceicedBean> getOrderActivate(String aaccessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderActivate(aaccessToken, body);
    }

    /**
     * The five strings keep this order in the API call, and getRebackConsignment takes the same
     * five in the same order, so swapping two arguments here would change which field the server
     * receives.
     */
    @Override
    public Observable<ExitLoginBean> getSendConsignment(String aaccessToken, String id, String goodsNum, String orderNo, String type) {
        return RetrofitClient.getInstance().getApi().getSendConsignment(aaccessToken, id, goodsNum, orderNo, type);
    }

    @Override
    public Observable<ExitLoginBean> getRebackConsignment(String aaccessToken, String id, String goodsNum, String orderNo, String type) {
        return RetrofitClient.getInstance().getApi().getRebackConsignment(aaccessToken, id, goodsNum, orderNo, type);
    }

    @Override
    public Observable<PayTypeBean> getPayType(String aaccessToken) {
        return RetrofitClient.getInstance().getApi().getPayType(aaccessToken);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String aaccessToken) {
        return RetrofitClient.getInstance().getApi().getUserInfo(aaccessToken);
    }

    @Override
    public Observable<BankCardListBean> getBankList(String aaccessToken, int current, int size) {
        return RetrofitClient.getInstance().getApi().getBankList(aaccessToken, current, size);
    }

    @Override
    public Observable<ExitLoginBean> getpayConfirm2Step(String aaccessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getpayConfirm2Step(aaccessToken, body);
    }

    /**
     * Unlike most requests here, this one carries no access token.
     */
    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }

    /**
     * getClPayment and getMoney send the same getRedBao request with param and no token; they
     * differ only in how the presenter treats the reply.
     */
    @Override
    public Observable<RedBaoBean> getClPayment(String param) {
        return RetrofitClient.getInstance().getApi().getRedBao(param);
    }

    @Override
    public Observable<RedBaoBean> getMoney(String param) {
        return RetrofitClient.getInstance().getApi().getRedBao(param);
    }

    @Override
    public Observable<UserMoneyDataBean> getUserMoneyData(String aaccessToken, String payClient) {
        return RetrofitClient.getInstance().getApi().getUserMoneyData(aaccessToken, payClient);
    }

    @Override
    public Observable<ClUserInfo> getClUserInfo(String aaccessToken) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(aaccessToken);
    }

    /**
     * Apart from the token, orderNo is the only argument; the presenter passes the reply on only
     * when its code is 200.
     */
    @Override
    public Observable<ObjectStringBean> getLklCounterOrderQueryRequest(String aaccessToken, String orderNo) {
        return RetrofitClient.getInstance().getApi().getLklCounterOrderQueryRequest(aaccessToken, orderNo);
    }
}
