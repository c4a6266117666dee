package com.obtenor.android.user.updatedetail;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Upgrade detail row of the mine tab: its title.
 */
public class UpdateDetailActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "升级详情";
    }
}
