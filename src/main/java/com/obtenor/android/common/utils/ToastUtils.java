/*
 * Both show methods end in the Context form; the one-argument form takes Global.mContext.
 */
package com.obtenor.android.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtenor.android.common.base.Global;

/**
 * Short toasts. Empty messages are skipped; a call off the main thread is posted to it.
 */
public class ToastUtils {

    public static void show(String msg) {
        show(Global.mContext, msg);
    }

    public static void show(Context context, String msg) {
        // A null context is skipped too.
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        // Compares loopers to tell the main thread apart; from other threads the toast is posted
        // to Global.getMainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context keeps the toast from holding on to an activity.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            Global.getMainHandler().post(() ->
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
