/*
 * Declares the app's typed HTTP calls for Retrofit; RetrofitClient builds the single
 * implementation, and presenters reach it through getApi(). Each Observable is cold: nothing is
 * sent until it is subscribed, usually through BasePresenter.request, which moves the call to the
 * io thread, delivers on the main thread and disposes with the view.
 * RxJava3CallAdapterFactory.create() runs a call on the subscribing thread and sends a fresh
 * request on each subscription. A non-2xx reply arrives as an HttpException in onError, which
 * passes it to NetErrorException.apiError; a 2xx reply is parsed by Gson into the declared bean.
 */
package com.obtenor.android.common.net;

import com.obtenor.android.cart.bean.CartBean;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.classifytree.bean.ClassisyTreeBean;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.AddCartShopBean;
import com.obtenor.android.index.home.bean.CartNumberBean;
import com.obtenor.android.index.home.bean.CommentBean;
import com.obtenor.android.index.home.bean.CouponInfoBean;
import com.obtenor.android.index.home.bean.CouponUserBean;
import com.obtenor.android.index.home.bean.DetailInfoBean;
import com.obtenor.android.index.home.bean.DynamicInfoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomeTitleBean;
import com.obtenor.android.index.home.bean.HomeLike;
import com.obtenor.android.index.home.bean.HomeNewBean;
import com.obtenor.android.index.home.bean.HomeTodaySell;
import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.order.bean.SubmitPayBean;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import com.obtenor.android.pay.bean.BaoFuEntityBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.bean.SupplyPageBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.CouponBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.EnterpriseInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.StartupFundBean;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.bean.YdtojdRateBean;
import com.obtenor.android.user.bean.YdwithdrawalBean;
import com.obtenor.android.user.customerservice.bean.CustomServiceBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomIdBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomListBean;
import com.obtenor.android.user.customerservice.bean.WechatRoomBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend's endpoints. Each call is served at "api/" + its own name; a login token travels in
 * the Authorization header.
 */
public interface APIService {

    /**
     * The RequestBody goes out exactly as built, with its own content type;
     * BasePresenter.getRequestBody makes one from a JSONObject. The token is sent verbatim, since
     * Retrofit adds no prefix, and a null token drops the header entirely.
     */
    @POST("api/getAddCartSave")
    Observable<AddCartShopBean> getAddCartSave(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * Paged by current and size; the same OrderInfoBean reply also serves getPayOrderInfo,
     * getPayOrderInfosell and getWarehouseOrderPage, so any change to that bean touches all four
     * lists.
     */
    @GET("api/getAllPayOrderInfo")
    Observable<OrderInfoBean> getAllPayOrderInfo(@Header("Authorization") String aaccessToken, @Query("current") int current, @Query("size") int size);

    /**
     * If the same current and size are passed to BaseMvpFragment.stopLoadMoreRefresh, paging ends
     * once current × size reaches the total: with size 10 and total 25, page 3 gives 30 ≥ 25 and
     * stops.
     */
    @GET("api/getBankList")
    Observable<BankCardListBean> getBankList(@Header("Authorization") String token, @Query("current") int current, @Query("size") int size);

    /**
     * Uses page and a capitalised Limit instead of current and size; query names are sent exactly
     * as written, so Limit and limit would be different parameters.
     */
    @GET("api/getBrowseRecord")
    Observable<BrowseRecordBean> getBrowseRecord(@Header("Authorization") String token, @Query("page") int page, @Query("Limit") int Limit);

    /**
     * Answers with ExitLoginBean, the same reply type as getexitlogin and the other action POSTs
     * below, so a change to that bean touches each of them.
     */
    @POST("api/getCancelOrder")
    Observable<ExitLoginBean> getCancelOrder(@Header("Authorization") String accessToken, @Body RequestBody body);

    @GET("api/getCart")
    Observable<CartBean> getCart(@Header("Authorization") String token);

    @GET("api/getCartNumber")
    Observable<CartNumberBean> getCartNumber(@Header("Authorization") String token);

    @POST("api/getCartRemove")
    Observable<CartUpdateBean> getCartRemove(@Header("Authorization") String token, @Query("skuId") String skuId);

    @POST("api/getCartUpdate")
    Observable<CartUpdateBean> getCartUpdate(@Header("Authorization") String token, @Body RequestBody body);

    @GET("api/getClUserInfo")
    Observable<ClUserInfo> getClUserInfo(@Header("Authorization") String token);

    /**
     * Sent without a token; currentPage and state are primitives and so always appear in the URL,
     * while a null key is left out of the query by Retrofit.
     */
    @GET("api/getCommment")
    Observable<CommentBean> getCommment(@Query("key") String key, @Query("currentPage") int currentPage, @Query("state") int state);

    @GET("api/getCouponInfo")
    Observable<CouponInfoBean> getCouponInfo();

    /**
     * Paged by page and size, with status as a third filter; all three are ints and are always
     * sent.
     */
    @GET("api/getCouponList")
    Observable<CouponBean> getCouponList(@Header("Authorization") String token, @Query("page") int page, @Query("size") int size, @Query("status") int status);

    /**
     * Two overloads hit the same path: this one sends no Authorization header and the next one
     * adds it; Java picks by argument count, so a call with one String lands here.
     */
    @GET("api/getCouponUserList")
    Observable<CouponUserBean> getCouponUserList(@Query("skuId") String skuId);

    @GET("api/getCouponUserList")
    Observable<CouponUserBean> getCouponUserList(@Header("Authorization") String token, @Query("skuId") String skuId);

    /**
     * Page and size are Strings here, so the caller formats the numbers itself, and a null drops
     * that parameter from the URL.
     */
    @GET("api/getCustomList")
    Observable<CustomServiceBean> getCustomList(@Query("page") String page, @Query("size") String size);

    /**
     * The variant of getDetailTokenInfo without a token: same reply bean and id, but a different
     * path and no header.
     */
    @GET("api/getDetailInfo")
    Observable<DetailInfoBean> getDetailInfo(@Query("id") String id);

    @GET("api/getDetailTokenInfo")
    Observable<DetailInfoBean> getDetailTokenInfo(@Header("Authorization") String token, @Query("id") String id);

    @GET("api/getDictbizList")
    Observable<DictbizBean> getDictbizList(@Query("type") String type);

    @GET("api/getDynamicInfo")
    Observable<DynamicInfoBean> getDynamicInfo(@Query("type") String type);

    @POST("api/getEnterpriseApply")
    Observable<ExitLoginBean> getEnterpriseApply(@Header("Authorization") String token, @Body RequestBody body);

    @GET("api/getEnterpriseInfo")
    Observable<EnterpriseInfoBean> getEnterpriseInfo(@Header("Authorization") String token);

    @GET("api/getIndex")
    Observable<IndexAdBean> getIndex();

    /**
     * Takes no token; do_username and customid are passed as given, and either one is left out if
     * it is null.
     */
    @GET("api/getKfLink")
    Observable<WechatCustomIdBean> getKfLink(@Query("do_username") String do_username, @Query("customid") String customid);

    /**
     * Returns ObjectStringBean, the reply type also used by getOrderSupplyRecordNoSignForCount.
     */
    @GET("api/getLklCounterOrderQueryRequest")
    Observable<ObjectStringBean> getLklCounterOrderQueryRequest(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    /**
     * Takes no token, so it works before any token is stored.
     */
    @GET("api/getOpenScreenAdvertisingConfig")
    Observable<OpenScreenLuanchBean> getOpenScreenAdvertisingConfig();

    @POST("api/getOrderActivate")
    Observable<OrderReceicedBean> getOrderActivate(@Header("Authorization") String accessToken, @Body RequestBody body);

    @POST("api/getOrderComfirm")
    Observable<ComfirmOrderBean> getOrderComfirm(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * The query name here is orderNO with a capital O, while the other order calls use orderNo;
     * each name is sent exactly as written.
     */
    @GET("api/getOrderInfo")
    Observable<OrderDetailBean> getOrderInfo(@Header("Authorization") String token, @Query("orderNO") String orderNO);

    @GET("api/getOrderPriceLimitConfig")
    Observable<PayLimitBean> getOrderPriceLimitConfig(@Header("Authorization") String token);

    @POST("api/getOrderSubmit")
    Observable<SubmitPayBean> getOrderSubmit(@Header("Authorization") String token, @Body RequestBody requestBody);

    @GET("api/getOrderSupplyRecordNoSignForCount")
    Observable<ObjectStringBean> getOrderSupplyRecordNoSignForCount(@Header("Authorization") String token);

    @POST("api/getPayOrder")
    Observable<PayOrderBean> getPayOrder(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * orderStatus is a String filter; a null value leaves it out of the URL, so only current and
     * size are sent.
     */
    @GET("api/getPayOrderInfo")
    Observable<OrderInfoBean> getPayOrderInfo(@Header("Authorization") String aaccessToken, @Query("orderStatus") String orderStatus, @Query("current") int current, @Query("size") int size);

    /**
     * Filters on leaseOrderStatu as it stands; otherwise paged like getPayOrderInfo.
     */
    @GET("api/getPayOrderInfosell")
    Observable<OrderInfoBean> getPayOrderInfosell(@Header("Authorization") String aaccessToken, @Query("leaseOrderStatu") String leaseOrderStatu, @Query("current") int current, @Query("size") int size);

    @GET("api/getPayType")
    Observable<PayTypeBean> getPayType(@Header("Authorization") String token);

    @GET("api/getProductCoupoList")
    Observable<ProductCouponBean> getProductCoupoList(@Header("Authorization") String token);

    @Multipart
    @POST("api/getPutFile")
    Observable<PutFileBean> getPutFile(@Header("Authorization") String token, @Part MultipartBody.Part body);

    @POST("api/getReceiveCoupon")
    Observable<ExitLoginBean> getReceiveCoupon(@Header("Authorization") String token, @Body RequestBody requestBody);

    @GET("api/getRedBao")
    Observable<RedBaoBean> getRedBao(@Query("paramKey") String paramKey);

    @GET("api/getRedCoupoList")
    Observable<RedBaoCouponBean> getRedCoupoList(@Header("Authorization") String token);

    @GET("api/getRuleInfoByKey")
    Observable<CommonRuleInfoBean> getRuleInfoByKey(@Header("Authorization") String token, @Query("param") String param);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with an
     * IllegalArgumentException, so empty filters have to be removed rather than set to null.
     */
    @GET("api/getSearchMap")
    Observable<SearchBean> getSearchMap(@QueryMap Map<String, String> map);

    @GET("api/getStartupFundList")
    Observable<StartupFundBean> getStartupFundList(@Header("Authorization") String token, @Query("type") int type, @Query("current") int current, @Query("size") int size);

    /**
     * Shares WlletListBean with getWlletList; here the filters and paging all come through the
     * map, while getWlletList takes them as typed ints.
     */
    @GET("api/getSupplyExtendList")
    Observable<WlletListBean> getSupplyExtendList(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @GET("api/getSupplyPage")
    Observable<SupplyPageBean> getSupplyPage(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @GET("api/getSupplyWarehouseConfig")
    Observable<SupplyWarehouseBean> getSupplyWarehouseConfig();

    @GET("api/getTestbaofupay")
    Observable<BaoFuEntityBean> getTestbaofupay(@Header("Authorization") String token);

    @GET("api/getTypeMethon")
    Observable<PayTypeBean> getTypeMethon();

    /**
     * Shares UpdateBean and the clientType query with getUpdateVersion; only the path differs.
     */
    @GET("api/getUpdateForcedInfoVersion")
    Observable<UpdateBean> getUpdateForcedInfoVersion(@Query("clientType") String clientType);

    @GET("api/getUpdateVersion")
    Observable<UpdateBean> getUpdateVersion(@Query("clientType") String clientType);

    @GET("api/getUserInfo")
    Observable<UserInfoBean> getUserInfo(@Header("Authorization") String token);

    @GET("api/getUserLink")
    Observable<WechatCustomListBean> getUserLink(@Query("do_username") String do_username);

    @GET("api/getUserMoneyData")
    Observable<UserMoneyDataBean> getUserMoneyData(@Header("Authorization") String token, @Query("payClient") String payClient);

    @GET("api/getUserRoomLink")
    Observable<WechatRoomBean> getUserRoomLink(@Query("id") String id);

    @POST("api/getUserUpdate")
    Observable<UserInfoBean> getUserUpdate(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * The paging keys are whatever the map holds; nothing here fixes them as current and size,
     * unlike the other OrderInfoBean lists.
     */
    @GET("api/getWarehouseOrderPage")
    Observable<OrderInfoBean> getWarehouseOrderPage(@Header("Authorization") String aaccessToken, @QueryMap Map<String, String> map);

    @GET("api/getWlletList")
    Observable<WlletListBean> getWlletList(@Header("Authorization") String token, @Query("amountType") int amountType, @Query("current") int current, @Query("size") int size);

    @GET("api/getYdService")
    Observable<YdtojdRateBean> getYdService(@Header("Authorization") String token, @Query("code") String code);

    @GET("api/getYdWithdrawal")
    Observable<YdwithdrawalBean> getYdWithdrawal(@Header("Authorization") String token);

    /**
     * Another POST without a body: number travels as a String in the query, and Retrofit sends an
     * empty body.
     */
    @POST("api/getYdWithdrawalToJd")
    Observable<ExitLoginBean> getYdWithdrawalToJd(@Header("Authorization") String token, @Query("number") String number);

    /**
     * A POST with only the token header and an empty body.
     */
    @POST("api/getexitlogin")
    Observable<ExitLoginBean> getexitlogin(@Header("Authorization") String token);

    @POST("api/getpayConfirm2Step")
    Observable<ExitLoginBean> getpayConfirm2Step(@Header("Authorization") String token, @Body RequestBody requestBody);

    /**
     * Takes no token; username and password go in the URL query of the POST, and LoginBean.Data in
     * the reply holds the tokens that later calls send.
     */
    @POST("api/login")
    Observable<LoginBean> login(@Query("username") String username, @Query("password") String password);

    /**
     * Also takes no token: it sends the refresh_token from an earlier LoginBean and answers with a
     * new LoginBean; grantType is passed as the caller gives it.
     */
    @POST("api/refreshTokenLogin")
    Observable<LoginBean> refreshTokenLogin(@Query("grantType") String grantType, @Query("refresh_token") String refresh_token);

    /**
     * Returns a plain Call rather than an Observable, so it bypasses BasePresenter.request and its
     * view binding; Call.enqueue answers on the main thread through RetrofitClient's
     * callbackExecutor.
     */
    @Multipart
    @POST("api/uploadImg")
    Call<PutFileBean> uploadImg(@Header("Authorization") String token, @Part MultipartBody.Part file);

    @GET("api/getClassisyTree")
    Observable<ClassisyTreeBean> getClassisyTree();

    // Supply chain: the categories under a parent (supply channel tabs), banners by type
    @GET("api/getSupplyCategoryList")
    Observable<HomePicBean> getSupplyCategoryList(@Query("parentId") String parentId);

    @GET("api/getSupplyBanner")
    Observable<BannerBean> getSupplyBanner(@Query("type") int type);

    // Supply sign-off and settle records
    @GET("api/getOrderSupplySignPage")
    Observable<SupplySignBean> getOrderSupplySignPage(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @GET("api/getOrderSupplyRecordPage")
    Observable<SettleRecordListBean> getOrderSupplyRecordPage(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @GET("api/getOrderSupplyRecordInfo")
    Observable<SettleRecordInfoBean> getOrderSupplyRecordInfo(@Header("Authorization") String token, @Query("id") String id);

    /**
     * Takes its fields in a RequestBody, unlike the map-driven GETs around it.
     */
    @POST("api/getSupplyRecordSignFor")
    Observable<ExitLoginBean> getSupplyRecordSignFor(@Header("Authorization") String token, @Body RequestBody body);

    // Home tab (HomePicPresenter; its banners are getSupplyBanner(0)): region titles, category tiles,
    // new goods (isSpecial), today's hot (isRecommend), guess-you-like pages
    @GET("api/getHomeTitle")
    Observable<HomeTitleBean> getHomeTitle(@Query("parentId") String parentId, @Query("type") String type);

    /**
     * Same HomePicBean as getSupplyCategoryList, but with an int type beside parentId;
     * getHomeTitle sends its type as a String.
     */
    @GET("api/getHomePic")
    Observable<HomePicBean> getHomePic(@Query("parentId") String parentId, @Query("type") int type);

    /**
     * The flag is a String, so the caller chooses its exact text; a null flag leaves the query
     * empty.
     */
    @GET("api/getIsSpecial")
    Observable<HomeNewBean> getIsSpecial(@Query("isSpecial") String isSpecial);

    @GET("api/getTodaySell")
    Observable<HomeTodaySell> getTodaySell(@Query("isRecommend") String isRecommend);

    /**
     * Paged by current and size like the order lists, narrowed by categoryId, and sent without a
     * token.
     */
    @GET("api/getIsLike")
    Observable<HomeLike> getIsLike(@Query("categoryId") String categoryId, @Query("current") int current, @Query("size") int size);

    @GET("api/getAddressList")
    Observable<com.obtenor.android.user.address.bean.AddressBean> getAddressList(@Header("Authorization") String token);

    @POST("api/getAddBankCard")
    Observable<ExitLoginBean> getAddBankCard(@Header("Authorization") String token, @Body RequestBody body);

    @GET("api/getLineServiceList")
    Observable<com.obtenor.android.index.offlinecenter.bean.LineServiceBean> getLineServiceList(@Header("Authorization") String token);

    @POST("api/getBindServiceCenter")
    Observable<ExitLoginBean> getBindServiceCenter(@Header("Authorization") String token, @Body RequestBody body);

    // My orders (OrderPayPresenter): confirm receipt, ship / take back held goods, logistics, review
    @POST("api/getOrderReceived")
    Observable<OrderReceicedBean> getOrderReceived(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * All four values ride in the URL query of a POST without a body; getRebackConsignment takes
     * the same four names, so the two differ only by path.
     */
    @POST("api/getSendConsignment")
    Observable<ExitLoginBean> getSendConsignment(@Header("Authorization") String token, @Query("id") String id, @Query("goodsNum") String goodsNum, @Query("orderNo") String orderNo, @Query("type") String type);

    @POST("api/getRebackConsignment")
    Observable<ExitLoginBean> getRebackConsignment(@Header("Authorization") String token, @Query("id") String id, @Query("goodsNum") String goodsNum, @Query("orderNo") String orderNo, @Query("type") String type);

    /**
     * Uses orderNo, not getOrderInfo's orderNO.
     */
    @GET("api/getOrderLogistics")
    Observable<com.obtenor.android.user.logistics.bean.LogisticsBean> getOrderLogistics(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    /**
     * The review goes in a RequestBody, and the reply is the shared ExitLoginBean.
     */
    @POST("api/getOrderComment")
    Observable<ExitLoginBean> getOrderComment(@Header("Authorization") String token, @Body RequestBody body);
}
