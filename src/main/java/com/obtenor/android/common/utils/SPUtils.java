package com.obtenor.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtenor.android.common.base.Global;

/**
 * SharedPreferences without a Context: the application context comes from Global.mContext, which
 * BaseApplication sets first thing. Values live in the app's default preferences file
 * (package name + "_preferences").
 */
public class SPUtils {

    private static SharedPreferences getSp() {
        Context context = Global.mContext;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }
}
