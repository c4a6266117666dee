package com.obtenor.android.common.widget.dialog;

/**
 * Click on an AppDialog button; val is the button's text.
 */
public interface OnButtonClickListener {
    void onClick(String val);
}
