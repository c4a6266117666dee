/*
 * Defines the user screen's model-view-presenter split. UserModel returns one RxJava Observable
 * per server call. UserPresenter has a matching void method that starts each call. View receives
 * each result as one bean. Every call takes the login token first, and View extends BaseView, so
 * it also has whatever loading and error hooks that base type declares.
 */
package com.obtenor.android.user.fragment.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import okhttp3.RequestBody;

public interface UserContract {
    interface UserModel{
        Observable<UserInfoBean> getUserInfo( String token);

        /**
         * page and Limit are forwarded by the model unchanged, so their ranges are whatever the
         * server accepts.
         */
        Observable<BrowseRecordBean> getBrowseRecord(String token, int page, int Limit);

        Observable<UserInfoBean> getUserUpdate(String token, RequestBody requestBody);

        /**
         * files becomes a multipart part in the model, so it has to be a real File and not null.
         */
        Observable<PutFileBean> getPutFile(String token, File files);

        Observable<RedBaoBean> getONoff(String token);

        Observable<ExitLoginBean> getexitLogin(String token);

        //会员平台管理统计未签收
        Observable<ObjectStringBean> getOrderSupplyRecordNoSignForCount(String token);

        Observable<RedBaoBean> getRedBao(String token);
    }

    interface UserPresenter{
        void getUserInfo( String token);

        void getBrowseRecord(String token, int page, int Limit);

        void getUserUpdate(String token, RequestBody requestBody);

        void getPutFile(String token, File files);

        void getONoff(String token);

        void getexitLogin(String token);

        void getOrderSupplyRecordNoSignForCount(String token);

        void getRedBao(String token);
    }

    /**
     * getONoff and getRedBao here both receive a RedBaoBean, and the presenter calls each one only
     * for a response code of 200.
     */
    interface View extends BaseView{
        void getUserInfoSuccess(UserInfoBean bean);

        void getBrowseRecordSuccess(BrowseRecordBean bean);

        void getUserUpdateSuccess(UserInfoBean bean);

        void getPutFileSuccess(PutFileBean bean);

        void getONoff(RedBaoBean bean);

        void getexitLogin(ExitLoginBean bean);

        void getOrderSupplyRecordNoSignForCount(ObjectStringBean bean);

        void getRedBao(RedBaoBean bean);
    }
}
