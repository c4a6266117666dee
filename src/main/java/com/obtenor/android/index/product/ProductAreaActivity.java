package com.obtenor.android.index.product;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * 产品区 tile of the home tab: titled with the tile name; shows categoryId and categoryName.
 */
public class ProductAreaActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("categoryName");
    }
}
