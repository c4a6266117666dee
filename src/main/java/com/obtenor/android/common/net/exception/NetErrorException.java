package com.obtenor.android.common.net.exception;

import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into one of the view's outcomes: HTTP 401 is an expired login
 * (onError), no connection is onEmpty, a timeout is onTimeout. Anything else only shows a toast.
 */
public class NetErrorException {

    public static final String LOGIN_EXPIRED = "登录已过期,请重新登录";
    public static final String NO_NETWORK = "网络不可用，请检查网络设置";
    public static final String TIMEOUT = "请求超时，请稍后重试";

    public static void apiError(Throwable e, BaseView view) {
        LogUtils.e("NetErrorException", String.valueOf(e));
        if (view == null) {
            return;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 401) {
                view.onError(LOGIN_EXPIRED);
            } else {
                ToastUtils.show("服务器错误(" + code + ")");
            }
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.show(TIMEOUT);
            view.onTimeout(TIMEOUT);
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtils.show(NO_NETWORK);
            view.onEmpty(NO_NETWORK);
        } else {
            ToastUtils.show("请求失败，请稍后重试");
        }
    }
}
