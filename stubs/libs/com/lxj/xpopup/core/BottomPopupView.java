// Stand-in for XPopup (com.lxj:xpopup, not served here): a popup whose content spans the width of
// the screen at its bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    int contentBoxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
