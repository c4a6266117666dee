package com.obtenor.android.common.utils;

import android.content.res.Resources;

/**
 * dp to px without a Context, from the system display density.
 */
public class PxUtils {

    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
