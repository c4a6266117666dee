/*
 * Presenter for an order payment screen that turns each view request into one call on a shared
 * OrderSupplyPayModel and routes the reply back to the view. Every public method first checks that
 * a view is attached, then subscribes to the model's Observable through the RxScheduler
 * transformer and the view's auto-dispose converter. In each subscriber, onSubscribe shows the
 * loading indicator and onError or onComplete hides it. onNext reads the response code to decide
 * whether the bean reaches the view, is toasted, or is only logged. Transport errors are either
 * sorted inline into fixed toasts or handed to NetErrorException.apiError.
 */
package com.obtenor.android.supplychain.order.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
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
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.bean.SupplyPageBean;
import com.obtenor.android.supplychain.order.mvp.contract.OrderSupplyPayContract;
import com.obtenor.android.supplychain.order.mvp.model.OrderSupplyPayModel;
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

import okhttp3.RequestBody;

/**
 * Implements the contract's presenter methods against the contract's View, which is reached
 * through the inherited mView field, with attachment reported by the inherited isViewAttached.
 * Each method returns at once and reports results only through later callbacks on mView, so a
 * caller must expect the answer to arrive afterwards, or never if no view is attached.
 */
public class OrderSupplyPayPresenter extends BasePresenter<OrderSupplyPayContract.View> implements OrderSupplyPayContract.OrderSupplyPayPresenter {
    /**
     * Created once with the presenter and reused for every request, so all methods go through the
     * same model object while each call still gets its own independent subscription.
     */
    private final OrderSupplyPayContract.OrderSupplyPayModel model = new OrderSupplyPayModel();

    /**
     * Fetches user information for the token and passes it to the view only when the response code
     * is 200. Any other code is dropped after the onNext log line, with no toast and no view
     * callback, so for a rejected token the view sees only the loading indicator closing.
     */
    @Override
    public void getUserInfo(String token) {
        // With no view attached the method returns before building the request, so nothing is sent
        // and no callback ever fires; the same guard opens every method below. The check is made
        // once, at call time.
        if (!isViewAttached()) return;
       // The model's Observable is passed through RxScheduler.Obs_io_main() and then converted
       // with the view's bindAutoDispose(). The view's binding, not this presenter, decides when
       // the subscription is disposed, because the presenter keeps no Disposable. Once it is
       // disposed, none of the observer callbacks below run.
       model.getUserInfo(token)
              .compose(RxScheduler.Obs_io_main())
              .to(mView.bindAutoDispose())
              .subscribe(new Observer<UserInfoBean>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                      // Loading is shown as soon as the subscription starts and stays up through
                      // onNext; only onError or onComplete, whichever ends the stream, hides it.
                      // For example, a reply with code 500 still ends in onComplete, so the
                      // indicator closes even though the view got no data.
                      mView.showLoading();
                      LogUtils.e("qqqqqqq:onSubscribe");
                  }

                  @Override
                  public void onNext(UserInfoBean bean) {
                      LogUtils.e("qqqqqqq:onNext");
                      // Only 200 counts as success here; a 401 reply, for example, is logged on
                      // the line above and then ignored.
                      if (bean.getCode() == 200){
                          mView.getUserInfo(bean);
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      // Dismissed before the error is sorted, so any toast or view error message
                      // appears after the indicator has closed.
                      mView.dismissLoading();
                      // Only the top-level throwable is tested, so a matching exception wrapped as
                      // a cause goes to the else branch. e.getMessage() may be null and is
                      // forwarded as it is.
                      if (e instanceof ConnectException
                              || e instanceof NetworkErrorException
                              || e instanceof UnknownHostException) {
                          // Connection refused, a generic network error and a failed host lookup
                          // all share this one toast, and the view's onError is not called for any
                          // of them.
                          ToastUtils.show("请检查您的网络状态！");
                      } else if (e instanceof SocketTimeoutException) {
                          ToastUtils.show("请求超时！");
                      } else {
                          // Any other throwable reaches the view only as its message string, so
                          // the exception type is not available to the view.
                          mView.onError(e.getMessage());
                      }
                      // Written after the branches, so this log line appears for every error,
                      // including the two toast cases.
                      LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                  }

                  @Override
                  public void onComplete() {
                      // Runs after the last onNext, so the view has already received any 200 bean
                      // before the indicator is hidden.
                      mView.dismissLoading();
                      LogUtils.e("qqqqqqq:onComplete");
                  }
              });

    }

    /**
     * Requests bank card data for the token, passing current and size through unchanged to the
     * model. Code 200 delivers the bean to the view. Codes 400, 401, 404 and 500 only toast the
     * server message.
     */
    @Override
    public void getBankList(String token, int current, int size) {
        if (!isViewAttached()) return;
        model.getBankList(token, current, size)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is not stored; cancellation relies only on the
                        // auto-dispose binding set up on the chain.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BankCardListBean bean) {
                        // Each status needs its own case. A code missing from the list, for
                        // example 403 or 409, falls through the switch and the user gets neither a
                        // toast nor a view callback.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankList(bean);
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
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Same network sorting as in getUserInfo: the three connection types and
                        // SocketTimeoutException get toasts, and everything else goes to the
                        // view's onError as a message.
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts the given request body through model.getpayConfirm2Step. The reply goes to the view
     * for both 200 and 400, so the view must check the code itself to tell success from a
     * rejection. Codes 401, 404 and 500 are only written to the verbose log and show nothing to
     * the user.
     */
    @Override
    public void getpayConfirm2Step(String token, RequestBody requestBody) {
        if (!isViewAttached()) return;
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
                                // The whole reply is serialized with a new Gson instance only for
                                // logging, and this runs after the view callback, so the view has
                                // the bean before the log is built.
                                LogUtils.e(new Gson().toJson(bean));
                                break;
                            case 400:
                                // A 400 reply goes through the same view method as a success; its
                                // message is logged but not toasted.
                                mView.getpayConfirm2Step(bean);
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other inline handlers, the error is logged before the
                        // indicator is dismissed, and no error-level log line follows the
                        // branches.
                        LogUtils.v("银行支付订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads supply data for the token and query map, which is handed to the model unchanged. It
     * uses the same code table as getBankList: 200 reaches the view, 400, 401, 404 and 500 toast
     * the server message, and other codes do nothing.
     */
    @Override
    public void getSupplyPage(String token, Map<String, String> map) {
        if (!isViewAttached()) return;
        model.getSupplyPage(token, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyPageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyPageBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplyPage(bean);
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Fetches payment methods without a token. The reply is passed to the view whatever its code,
     * so handling non-200 replies is entirely the view's job. Transport errors go to
     * NetErrorException.apiError.
     */
    @Override
    public void getTypeMethon() {
        if (!isViewAttached()) return;
        model.getTypeMethon()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean bean) {
                        // Both branches make the same call, so the view receives every reply and
                        // must read the code itself. The equals test against the boxed Integer 200
                        // changes nothing here.
                        if (bean.getCode().equals(200)) {
                            mView.getTypeMethon(bean);
                        } else {
                            mView.getTypeMethon(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Sorting the error is left to NetErrorException.apiError, which is given
                        // the view. Loading has already been dismissed on the line above.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads warehouse order data for the token and query map. Only 200 reaches the view's success
     * method, and 401 passes the server message to the view's onError. Codes 400, 404 and 500 are
     * only logged, so for those the user sees the indicator close with no message.
     */
    @Override
    public void getWarehouseOrderPage(String token, Map<String, String> map) {
        if (!isViewAttached()) return;
        model.getWarehouseOrderPage(token, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderInfoBean orderInfoBean) {
                        switch (orderInfoBean.getCode()) {
                            case 200:
                                mView.getWarehouseOrderPage(orderInfoBean);
                                break;
                            case 400:
                                LogUtils.v("ddddddddddd1111"+orderInfoBean.getMsg());
                                break;
                            case 401:
                                // 401 is the only non-success code the view hears about here. It
                                // arrives through the same onError used for transport failures, so
                                // the view cannot tell the two apart by callback.
                                mView.onError(orderInfoBean.getMsg());
                                LogUtils.v(orderInfoBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(orderInfoBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(orderInfoBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged, the indicator is dismissed and apiError sorts the
                        // throwable, then the message is logged again at error level.
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads order payment information from one of three model endpoints chosen by wayStatus and
     * delivers every 200 reply through the same view method, so the view cannot tell which
     * endpoint answered. wayStatus 0 selects getAllOrderPayInfo, which takes no orderStatus. 1
     * selects getOrderPayInfo with orderStatus. Any other value, for example 2 or -1, falls to
     * getOrderPayInfosell.
     */
    @Override
    public void getOrderPayInfo(String token,String orderStatus, int current, int size,int wayStatus) {
        if (!isViewAttached()) return;
        // orderStatus is logged even when wayStatus is 0 and the value is not sent.
        LogUtils.e("orderstatus"+orderStatus);
        if (wayStatus==0) {
            // Only token, current and size go to the model on this branch; orderStatus plays no
            // part in the request.
            model.getAllOrderPayInfo(token,current,size)
                    .compose(RxScheduler.Obs_io_main())
                    .to(mView.bindAutoDispose())
                    .subscribe(new Observer<OrderInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.showLoading();
                        }

                        @Override
                        public void onNext(OrderInfoBean orderInfoBean) {
                            // Code handling is the same in all three branches: 200 reaches the
                            // view, 401 goes to the view's onError, 400, 404 and 500 are only
                            // logged, and any other code is ignored.
                            switch (orderInfoBean.getCode()) {
                                case 200:
                                    mView.getOrderPayInfo(orderInfoBean);
                                    break;
                                case 400:
                                    LogUtils.v("oooooooo"+orderInfoBean.getMsg());
                                    break;
                                case 401:
                                    mView.onError(orderInfoBean.getMsg());
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 404:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 500:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.dismissLoading();
                            if (e instanceof ConnectException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
                                ToastUtils.show("请检查您的网络状态！");
                            } else if (e instanceof SocketTimeoutException) {
                                ToastUtils.show("请求超时！");
                            } else {
                                mView.onError(e.getMessage());
                            }
                            LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            mView.dismissLoading();
                        }
                    });
        }
       else if (wayStatus==1){
            // orderStatus is sent on this branch and on the fallback branch below, never on the
            // wayStatus 0 branch.
            model.getOrderPayInfo(token, orderStatus, current, size)
                    .compose(RxScheduler.Obs_io_main())
                    .to(mView.bindAutoDispose())
                    .subscribe(new Observer<OrderInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.showLoading();
                        }

                        @Override
                        public void onNext(OrderInfoBean orderInfoBean) {
                            switch (orderInfoBean.getCode()) {
                                case 200:
                                    mView.getOrderPayInfo(orderInfoBean);
                                    break;
                                case 400:
                                    LogUtils.v("ddddddddddd1111"+orderInfoBean.getMsg());
                                    break;
                                case 401:
                                    mView.onError(orderInfoBean.getMsg());
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 404:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 500:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.dismissLoading();
                            if (e instanceof ConnectException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
                                ToastUtils.show("请检查您的网络状态！");
                            } else if (e instanceof SocketTimeoutException) {
                                ToastUtils.show("请求超时！");
                            } else {
                                mView.onError(e.getMessage());
                            }
                            LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            mView.dismissLoading();
                        }
                    });
        }else {
           // Every wayStatus other than 0 and 1 ends up here, so an unexpected value still sends a
           // request rather than doing nothing.
           model.getOrderPayInfosell(token, orderStatus, current, size)
                   .compose(RxScheduler.Obs_io_main())
                   .to(mView.bindAutoDispose())
                   .subscribe(new Observer<OrderInfoBean>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           mView.showLoading();
                       }

                       @Override
                       public void onNext(OrderInfoBean orderInfoBean) {
                           switch (orderInfoBean.getCode()) {
                               case 200:
                                   mView.getOrderPayInfo(orderInfoBean);
                                   break;
                               case 400:
                                   LogUtils.v("ddddddddddd1111"+orderInfoBean.getMsg());
                                   break;
                               case 401:
                                   mView.onError(orderInfoBean.getMsg());
                                   LogUtils.v(orderInfoBean.getMsg());
                                   break;
                               case 404:
                                   LogUtils.v(orderInfoBean.getMsg());
                                   break;
                               case 500:
                                   LogUtils.v(orderInfoBean.getMsg());
                                   break;
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           // Only this branch logs the message before dismissing the indicator;
                           // otherwise its error handling matches the two branches above.
                           LogUtils.v("订单的服务器异常--"+e.getMessage());
                           mView.dismissLoading();
                           if (e instanceof ConnectException
                                   || e instanceof NetworkErrorException
                                   || e instanceof UnknownHostException) {
                               ToastUtils.show("请检查您的网络状态！");
                           } else if (e instanceof SocketTimeoutException) {
                               ToastUtils.show("请求超时！");
                           } else {
                               mView.onError(e.getMessage());
                           }
                           LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                       }

                       @Override
                       public void onComplete() {
                           mView.dismissLoading();
                       }
                   });

       }
    }
    /**
     * Posts a payment order body. Codes 200, 400, 409 and 410 are all delivered to the view's
     * getPayOrder, so the view has to read the code to tell success from the rejection cases.
     * Codes 401, 404 and 500 are only logged and give the user no feedback.
     */
    @Override
    public void getPayOrder(String token, RequestBody requestBody) {
        if (!isViewAttached()) return;
        // The request body goes to the model as given; building and validating it is left to the
        // caller.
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
                                // 409, and 410 below, are handled like 400: delivered to the view
                                // and logged, with no toast here.
                                mView.getPayOrder(payOrderBean);
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            case 410:
                                mView.getPayOrder(payOrderBean);
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(payOrderBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        // Both the view's dismissLoading and the presenter's own dismissLoading
                        // are called. The latter is inherited, since this class does not declare
                        // it. apiError then handles the throwable.
                        dismissLoading();
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts the activation body and passes only a 200 reply to the view. Every other code, listed
     * or not, ends in at most a verbose log, so a failed activation shows the user nothing beyond
     * the indicator closing.
     */
    @Override
    public void getOrderActivate(String token, RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getOrderActivate(token, requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderReceicedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderReceicedBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderActivate(bean);
                                break;
                            case 400:
                                LogUtils.v("ddddddddddd1111" + bean.getMsg());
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("确认激活--" + e.getMessage());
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
     * Posts the cancel body. A 200 reply reaches the view's getCancelOrder, a 400 reply alone
     * shows the server message as a toast, and 401, 404 and 500 are only logged. Since the view
     * hears nothing for non-200 replies, it gets no signal that the order state changed unless its
     * callback fires.
     */
    @Override
    public void getCancelOrder(String token, RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getCancelOrder(token, requestBody)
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
                                mView.getCancelOrder(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                LogUtils.v("ddddddddddd1111" + bean.getMsg());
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("取消订单--" + e.getMessage());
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
     * Fetches the payment types for the token. Unlike getTypeMethon, which passes every reply
     * through, this method delivers only 200 replies. Codes 400, 401, 404, 409 and 500 become a
     * toast plus a verbose log, and codes outside that list produce nothing.
     */
    @Override
    public void getPayType(String token) {
        if (!isViewAttached()) return;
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("支付类型订单的服务器异常--" + e.getMessage());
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
     * Sends the single string parameter to the model and forwards the reply to the view whatever
     * its code. Only transport errors are handled here, through apiError.
     */
    @Override
    public void getClPayment(String param) {
        if (!isViewAttached()) return;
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
                        // The two branches are identical, so the comparison with 200 does not
                        // change what the view receives.
                        if (bean.getCode() == 200) {
                            mView.getClPayment(bean);
                        } else {
                            mView.getClPayment(bean);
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
     * 获取用户钱包数据
     * @param token
     * @param payClient
     */
    @Override
    public void getUserMoneyData(String token, String payClient) {
        // Requests data for the token and payClient pair. Like getClPayment, it forwards every
        // reply to the view regardless of code and leaves non-200 handling to the view.
        if (!isViewAttached()) return;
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
                        if (bean.getCode().equals(200)) {
                            mView.getUserMoneyData(bean);
                        } else {
                            mView.getUserMoneyData(bean);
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
     * 获取用户钱包数据
     * @param token
     */
    @Override
    public void getClUserInfo(String token) {
        // Only a 200 reply reaches getClUserInfo on the view. Codes 400, 401, 404 and 500 are
        // logged at verbose level and other codes are ignored, so the view gets no signal for a
        // rejected request.
        if (!isViewAttached()) return;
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same log prefix is used by getMoney, getLklCounterOrderQueryRequest
                        // and getOrderPriceLimitConfig, so a matching log line can come from any
                        // of these four methods.
                        LogUtils.v("获取用户钱包数据--" + e.getMessage());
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
     * 获取用户钱包数据 --账户支付--
     * @param param
     */
    @Override
    public void getMoney(String param) {
        // Sends the string parameter to model.getMoney. The reply uses the same bean type as
        // getClPayment but is handled like getClUserInfo: only 200 reaches the view, and the other
        // listed codes are logged.
        if (!isViewAttached()) return;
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("获取用户钱包数据--" + e.getMessage());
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
     * lkl 收银台订单查询
     * @param token
     * @param orderNo 订单号
     */
    @Override
    public void getLklCounterOrderQueryRequest(String token, String orderNo) {
        // Queries an order by the given order number for the token. A 200 reply is delivered to
        // the view, while 400, 401, 404 and 500 are only logged, so the caller gets no callback
        // for these codes and must decide any retry without one.
        if (!isViewAttached()) return;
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
                        switch (bean.getCode()) {
                            case 200:
                                mView.getLklCounterOrderQueryRequest(bean);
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are sorted by apiError after the indicator closes; the
                        // log line reuses the shared prefix noted in getClUserInfo.
                        LogUtils.v("获取用户钱包数据--" + e.getMessage());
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
     * 获取基础配置(支付限制)
     * @param token
     */
    @Override
    public void getOrderPriceLimitConfig(String token) {
        // Loads the payment limit configuration for the token as a PayLimitBean. Only a 200 reply
        // reaches the view. Any other code produces no view callback at all, just a verbose log
        // for the listed codes.
        if (!isViewAttached()) return;
        model.getOrderPriceLimitConfig(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayLimitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayLimitBean bean) {
                        // Same table as the three methods above: 200 is delivered, 400, 401, 404
                        // and 500 are logged, and any other code falls through silently.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderPriceLimitConfig(bean);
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
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("获取用户钱包数据--" + e.getMessage());
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

}
