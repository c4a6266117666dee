/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager, and does
 * nothing when that service is not returned.
 */
package com.obtenor.android.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * des:通用键盘控制对象
 */
public class KeyboardUtils {
    

    public static void showKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            //请求焦点
            v.requestFocus();
            // showSoftInput acts on the focused view, which is why focus is requested first.
            inputManager.showSoftInput(v, 0);
        }
    }

    public static void hideKeyboard(View v) {

        InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Hiding goes by the view's window token, so any view attached to the same window can
            // be passed.
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
