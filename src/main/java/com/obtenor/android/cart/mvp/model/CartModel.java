/*
 * Forwards each cart request to the matching call on the API object from
 * RetrofitClient.getInstance().getApi() and returns that Observable unchanged. Every method passes
 * the token through, plus a body or skuId where needed. Scheduling, lifecycle binding and
 * response-code handling are left to the presenter that subscribes.
 */
package com.obtenor.android.cart.mvp.model;

import com.obtenor.android.cart.bean.CartBean;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.cart.mvp.contract.CartContract;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class CartModel implements CartContract.CartModel{
    @Override
    public Observable<CartBean> getCart(String token) {
        return RetrofitClient.getInstance().getApi().getCart(token);
    }

    @Override
    public Observable<CartUpdateBean> getCartUpadet(String token, RequestBody body) {
        // The contract method spelled getCartUpadet is served by the API's getCartUpdate.
        return RetrofitClient.getInstance().getApi().getCartUpdate(token,body);
    }

    @Override
    public Observable<CartUpdateBean> getCartRemove(String token, String skuId) {
        return RetrofitClient.getInstance().getApi().getCartRemove(token,skuId);
    }

    @Override
    public Observable<PayLimitBean> getOrderPriceLimitConfig(String token) {
        return RetrofitClient.getInstance().getApi().getOrderPriceLimitConfig(token);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }
}
