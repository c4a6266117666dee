package com.obtenor.android.supplychain.web.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.supplychain.web.mvp.model.SupplywebModel;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Presenter of the sign-off and settle record screens. Code 200 reaches the view callback of the
 * same name; 400/404/500 show the server's message; a 401 reply or HTTP 401 is an expired login
 * (view.onError).
 */
public class SupplywebPresenter extends BasePresenter<SupplywebContract.View> implements SupplywebContract.SupplywebPresenter {

    private final SupplywebContract.SupplywebModel model = new SupplywebModel();

    @Override
    public void getOrderSupplySignPage(String token, Map<String, String> map) {
        if (!isViewAttached()) return;
        request(model.getOrderSupplySignPage(token, map), new Reply<SupplySignBean>() {
            @Override
            public void onNext(SupplySignBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getOrderSupplySignPage(bean);
            }
        });
    }

    @Override
    public void getOrderSupplyRecordPage(String token, Map<String, String> map) {
        if (!isViewAttached()) return;
        request(model.getOrderSupplyRecordPage(token, map), new Reply<SettleRecordListBean>() {
            @Override
            public void onNext(SettleRecordListBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getOrderSupplyRecordPage(bean);
            }
        });
    }

    @Override
    public void getOrderSupplyRecordInfo(String token, String id) {
        if (!isViewAttached()) return;
        request(model.getOrderSupplyRecordInfo(token, id), new Reply<SettleRecordInfoBean>() {
            @Override
            public void onNext(SettleRecordInfoBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getOrderSupplyRecordInfo(bean);
            }
        });
    }

    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) return;
        request(model.getUserInfo(token), new Reply<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getUserInfo(bean);
            }
        });
    }

    @Override
    public void getSupplyRecordSignFor(String token, RequestBody body) {
        if (!isViewAttached()) return;
        request(model.getSupplyRecordSignFor(token, body), new Reply<ExitLoginBean>() {
            @Override
            public void onNext(ExitLoginBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplyRecordSignFor(bean);
            }
        });
    }

    private <T> void request(Observable<T> observable, Reply<T> observer) {
        observable.compose(RxScheduler.Obs_io_main())
                .to(mView.<T>bindAutoDispose())
                .subscribe(observer);
    }

    private abstract class Reply<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            mView.showLoading();
        }

        boolean check(Integer code, String msg) {
            switch (code) {
                case 200:
                    return true;
                case 401:
                    mView.onError(msg);
                    break;
                case 400:
                case 404:
                case 500:
                    ToastUtils.show(msg);
                    break;
            }
            return false;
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
    }
}
