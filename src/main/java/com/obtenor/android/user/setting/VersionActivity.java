package com.obtenor.android.user.setting;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * About row of the mine tab: its title.
 */
public class VersionActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "关于我们";
    }
}
