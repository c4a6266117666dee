package com.obtenor.android.common.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obtenor.android.common.net.Constant;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay and the WeChat customer-service chat, through the WeChat OpenSDK. Both need the
 * WeChat app: where it is not installed (as on this host) the SDK says so, the user is told, and a
 * payment ends as cancelled (PAY_BY_WXCHAT -2, which the pay screens read when they resume).
 * With WeChat present, WXPayEntryActivity stores WeChat's answer under the same key.
 */
public class WeChatShareUtils {

    private static final String CORP_ID = "YOUR_WECHAT_CORP_ID";
    private static WeChatShareUtils instance;
    private final IWXAPI api;

    private WeChatShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constant.WECHATAPP_ID, true);
        api.registerApp(Constant.WECHATAPP_ID);
    }

    public static WeChatShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtils(context);
        }
        return instance;
    }

    /**
     * payJson is the server's WeChat order: appid, partnerid, prepayid, package, noncestr,
     * timestamp, sign.
     */
    public void WechatPayParams(String payJson) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            SPUtils.setInt(Constant.PAY_BY_WXCHAT, -2);
            return;
        }
        JSONObject json = JSONObject.parseObject(payJson);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        api.sendReq(req);
    }

    /**
     * Opens the WeChat customer-service chat at url.
     */
    public void openCustomerServiceChat(String url) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = CORP_ID;
        req.url = url;
        api.sendReq(req);
    }
}
