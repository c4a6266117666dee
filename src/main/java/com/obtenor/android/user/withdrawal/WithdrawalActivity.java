package com.obtenor.android.user.withdrawal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtenor.android.R;

/**
 * Withdrawal of the startup-fund income, opened from the wallet screen without extras. Shows its
 * title only; nothing is handed back.
 */
public class WithdrawalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_text);
        ((TextView) findViewById(R.id.tv_center_title)).setText("提现");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
