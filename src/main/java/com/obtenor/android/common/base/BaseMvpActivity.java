package com.obtenor.android.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * A screen that names its layout: the base sets it, binds the views, then calls initView().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseFullScreenActivity<P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Status bar in colour colorRes, with dark icons when darkFont is true.
     */
    public void setImmersionBarColor(int colorRes, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(darkFont).init();
    }
}
