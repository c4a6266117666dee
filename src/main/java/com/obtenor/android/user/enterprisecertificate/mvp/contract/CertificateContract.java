/*
 * Declares the enterprise-certificate screen's three roles, tied together by shared method names.
 * For example, the presenter's getEnterpriseInfo(token) subscribes to the model's
 * getEnterpriseInfo(token) and passes a bean with code 200 to the view's getEnterpriseInfo.
 */
package com.obtenor.android.user.enterprisecertificate.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.EnterpriseInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import okhttp3.RequestBody;

public interface CertificateContract {
    /**
     * Apart from the loading and error hooks re-declared from BaseView, each method receives one
     * successful response bean; the presenter never calls them for a failed response.
     */
    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onEmpty(Object obj);

        @Override
        void onError(String errMessage);

        void getUserInfo(UserInfoBean bean);

        void getPutFileSuccess(PutFileBean bean);

        void getDictbizList(DictbizBean bean);
        void getEnterpriseInfo(EnterpriseInfoBean bean);
        void getEnterpriseApply(ExitLoginBean bean);
        void getRedBao(RedBaoBean bean);
    }

    /**
     * Each method returns the request as an Observable and leaves scheduling, subscription and
     * response-code checks to the presenter.
     */
    interface CertificateModel {
        Observable<UserInfoBean> getUserInfo(String token);

        Observable<PutFileBean> getPutFileSuccess(String token, File file);

        Observable<DictbizBean> getDictbizList(String category);

        Observable<EnterpriseInfoBean> getEnterpriseInfo(String token);

        Observable<ExitLoginBean> getEnterpriseApply(String token, RequestBody body);
        Observable<RedBaoBean> getRedBao(String state);
    }

    interface CertificatePresenter {
        void getUserInfo(String token);
        void getPutFileSuccess(String token, File file);
        void getDictbizList(String category);
        void getEnterpriseInfo(String token);
        void getEnterpriseApply(String token, RequestBody body);
        void getRedBao(String state);
    }
}
