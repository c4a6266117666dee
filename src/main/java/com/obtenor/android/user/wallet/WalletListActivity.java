package com.obtenor.android.user.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtenor.android.R;

/**
 * Wallet detail, opened from the wallet screen with the account type it lists (extra
 * EXTRA_AMOUNTTYPE, 1 = wallet). Shows its title and that type; nothing is handed back.
 */
public class WalletListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_text);
        ((TextView) findViewById(R.id.tv_center_title)).setText("荷包明细");
        int amountType = getIntent().getIntExtra("EXTRA_AMOUNTTYPE", 0);
        ((TextView) findViewById(R.id.tv_content)).setText("账户类型：" + (amountType == 1 ? "荷包" : String.valueOf(amountType)));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
