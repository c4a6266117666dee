/*
 * Presenter for a product detail screen: each public method checks that a view is attached, starts
 * a network request, and routes the typed response into the view callback of the same name. Most
 * requests go through the shared model field. getSearch instead calls RetrofitClient directly and
 * merges a detail request with a special-offer list request into one stream. Every handler
 * switches on the response code: 200 hands the bean to the view, 400, 401, 404 and 500 show its
 * message as a toast, and any other code is dropped. A loading state is raised on subscribe and
 * cleared on completion or failure in every method except getCartNumber, and each stream is bound
 * to the view through bindAutoDispose.
 */
package com.obtenor.android.index.homedetail.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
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
import com.obtenor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.obtenor.android.index.homedetail.mvp.model.HomeDetailModel;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.customerservice.bean.WechatRoomBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * mView and isViewAttached are not declared here and come from BasePresenter, which is
 * parameterised with HomeDetailContract.View. So each callback below, such as getComment or
 * getRedbao, is a method of that view contract, and every presenter method must run the attachment
 * check before touching mView.
 */
public class HomeDetailPresenter extends BasePresenter<HomeDetailContract.View> implements HomeDetailContract.HomeDetailPresenter {

    /**
     * Created together with the presenter and used by every request method except getSearch.
     * Replacing it changes the source of all those responses at once, while getSearch keeps
     * hitting the API directly.
     */
    private HomeDetailContract.HomeDetailModel model = new HomeDetailModel();

    /**
     * Loads the product detail and a short special-offer list in one stream. The boolean picks the
     * detail endpoint: true calls getDetailTokenInfo with the stored access token and the id,
     * false calls getDetailInfo with the id alone. Each result is delivered to its own view
     * callback as soon as it arrives, so the view may receive them in either order.
     */
    @Override
    public void getSearch(String id, String shopName, int current, int size, boolean isBenquanminjia) {
        // Returning before any request is built means that, while no view is attached, nothing is
        // sent and no callback can later dereference mView.
        if (!isViewAttached()) {
            return;
        }
        // The stored token is read on every call rather than cached, so a token saved after the
        // presenter was created is still used. Only the isBenquanminjia branch sends it.
        String accessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // The list query is built from constants only: page "1", six items and isSpecial "1". The
        // map is String to String, so the numbers are sent as text.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "6");
        map.put("isSpecial", "1");
        // Detail request and special-offer list run together; results are told apart by type
        Observable<Object> observable;
        // merge subscribes to both requests at once and forwards each emission as it arrives. The
        // merged stream completes only after both sources complete. An error from either source
        // ends it at once and disposes the other request, so one failure can also cancel a
        // response that was still pending.
        if (isBenquanminjia) {
            observable = Observable.merge(RetrofitClient.getInstance().getApi().getDetailTokenInfo(accessToken, id), RetrofitClient.getInstance().getApi().getSearchMap(map));
        } else {
            observable = Observable.merge(RetrofitClient.getInstance().getApi().getDetailInfo(id), RetrofitClient.getInstance().getApi().getSearchMap(map));
        }
        // Scheduling is set here rather than through RxScheduler. The network calls run on the io
        // scheduler, and the callbacks run on the Android main thread because they touch the view,
        // so the stream is bound to the view and ends with it.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<Object>() {
                    // Called once for the merged stream, not once per request, so a single loading
                    // indicator covers both the detail and the list.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // An emission that is neither of these two bean types falls through both
                        // branches and is silently ignored, and no loading change happens for it.
                        if (o instanceof SearchBean) {
                            SearchBean searchBean = (SearchBean) o;
                            // Worked case: a list response with code 200 goes to
                            // view.getDetailData. Code 404 shows its getMsg text as a toast and
                            // the view gets no list. A code outside the five listed, such as 302,
                            // hits the default branch with no feedback at all.
                            switch (searchBean.getCode()) {
                                case 200:
                                    mView.getDetailData(searchBean);
                                    break;
                                case 400:
                                    ToastUtils.show(searchBean.getMsg());
                                    break;
                                case 401:
                                    ToastUtils.show(searchBean.getMsg());
                                    break;
                                case 404:
                                    ToastUtils.show(searchBean.getMsg());
                                    break;
                                case 500:
                                    ToastUtils.show(searchBean.getMsg());
                                    break;
                                default:
                                    break;
                            }
                        } else if (o instanceof DetailInfoBean) {
                            DetailInfoBean detailInfoBean = (DetailInfoBean) o;
                            // Same code dispatch as the list branch, but a 200 here goes to
                            // view.getDetailInfo. A failed code in one branch does not stop the
                            // other branch from delivering its own result.
                            switch (detailInfoBean.getCode()) {
                                case 200:
                                    mView.getDetailInfo(detailInfoBean);
                                    break;
                                case 400:
                                    ToastUtils.show(detailInfoBean.getMsg());
                                    break;
                                case 401:
                                    ToastUtils.show(detailInfoBean.getMsg());
                                    break;
                                case 404:
                                    ToastUtils.show(detailInfoBean.getMsg());
                                    break;
                                case 500:
                                    ToastUtils.show(detailInfoBean.getMsg());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends the merged stream, so onComplete will not follow and the
                        // indicator has to be cleared here. It is cleared before apiError receives
                        // the view, so loading is gone whatever that handler does next.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        // e.getMessage() can be null. String concatenation then writes the word
                        // null rather than throwing, so this log line cannot fail on a
                        // message-less exception.
                        LogUtils.v("详情----" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after both merged requests have finished without error. The
                        // indicator therefore stays up until the slower of the two responses
                        // arrives.
                        mView.dismissLoading();
                    }
                });
    }


    /**
     * Fetches one page of comments for the item id, passing current and size straight to the
     * model. A 200 response is handed to view.getComment.
     */
    @Override
    public void getComment(String id, int current, int size) {
        if (!isViewAttached()) {
            return;
        }
        // The RxScheduler transformer supplies threading for this single-request stream. The view
        // binding follows it, so the subscription is disposed together with the view.
        model.getComment(id, current, size)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CommentBean commentBean) {
                        // Worked case: for a response with code 401 and message m, onNext toasts m
                        // and the view receives nothing. Because the stream still completes
                        // normally, onComplete then clears the loading state.
                        switch (commentBean.getCode()) {
                            case 200:
                                mView.getComment(commentBean);
                                break;
                            case 400:
                                ToastUtils.show(commentBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(commentBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(commentBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(commentBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure here is only logged and not passed to NetErrorException. The
                        // loading indicator disappears with no message shown by this presenter.
                        LogUtils.v("comment---", e.getMessage());
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }


    /**
     * Reads the cart item count for the stored access token. This is the one request that never
     * changes loading state: onSubscribe is empty and neither terminal callback touches the view.
     */
    @Override
    public void getCartNumber() {
        if (!isViewAttached()) {
            return;
        }
        // Read at call time, like the other token lookups in this class, so the latest stored
        // token is sent.
        String accessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        model.getCartNumber(accessToken)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartNumberBean>() {
                    // Left empty, so starting this request changes nothing on the view. It can
                    // therefore run alongside another request without adding a second loading
                    // indicator.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CartNumberBean cartNumberBean) {
                        // Only a 200 updates the count on the view. For the four listed error
                        // codes a toast appears, but the displayed count is left as it was.
                        switch (cartNumberBean.getCode()) {
                            case 200:
                                mView.getCartNumber(cartNumberBean);
                                break;
                            case 400:
                                ToastUtils.show(cartNumberBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(cartNumberBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(cartNumberBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(cartNumberBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure no view method is called at all: no toast, no apiError and no
                        // dismissLoading, because nothing was shown at subscribe time.
                        LogUtils.v("detail---", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the caller-built request body together with the stored access token to add an item to
     * the cart. A 200 response goes to view.getAddCartShop.
     */
    @Override
    public void getAddCartShop(RequestBody description) {
        if (!isViewAttached()) {
            return;
        }
        String accessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        model.getAddCartShop(accessToken, description)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<AddCartShopBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Loading is started through the presenter's own inherited showLoading
                        // rather than through mView, while both terminal callbacks below dismiss
                        // it on mView directly.
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull AddCartShopBean addCartShopBean) {
                        // The response code decides the outcome. Only 200 reports the addition to
                        // the view, and for the four listed error codes the server message is the
                        // user's only feedback.
                        switch (addCartShopBean.getCode()) {
                            case 200:
                                mView.getAddCartShop(addCartShopBean);
                                break;
                            case 400:
                                ToastUtils.show(addCartShopBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(addCartShopBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(addCartShopBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(addCartShopBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // Logged at error level with no toast and no apiError call. A transport
                        // failure during add-to-cart is therefore reported to the user only by the
                        // indicator going away.
                        LogUtils.e("detail--加入购物车", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads dictionary entries for the given type key and passes a 200 response to
     * view.getDictbizListType. The type string is passed through unchanged to the model.
     */
    @Override
    public void getDictbizListType(String type) {
        if (!isViewAttached()) {
            return;
        }
        model.getDictbizListType(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The indicator raised here is cleared in both onError and onComplete,
                        // which RxJava never calls both of for one stream. It is therefore
                        // dismissed once per finished request.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull DictbizBean dictbizBean) {
                        switch (dictbizBean.getCode()) {
                            case 200:
                                mView.getDictbizListType(dictbizBean);
                                break;
                            case 400:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // The raw exception message is toasted directly instead of going through
                        // NetErrorException.apiError, so the user sees the underlying error text.
                        ToastUtils.show(e.getMessage());
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads the dynamic data for a single item id and passes a 200 response to
     * view.getDynamicInfo.
     */
    @Override
    public void getDynamicInfo(String itemId) {
        if (!isViewAttached()) {
            return;
        }
        model.getDynamicInfo(itemId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DynamicInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull DynamicInfoBean dynamicInfoBean) {
                        // Same code table as every handler in this class. Adding handling for a
                        // new server code means editing each switch separately, since there is no
                        // shared dispatcher.
                        switch (dynamicInfoBean.getCode()) {
                            case 200:
                                mView.getDynamicInfo(dynamicInfoBean);
                                break;
                            case 400:
                                ToastUtils.show(dynamicInfoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(dynamicInfoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(dynamicInfoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(dynamicInfoBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // As in getDictbizListType, the exception text itself is toasted, and it
                        // is logged at error level rather than verbose.
                        ToastUtils.show(e.getMessage());
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Takes no arguments and sends no token, so every call asks for the same warehouse
     * configuration. A 200 response goes to view.getSupplyWarehouseConfig.
     */
    @Override
    public void getSupplyWarehouseConfig() {
        if (!isViewAttached()) {
            return;
        }
        model.getSupplyWarehouseConfig()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyWarehouseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull SupplyWarehouseBean supplyWarehouseBean) {
                        switch (supplyWarehouseBean.getCode()) {
                            case 200:
                                mView.getSupplyWarehouseConfig(supplyWarehouseBean);
                                break;
                            case 400:
                                ToastUtils.show(supplyWarehouseBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(supplyWarehouseBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(supplyWarehouseBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(supplyWarehouseBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // Transport errors go to NetErrorException.apiError with the view, the
                        // shared path most coupon and config methods here use. Clearing the
                        // loading state comes first.
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Requests coupon info with no arguments and no token. A 200 response is passed to
     * view.getCouponInfo.
     */
    @Override
    public void getCouponInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.getCouponInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CouponInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CouponInfoBean couponInfoBean) {
                        switch (couponInfoBean.getCode()) {
                            case 200:
                                mView.getCouponInfo(couponInfoBean);
                                break;
                            case 400:
                                ToastUtils.show(couponInfoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(couponInfoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(couponInfoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(couponInfoBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failure only clears the loading state and writes a verbose log. apiError
                        // is not called, so no error message reaches the user from this presenter.
                        mView.dismissLoading();
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Lists coupons for one goods id and passes a 200 response to view.getProductCoupoList. Its
     * error path is the same as getRedCoupoList's.
     */
    @Override
    public void getProductCoupoList(String goodsId) {
        if (!isViewAttached()) {
            return;
        }
        model.getProductCoupoList(goodsId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ProductCouponBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ProductCouponBean productCouponBean) {
                        // A 200 with an empty coupon list is still forwarded. Deciding what to
                        // show for no coupons is left to the view.
                        switch (productCouponBean.getCode()) {
                            case 200:
                                mView.getProductCoupoList(productCouponBean);
                                break;
                            case 400:
                                ToastUtils.show(productCouponBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(productCouponBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(productCouponBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(productCouponBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Lists coupons for the given FoodId through the model and forwards a 200 response to
     * view.getRedCoupoList.
     */
    @Override
    public void getRedCoupoList(String FoodId) {
        if (!isViewAttached()) {
            return;
        }
        model.getRedCoupoList(FoodId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoCouponBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull RedBaoCouponBean redBaoCouponBean) {
                        switch (redBaoCouponBean.getCode()) {
                            case 200:
                                mView.getRedCoupoList(redBaoCouponBean);
                                break;
                            case 400:
                                ToastUtils.show(redBaoCouponBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(redBaoCouponBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(redBaoCouponBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(redBaoCouponBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Overload that sends a caller-supplied authorization value with the goods id, instead of
     * reading the stored token as other methods here do.
     */
    @Override
    public void getCouponUserList(String authorization, String goodsId) {
        if (!isViewAttached()) {
            return;
        }
        model.getCouponUserList(authorization, goodsId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CouponUserBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CouponUserBean couponUserBean) {
                        switch (couponUserBean.getCode()) {
                            case 200:
                                mView.getCouponUserList(couponUserBean);
                                break;
                            case 400:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Overload without authorization. Both overloads deliver to the same view.getCouponUserList
     * callback, so the view cannot tell from the callback which request produced the list.
     */
    @Override
    public void getCouponUserList(String goodsId) {
        if (!isViewAttached()) {
            return;
        }
        model.getCouponUserList(goodsId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CouponUserBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull CouponUserBean couponUserBean) {
                        switch (couponUserBean.getCode()) {
                            case 200:
                                mView.getCouponUserList(couponUserBean);
                                break;
                            case 400:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(couponUserBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Claims a coupon using the caller's token and request body. The response is typed as
     * ExitLoginBean, and only its code and message are read here before a 200 is forwarded to
     * view.getCouponReceive.
     */
    @Override
    public void getCouponReceive(String token, RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getCouponReceive(token,requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull ExitLoginBean exitLoginBean) {
                        // A claim rejected by the server with 400 shows the server's message. A
                        // rejection with an unlisted code gives no feedback, and the view is not
                        // told the claim failed.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getCouponReceive(exitLoginBean);
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Requests a room link for the caller's token and forwards a 200 response to
     * view.getUserRoomLink.
     */
    @Override
    public void getUserRoomLink(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getUserRoomLink(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<WechatRoomBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull WechatRoomBean wechatRoomBean) {
                        switch (wechatRoomBean.getCode()) {
                            case 200:
                                mView.getUserRoomLink(wechatRoomBean);
                                break;
                            case 400:
                                ToastUtils.show(wechatRoomBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(wechatRoomBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(wechatRoomBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(wechatRoomBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches red-packet data for the given tenant id and forwards a 200 response to
     * view.getRedbao.
     */
    @Override
    public void getRedbao(String tenantId) {
        if (!isViewAttached()) {
            return;
        }
        model.getRedbao(tenantId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull RedBaoBean redbaoBean) {
                        switch (redbaoBean.getCode()) {
                            case 200:
                                mView.getRedbao(redbaoBean);
                                break;
                            case 400:
                                ToastUtils.show(redbaoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(redbaoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(redbaoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(redbaoBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike getUserRoomLink above, failures here skip apiError and are only
                        // logged, so the view is not told about them.
                        mView.dismissLoading();
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches the user profile for the given token and forwards a 200 response to
     * view.getUserInfo.
     */
    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull UserInfoBean userInfoBean) {
                        // A 401 is handled exactly like the other error codes: a toast of the
                        // server message, with no other action taken by this presenter.
                        switch (userInfoBean.getCode()) {
                            case 200:
                                mView.getUserInfo(userInfoBean);
                                break;
                            case 400:
                                ToastUtils.show(userInfoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(userInfoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(userInfoBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(userInfoBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches the order price limit configuration for the given token and forwards a 200 response
     * to view.getOrderPriceLimitConfig.
     */
    @Override
    public void getOrderPriceLimitConfig(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getOrderPriceLimitConfig(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayLimitBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(@NonNull PayLimitBean payLimitBean) {
                        switch (payLimitBean.getCode()) {
                            case 200:
                                mView.getOrderPriceLimitConfig(payLimitBean);
                                break;
                            case 400:
                                ToastUtils.show(payLimitBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(payLimitBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(payLimitBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(payLimitBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissLoading();
                        // Failure is logged at verbose level only, after the loading state is
                        // cleared. The view gets no callback and so keeps any limits it received
                        // earlier.
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

}
