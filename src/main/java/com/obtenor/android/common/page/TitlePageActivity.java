package com.obtenor.android.common.page;

import android.os.Bundle;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the screens the home and mine tabs open that have no content of their own in the app:
 * a title bar with back, and one line per extra the caller gave ("key: value").
 */
public abstract class TitlePageActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_page);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_center_title)).setText(pageTitle());
        ((TextView) findViewById(R.id.tv_page_extras)).setText(extrasText());
    }

    /**
     * The title shown in the bar; may come from the extras.
     */
    protected abstract String pageTitle();

    private String extrasText() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        List<String> keys = new ArrayList<>(extras.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(sb.length() == 0 ? "" : "\n").append(key).append(": ").append(extras.get(key));
        }
        return sb.toString();
    }
}
