/*
 * bind puts a length filter and this watcher on an EditText. afterTextChanged then keeps only the
 * digits, regroups them, replaces the whole text and puts the cursor back after the same number of
 * digits it followed before. The formatting flag stops the nested afterTextChanged that the
 * replace call triggers from formatting again.
 */
package com.obtenor.android.common.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank-card number in groups of four digits ("6222 0212 3456 7890"); anything but digits
 * is dropped. The field holds at most maxLength characters, spaces included.
 */
public class CerificateBankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * True only while afterTextChanged rewrites the text.
     */
    private boolean formatting;

    private CerificateBankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new CerificateBankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth digit except the first: 9 digits give "1234 5678
            // 9".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            formatting = true;
            // Counted before the replace, because spaces shift positions: a cursor after "1234 5"
            // counts 5 digits.
            int digitsBeforeCursor = countDigits(s, editText.getSelectionEnd());
            s.replace(0, s.length(), formatted);
            // The length filter can shorten the replaced text below formatted's length, so the
            // cursor is clamped to what the field really holds.
            editText.setSelection(Math.min(cursorFor(formatted, digitsBeforeCursor), s.length()));
            formatting = false;
        }
    }

    private static int countDigits(CharSequence s, int end) {
        int n = 0;
        for (int i = 0; i < Math.min(end, s.length()); i++) {
            if (Character.isDigit(s.charAt(i))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the index just after the digits-th digit and before any space that follows it: "1234
     * 5678" with 4 digits gives 4.
     */
    private static int cursorFor(String formatted, int digits) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (seen == digits) {
                return i;
            }
            if (Character.isDigit(formatted.charAt(i))) {
                seen++;
            }
        }
        // Reached when formatted has no more digits than asked for, so the cursor goes to the end.
        return formatted.length();
    }
}
