/*
 * Receives WeChat's pay result through the SDK handler, turns the response code into a small
 * status stored in SPUtils under PAY_BY_WXCHAT, and closes at once. onCreate and onNewIntent both
 * feed their intent to the same IWXAPI, which calls onResp.
 */
package com.obtenor.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtenor.android.common.net.Constant;
import com.obtenor.android.common.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with its pay answer. It stores PAY_BY_WXCHAT (0 paid, -2 cancelled,
 * 1 failed) for the pay screen that resumes next, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WECHATAPP_ID);
        // When the SDK does not handle the intent, no onResp will come, so the screen closes here
        // instead.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this callback and not the
        // first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every code other than OK and user cancel becomes 1; for example ERR_COMM is stored as 1.
        int status = resp.errCode == BaseResp.ErrCode.ERR_OK ? 0
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? -2 : 1;
        SPUtils.setInt(Constant.PAY_BY_WXCHAT, status);
        finish();
    }
}
