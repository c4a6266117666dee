package com.obtenor.android.user.servicecenter;

import com.obtenor.android.common.page.TitlePageActivity;

/**
 * 服务中心 (home tile with CURRENTCENTER, mine tab without): its title and extras.
 */
public class ServiceCenterActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "服务中心";
    }
}
