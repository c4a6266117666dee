/*
 * Declares the three layers of the sign-off screens. The View holds the callbacks a screen
 * implements, the presenter makes calls with a login token, and the model returns each reply as an
 * RxJava Observable. In SupplywebPresenter, each presenter method calls the model method of the
 * same name. It hands the resulting bean to the View callback of that name.
 */
package com.obtenor.android.supplychain.web.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.supplychain.bean.Chainrules;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ShareCodeBean;
import com.obtenor.android.user.bean.UserInfoBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * Supply sign-off and settle records: record pages, one record, the user's stored signature and
 * signing. getShareCode and getRuleInfoByKeyGoods are callbacks the views implement; nothing in
 * the app requests them.
 */
public interface SupplywebContract {
    interface View extends BaseView {
        void getShareCode(ShareCodeBean bean);

        void getRuleInfoByKeyGoods(Chainrules bean);

        void getOrderSupplyRecordPage(SettleRecordListBean bean);

        void getOrderSupplySignPage(SupplySignBean bean);

        void getUserInfo(UserInfoBean bean);

        void getOrderSupplyRecordInfo(SettleRecordInfoBean bean);

        void getSupplyRecordSignFor(ExitLoginBean bean);

        /**
         * Redeclared from BaseView. SupplywebPresenter also sends an expired login here, with the
         * server's message.
         */
        @Override
        void onError(String msg);
    }

    interface SupplywebPresenter {
        /**
         * map carries the page query exactly as the screen built it; the presenter adds nothing to
         * it.
         */
        void getOrderSupplySignPage(String token, Map<String, String> map);

        void getOrderSupplyRecordPage(String token, Map<String, String> map);

        void getOrderSupplyRecordInfo(String token, String id);

        void getUserInfo(String token);

        /**
         * body {electronicSignature, id}: signs record id; without id, every unsigned record.
         */
        void getSupplyRecordSignFor(String token, RequestBody body);
    }

    /**
     * Replies come back unsubscribed, leaving threads and subscription to the presenter.
     */
    interface SupplywebModel {
        Observable<SupplySignBean> getOrderSupplySignPage(String token, Map<String, String> map);

        Observable<SettleRecordListBean> getOrderSupplyRecordPage(String token, Map<String, String> map);

        Observable<SettleRecordInfoBean> getOrderSupplyRecordInfo(String token, String id);

        Observable<UserInfoBean> getUserInfo(String token);

        Observable<ExitLoginBean> getSupplyRecordSignFor(String token, RequestBody body);
    }
}
