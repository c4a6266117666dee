/*
 * Ties a clear icon to a text field: the icon shows only while the field holds text, checked once
 * now and again after every edit, and a tap on it empties the field.
 */
package com.obtenor.android.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Clear buttons for input fields.
 */
public class EdittextUtils {

    /**
     * The clear image shows while the field has text; tapping it empties the field.
     */
    public static void setClearImage(EditText editText, ImageView clearImage) {
        // Set up front so a field that already holds text shows the icon before any edit happens.
        clearImage.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // setText("") also fires afterTextChanged, which then hides the icon.
        clearImage.setOnClickListener(v -> editText.setText(""));
    }
}
