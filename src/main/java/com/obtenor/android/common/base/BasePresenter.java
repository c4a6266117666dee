package com.obtenor.android.common.base;

/**
 * Holds the attached view. Presenters check isViewAttached() before each request.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    public void dismissLoading() {
        if (mView != null) {
            mView.dismissLoading();
        }
    }

    /**
     * A JSON request body, as Utils.getRequestBody makes it.
     */
    public okhttp3.RequestBody getRequestBody(org.json.JSONObject jsonObject) {
        return com.obtenor.android.common.utils.Utils.getRequestBody(jsonObject);
    }
}
