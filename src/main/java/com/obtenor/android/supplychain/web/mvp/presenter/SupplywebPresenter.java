/*
 * Turns each sign-off request into a model call whose reply is checked before the view sees it.
 * request(...) runs the model Observable. The anonymous SignReply's onNext passes the bean's code
 * and msg to check, and calls the matching view method only when check returns true. SignReply
 * puts one rule in front of the shared Reply check. Both paths end on mView, so a view must be
 * attached first.
 */
package com.obtenor.android.supplychain.web.mvp.presenter;

import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.supplychain.web.mvp.model.SupplywebModel;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter of the sign-off and settle record screens. Code 200 reaches the view callback of the
 * same name; 400/404/500 show the server's message; a 401 reply or HTTP 401 is an expired login
 * (view.onError).
 */
public class SupplywebPresenter extends BasePresenter<SupplywebContract.View> implements SupplywebContract.SupplywebPresenter {

    /**
     * Created with the presenter. It has no fields, so nothing needs resetting between requests.
     */
    private final SupplywebContract.SupplywebModel model = new SupplywebModel();

    @Override
    public void getOrderSupplySignPage(String token, Map<String, String> map) {
        // With no view attached, nothing is requested, since every reply path ends in a call on
        // mView.
        if (!isViewAttached()) return;
        request(model.getOrderSupplySignPage(token, map), new SignReply<SupplySignBean>() {
            @Override
            public void onNext(SupplySignBean bean) {
                // Example: code 200 passes check and reaches getOrderSupplySignPage; code 401 goes
                // to onError instead, and this view method is not called.
                if (check(bean.getCode(), bean.getMsg())) mView.getOrderSupplySignPage(bean);
            }
        });
    }

    @Override
    public void getOrderSupplyRecordPage(String token, Map<String, String> map) {
        if (!isViewAttached()) return;
        request(model.getOrderSupplyRecordPage(token, map), new SignReply<SettleRecordListBean>() {
            @Override
            public void onNext(SettleRecordListBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getOrderSupplyRecordPage(bean);
            }
        });
    }

    @Override
    public void getOrderSupplyRecordInfo(String token, String id) {
        if (!isViewAttached()) return;
        request(model.getOrderSupplyRecordInfo(token, id), new SignReply<SettleRecordInfoBean>() {
            @Override
            public void onNext(SettleRecordInfoBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getOrderSupplyRecordInfo(bean);
            }
        });
    }

    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) return;
        request(model.getUserInfo(token), new SignReply<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getUserInfo(bean);
            }
        });
    }

    @Override
    public void getSupplyRecordSignFor(String token, RequestBody body) {
        if (!isViewAttached()) return;
        request(model.getSupplyRecordSignFor(token, body), new SignReply<ExitLoginBean>() {
            @Override
            public void onNext(ExitLoginBean bean) {
                if (check(bean.getCode(), bean.getMsg())) mView.getSupplyRecordSignFor(bean);
            }
        });
    }

    /**
     * Sign-off replies: a 401 in the reply is a login expired, the rest as every request.
     */
    private abstract class SignReply<T> extends Reply<T> {
        @Override
        protected boolean check(Integer code, String msg) {
            // Checked before the base rules so that a 401 reply never reaches the data callbacks.
            // Returning false stops onNext from delivering the bean.
            if (code == 401) {
                mView.onError(msg);
                return false;
            }
            // Every other code gets the same handling as any Reply.
            return super.check(code, msg);
        }
    }
}
