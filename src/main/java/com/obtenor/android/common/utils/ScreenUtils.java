/*
 * Uses the given context's density and rounds to nearest: 10 dp at density 2.75 gives 28 px.
 */
package com.obtenor.android.common.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
