package com.obtenor.android.index.offlinecenter;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * 线下服务 tile of the home tab: its title and the CURRENTCENTER extra.
 */
public class LineCenterActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "线下服务";
    }
}
