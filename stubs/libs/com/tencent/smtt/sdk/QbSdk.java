// Stand-in for Tencent's TBS (X5 WebView) SDK: the real jar is served, but it downloads its X5 core from
// Tencent's servers and loads native code, neither of which can be had here. Without the X5 core an app
// falls back to the system WebView, which is what this reports.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    /** Told when initialisation is done; X5 is never ready here, so the system WebView serves. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> settings = new HashMap<>();

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }
}
