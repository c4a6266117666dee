// Stand-in for XPopup (com.lxj:xpopup, not served here): life-cycle callback of a popup; every
// method does nothing until overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Once, after the popup's content is built (after onCreate()). */
    public void onCreated(BasePopupView popupView) {
    }

    /** Every time the popup is shown. */
    public void onShow(BasePopupView popupView) {
    }

    /** Before the popup leaves the window. */
    public void beforeDismiss(BasePopupView popupView) {
    }

    /** After the popup has left the window. */
    public void onDismiss(BasePopupView popupView) {
    }

    /** Back pressed while shown: true means handled here, the popup stays. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
