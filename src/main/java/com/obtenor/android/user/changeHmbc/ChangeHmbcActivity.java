package com.obtenor.android.user.changeHmbc;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;

/**
 * Red-code coupons, opened from the mine tab with the count it last loaded (extra REDCODE). Shows
 * its title and that count; nothing is handed back.
 */
public class ChangeHmbcActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_text);
        ((TextView) findViewById(R.id.tv_center_title)).setText("红码券");
        String redCode = getIntent().getStringExtra("REDCODE");
        ((TextView) findViewById(R.id.tv_content)).setText("我的红码券：" + (TextUtils.isEmpty(redCode) ? "0" : Utils.formatZeroNumber(redCode)));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
