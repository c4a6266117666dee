/*
 * Turns each confirm-order screen request into one call on a ComfirmOrderModel and routes the
 * response back to the attached view. Every public method follows the same path: return silently
 * if no view is attached, get an observable from the model, apply RxScheduler.Obs_io_main, convert
 * it through the view's bindAutoDispose, then subscribe an anonymous Observer. That observer shows
 * loading when the subscription starts (in all but one method), sorts the response by its numeric
 * code into a view callback, a toast or a log entry, and dismisses loading when the stream ends.
 * The only state the methods share is the model field and the view inherited from BasePresenter,
 * and none of them depends on another having run first.
 */
package com.obtenor.android.order.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.order.bean.SubmitPayBean;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.order.mvp.contract.ComfirmOrderContract;
import com.obtenor.android.order.mvp.model.ComfirmOrderModel;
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

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;

public class ComfirmOrderPresenter extends BasePresenter<ComfirmOrderContract.View> implements ComfirmOrderContract.ComfirmOrderPresenter {
    /**
     * Created once per presenter and never replaced, so every request from one presenter goes
     * through this same model instance.
     */
    private ComfirmOrderContract.ComfirmOrderModel model = new ComfirmOrderModel();
    /**
     * Fetches the user profile for the token. A response with code 200 goes to mView.getUserInfo;
     * any other code, for example 401, only shows the server's message as a toast, so the view
     * never receives a non-200 bean from this method.
     */
    @Override
    public void getUserInfo(String token) {
        // 是否绑定
        if (!isViewAttached()) {
            // Every callback below uses mView, so without an attached view the request is not sent
            // at all, and the caller gets no callback, toast or loading indicator to show that it
            // was skipped.
            return;
        }
        // Order of the chain: compose applies RxScheduler's transformer first, then
        // to(mView.bindAutoDispose()) converts the stream with the converter the view supplies,
        // and the Observer is subscribed through that converter rather than directly on the
        // model's observable.
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // onSubscribe runs once before any item, so the indicator stays up for the
                        // whole request; it is cleared in onError or onComplete, and RxJava
                        // delivers at most one of those two terminal events.
                        mView.showLoading();
                        // These LogUtils entries trace the callbacks in the order they fire:
                        // onSubscribe, then onNext, then onError; onComplete has no trace.
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        if (bean.getCode() == 200) {
                            mView.getUserInfo(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed stream never reaches onComplete, so this is the only place the
                        // indicator is cleared when the request fails.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Requests one page of the user's bank cards, passing current and size to the model without
     * checking them. Code 200 goes to mView.getBankList; 400, 401, 404 and 500 show the server
     * message as a toast; any other code, such as 403, falls to default and is dropped, so the
     * view only sees loading appear and disappear.
     */
    @Override
    public void getBankList(String token,int current,int size) {
        if (!isViewAttached()) {
            return;
        }
        model.getBankList(token,current,size)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BankCardListBean bankCardListBean) {
                        // To send a new code to the view, add a case for it before default; until
                        // then such a code produces no toast and no callback.
                        switch (bankCardListBean.getCode()) {
                            case 200:
                                mView.getBankList(bankCardListBean);
                                break;
                            case 400:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    /**
     * Fetches warehouse configuration with no token or parameters. Response codes are handled the
     * same way as in getBankList, but a transport failure is handled differently: onError toasts
     * the exception's own message instead of passing it to NetErrorException.apiError.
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
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyWarehouseBean supplyWarehouseBean) {
                        switch (supplyWarehouseBean.getCode()){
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
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // The user sees the throwable's raw message text, not a mapped message.
                        ToastUtils.show(e.getMessage());
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    /**
     * Sends the token and the caller's query map to the model unchanged. Code handling matches
     * getBankList, and transport failures go to NetErrorException.apiError and LogUtils.
     */
    @Override
    public void getSupplyPage(String token, Map<String, String> map) {
        if (!isViewAttached()) {
            return;
        }
        model.getSupplyPage(token, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyPageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyPageBean supplyPageBean) {
                        switch (supplyPageBean.getCode()){
                            case 200:
                                mView.getSupplyPage(supplyPageBean);
                                break;
                            case 400:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches payment methods without a token.
     */
    @Override
    public void getTypeMethon() {
        if (!isViewAttached()) {
            return;
        }
        model.getTypeMethon()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean payTypeBean) {
                        // Both branches pass the bean to mView.getTypeMethon, so the view gets
                        // every response, including error codes, and must read the code itself; no
                        // toast is shown here.
                        if (payTypeBean.getCode().equals(200)) {
                            mView.getTypeMethon(payTypeBean);
                        } else {
                            mView.getTypeMethon(payTypeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only clears the indicator: no toast and no view callback, so
                        // the view gets no getTypeMethon call at all in that case.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Sends one string parameter and, like getTypeMethon, forwards every RedBaoBean to
     * mView.getClPayment whatever its code.
     */
    @Override
    public void getClPayment(String param) {
        if (!isViewAttached()) {
            return;
        }
        model.getClPayment(param)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        if (bean.getCode() == 200) {
                            mView.getClPayment(bean);
                        } else {
                            mView.getClPayment(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getTypeMethon, a transport failure does nothing beyond clearing
                        // the loading indicator.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches wallet data for the token and a payClient value. Unlike most methods here, codes
     * 400, 404 and 500 also go to mView.getUserMoneyData, so the view must branch on the code; 401
     * and unknown codes are only logged, and the view is not called.
     */
    @Override
    public void getUserMoneyData(String token, String payClient) {
        if (!isViewAttached()) {
            return;
        }
        model.getUserMoneyData(token, payClient)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserMoneyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserMoneyDataBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUserMoneyData(bean);
                                // Gson serializes the whole response bean to JSON for the log on
                                // each successful response.
                                LogUtils.e(new Gson().toJson(bean));
                                break;
                            case 400:
                                mView.getUserMoneyData(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            case 401:
                                LogUtils.v(bean.getMsg());
                                // A 401 only goes to LogUtils: no toast and no view callback, so
                                // the screen shows no change except the indicator going away.
                                break;
                            case 404:
                                mView.getUserMoneyData(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            case 500:
                                mView.getUserMoneyData(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is logged and clears loading only;
                        // NetErrorException.apiError is not called, so the view gets no error
                        // callback.
                        LogUtils.v("获取用户钱包数据--" + e.getMessage());
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches a ClUserInfo through a separate model call from getUserInfo. Only code 200 reaches
     * mView.getClUserInfo; every other code, listed or not, goes only to LogUtils, so the user
     * sees no message.
     */
    @Override
    public void getClUserInfo(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getClUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ClUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ClUserInfo bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getClUserInfo(bean);
                                break;
                            case 400:
                                LogUtils.v(bean.getMsg());
                                break;
                            case 401:
                                LogUtils.v(bean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(bean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log prefix is the same as in getUserMoneyData, so failures from the
                        // two requests can be told apart in the log only by the exception text.
                        LogUtils.v("获取用户钱包数据--" + e.getMessage());
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts the prepared request body to confirm an order. Code 200 passes the bean to
     * mView.getOrderComfirm; 400 and 500 pass only the message string to
     * mView.getOrderComfirmError, so that path never sees the bean; 401, 404 and other codes are
     * logged and the view is not told.
     */
    @Override
    public void getOrderComfirm(String token, RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getOrderComfirm(token, requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ComfirmOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ComfirmOrderBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderComfirm(bean);
                                LogUtils.e(new Gson().toJson(bean));
                                break;
                            case 400:
                                mView.getOrderComfirmError(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                            case 401:
                                LogUtils.v(bean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(bean.getMsg());
                                break;
                            case 500:
                                mView.getOrderComfirmError(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        NetErrorException.apiError(e, mView);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts the second payment confirmation step and receives an ExitLoginBean. Codes 200, 400,
     * 404 and 500 all reach mView.getpayConfirm2Step, so the view works out success from the code;
     * 401 and unknown codes are only logged.
     */
    @Override
    public void getpayConfirm2Step(String token, RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getpayConfirm2Step(token, requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getpayConfirm2Step(bean);
                                LogUtils.e(new Gson().toJson(bean));
                                break;
                            case 400:
                                mView.getpayConfirm2Step(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            case 401:
                                LogUtils.v(bean.getMsg());
                                break;
                            case 404:
                                mView.getpayConfirm2Step(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            case 500:
                                mView.getpayConfirm2Step(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("银行支付订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts a cart update. Unlike the other requests, onSubscribe does nothing here, so no loading
     * indicator appears while the update runs, but both terminal callbacks still call
     * dismissLoading.
     */
    @Override
    public void getCartUpadet(String token, RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getCartUpadet(token, requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CartUpdateBean bean) {
                        // An if-else chain stands in for the switch used elsewhere, with the same
                        // effect: 200 calls mView.onUpdateSuccess, 400, 401, 404 and 500 toast the
                        // server message, and any other code fails every test and is ignored.
                        if (bean.getCode() == 200) {
                            mView.onUpdateSuccess(bean);
                        }else if (bean.getCode() == 400){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 401){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 404){
                            ToastUtils.show(bean.getMsg());
                        }else if (bean.getCode() == 500){
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts the order for submission. Codes 200 and 400 both go to mView.getOrderSubmit, so a 400
     * response reaches the same callback as a success; 401, 404, 409 and 500 are toasted and
     * logged; other codes are dropped.
     */
    @Override
    public void getOrderSubmit(String token, RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // This line runs before the request is built, so it marks every submit attempt that passed
        // the attachment check, including those that later fail.
        LogUtils.v("222222222222222");
        model.getOrderSubmit(token, requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SubmitPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SubmitPayBean bean) {
                        // Example: a submit answered with code 409 takes the 409 case, so the user
                        // sees the server's message as a toast, it is logged, and
                        // mView.getOrderSubmit is never called.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderSubmit(bean);
                                break;
                            case 400:
                                mView.getOrderSubmit(bean);
                                LogUtils.v(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                            case 409:
                                ToastUtils.show(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                LogUtils.v(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts a payment for an order. Codes 200, 400, 409 and 410 all go to mView.getPayOrder, so
     * the view must tell them apart by code; 401, 404 and 500 are only logged with no toast, so
     * for those the user sees the indicator vanish and nothing else.
     */
    @Override
    public void getPayOrder(String token, RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getPayOrder(token, requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayOrderBean payOrderBean) {
                        switch (payOrderBean.getCode()) {
                            case 200:
                                mView.getPayOrder(payOrderBean);
                                break;
                            case 400:
                                mView.getPayOrder(payOrderBean);
                                LogUtils.v("ddddddddddd1111" + payOrderBean.getMsg());
                                break;
                            case 401:
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            case 409:
                                mView.getPayOrder(payOrderBean);
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            // 410 is handled in no other method of this class; it reaches the view
                            // just like 409, so the view's getPayOrder must handle it too.
                            case 410:
                                mView.getPayOrder(payOrderBean);
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        // Transport errors go to mView.onOrderError with the raw exception
                        // message, not through NetErrorException.apiError; getMessage returns null
                        // for throwables created without a message, and then the view receives
                        // null.
                        mView.onOrderError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }


    /**
     * Fetches the payment types for the token and returns the same PayTypeBean type as
     * getTypeMethon, but handles it differently: only code 200 reaches mView.getPayType, while
     * 400, 401, 404, 409 and 500 are toasted and logged.
     */
    @Override
    public void getPayType(String token) {
        if (!isViewAttached()) {
            return;
        }
        // Logged once for each pay-type request that passed the attachment check, before the model
        // is called.
        LogUtils.v("type--------------");
        model.getPayType(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean payTypeBean) {
                        switch (payTypeBean.getCode()) {
                            case 200:
                                mView.getPayType(payTypeBean);

                                break;
                            case 400:
                                ToastUtils.show(payTypeBean.getMsg());
                                LogUtils.v(payTypeBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(payTypeBean.getMsg());
                                LogUtils.v(payTypeBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(payTypeBean.getMsg());
                                LogUtils.v(payTypeBean.getMsg());
                                break;
                            case 409:
                                ToastUtils.show(payTypeBean.getMsg());
                                LogUtils.v(payTypeBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(payTypeBean.getMsg());
                                LogUtils.v(payTypeBean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches product coupons for the token. 200 goes to mView.getProductCoupoList; 400, 401, 404
     * and 500 are toasted; other codes are dropped; transport failures go to
     * NetErrorException.apiError and LogUtils.
     */
    @Override
    public void getProductCoupoList(String token) {

        if (!isViewAttached()) {
            return;
        }
        model.getProductCoupoList(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ProductCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ProductCouponBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getProductCoupoList(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Handled the same way as getProductCoupoList, but the model returns a RedBaoCouponBean, which
     * is delivered through mView.getRedCoupoList.
     */
    @Override
    public void getRedCoupoList(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getRedCoupoList(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoCouponBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getRedCoupoList(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Sends one string parameter and gets the same RedBaoBean type as getClPayment, but, unlike
     * getClPayment, only code 200 reaches the view through mView.getMoney; listed error codes are
     * toasted and transport failures go to NetErrorException.apiError.
     */
    @Override
    public void getMoney(String param) {
        if (!isViewAttached()) {
            return;
        }
        model.getMoney(param)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getMoney(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Queries an order by its number. Every response, whatever its code, is forwarded to
     * mView.getLklCounterOrderQueryRequest. Transport failures are sorted by exception type into
     * separate view callbacks, so the view can tell a connection failure, a timeout and any other
     * error apart.
     */
    @Override
    public void getLklCounterOrderQueryRequest(String token, String orderNo) {
        if (!isViewAttached()) {
            return;
        }

        model.getLklCounterOrderQueryRequest(token, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ObjectStringBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ObjectStringBean bean) {
                        // Both branches forward, so a code such as 500 reaches the view exactly as
                        // 200 does.
                        if (bean.getCode() == 200) {
                            mView.getLklCounterOrderQueryRequest(bean);
                        } else {
                            mView.getLklCounterOrderQueryRequest(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.dismissLoading();
                        // Failures to resolve or reach the host get a fixed network-failure toast
                        // and go to mView.getOrderLakaError. instanceof tests the thrown object
                        // itself, so a different exception that only carries one of these as its
                        // cause does not match and falls to the last branch.
                        if (e instanceof ConnectException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                            ToastUtils.show("网络连接失败, 请您检查下网络状态！");
                            mView.getOrderLakaError(e.getMessage());
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            mView.getOrderLakaTimeError(e.getMessage());
                        } else {
                            // This is a plain substring test on the message. Any message
                            // containing "401" anywhere, such as "HTTP 401 Unauthorized", goes to
                            // mView.onError instead of the maintenance toast; one without a
                            // message gets the toast.
                            if (e.getMessage() != null && e.getMessage().contains("401")) {
                                mView.onError(e.getMessage());
                            } else {
                                // Any other failure whose message lacks "401" gets a fixed
                                // maintenance toast, is logged with its message and goes to
                                // mView.getOrderLakaError, the same callback used for connection
                                // failures.
                                ToastUtils.show("系统维护中，请稍等...");
                                LogUtils.e("异常原因" + e.getMessage());
                                mView.getOrderLakaError(e.getMessage());
                            }
                        }
                        // Runs after whichever branch was taken, so every failure is logged once
                        // more with its bare message.
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    /**
     * Requests a BaoFuEntityBean for the token. Code 200 goes to mView.getTestbaofupay; any other
     * code shows the server message as a toast. A transport failure only clears loading and is
     * logged, with no toast and no view callback.
     */
    @Override
    public void getTestbaofupay(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getTestbaofupay(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaoFuEntityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaoFuEntityBean bean) {
                        if (bean.getCode() == 200) {
                            mView.getTestbaofupay(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Fetches the detail of one order. Response codes are handled like getBankList apart from 400,
     * and transport failures are classified exactly as in getLklCounterOrderQueryRequest, with the
     * same view callbacks.
     */
    @Override
    public void getOrderInfo(String token, String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        model.getOrderInfo(token, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderInfo(bean);
                                break;
                            case 400:
                                // A 400 response calls mView.onEmpty with the message and also
                                // shows it as a toast; no other code in this class reaches
                                // onEmpty.
                                mView.onEmpty(bean.getMsg());
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                            ToastUtils.show("网络连接失败, 请您检查下网络状态！");
                            mView.getOrderLakaError(e.getMessage());
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            mView.getOrderLakaTimeError(e.getMessage());
                        } else {
                            // Same test as in getLklCounterOrderQueryRequest, so both methods send
                            // a failure whose message contains "401" to mView.onError.
                            if (e.getMessage() != null && e.getMessage().contains("401")) {
                                mView.onError(e.getMessage());
                            } else {
                                ToastUtils.show("系统维护中，请稍等...");
                                LogUtils.e("异常原因" + e.getMessage());
                                mView.getOrderLakaError(e.getMessage());
                            }
                        }
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches the order price limit configuration for the token and handles it like getUserInfo:
     * 200 goes to mView.getOrderPriceLimitConfig, any other code is toasted, and transport
     * failures go to NetErrorException.apiError.
     */
    @Override
    public void getOrderPriceLimitConfig(String token) {
// 是否绑定
        if (!isViewAttached()) {
            return;
        }
        model.getOrderPriceLimitConfig(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayLimitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(PayLimitBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Example: a response with code 200 calls mView.getOrderPriceLimitConfig,
                        // while 404 only shows its message as a toast, so the view keeps whatever
                        // limits it already had.
                        if (bean.getCode() == 200) {
                            mView.getOrderPriceLimitConfig(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
