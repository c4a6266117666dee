package com.obtenor.android.blindboxorder;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * Blind-box orders of the mine tab: its title.
 */
public class BlindBoxOrderActvity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "盲盒订单";
    }
}
