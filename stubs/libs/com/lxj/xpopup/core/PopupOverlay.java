// Stand-in for XPopup (com.lxj:xpopup, not served here): what BasePopupView.dialog holds. The
// stand-in shows a popup as an overlay in the activity's decor view, not in a window of its own;
// this handle closes it the way the library's dialog does.
package com.lxj.xpopup.core;

public final class PopupOverlay {
    private final BasePopupView popup;

    PopupOverlay(BasePopupView popup) {
        this.popup = popup;
    }

    public void dismiss() {
        popup.dismiss();
    }
}
