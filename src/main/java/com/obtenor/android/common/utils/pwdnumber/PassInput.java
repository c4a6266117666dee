package com.obtenor.android.common.utils.pwdnumber;

import android.view.View;
import android.widget.TextView;

import com.obtenor.android.R;

/**
 * The six boxes and the number pad shared by PayPassView and PayBankPassView. Each key adds a
 * digit, "删除" takes the last one off, and the sixth digit hands the whole input to onFull.
 */
class PassInput {

    interface OnFull {
        void onFull(String input);
    }

    private static final int[] BOXES = {R.id.pay_box_1, R.id.pay_box_2, R.id.pay_box_3,
            R.id.pay_box_4, R.id.pay_box_5, R.id.pay_box_6};
    private static final int[] KEYS = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3,
            R.id.pay_key_4, R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};

    private final TextView[] boxes = new TextView[BOXES.length];
    private final StringBuilder input = new StringBuilder();
    private final boolean hidden;

    /**
     * hidden shows a dot for each digit (a password); otherwise the digit itself (an SMS code).
     */
    PassInput(View root, boolean hidden, OnFull onFull) {
        this.hidden = hidden;
        for (int i = 0; i < BOXES.length; i++) {
            boxes[i] = root.findViewById(BOXES[i]);
        }
        for (int digit = 0; digit < KEYS.length; digit++) {
            final String key = String.valueOf(digit);
            root.findViewById(KEYS[digit]).setOnClickListener(v -> {
                if (input.length() < BOXES.length) {
                    input.append(key);
                    show();
                    if (input.length() == BOXES.length) {
                        onFull.onFull(input.toString());
                    }
                }
            });
        }
        root.findViewById(R.id.pay_key_del).setOnClickListener(v -> {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
                show();
            }
        });
    }

    private void show() {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < input.length() ? (hidden ? "●" : String.valueOf(input.charAt(i))) : "");
        }
    }
}
