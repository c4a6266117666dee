package com.obtenor.android.index.ruby;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * 红宝区 tile of the home tab: titled with the tile name; shows categoryId and categoryName.
 */
public class RubyActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("categoryName");
    }
}
