// Stand-in for XPopup (com.lxj:xpopup, not served here): a popup is a full-screen view added on top
// of the activity's decor view (dimmed backdrop + content box), so activity.findViewById finds the
// popup's views while it is shown. Touching the backdrop and the back key (a key event reaches the
// popup first, as it holds the focus; or the activity's back dispatcher) dismiss it as the
// Builder's options say. Internal state is private/package-private so that it never shadows names
// of the activities whose inner classes extend these popups.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {
    /** Closes this popup (the library keeps its dialog here; code calls popup.dialog.dismiss()). */
    public PopupOverlay dialog;

    PopupInfo info = new PopupInfo();
    private ContentBox box;
    private boolean created;
    private boolean shown;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        dialog = new PopupOverlay(this);
        setBackgroundColor(0x7F000000);
        setClickable(true);
    }

    /** Layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, when the popup is first shown and its content is in place. */
    protected void onCreate() {
    }

    /** Fixed width of the content in px; 0 = as the layout says. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Fixed height of the content in px; 0 = as the layout says. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Largest width of the content in px; 0 = no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in px; 0 = no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Animation run on show and dismiss; null = none. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Builds the content when there is no layout id (built-in popups). */
    protected View onCreateImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    /** Where the content box sits in the screen. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Width of the content box before the popup's own limits. */
    int contentBoxWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (shown) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup needs an Activity context to show a popup");
        }
        if (box == null) {
            box = new ContentBox(getContext(), this);
            box.setClickable(true); // taps on the content never reach the backdrop
            View impl = onCreateImplView(box);
            box.addView(impl);
            addView(box, new LayoutParams(contentBoxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        // As the library's popup, it holds the focus so that the back key reaches it before the activity.
        setFocusableInTouchMode(true);
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        // Shown before the content view existed (e.g. before setContentView): keep it on top.
        post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    bringToFront();
                }
            }
        });
        if (!created) {
            created = true;
            onCreate();
            if (info.callback != null) {
                info.callback.onCreated(this);
            }
        }
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        if (info.callback != null) {
            info.callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        if (info.callback != null) {
            info.callback.beforeDismiss(this);
        }
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.animateDismiss();
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (info.callback != null) {
            info.callback.onDismiss(this);
        }
    }

    /** Dismisses the popup (the library also hides the soft keyboard first). */
    public void smartDismiss() {
        dismiss();
    }

    public boolean isShow() {
        return shown;
    }

    private void onBackKey() {
        if (info.callback != null && info.callback.onBackPressed(this)) {
            return;
        }
        if (info.dismissOnBackPressed) {
            dismiss();
        }
    }

    /** The back key (it reaches the popup first, see show()) acts on key up. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            onBackKey();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The backdrop takes every touch outside the content, so nothing below reacts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /** A tap on the backdrop (outside the content). */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (info.dismissOnTouchOutside) {
            dismiss();
        }
        return handled;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the content and applies the popup's fixed and largest sizes; match_parent content fills the width. */
    private static final class ContentBox extends FrameLayout {
        private final BasePopupView popup;

        ContentBox(Context context, BasePopupView popup) {
            super(context);
            this.popup = popup;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = limit(widthMeasureSpec, popup.getPopupWidth(), popup.getMaxWidth());
            // Content laid out as match_parent takes the popup's whole width, as in the library,
            // rather than shrinking to what its children wrap to.
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content != null && content.getLayoutParams() != null
                    && content.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                    && MeasureSpec.getMode(width) == MeasureSpec.AT_MOST) {
                width = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width), MeasureSpec.EXACTLY);
            }
            super.onMeasure(width, limit(heightMeasureSpec, popup.getPopupHeight(), popup.getMaxHeight()));
        }

        private static int limit(int spec, int fixed, int max) {
            if (fixed > 0) {
                return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || size > max)) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
