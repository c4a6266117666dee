package com.obtenor.android.user.changepwd;

import android.os.Bundle;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

/**
 * The change-pay-password screen, opened by "忘记密码？" of the pay password dialog. Nothing is read
 * back from it: it shows its title.
 */
public class ChangePaypwdActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_center_title)).setText("修改支付密码");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
