/*
 * Asks the PackageManager for the Alipay package; a NameNotFoundException from that lookup means
 * the app is absent.
 */
package com.obtenor.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether payment apps are installed.
 */
public class AppCheckInstall {

    public static boolean checkAliPayInstalled(Context context) {
        try {
            // Only existence matters, so flag 0 requests no extra package details.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
