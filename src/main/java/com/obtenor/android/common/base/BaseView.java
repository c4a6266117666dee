package com.obtenor.android.common.base;

import autodispose2.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter: a loading indicator, the three error outcomes that
 * NetErrorException.apiError reports, and the converter that ends a request with the view.
 */
public interface BaseView {

    void showLoading();

    void dismissLoading();

    /**
     * No connection could be made; tag is the message to show.
     */
    void onEmpty(Object tag);

    /**
     * The server refused the token (HTTP 401): the login has expired.
     */
    void onError(String msg);

    /**
     * The request timed out; tag is the message to show.
     */
    void onTimeout(Object tag);

    /**
     * Disposes a subscription when the view is destroyed.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
