package com.obtenor.android.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obtenor.android.common.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * MVP base of the splash screen: no layout, no status-bar handling. It keeps the presenter, the
 * login flag and the default view behaviour; BaseFullScreenActivity builds on it.
 */
public class BaseFullScreenActivity1<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    protected Context context;
    /**
     * Mirrors SP "ISLOGIN"; read again on every onResume, before the subclass's own code.
     */
    protected boolean isLogin;

    private final CompletableSubject destroyScope = CompletableSubject.create();
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        destroyScope.onComplete();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (registerEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A screen with @Subscribe methods returns true to be registered with EventBus while it lives.
     */
    protected boolean registerEventBus() {
        return false;
    }

    /**
     * The stored access token ("AaccessToken").
     */
    public String getToken() {
        return SPUtils.getString("AaccessToken", "AaccessToken");
    }

    @Override
    public void showLoading() {
        loadingDialog.show(this);
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onEmpty(Object tag) {
        dismissLoading();
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
    }

    @Override
    public void onTimeout(Object tag) {
        dismissLoading();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(destroyScope);
    }
}
