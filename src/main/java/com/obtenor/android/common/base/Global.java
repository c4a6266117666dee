/*
 * Gives code that has no Context of its own three helpers: a main-thread Handler made on first
 * use, dp-to-pixel conversion and layout inflation; dp2px and inflate need mContext set first,
 * getMainHandler does not.
 */
package com.obtenor.android.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Process-wide helpers. mContext is the application context, set by BaseApplication.onCreate.
 */
public class Global {

    public static Context mContext;

    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static int dp2px(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * density + 0.5f);
    }

    public static View inflate(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }
}
