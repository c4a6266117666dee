/*
 * A logging facade: the one-argument methods forward to the two-argument forms with a fixed tag.
 * The two-argument bodies are empty, so no call here produces output. mDebug is not read anywhere
 * in this class.
 */
package com.obtenor.android.common.utils;

public class LogUtils {

    private static final String TAG = "logtag";
    public static final boolean mDebug = false;

    public static void i(String mess) {
        LogUtils.i(TAG, mess);
    }

    public static void d(Object mess) {
        // A null message becomes the text "null". Anything else goes through toString and then
        // d(String).
        LogUtils.d(mess == null ? "null" : mess.toString());
    }

    public static void d(String mess) {
        LogUtils.d(TAG, mess);
    }

    public static void w(String mess) {
        LogUtils.w(TAG, mess);
    }

    public static void v(String mess) {
        LogUtils.v(TAG, mess);
    }

    public static void e(String mess) {
        LogUtils.e(TAG, mess);
    }


    // 日志输出已关闭，以下方法不做任何处理
    public static void i(String tag, String mess) {
    }

    public static void d(String tag, String mess) {
    }

    public static void w(String tag, String mess) {
    }

    public static void v(String tag, String mess) {
    }

    public static void e(String tag, String mess) {
    }


}
