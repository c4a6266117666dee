package com.obtenor.android.index.product;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * 批发区 tile of the home tab: titled with the tile name; shows categoryId and categoryName.
 */
public class WholesaleActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("categoryName");
    }
}
