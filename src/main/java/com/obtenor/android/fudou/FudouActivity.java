package com.obtenor.android.fudou;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * 福豆 (home tab, logged in): its title.
 */
public class FudouActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "福豆";
    }
}
