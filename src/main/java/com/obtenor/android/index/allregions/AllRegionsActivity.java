package com.obtenor.android.index.allregions;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Region pages of the home tab (串码区, 创业区, 红豆区, 积分专区): titled with TITLE; shows categoryIdHome.
 */
public class AllRegionsActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("TITLE");
    }
}
