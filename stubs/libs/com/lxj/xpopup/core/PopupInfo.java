// Stand-in for XPopup (com.lxj:xpopup, not served here): the options XPopup.Builder gathers and
// hands to the popup it shows.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public final class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
    public float borderRadius;
    public int animationDuration = 300;
    public SimpleCallback callback;

    /** Gives these options to a popup (the Builder calls this from asCustom/asConfirm/...). */
    public static <T extends BasePopupView> T applyTo(T popup, PopupInfo info) {
        popup.info = info;
        return popup;
    }
}
