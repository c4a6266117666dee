/*
 * Builds the pay-password panel from the view_pay_pass layout and sends its three user actions to
 * one listener. A PassInput given this view hands the finished digits to onPassFinish, and the
 * close and forget views fire their own callbacks. Each callback reads the listener field only
 * when it fires, so setPayClickListener may be called after construction; until then, actions are
 * dropped.
 */
package com.obtenor.android.common.utils.pwdnumber;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obtenor.android.R;

/**
 * Pay password entry: six dots and a number pad. The sixth digit calls onPassFinish with the
 * digits; the close icon calls onPayClose, "忘记密码？" calls onPayForget.
 */
public class PayPassView extends LinearLayout {

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private OnPayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflation has to come first, since the findViewById calls below look up views inside
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.view_pay_pass, this, true);
        new PassInput(this, true, input -> {
            if (listener != null) {
                listener.onPassFinish(input);
            }
        });
        findViewById(R.id.iv_pay_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        findViewById(R.id.tv_pay_forget).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayForget();
            }
        });
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }
}
