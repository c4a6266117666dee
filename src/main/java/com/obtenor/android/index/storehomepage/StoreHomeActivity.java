package com.obtenor.android.index.storehomepage;

import android.os.Bundle;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

/**
 * A seller's store page, opened from an order card with extras "STOREID" and "SELLERID"; nothing
 * is read back. Shows its title and the store it was opened for.
 */
public class StoreHomeActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_home);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_store_info)).setText("店铺编号：" + getIntent().getStringExtra("SELLERID")
                + "\n来源编号：" + getIntent().getStringExtra("STOREID"));
    }
}
