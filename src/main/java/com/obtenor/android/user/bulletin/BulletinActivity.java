package com.obtenor.android.user.bulletin;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Bulletins (mine tab bell and row): its title.
 */
public class BulletinActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "公告";
    }
}
