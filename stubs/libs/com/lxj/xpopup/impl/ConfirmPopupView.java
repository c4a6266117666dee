// Stand-in for XPopup (com.lxj:xpopup, not served here): the title / message / cancel + confirm
// popup that XPopup.Builder.asConfirm builds. Its views carry the platform ids android.R.id.title,
// android.R.id.message, android.R.id.button2 (cancel) and android.R.id.button1 (confirm).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /**
     * The views are built in code and carry platform ids. XPopup instead inflates its own layout,
     * whose views carry the library's ids (tv_title, tv_content, tv_cancel, tv_confirm), so code
     * that looks views up by the library's ids does not reach these.
     */
    public ConfirmPopupView(Context context) {
        super(context);
        int pad = dp(16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));

        titleView = text(context, android.R.id.title, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        contentView = text(context, android.R.id.message, 15, 0xFF666666);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(12), 0, dp(12));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        cancelView = text(context, android.R.id.button2, 16, 0xFF666666);
        cancelView.setText("取消");
        confirmView = text(context, android.R.id.button1, 16, 0xFF2196F3);
        confirmView.setText("确定");
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setPadding(pad, dp(10), pad, dp(10));
            button.setClickable(true);
            buttons.addView(button);
        }
        root.addView(buttons);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /** Texts, listeners and whether the cancel button shows (used by XPopup.Builder.asConfirm). */
    public ConfirmPopupView setup(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                  OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel,
                                  float borderRadius) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(borderRadius > 0 ? borderRadius : dp(15));
        root.setBackground(background);
        return this;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, int id, int sp, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }
}
