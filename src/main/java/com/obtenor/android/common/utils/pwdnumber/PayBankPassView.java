/*
 * The constructor inflates the layout into this vertical LinearLayout and wires PassInput (digits
 * shown, not dots) and the close and forget buttons to the listener. The listener arrives later
 * through setPayClickListener; clicks before that are ignored, as each callback checks for null.
 * The setters fill in the card name, icon and phone after construction.
 */
package com.obtenor.android.common.utils.pwdnumber;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;

/**
 * SMS code entry of a bank-card payment: the card, the masked phone the code went to, six boxes
 * and a number pad. The sixth digit calls onPassFinish with the code.
 */
public class PayBankPassView extends LinearLayout {

    /**
     * onPassFinish gets all six digits; onPayClose comes from the close icon and onPayForget from
     * tv_pay_forget.
     */
    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private OnPayClickListener listener;
    private final TextView tvBankName;
    private final TextView tvBankPhone;
    private final ImageView ivBankIcon;

    public PayBankPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true puts the inflated views inside this view, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_pay_bank_pass, this, true);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvBankPhone = findViewById(R.id.tv_bank_phone);
        ivBankIcon = findViewById(R.id.iv_bank_icon);
        // Not kept in a field; the object lives on through the click listeners it sets.
        new PassInput(this, false, input -> {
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

    public void setBankText(String text) {
        tvBankName.setText(text);
    }

    /**
     * The bank's icon address.
     */
    public void setBankIconText(String iconUrl) {
        // An empty or null address leaves the current icon as it is.
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideUtils.setImageView(getContext(), iconUrl, ivBankIcon);
        }
    }

    /**
     * Shown exactly as given, so any masking must already be in text.
     */
    public void setBankPhoneText(String text) {
        tvBankPhone.setText(text);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }
}
