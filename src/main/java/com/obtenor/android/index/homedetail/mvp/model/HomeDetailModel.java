/*
 * Implements the detail model by forwarding each call to the shared API from
 * RetrofitClient.getInstance().getApi(). Each Observable is returned unchanged, with no
 * scheduling, caching or error mapping added here. Choosing threads and handling failures is left
 * to whoever subscribes. Because these are Retrofit Observables, no request is sent until
 * something subscribes.
 */
package com.obtenor.android.index.homedetail.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.AddCartShopBean;
import com.obtenor.android.index.home.bean.CartNumberBean;
import com.obtenor.android.index.home.bean.CommentBean;
import com.obtenor.android.index.home.bean.CouponInfoBean;
import com.obtenor.android.index.home.bean.CouponUserBean;
import com.obtenor.android.index.home.bean.DynamicInfoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.customerservice.bean.WechatRoomBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class HomeDetailModel implements HomeDetailContract.HomeDetailModel {


    @Override
    public Observable<CartNumberBean> getCartNumber(String userId) {
        // Returns the API call's Observable as is; the cart count request starts only when it is
        // subscribed.
        return RetrofitClient.getInstance().getApi().getCartNumber(userId);
    }


    @Override
    public Observable<AddCartShopBean> getAddCartShop(String token, RequestBody requestBody) {
        // The token and body are passed in that order to the API's getAddCartSave, whose name
        // differs from this method's.
        return RetrofitClient.getInstance().getApi().getAddCartSave(token, requestBody);
    }

    @Override
    public Observable<CommentBean> getComment(String key, int currentPage, int state) {
        // Key, page and state pass straight through to the API's getCommment call.
        return RetrofitClient.getInstance().getApi().getCommment(key, currentPage, state);
    }

    @Override
    public Observable<DictbizBean> getDictbizListType(String type) {
        // The contract names this argument key; here it is named type and passed to
        // getDictbizList.
        return RetrofitClient.getInstance().getApi().getDictbizList(type);
    }

    @Override
    public Observable<DynamicInfoBean> getDynamicInfo(String type) {
        return RetrofitClient.getInstance().getApi().getDynamicInfo(type);
    }

    @Override
    public Observable<SupplyWarehouseBean> getSupplyWarehouseConfig() {
        // Takes no arguments, so any user context has to come from how the shared API client is
        // set up.
        return RetrofitClient.getInstance().getApi().getSupplyWarehouseConfig();
    }


    @Override
    public Observable<CouponInfoBean> getCouponInfo() {
        return RetrofitClient.getInstance().getApi().getCouponInfo();
    }

    @Override
    public Observable<ProductCouponBean> getProductCoupoList(String userId) {
        return RetrofitClient.getInstance().getApi().getProductCoupoList(userId);
    }

    @Override
    public Observable<RedBaoCouponBean> getRedCoupoList(String userId) {
        return RetrofitClient.getInstance().getApi().getRedCoupoList(userId);
    }

    @Override
    public Observable<CouponUserBean> getCouponUserList(String token, String skuId) {
        // The first string is used as a token and the second as a sku id, so callers must pass
        // them in that order.
        return RetrofitClient.getInstance().getApi().getCouponUserList(token, skuId);
    }

    @Override
    public Observable<CouponUserBean> getCouponUserList(String skuId) {
        // The one-argument form sends only the sku id, to a separate API overload.
        return RetrofitClient.getInstance().getApi().getCouponUserList(skuId);
    }

    @Override
    public Observable<ExitLoginBean> getCouponReceive(String id, RequestBody requestBody) {
        // The id and body go to the API's getReceiveCoupon, and the resulting ExitLoginBean is
        // passed back unchanged.
        return RetrofitClient.getInstance().getApi().getReceiveCoupon(id, requestBody);
    }

    @Override
    public Observable<WechatRoomBean> getUserRoomLink(String id) {
        return RetrofitClient.getInstance().getApi().getUserRoomLink(id);
    }

    @Override
    public Observable<RedBaoBean> getRedbao(String orderNO) {
        // The order number is forwarded to the API's getRedBao.
        return RetrofitClient.getInstance().getApi().getRedBao(orderNO);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String userId) {
        return RetrofitClient.getInstance().getApi().getUserInfo(userId);
    }

    @Override
    public Observable<PayLimitBean> getOrderPriceLimitConfig(String userID) {
        // The user id is forwarded, and the PayLimitBean comes back unmodified.
        return RetrofitClient.getInstance().getApi().getOrderPriceLimitConfig(userID);
    }
}
