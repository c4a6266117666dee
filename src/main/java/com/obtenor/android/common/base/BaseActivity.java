package com.obtenor.android.common.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.obtenor.android.R;

/**
 * Holds the centred tip popup the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Centred popup with a title, a text and one button. By default the button only closes it
     * (rule texts); the base prompts also give it a cancel button and a confirm action.
     */
    public static class CommonTipPopup extends CenterPopupView {
        private String title;
        private String content;
        String cancelText;
        String confirmText = "我知道了";
        Runnable onConfirm;

        public CommonTipPopup(@NonNull Context context) {
            super(context);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.base_popup_tip;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvTitle = findViewById(R.id.tv_base_tip_title);
            TextView tvContent = findViewById(R.id.tv_base_tip_content);
            TextView tvCancel = findViewById(R.id.tv_base_tip_cancel);
            TextView tvConfirm = findViewById(R.id.tv_base_tip_confirm);
            tvTitle.setText(title);
            tvContent.setText(content);
            if (cancelText != null) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(cancelText);
                tvCancel.setOnClickListener(v -> dismiss());
            }
            tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                if (onConfirm != null) {
                    onConfirm.run();
                }
            });
        }
    }
}
