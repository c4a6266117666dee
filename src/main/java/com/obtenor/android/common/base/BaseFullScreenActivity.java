package com.obtenor.android.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.obtenor.android.user.enterprisecertificate.GotoCerificateActivity;
import com.obtenor.android.user.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of most screens: the layout runs under a transparent status bar with dark icons (screens
 * pad their own title bar), plus the shared prompts and refresh helpers.
 */
public class BaseFullScreenActivity<P extends BasePresenter> extends BaseFullScreenActivity1<P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /**
     * The login-expired prompt: its button opens the login screen and closes this one.
     */
    public void showXPopupView(Context context, String title, String content, String btnTxt) {
        BaseActivity.CommonTipPopup popup = new BaseActivity.CommonTipPopup(context);
        popup.setTitle(title);
        popup.setContent(content);
        popup.confirmText = btnTxt;
        popup.onConfirm = () -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        };
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    /**
     * The real-name prompt shown before adding a bank card: confirm opens the real-name
     * certification screen, cancel only closes it.
     */
    public void showBankPopupView(String title, String content, String cancelText, String confirmText) {
        BaseActivity.CommonTipPopup popup = new BaseActivity.CommonTipPopup(this);
        popup.setTitle(title);
        popup.setContent(content);
        popup.cancelText = cancelText;
        popup.confirmText = confirmText;
        popup.onConfirm = () -> startActivity(new Intent(this, GotoCerificateActivity.class));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Ends a pull-to-refresh; a refreshed list may offer more pages again.
     */
    public void stopRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Ends a load-more; once current pages of pageSize cover total, no further page is offered.
     */
    public void stopLoadMoreRefresh(SmartRefreshLayout refreshLayout, int total, int current, int pageSize) {
        if (refreshLayout == null) {
            return;
        }
        if ((long) current * pageSize >= total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
