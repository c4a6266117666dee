// Stand-in for XPopupExt (com.lxj:xpopupext, not served here): a bottom popup to pick one entry of
// a list of strings. The library turns a wheel; here the entries are rows (id android.R.id.text1)
// and a tap marks one. Cancel (android.R.id.button2) and confirm (android.R.id.button1) close it;
// confirm reports the marked entry to the CommonPickerListener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    private final List<String> data = new ArrayList<>();
    private int currentItem;
    private CommonPickerListener listener;
    private LinearLayout rows;

    public CommonPickerPopup(Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        markRows();
        return this;
    }

    public CommonPickerPopup setCurrentItem(int index) {
        currentItem = index;
        markRows();
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        Context context = getContext();
        int pad = dp(14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, android.R.id.button2, "取消", pad);
        TextView confirm = button(context, android.R.id.button1, "确定", pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cancel.setGravity(Gravity.START);
        confirm.setGravity(Gravity.END);
        root.addView(bar);

        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null && currentItem >= 0 && currentItem < data.size()) {
                    listener.onItemSelected(currentItem, data.get(currentItem));
                }
            }
        });
        markRows();
        return root;
    }

    /** Rebuilds the rows for the current data and highlights the current entry. */
    private void markRows() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        int pad = dp(10);
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setId(android.R.id.text1);
            row.setText(data.get(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == currentItem ? 18 : 15);
            row.setTextColor(i == currentItem ? 0xFF333333 : 0xFFAAAAAA);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentItem = index;
                    markRows();
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView button(Context context, int id, String text, int pad) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF2196F3);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
