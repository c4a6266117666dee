package com.obtenor.android.user.activicemanage;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Activity management row of the mine tab: its title.
 */
public class ActiviceManageActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "活动管理";
    }
}
