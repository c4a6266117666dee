/*
 * Defines the contract for the customer service screen's MVP layers. The presenter takes plain
 * string arguments and asks the model for an RxJava Observable of the matching bean. It then hands
 * each successful bean back through the same-named View callback. The getKfPhone and getAppcustom
 * pairs both deliver a RedBaoBean.
 */
package com.obtenor.android.user.customerservice.mvp.contract;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.customerservice.bean.CustomServiceBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomIdBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomListBean;

import io.reactivex.rxjava3.core.Observable;

public interface CustomServiceContract {

    /**
     * Callbacks the presenter invokes once a response reports success; the loading, error and
     * empty hooks are redeclared from BaseView.
     */
    interface View extends BaseView {

        void getCustomList(CustomServiceBean customServiceBean);

        void getUserLink(WechatCustomListBean wechatCustomListBean);

        void getKfLink(WechatCustomIdBean wechatCustomIdBean);
        void getKfPhone(RedBaoBean redBaoBean);
        void getAppcustom(RedBaoBean redBaoBean);

        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onError(String msg);

        @Override
        void onEmpty(Object tag);
    }

    /**
     * Each request method mirrors a View callback and a model method of the same name.
     */
    interface CustomServicePresenter {
        void getCustomList(String page,String size);
        void getUserLink(String do_username);
        void getKfLink(String do_username,String customid);
        void getKfPhone(String kfphone);
        void getAppcustom(String appcustom);

    }

    interface CustomServiceModel {
        Observable<CustomServiceBean> getCustomList(String page,String size);

        Observable<WechatCustomListBean> getUserLink(String do_username);
        Observable<WechatCustomIdBean> getKfLink(String do_username,String customid);
        Observable<RedBaoBean> getKfPhone(String kfphone);
        Observable<RedBaoBean> getAppcustom(String appcustom);
    }
}
