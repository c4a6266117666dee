package com.obtenor.android.common.utils.pwdnumber;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Bottom dialog holding a PayBankPassView (银行短信验证码). It shows itself when created; callers reach the
 * view through getPayViewPass() and close it with dismiss().
 */
public class PayBankPassDialog extends Dialog {

    private final PayBankPassView payPassView;

    public PayBankPassDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPassView = new PayBankPassView(context);
        setContentView(payPassView);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public PayBankPassView getPayViewPass() {
        return payPassView;
    }
}
