// Stand-in for XPopup (com.lxj:xpopup, not served here): the animator type a popup may return
// from getPopupAnimator(); the popup runs it on show and dismiss when one is given.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
