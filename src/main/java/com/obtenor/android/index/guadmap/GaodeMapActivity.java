package com.obtenor.android.index.guadmap;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;

/**
 * City pick of the home tab's city label. The AMap map and location SDKs are not served here, so
 * the cities are a plain list; the picked one is stored under POSITIONTILTE, which the home tab
 * reads on its next resume.
 */
public class GaodeMapActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_map);
        ((TextView) findViewById(R.id.tv_center_title)).setText("选择城市");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        String[] cities = getResources().getStringArray(R.array.start_cities);
        ListView list = findViewById(R.id.lv_city);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener((parent, view, position, id) -> {
            SPUtils.setString("POSITIONTILTE", cities[position]);
            finish();
        });
    }
}
