/*
 * Shows and hides one dialog, built on the first show; show does nothing while the dialog is up,
 * and dismiss does nothing before the first show or after a dismiss, so callers may pair the two
 * loosely.
 */
package com.obtenor.android.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The loading indicator of the base screens: a spinner in a dialog that the user cannot cancel.
 */
class LoadingDialog {
    private Dialog dialog;

    void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is tied to the first activity passed in, and later calls reuse it even if
        // they are given another activity.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
