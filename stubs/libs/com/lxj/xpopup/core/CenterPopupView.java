// Stand-in for XPopup (com.lxj:xpopup, not served here): a popup whose content sits in the middle
// of the screen, at most 80% of the screen wide unless the subclass says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    int contentGravity() {
        return Gravity.CENTER;
    }
}
