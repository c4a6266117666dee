/*
 * Turns the order and payment screens' requests into server calls and routes each reply back to
 * the view. Every public method checks that a view is attached, asks OrderPayModel for an
 * Observable and hands it to run with a CodeObserver whose onNext holds that call's code handling,
 * while CodeObserver itself drives the loading view and failures. The calls share only mView and
 * the model, and no method here starts another, so any sequence between them, such as the steps of
 * a payment, is up to the caller.
 */
package com.obtenor.android.pay.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.order.bean.PayTypeBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.pay.bean.OrderReceicedBean;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.pay.mvp.contract.OrderPayContract;
import com.obtenor.android.pay.mvp.model.OrderPayModel;
import com.obtenor.android.user.bean.BankCardListBean;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Presenter of OrderPayContract. Every request: skip when the view is detached, run on io and
 * answer on the main thread, bound to the view's lifetime, loading shown while it runs. Codes 200
 * reach the view; the error codes show the server's message, except where the view reads the
 * code itself (paying, the SMS step, the member-card chain). A failed request goes to
 * NetErrorException (HTTP 401 = login expired = view.onError).
 */
public class OrderPayPresenter extends BasePresenter<OrderPayContract.View> implements OrderPayContract.Presenter {

    /**
     * The model keeps no state, so one instance serves every call of this presenter.
     */
    private final OrderPayContract.Model model = new OrderPayModel();

    /**
     * Loading while the request runs; a failure goes to NetErrorException.
     */
    private abstract class CodeObserver<T> implements Observer<T> {
        /**
         * onSubscribe runs when run subscribes, before any reply, so loading appears at once;
         * onError and onComplete both hide it, so a request that ends either way leaves no loading
         * view behind.
         */
        @Override
        public void onSubscribe(Disposable d) {
            mView.showLoading();
        }

        @Override
        public void onError(Throwable e) {
            // e.getMessage() can be null, which string concatenation prints as "null".
            LogUtils.v("订单的服务器异常--" + e.getMessage());
            // Loading is hidden before NetErrorException acts, so the view is idle whatever that
            // handler then does with it.
            mView.dismissLoading();
            NetErrorException.apiError(e, mView);
        }

        @Override
        public void onComplete() {
            mView.dismissLoading();
        }
    }

    /**
     * Subscribing here is what starts each request; the scheduler transform is composed first,
     * then the stream is bound to the view, then the observer is attached.
     */
    private <T> void run(Observable<T> request, CodeObserver<T> observer) {
        request.compose(RxScheduler.Obs_io_main())
                .to(mView.<T>bindAutoDispose())
                .subscribe(observer);
    }

    @Override
    public void getPayOrder(String token, RequestBody body) {
        // The observer and bindAutoDispose both use mView, so with no view attached the call
        // returns and no request is made; every public method below starts with the same check.
        if (!isViewAttached()) return;
        run(model.getPayOrder(token, body), new CodeObserver<PayOrderBean>() {
            @Override
            public void onNext(PayOrderBean bean) {
                // The view branches on every code itself: 200 by pay channel, 409 asks for the pay
                // password, the others show the message.
                switch (bean.getCode()) {
                    case 200:
                    case 400:
                    case 401:
                    case 404:
                    case 409:
                    case 410:
                    case 500:
                        mView.getPayOrder(bean);
                        break;
                    // A code outside the listed seven, for example 403, only shows the message and
                    // the view is not told.
                    default:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getOrderPayInfo(String token, String orderStatus, int current, int size, int type) {
        if (!isViewAttached()) return;
        // orderStatus is logged even when type is 0 and it is not sent.
        LogUtils.e("orderstatus" + orderStatus);
        // Example: type 0 with orderStatus "2" fetches all orders, while type 1 with orderStatus
        // "2" asks only for status 2.
        Observable<OrderInfoBean> request = type == 0
                ? model.getAllOrderPayInfo(token, current, size)
                : model.getOrderPayInfo(token, orderStatus, current, size);
        run(request, new CodeObserver<OrderInfoBean>() {
            @Override
            public void onNext(OrderInfoBean bean) {
                // A code with no case, for example 409 here, is dropped: no view call and no
                // message, and only onComplete hides loading. The same holds in every switch below
                // that has no default.
                switch (bean.getCode()) {
                    case 200:
                        mView.getOrderPayInfo(bean);
                        break;
                    // Unlike the other calls, a 401 inside the reply body goes to view.onError,
                    // the same path as a failed HTTP 401.
                    case 401:
                        mView.onError(bean.getMsg());
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getCancelOrder(String token, RequestBody body) {
        if (!isViewAttached()) return;
        run(model.getCancelOrder(token, body), new CodeObserver<ExitLoginBean>() {
            @Override
            public void onNext(ExitLoginBean bean) {
                // Here a 401 body code has no case, so it is dropped rather than sent to onError
                // as in getOrderPayInfo.
                switch (bean.getCode()) {
                    case 200:
                        mView.getCancelOrder(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getOrderReceived(String token, RequestBody body) {
        if (!isViewAttached()) return;
        run(model.getOrderReceived(token, body), new CodeObserver<OrderReceicedBean>() {
            @Override
            public void onNext(OrderReceicedBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getOrderReceived(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getOrderActivate(String token, RequestBody body) {
        if (!isViewAttached()) return;
        // Same reply type and code handling as getOrderReceived; only the endpoint and the view
        // callback differ.
        run(model.getOrderActivate(token, body), new CodeObserver<OrderReceicedBean>() {
            @Override
            public void onNext(OrderReceicedBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getOrderActivate(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getSendConsignment(String token, String id, String goodsNum, String orderNo, String type) {
        if (!isViewAttached()) return;
        run(model.getSendConsignment(token, id, goodsNum, orderNo, type), new CodeObserver<ExitLoginBean>() {
            @Override
            public void onNext(ExitLoginBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getSendConsignment(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getRebackConsignment(String token, String id, String goodsNum, String orderNo, String type) {
        if (!isViewAttached()) return;
        // Same arguments and handling as getSendConsignment; only the endpoint and the view
        // callback differ.
        run(model.getRebackConsignment(token, id, goodsNum, orderNo, type), new CodeObserver<ExitLoginBean>() {
            @Override
            public void onNext(ExitLoginBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getRebackConsignment(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getPayType(String token) {
        if (!isViewAttached()) return;
        run(model.getPayType(token), new CodeObserver<PayTypeBean>() {
            @Override
            public void onNext(PayTypeBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getPayType(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) return;
        run(model.getUserInfo(token), new CodeObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getUserInfo(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getBankList(String token, int current, int size) {
        if (!isViewAttached()) return;
        // current and size are passed to the model unchanged as the page and its size.
        run(model.getBankList(token, current, size), new CodeObserver<BankCardListBean>() {
            @Override
            public void onNext(BankCardListBean bean) {
                switch (bean.getCode()) {
                    case 200:
                        mView.getBankList(bean);
                        break;
                    case 400:
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getpayConfirm2Step(String token, RequestBody body) {
        if (!isViewAttached()) return;
        run(model.getpayConfirm2Step(token, body), new CodeObserver<ExitLoginBean>() {
            @Override
            public void onNext(ExitLoginBean bean) {
                // 200 and 400 both reach the view, which shows the bank's answer either way.
                switch (bean.getCode()) {
                    case 200:
                    case 400:
                        mView.getpayConfirm2Step(bean);
                        break;
                    // For these two codes the view is not called, so it hears only of 200 and 400.
                    case 404:
                    case 500:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getTypeMethon() {
        if (!isViewAttached()) return;
        run(model.getTypeMethon(), new CodeObserver<PayTypeBean>() {
            @Override
            public void onNext(PayTypeBean bean) {
                // The view checks the code and shows the message itself.
                mView.getTypeMethon(bean);
            }
        });
    }

    @Override
    public void getClPayment(String param) {
        if (!isViewAttached()) return;
        run(model.getClPayment(param), new CodeObserver<RedBaoBean>() {
            @Override
            public void onNext(RedBaoBean bean) {
                // First step of the pay chain: the view goes on whatever the code.
                mView.getClPayment(bean);
            }
        });
    }

    @Override
    public void getMoney(String param) {
        if (!isViewAttached()) return;
        run(model.getMoney(param), new CodeObserver<RedBaoBean>() {
            @Override
            public void onNext(RedBaoBean bean) {
                // Only 200 reaches the view; any other code is only logged, so the user sees no
                // message and the view gets no callback.
                if (bean.getCode() == 200) {
                    mView.getMoney(bean);
                } else {
                    LogUtils.v(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void getUserMoneyData(String token, String payClient) {
        if (!isViewAttached()) return;
        run(model.getUserMoneyData(token, payClient), new CodeObserver<UserMoneyDataBean>() {
            @Override
            public void onNext(UserMoneyDataBean bean) {
                // The view checks the code and shows the message itself.
                mView.getUserMoneyData(bean);
            }
        });
    }

    @Override
    public void getClUserInfo(String token) {
        if (!isViewAttached()) return;
        run(model.getClUserInfo(token), new CodeObserver<ClUserInfo>() {
            @Override
            public void onNext(ClUserInfo bean) {
                // The view opens the pay popup on 200 and shows the message otherwise.
                mView.getClUserInfo(bean);
            }
        });
    }

    @Override
    public void getLklCounterOrderQueryRequest(String token, String orderNo) {
        if (!isViewAttached()) return;
        run(model.getLklCounterOrderQueryRequest(token, orderNo), new CodeObserver<ObjectStringBean>() {
            @Override
            public void onNext(ObjectStringBean bean) {
                // Handled like getMoney: 200 goes to the view and any other code is only written
                // to the log.
                if (bean.getCode() == 200) {
                    mView.getLklCounterOrderQueryRequest(bean);
                } else {
                    LogUtils.v(bean.getMsg());
                }
            }
        });
    }
}
