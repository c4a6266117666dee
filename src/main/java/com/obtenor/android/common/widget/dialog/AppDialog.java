/*
 * Builds a tip dialog from the base_popup_tip layout: the Builder collects title, text and
 * buttons, and create() wires them onto the views. In one-button mode only the confirm view gets
 * text and a listener; otherwise the cancel view is shown and the confirm view runs the right
 * listener. The private constructor leaves the Builder as the only way to make one, and create()
 * returns the dialog without showing it.
 */
package com.obtenor.android.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.obtenor.android.R;

/**
 * A title-and-text dialog with either one button (setSingleButton) or cancel + confirm
 * (setRightButton for the confirm action). Every button closes the dialog.
 */
public class AppDialog extends Dialog {

    private AppDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true, so a touch outside closes the dialog unless this is turned off.
         */
        private boolean canceledOnTouchOutside = true;
        private String title;
        private String content;
        private boolean single;
        /**
         * Used only in one-button mode; the two-button mode writes its own fixed texts.
         */
        private String singleText = "确定";
        private OnButtonClickListener singleListener;
        private OnButtonClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSingleButton(String text) {
            this.single = true;
            this.singleText = text;
            return this;
        }

        /**
         * Sets single mode but keeps singleText, so both overloads can be called, in either order,
         * to set text and listener.
         */
        public Builder setSingleButton(OnButtonClickListener listener) {
            this.single = true;
            this.singleListener = listener;
            return this;
        }

        public Builder setRightButton(OnButtonClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        public AppDialog create() {
            AppDialog dialog = new AppDialog(context);
            dialog.setContentView(R.layout.base_popup_tip);
            if (dialog.getWindow() != null) {
                // A transparent window background means only the layout's own background shows
                // around the content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            ((TextView) dialog.findViewById(R.id.tv_base_tip_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_base_tip_content)).setText(content);
            TextView cancel = dialog.findViewById(R.id.tv_base_tip_cancel);
            TextView confirm = dialog.findViewById(R.id.tv_base_tip_confirm);
            OnButtonClickListener confirmListener;
            // Either setSingleButton overload turns single on, after which rightListener is
            // ignored; in single mode the cancel view keeps the layout's own visibility.
            if (single) {
                confirm.setText(singleText);
                confirmListener = singleListener;
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setText("取消");
                cancel.setOnClickListener(v -> dialog.dismiss());
                confirm.setText("确定");
                confirmListener = rightListener;
            }
            // The dialog is dismissed before the listener runs, and the listener receives the
            // confirm view's text, for example "确定" in two-button mode.
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(confirm.getText().toString());
                }
            });
            return dialog;
        }
    }
}
