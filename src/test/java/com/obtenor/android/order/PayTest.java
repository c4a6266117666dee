/*
 * Robolectric tests of the pay step that follows submitting an order on PaymentOrderActivity.
 * submit picks a pay way and submits; passwordDialog waits for the password dialog, and typeDigits
 * enters the code. result and unpaid then check the OrderPayActivity intent and the stored order's
 * payStatus. Balance and member-card tests also read the user or wallet records. Bank card,
 * WeChat, Lakala and Baofu tests follow each way's extra screen or dialog, then resume or feed
 * back a result so the screen reports the unpaid outcome.
 */
package com.obtenor.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.pay.OrderPayActivity;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.supplychain.payment.WebLakaLaPayActivity;
import com.obtenor.android.user.addcard.AddUnionCardActivity;
import com.obtenor.android.user.changepwd.ChangePaypwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Paying the submitted order from the confirm-order screen against the backend stand-in.
 * Balance, points and member card are the server's own ledger (pay password 123456 for the seed
 * user); bank SMS confirmation, Alipay, WeChat, Lakala and Baofu are stand-ins that leave the order
 * unpaid, and the screen shows its unpaid outcome.
 */
public class PayTest extends OrderTestBase {

    /**
     * Goods and SKU ids of the milk that every test here buys through buyNow.
     */
    private static final String MILK = "1710000000000000105";
    private static final String MILK_SKU = "1711000000000010501";

    /** Buy-now of n milk (49.90 each) with the pay way chosen, submitted. */
    private static ActivityController<PaymentOrderActivity> submit(int n, int payRow) {
        // payRow is a view id, one of the rl_*_pay rows. The controller is returned so callers can
        // pause and resume the screen, and the wait passes on exactly one new order.
        ActivityController<PaymentOrderActivity> c = confirm(buyNow(MILK, MILK_SKU, n));
        click(c.get(), payRow);
        int before = store().list("orders").size();
        click(c.get(), R.id.btn_cart_settleaccounts);
        waitFor(() -> store().list("orders").size() == before + 1);
        return c;
    }

    /** The 409 reply opens the pay password dialog half a second later. */
    private static void passwordDialog() {
        // The condition calls later(100) on each check, which lets the delayed dialog appear. It
        // also requires the dialog to be showing, not just present.
        waitFor(() -> {
            later(100);
            return dialogWith(R.id.tv_pay_forget) != null && dialogWith(R.id.tv_pay_forget).isShowing();
        });
    }

    /** The result screen the pay screen opened: checks success and returns its message. */
    private static String result(Activity a, boolean paid) {
        // The order number must match the newest order. paySuccess is read with the opposite of
        // the expected value as its default, so a missing extra fails the check in both cases.
        Intent r = started(a, OrderPayActivity.class);
        assertEquals(lastOrder().get("orderNo").getAsString(), r.getStringExtra("orderNumber"));
        assertEquals(paid, r.getBooleanExtra("paySuccess", !paid));
        return r.getStringExtra("PAYMSG");
    }

    /**
     * Beyond result(a, false), this also requires the stored order to be unpaid (payStatus 0), and
     * it returns the failure message for the caller to compare.
     */
    private static String unpaid(Activity a) {
        String msg = result(a, false);
        assertEquals(0, lastOrder().get("payStatus").getAsInt());
        return msg;
    }

    @Test
    public void balanceAsksThePasswordChecksItAndPays() {
        login();
        PaymentOrderActivity a = submit(2, R.id.rl_goldbean_pay).get();
        passwordDialog();
        // The forgot link in the password dialog opens ChangePaypwdActivity.
        click(dialogWith(R.id.tv_pay_forget).findViewById(R.id.tv_pay_forget));
        started(a, ChangePaypwdActivity.class);

        click(a, R.id.btn_cart_settleaccounts); // the order exists: pay it again
        passwordDialog();
        // A wrong password gives the retry toast and no result screen. A further submit then opens
        // the dialog again for the correct password.
        typeDigits("111111");
        waitFor(() -> {
            later(100);
            return "支付密码错误，请重新输入".equals(lastToast());
        });
        click(a, R.id.btn_cart_settleaccounts);
        passwordDialog();
        typeDigits("123456");
        later(600);
        result(a, true);
        JsonObject order = lastOrder();
        assertEquals(1, order.get("payStatus").getAsInt());
        // payType 3 is stored for a balance payment; 4900.20 is the seed user's balance after
        // paying for two units.
        assertEquals(3, order.get("payType").getAsInt());
        assertEquals("4900.20", store().userByName(USER).get("money").getAsString());
    }

    @Test
    public void notEnoughBalanceFailsAndTheMemberCardPays() {
        login();
        // A balance of 20.00 is below one unit's 49.90, so the payment fails with the
        // not-enough-balance message and the order stays unpaid.
        store().userByName(USER).addProperty("money", "20.00");
        PaymentOrderActivity a = submit(1, R.id.rl_goldbean_pay).get();
        passwordDialog();
        typeDigits("123456");
        later(600);
        assertEquals("余额不足", unpaid(a));

        // The member card's limit is set to 100.00. After paying it drops to 40.10, so 59.90 is
        // taken for this order.
        store().obj("wallet").getAsJsonArray("clMembers").get(0).getAsJsonObject().addProperty("limit", "100.00");
        PaymentOrderActivity b = submit(1, R.id.rl_clmember_pay).get();
        passwordDialog();
        typeDigits("123456");
        later(600);
        assertEquals("支付成功", result(b, true));
        assertEquals("40.10", store().obj("wallet").getAsJsonArray("clMembers").get(0).getAsJsonObject().get("limit").getAsString());
    }

    @Test
    public void bankCardAddedThenSmsStepLeavesItUnpaid() {
        login();
        ActivityController<PaymentOrderActivity> c = submit(1, R.id.rl_union_pay);
        PaymentOrderActivity a = c.get();
        // The bank list appears once the union pay row is picked and starts with the seed user's
        // two cards.
        waitFor(() -> a.findViewById(R.id.rv_bank) != null);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_bank)).getAdapter().getItemCount());
        // add a card (the seed user has a real name)
        click(a, R.id.rl_add_unionpay);
        Activity add = Robolectric.buildActivity(AddUnionCardActivity.class, started(a, AddUnionCardActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("中国建设银行");
        ((EditText) add.findViewById(R.id.et_card_no)).setText("6217001234567890123");
        click(add, R.id.btn_card_save);
        // Saving without a phone number only shows the phone-number toast; with one, the add-card
        // screen finishes and leaves BANKSAVECARD at 1001.
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) add.findViewById(R.id.et_card_mobile)).setText("13800000001");
        click(add, R.id.btn_card_save);
        waitFor(add::isFinishing);
        assertEquals(1001, SPUtils.getInt("BANKSAVECARD", 0));
        c.pause().resume(); // back on the pay screen: the card list again
        waitFor(() -> a.findViewById(R.id.rv_bank) != null && ((RecyclerView) a.findViewById(R.id.rv_bank)).getAdapter().getItemCount() == 3);
        // On return the list is reloaded with three cards and BANKSAVECARD is reset to 0, so the
        // new card is picked up once.
        assertEquals(0, SPUtils.getInt("BANKSAVECARD", 0));

        RecyclerView cards = a.findViewById(R.id.rv_bank);
        // The new card shows as the bank name with the first four and last four digits of the
        // number: 6217001234567890123 becomes 6217****0123.
        assertEquals("中国建设银行(6217****0123)", text(row(cards, 2), R.id.tv_bank_name));
        click(row(cards, 0));
        // button1 is the positive button of the card confirmation dialog. The SMS dialog then
        // masks the phone the same way: 13800000001 becomes 138****0001.
        click(a, android.R.id.button1); // confirm the card
        waitFor(() -> {
            later(100);
            return dialogWith(R.id.tv_bank_phone) != null;
        });
        assertEquals("已发送至手机号138****0001", text(dialogWith(R.id.tv_bank_phone).getWindow().getDecorView(), R.id.tv_bank_phone));
        typeDigits("246810");
        later(600);
        // Entering the SMS code reaches the bank step, which does not confirm the payment, so the
        // order stays unpaid with that message.
        assertEquals("银行未确认本次支付，订单未支付", unpaid(a));
    }

    @Test
    public void aUserWithoutRealNameIsAskedForIt() {
        login(USER2);
        // USER2 needs an address to submit; 201 is the id ConfirmOrderTest also stores for this
        // user.
        SPUtils.setInt("addressId", 201);
        PaymentOrderActivity a = submit(1, R.id.rl_union_pay).get();
        waitFor(() -> a.findViewById(R.id.rl_add_unionpay) != null);
        click(a, R.id.rl_add_unionpay);
        waitFor(() -> a.findViewById(R.id.tv_base_tip_content) != null);
        // Without a real name, tapping add card shows a tip and starts no screen.
        assertEquals("请先上传资料完成实名认证", text(a, R.id.tv_base_tip_content));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cashierStandInsLeaveTheOrderUnpaid() throws Exception {
        login();
        // Alipay app: the SDK stand-in answers "cancelled"
        assertEquals("支付失败", unpaid(submit(1, R.id.rl_alipay).get()));

        // WeChat: not installed here, so the pay ends cancelled when the screen comes back
        ActivityController<PaymentOrderActivity> wx = submit(1, R.id.rl_wechat_pay);
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
        wx.pause().resume();
        // Without WeChat installed, only the toast appears at submit; the cancelled result comes
        // when the screen resumes.
        assertEquals("取消支付", unpaid(wx.get()));

        // Lakala: the cashier page, then back to the shop; the order query says unpaid
        ActivityController<PaymentOrderActivity> lkl = submit(1, R.id.rl_lakala_pay);
        Intent cashier = started(lkl.get(), WebLakaLaPayActivity.class);
        String url = cashier.getStringExtra("LAKALAURL");
        String page;
        // The cashier URL is opened directly over HTTP to check that the page reports the order
        // unpaid and links to the return path.
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page.contains("订单未支付") && page.contains("/cashier/lakala/return"));
        Activity web = Robolectric.buildActivity(WebLakaLaPayActivity.class, cashier).setup().get();
        WebView view = web.findViewById(R.id.web_lakala);
        // Calling the WebViewClient with the return URL, made by replacing "/lakala?" with
        // "/lakala/return?", finishes the web screen with RESULT_OK. That result is then handed
        // back to the pay screen through receiveResult.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url.replace("/lakala?", "/lakala/return?"));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        shadowOf(lkl.get()).receiveResult(cashier, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        assertEquals("1", unpaid(lkl.get()));

        // Baofu H5: the cashier opens outside; on return the order is asked for
        ActivityController<PaymentOrderActivity> bf = submit(1, R.id.rl_baofu_pay);
        // Baofu opens its cashier as an ACTION_VIEW intent with the URL, and the order is only
        // queried when the pay screen resumes.
        waitFor(() -> shadowOf(bf.get()).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(bf.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, h5.getAction());
        assertTrue(h5.getDataString().contains("/cashier/baofu?orderNo="));
        bf.pause().resume();
        assertEquals("未支付", unpaid(bf.get()));

        // Alipay H5 (the server's channel for Alipay switched): the cashier opens outside
        store().obj("payConfig").addProperty("aliPayChannel", 3);
        PaymentOrderActivity h = submit(1, R.id.rl_alipay).get();
        waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
        assertTrue(shadowOf(h).getNextStartedActivity().getDataString().contains("/cashier/alipay?orderNo="));
        assertEquals(0, lastOrder().get("payStatus").getAsInt());
    }
}
