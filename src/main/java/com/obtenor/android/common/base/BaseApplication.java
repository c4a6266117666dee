package com.obtenor.android.common.base;

import android.app.Application;

import com.obtenor.android.common.utils.SPUtils;

/**
 * Application object. It makes the application context global first, so SPUtils, ToastUtils and
 * Constant work from any class.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Set by MainActivity's double-back exit; LuanchActivity then closes itself on a relaunch from
     * the launcher, so the task that was moved back comes to the front again.
     */
    public boolean isbackup = false;

    public static BaseApplication i() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Global.mContext = getApplicationContext();
    }

    public String getRefreshToken() {
        return SPUtils.getString("refreshToken", "");
    }

    public String getAaccessToken() {
        return SPUtils.getString("AaccessToken", "");
    }
}
