/*
 * Defines the cart screen's three layers. CartModel methods return Observables of response beans.
 * CartPresenter methods mirror them by name and parameters but return nothing. Results are pushed
 * to View callbacks instead, one callback per bean type. CartPresenter in the presenter package
 * ties these together: it subscribes to the model and calls the matching View method.
 */
package com.obtenor.android.cart.mvp.contract;

import com.obtenor.android.cart.bean.CartBean;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface CartContract {
    public interface CartModel {
        Observable<CartBean> getCart(String token);
        /**
         * The update payload is built by the caller as a ready RequestBody, while removal
         * identifies the item by skuId alone.
         */
        Observable<CartUpdateBean> getCartUpadet(String token,RequestBody body);
        Observable<CartUpdateBean> getCartRemove(String token,String skuId);
        Observable<PayLimitBean> getOrderPriceLimitConfig(String token);
        Observable<UserInfoBean> getUserInfo(String token);
    }
    interface CartPresenter {
        void getCart(String token);
        void getCartUpadet(String token,RequestBody body);
        void getCartRemove(String token,String skuId);
        void getOrderPriceLimitConfig(String token);
        void getUserInfo(String token);
    }
    /**
     * Per CartPresenter, the bean-taking callbacks are reached only for responses whose code is
     * 200; the loading methods bracket each request.
     */
    public interface View extends BaseView {
        void getCart(CartBean bean);
        void onUpdateSuccess(CartUpdateBean bean);

        void onRemoveSuccess(CartUpdateBean bean);
        void getOrderPriceLimitConfig(PayLimitBean bean);
        void getUserInfo(UserInfoBean bean);
        @Override
        void onError(String errorMsg);

        @Override
        void onEmpty(Object msg);

        @Override
        void showLoading();

        @Override
        void dismissLoading();
    }
}
