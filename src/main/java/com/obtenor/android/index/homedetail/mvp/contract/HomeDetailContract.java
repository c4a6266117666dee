/*
 * Declares the three roles of the product-detail screen. Presenter methods take the request
 * arguments, model methods return RxJava Observables of response beans, and View callbacks receive
 * those beans, mostly under matching method names. The signatures do not line up one to one.
 * getCartNumber takes no id in the presenter but one in the model. getAddCartShop gains a token
 * argument in the model. getSearch has no model counterpart, and View.getDetailInfo has no
 * presenter counterpart.
 */
package com.obtenor.android.index.homedetail.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.AddCartShopBean;
import com.obtenor.android.index.home.bean.CartNumberBean;
import com.obtenor.android.index.home.bean.CommentBean;
import com.obtenor.android.index.home.bean.CouponInfoBean;
import com.obtenor.android.index.home.bean.CouponUserBean;
import com.obtenor.android.index.home.bean.DetailInfoBean;
import com.obtenor.android.index.home.bean.DynamicInfoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.customerservice.bean.WechatRoomBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface HomeDetailContract {
    /**
     * Callbacks that deliver each response bean to the screen. The loading, error and empty hooks
     * are redeclared from BaseView.
     */
    interface View extends BaseView {
        void getDetailInfo(DetailInfoBean detailInfoBean);

        void getDetailData(SearchBean detailData);

        void getSupplyWarehouseConfig(SupplyWarehouseBean supplyWarehouseBean);

        void getAddCartShop(AddCartShopBean addCartShopBean);

        void getComment(CommentBean commentBean);

        void getCartNumber(CartNumberBean cartNumberBean);

        void getDictbizListType(DictbizBean dictbizBean);

        void getDynamicInfo(DynamicInfoBean dynamicInfoBean);

        void getCouponInfo(CouponInfoBean couponInfoBean);

        void getProductCoupoList(ProductCouponBean productCouponBean);

        void getRedCoupoList(RedBaoCouponBean redCouponBean);

        void getCouponUserList(CouponUserBean couponUserBean);
        /**
         * Receipt of a claimed coupon arrives as an ExitLoginBean, the same bean type the model's
         * getCouponReceive emits.
         */
        void getCouponReceive(ExitLoginBean receiveCouponBean);

        void getUserRoomLink(WechatRoomBean wechatRoomBean);

        void getRedbao(RedBaoBean redBaoBean);
        void getUserInfo(UserInfoBean userInfoBean);
        void getOrderPriceLimitConfig(PayLimitBean payLimitBean);
        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onError(String e);

        @Override
        void onEmpty(Object o);
    }

    /**
     * Requests the screen can issue. Each takes only what the screen knows, and ids or tokens the
     * model needs are not always among the parameters.
     */
    interface HomeDetailPresenter {
        /**
         * No model method here matches this one; View.getDetailData is the only callback that
         * takes a SearchBean.
         */
        void getSearch(String key, String value, int currentPage, int state, boolean flag);

        void getSupplyWarehouseConfig();

        void getAddCartShop(RequestBody requestBody);

        void getCartNumber();

        void getComment(String key, int currentPage, int state);

        void getDictbizListType(String key);

        void getDynamicInfo(String id);

        void getCouponInfo();

        void getProductCoupoList(String id);

        void getRedCoupoList(String id);

        /**
         * Both the two-argument and one-argument forms of getCouponUserList feed
         * View.getCouponUserList with a CouponUserBean.
         */
        void getCouponUserList(String id, String state);

        void getCouponUserList(String id);

        /**
         * The body is sent to claim a coupon; the result comes back through View.getCouponReceive.
         */
        void getCouponReceive(String id, RequestBody requestBody);

        void getUserRoomLink(String id);

        void getRedbao(String orderNo);
        void getUserInfo(String id);
        void getOrderPriceLimitConfig(String id);
    }

    /**
     * Network layer: each method returns an Observable that emits the response bean, and the
     * caller subscribes to it.
     */
    interface HomeDetailModel {
        Observable<SupplyWarehouseBean> getSupplyWarehouseConfig();

        /**
         * Unlike the presenter's form, this version needs a token ahead of the request body.
         */
        Observable<AddCartShopBean> getAddCartShop(String token, RequestBody body);

        Observable<CartNumberBean> getCartNumber(String id);

        Observable<CommentBean> getComment(String key, int currentPage, int state);

        Observable<DictbizBean> getDictbizListType(String key);

        Observable<DynamicInfoBean> getDynamicInfo(String id);

        Observable<CouponInfoBean> getCouponInfo();

        Observable<ProductCouponBean> getProductCoupoList(String id);

        Observable<RedBaoCouponBean> getRedCoupoList(String id);

        /**
         * HomeDetailModel fills these two strings as a token and then a sku id.
         */
        Observable<CouponUserBean> getCouponUserList(String id, String state);

        Observable<CouponUserBean> getCouponUserList(String id);

        Observable<ExitLoginBean> getCouponReceive(String id, RequestBody requestBody);

        Observable<WechatRoomBean> getUserRoomLink(String id);

        Observable<RedBaoBean> getRedbao(String orderNO);
        Observable<UserInfoBean> getUserInfo(String userId);
        Observable<PayLimitBean> getOrderPriceLimitConfig(String userId);
    }
}
