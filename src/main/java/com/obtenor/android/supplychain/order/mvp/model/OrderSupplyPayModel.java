/*
 * Implements the supply order model by forwarding every call to the API object of the shared
 * RetrofitClient instance. It keeps the arguments in order and returns that call's Observable
 * unchanged. No state is kept here, so any instance behaves the same. Requests run only when a
 * presenter subscribes, and threading and error handling fall to that subscriber.
 */
package com.obtenor.android.supplychain.order.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.bean.SupplyPageBean;
import com.obtenor.android.supplychain.order.mvp.contract.OrderSupplyPayContract;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderSupplyPayModel implements OrderSupplyPayContract.OrderSupplyPayModel {
    @Override
    public Observable<OrderReceicedBean> getOrderActivate(String accessToken, RequestBody body) {
        // getInstance is called on every request rather than kept in a field, so each call uses
        // whatever client it returns at that moment.
        return RetrofitClient.getInstance().getApi().getOrderActivate(accessToken, body);
    }

    @Override
    public Observable<PayOrderBean> getPayOrder(String accessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPayOrder(accessToken, body);
    }

    @Override
    public Observable<OrderInfoBean> getOrderPayInfo(String aaccessToken,String orderStatus, int current, int size) {
        // Contract and API names differ here: getOrderPayInfo maps to getPayOrderInfo, and the
        // next two map to getPayOrderInfosell and getAllPayOrderInfo.
        return RetrofitClient.getInstance().getApi().getPayOrderInfo(aaccessToken,orderStatus, current,size);
    }
    @Override
    public Observable<OrderInfoBean> getOrderPayInfosell(String aaccessToken,String leaseOrderStatu, int current, int size) {
        // The lease order status goes in the same position that orderStatus takes in the call
        // above.
        return RetrofitClient.getInstance().getApi().getPayOrderInfosell(aaccessToken,leaseOrderStatu, current,size);
    }
    @Override
    public Observable<OrderInfoBean> getAllOrderPayInfo(String aaccessToken, int current, int size) {
        return RetrofitClient.getInstance().getApi().getAllPayOrderInfo(aaccessToken, current,size);
    }

    @Override
    public Observable<ExitLoginBean> getCancelOrder(String accessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCancelOrder(accessToken, body);
    }

    @Override
    public Observable<PayTypeBean> getPayType( String aaccessToken ) {
        return RetrofitClient.getInstance().getApi().getPayType( aaccessToken );
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String aaccessToken) {
        return RetrofitClient.getInstance().getApi().getUserInfo( aaccessToken );
    }

    @Override
    public Observable<BankCardListBean> getBankList(String aaccessToken, int current, int pageSize) {
        return RetrofitClient.getInstance().getApi().getBankList(aaccessToken, current, pageSize);
    }

    @Override
    public Observable<OrderInfoBean> getWarehouseOrderPage(String aaccessToken, Map<String, String> map) {
        // The map is handed over as given, and this class adds or removes no keys.
        return RetrofitClient.getInstance().getApi().getWarehouseOrderPage( aaccessToken , map);
    }

    @Override
    public Observable<SupplyPageBean> getSupplyPage( String aaccessToken , Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getSupplyPage( aaccessToken , map );
    }

    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        // No token is sent for this pay method list, unlike getPayType above, which also returns
        // PayTypeBean.
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }

    @Override
    public Observable<RedBaoBean> getClPayment(String param) {
        // getClPayment and getMoney both call getRedBao with the same param, so they issue the
        // same request, and any difference lies in how callers use the result.
        return RetrofitClient.getInstance().getApi().getRedBao( param );
    }

    @Override
    public Observable<UserMoneyDataBean> getUserMoneyData(String aaccessToken, String payClient ) {
        return RetrofitClient.getInstance().getApi().getUserMoneyData( aaccessToken ,payClient );
    }

    @Override
    public Observable<ClUserInfo> getClUserInfo(String aaccessToken ) {
        return RetrofitClient.getInstance().getApi().getClUserInfo( aaccessToken );
    }

    @Override
    public Observable<RedBaoBean> getMoney(String param ) {
        return RetrofitClient.getInstance().getApi().getRedBao( param );
    }

    @Override
    public Observable<ObjectStringBean> getLklCounterOrderQueryRequest(String aaccessToken, String orderNo) {
        // The order number is forwarded with the token, and nothing here checks it for null or
        // empty.
        return RetrofitClient.getInstance().getApi().getLklCounterOrderQueryRequest( aaccessToken , orderNo );
    }

    @Override
    public Observable<PayLimitBean> getOrderPriceLimitConfig(String aaccessToken) {
        return RetrofitClient.getInstance().getApi().getOrderPriceLimitConfig( aaccessToken );
    }

    @Override
    public Observable<ExitLoginBean> getpayConfirm2Step(String aaccessToken, RequestBody body) {
        // The request body is forwarded as the caller built it, so its content type and fields are
        // set there.
        return RetrofitClient.getInstance().getApi().getpayConfirm2Step( aaccessToken , body );
    }
}
