package com.obtenor.android.user.sharecode;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Share code of the mine tab: its title.
 */
public class ShareCodeActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "分享码";
    }
}
