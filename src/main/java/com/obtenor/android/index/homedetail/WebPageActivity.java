package com.obtenor.android.index.homedetail;

import android.os.Bundle;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;

/**
 * A web page chosen by extra GOODSFORM; 1003 (from the confirm-order screen) is the supply
 * warehouse's rules. Nothing is read back from it: it shows its title.
 */
public class WebPageActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        int page = getIntent().getIntExtra("GOODSFORM", 0);
        ((TextView) findViewById(R.id.tv_center_title)).setText(page == 1003
                ? SPUtils.getString("SUPPLYNAME", "促销场") + getString(R.string.supply_goods_rules_tag) : "详情");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
