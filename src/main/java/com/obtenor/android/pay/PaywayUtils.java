package com.obtenor.android.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.order.bean.PayOrderBean;
import com.obtenor.android.pay.bean.LaKalaH5;
import com.obtenor.android.pay.bean.UserMoneyDataBean;
import com.obtenor.android.supplychain.payment.WebLakaLaPayActivity;

/**
 * Helpers shared by every pay screen: which pay rows show, which check box is on, the wallet
 * balances, and the hand-over to the Lakala and Baofu cashiers. Pay-way codes: 1 Alipay, 2 WeChat,
 * 3 balance, 4 points, 5 bank card, 6 member card, 7 Lakala, 8 Baofu.
 */
public class PaywayUtils {

    public static void setTvOrderPayWay(TextView textView, int payType) {
        String name;
        switch (payType) {
            case 1: name = "支付宝支付"; break;
            case 2: name = "微信支付"; break;
            case 3: name = "荷包支付"; break;
            case 4: name = "积分支付"; break;
            case 5: name = "快捷支付"; break;
            case 6: name = "会员卡支付"; break;
            case 7: name = "拉卡拉支付"; break;
            case 8: name = "宝付支付"; break;
            default: name = ""; break;
        }
        textView.setText("支付方式:" + name);
    }

    /**
     * Shows a pay row when its flag from getTypeMethon is 1. The member-card row also needs the
     * member-card user's status 1.
     */
    public static void payWayGoneVisable(RelativeLayout alipay, RelativeLayout wechat, RelativeLayout union,
                                         RelativeLayout clmember, RelativeLayout lakala, RelativeLayout baofu,
                                         int aliPay, int wxPay, int expPay, int clMemberCarPay, int lklCounterPay,
                                         int clUserStatus, int baofuAliPay) {
        show(alipay, aliPay == 1);
        show(wechat, wxPay == 1);
        show(union, expPay == 1);
        show(clmember, clMemberCarPay == 1 && clUserStatus == 1);
        show(lakala, lklCounterPay == 1);
        show(baofu, baofuAliPay == 1);
    }

    /**
     * The balance row follows config "prepaid.refill.pay.type": "1" shows it.
     */
    public static void payWayGoneVisable(RelativeLayout goldbean, String prepaidPayType) {
        show(goldbean, "1".equals(prepaidPayType));
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void changeCheckbox(CheckBox gold, CheckBox wechat, CheckBox alipay, CheckBox union,
                                      CheckBox clmember, CheckBox lakala, CheckBox baofu,
                                      boolean goldOn, boolean wechatOn, boolean alipayOn, boolean unionOn,
                                      boolean clmemberOn, boolean lakalaOn, boolean baofuOn) {
        gold.setChecked(goldOn);
        wechat.setChecked(wechatOn);
        alipay.setChecked(alipayOn);
        union.setChecked(unionOn);
        clmember.setChecked(clmemberOn);
        lakala.setChecked(lakalaOn);
        baofu.setChecked(baofuOn);
    }

    /**
     * Balance and member-card balance from getUserMoneyData; a failed reply leaves the rows as
     * they are.
     */
    public static void setUserMoney(Context context, UserMoneyDataBean bean, TextView goldBalance,
                                    TextView clmemberBalance) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        if (goldBalance != null) {
            goldBalance.setText("可用余额：¥" + Utils.formatZeroNumber(bean.getData().getMoney()));
        }
        if (clmemberBalance != null) {
            clmemberBalance.setText("可用余额：¥" + Utils.formatZeroNumber(bean.getData().getClMemberCarMoney()));
        }
    }

    public static void setStoreName(Context context, TextView storeName, TextView orderNoView, ImageView shopLogo,
                                    String sellerName, String orderNo, String sellerLogo) {
        storeName.setText(sellerName);
        orderNoView.setText("订单编号:" + orderNo);
        GlideUtils.setImageView(context, sellerLogo, shopLogo);
    }

    /**
     * Marks that a Baofu H5 payment is under way; the pay screens query the order when they
     * resume while it is set.
     */
    public static void setBaoFuPayStauts(boolean paying) {
        SPUtils.setBoolean("BAOFUPAY", paying);
    }

    /**
     * Opens the Baofu H5 cashier page (dataContent is its address) outside the app.
     */
    public static void baofuPayH5(Context context, String dataContent) {
        if (TextUtils.isEmpty(dataContent)) {
            ToastUtils.show("支付信息有误");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataContent));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the Lakala cashier of the reply in WebLakaLaPayActivity; it answers the activity with
     * RESULT_OK and LAKALAPAY_TYPE "1" under request code 0 when the cashier returns.
     */
    public static void startLakalaWebPay(PayOrderBean payOrderBean, Context context, Activity activity) {
        LaKalaH5 laKalaH5 = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData(), LaKalaH5.class);
        if (laKalaH5 == null || laKalaH5.getRespData() == null) {
            ToastUtils.show("支付信息有误");
            return;
        }
        Intent intent = new Intent(context, WebLakaLaPayActivity.class);
        intent.putExtra("LAKALAURL", laKalaH5.getRespData().getCounter_url());
        activity.startActivityForResult(intent, 0);
    }
}
