package com.obtenor.android.user.addcard;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Bank cards row of the mine tab: its title.
 */
public class BankActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "我的银行卡";
    }
}
