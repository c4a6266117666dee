/*
 * Tests the account screens of the mine tab under Robolectric, opening each with the extras the
 * tab would pass and checking shown text, list row counts and the backend store after each action.
 * Helpers from the user-area base open screens, read texts and count rows; the local helpers find
 * a dialog's input, reach a screen's refresh layout and force a scroll while a reload is pending.
 * Settings and exchange tests check both the screen and the stored user, since those actions write
 * to the store. Every test logs in first.
 */
package com.obtenor.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.user.changeHmbc.ChangeHmbcActivity;
import com.obtenor.android.user.coupon.CouponActivity;
import com.obtenor.android.user.fragment.browserecord.BrowseRecordActivity;
import com.obtenor.android.user.fragment.personal.PersonalActivity;
import com.obtenor.android.user.goldbean.GoldBeanActivity;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.startupfund.StartupFundActivity;
import com.obtenor.android.user.supplyhouse.SupplyValueActivity;
import com.obtenor.android.user.supplyhouse.YdValueActivity;
import com.obtenor.android.user.supplyhouse.YdWithdrawalActivity;
import com.obtenor.android.user.supplyhouse.YdWithdrawalResultActivity;
import com.obtenor.android.user.wallet.WalletListActivity;
import com.obtenor.android.user.withdrawal.WithdrawalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's account screens, each opened with the extras the tab gives. */
public class MineAccountTest extends UserAreaTest {

    /**
     * The logged-in user's record in the store, read after an action to see what the server saved.
     */
    private static JsonObject user() {
        return store().userByName(USER);
    }

    /**
     * Depth-first search for the first EditText under root, root included; returns null when none
     * exists, and a leaf that is not a ViewGroup fails the loop condition at once.
     */
    private static EditText editIn(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText e = editIn(((ViewGroup) root).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    private static SmartRefreshLayout refresh(Activity a) {
        return a.findViewById(R.id.smartrefreshlayout);
    }

    /** Shows the list in a short window, then scrolls it to its end while the reload's reply is still on its way. */
    private static void scrollWhileReloading(Activity a, Runnable reload) {
        // A 150-pixel-tall list shows only a few rows, so scrolling 3000 pixels right after the
        // reload starts makes the list bind rows near its end; if the list still counted rows
        // whose data the reload had dropped, those binds would find no item.
        RecyclerView rv = a.findViewById(R.id.rv_collect);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 150);
        reload.run();
        rv.scrollBy(0, 3000);
    }

    /**
     * Nickname through the edit dialog's positive button, avatar through an image pick, then
     * logout; each change is checked on screen and in the store.
     */
    @Test
    public void personalSettingsChangeNicknameAndAvatarThenLogOut() throws Exception {
        String token = login();
        PersonalActivity a = open(PersonalActivity.class, intent(PersonalActivity.class));
        waitFor(() -> "张晓明".equals(text(a, R.id.personal_tv_nickname)));
        assertEquals("138****0001", text(a, R.id.personal_tv_phone));
        assertTrue(shown(a, R.id.ll_personal_recommend));

        click(a, R.id.personal_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        editIn(dialog.getWindow().getDecorView()).setText("晓明小店");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "晓明小店".equals(text(a, R.id.personal_tv_nickname)));
        assertEquals("晓明小店", user().get("nickName").getAsString());

        click(a, R.id.ll_header_photo);
        pick(image("head.png"));
        // The avatar link becomes an uploaded file under /files/up, and its last path segment
        // names a file the store holds.
        waitFor(() -> user().get("avatar").getAsString().contains("/files/up"));
        String avatar = user().get("avatar").getAsString();
        assertNotNull(store().file(avatar.substring(avatar.lastIndexOf('/') + 1)));

        click(a, R.id.btn_exit_login);
        tapText(a, "退出登录");
        waitFor(a::isFinishing);
        // With default true, the check also fails if logout left the ISLOGIN key unset rather than
        // false.
        assertFalse(SPUtils.getBoolean("ISLOGIN", true));
        // Logout also ends the token on the server, so it no longer maps to a user.
        assertNull(store().userForToken(token));
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void walletShowsBalancesPagedRecordsRuleAndItsTwoScreens() {
        login();
        // The extras 5000.00 and 320.00 are shown without decimals; the records list loads ten
        // rows, and one load-more brings it to twelve.
        GoldBeanActivity a = open(GoldBeanActivity.class, intent(GoldBeanActivity.class)
                .putExtra("GOLDBEAN", "5000.00").putExtra("STARTUPGOLDBEAN", "320.00"));
        waitFor(() -> rows(a, R.id.rv_collect) == 10 && "5000".equals(text(a, R.id.tv_gold_vlaue)));
        assertEquals("320", text(a, R.id.tv_startup_gold_vlaue));
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoLoadMore();
        waitFor(() -> rows(a, R.id.rv_collect) == 12);

        // The rule icon appears only after loading, so it is waited for before its click shows the
        // rule title.
        waitFor(() -> shown(a, R.id.iv_remind));
        click(a, R.id.iv_remind);
        assertEquals("荷包规则", text(a, R.id.tv_base_tip_title));

        click(a, R.id.rl_gold_vlaue);
        Intent list = next(a);
        assertEquals(WalletListActivity.class.getName(), list.getComponent().getClassName());
        // The first balance row opens the wallet list for this account type; the second opens
        // withdrawal.
        assertEquals("账户类型：荷包", text(open(WalletListActivity.class, list), R.id.tv_content));
        click(a, R.id.rl_startgold_vlaue);
        assertEquals(WithdrawalActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void supplyValueShowsValueRecordsAndRule() {
        login();
        SupplyValueActivity a = open(SupplyValueActivity.class, intent(SupplyValueActivity.class).putExtra("SUPPLYVALUE", "2000"));
        assertEquals("2000", text(a, R.id.tv_supply_vlaue));
        waitFor(() -> rows(a, R.id.rv_collect) == 4 && shown(a, R.id.ll_supply_tip));
        tapText(a, "共建值");
        assertEquals("共建值规则", text(a, R.id.tv_base_tip_title));
    }

    /**
     * Exchanging 200 of 860.5 points at a 6% rate gives a fee of 12 and credits 188, leaving
     * 660.50 points and raising money by 188 to 5188.00; the quoted price is a tenth of the amount
     * typed (200 gives 20元, 300 gives 30元 in the recreate test).
     */
    @Test
    public void honorPointsExchangeQuotesTheFeeAndCreditsTheWallet() {
        login();
        YdValueActivity points = open(YdValueActivity.class, intent(YdValueActivity.class));
        waitFor(() -> rows(points, R.id.rv_collect) == 5);
        assertEquals("860.5", text(points, R.id.tv_supply_vlaue));
        click(points, R.id.tv_exchange_yd);
        YdWithdrawalActivity a = open(YdWithdrawalActivity.class, next(points));
        waitFor(() -> shown(a, R.id.btn_withdrawal_save));
        assertEquals("6%", text(a, R.id.tv_withdrawal_rate));
        assertTrue(shown(a, R.id.ll_benif_limit));

        type(a, R.id.et_withdrawal_money, "200");
        assertEquals("20元", text(a, R.id.tv_price));
        click(a, R.id.btn_withdrawal_save);
        // The confirm popup comes up after the save tap, so its views are waited for.
        waitFor(() -> a.findViewById(R.id.tv_account_price) != null);
        assertEquals("12", text(a, R.id.tv_service_interest_rate));
        assertEquals("188", text(a, R.id.tv_account_price));
        click(a, R.id.tv_confirm_text);
        waitFor(a::isFinishing);

        assertEquals("660.50", user().get("cloudMoney").getAsString());
        assertEquals("5188.00", user().get("money").getAsString());
        Intent result = next(a);
        assertEquals(YdWithdrawalResultActivity.class.getName(), result.getComponent().getClassName());
        // Built from the intent the exchange started, the result screen repeats the quoted price.
        YdWithdrawalResultActivity r = open(YdWithdrawalResultActivity.class, result);
        assertEquals("兑换成功", text(r, R.id.tv_result));
        assertEquals("20元", text(r, R.id.tv_price));
    }

    /**
     * Each list is reloaded while scrolled to its end, by pull-to-refresh on three screens and by
     * pause then resume on the points screen, and must end with the row count it had before.
     */
    @Test
    public void refreshAndReturnTellTheListAtOnceSoAScrollBeforeTheReplyBindsNoMissingRow() {
        login();
        GoldBeanActivity wallet = open(GoldBeanActivity.class, intent(GoldBeanActivity.class)
                .putExtra("GOLDBEAN", "5000.00").putExtra("STARTUPGOLDBEAN", "320.00"));
        waitFor(() -> rows(wallet, R.id.rv_collect) == 10);
        scrollWhileReloading(wallet, () -> refresh(wallet).autoRefresh());
        waitFor(() -> rows(wallet, R.id.rv_collect) == 10);

        ActivityController<YdValueActivity> points = Robolectric.buildActivity(YdValueActivity.class,
                intent(YdValueActivity.class)).setup();
        waitFor(() -> rows(points.get(), R.id.rv_collect) == 5);
        scrollWhileReloading(points.get(), () -> refresh(points.get()).autoRefresh());
        waitFor(() -> rows(points.get(), R.id.rv_collect) == 5);
        // Pausing and resuming stands for leaving the points screen and coming back to it.
        scrollWhileReloading(points.get(), () -> points.pause().resume());
        waitFor(() -> rows(points.get(), R.id.rv_collect) == 5);

        SupplyValueActivity value = open(SupplyValueActivity.class, intent(SupplyValueActivity.class).putExtra("SUPPLYVALUE", "2000"));
        waitFor(() -> rows(value, R.id.rv_collect) == 4);
        scrollWhileReloading(value, () -> refresh(value).autoRefresh());
        waitFor(() -> rows(value, R.id.rv_collect) == 4);
    }

    @Test
    public void aSupplyIncomeWithoutOrderShowsItsOwnRemarkInARecycledRow() {
        login();
        YdValueActivity a = open(YdValueActivity.class, intent(YdValueActivity.class));
        waitFor(() -> rows(a, R.id.rv_collect) == 5);
        // A supply income (amountType 13, type 1) with an empty sourceId, so no order is tied to
        // it; it lands in row 0, which must show this record's own remark rather than one left
        // from an earlier bind.
        JsonObject record = new JsonObject();
        record.addProperty("id", store().nextId());
        record.addProperty("userId", user().get("id").getAsString());
        record.addProperty("amountType", 13);
        record.addProperty("type", 1);
        record.addProperty("sourceId", "");
        record.addProperty("remark", "签收奖励");
        record.addProperty("amount", "50.00");
        record.addProperty("createTime", "2024-12-17 09:00:00");
        // Added straight to the store's wallet records, the entry reaches the screen only through
        // the refresh: six rows instead of five.
        store().obj("wallet").getAsJsonArray("records").add(record);
        refresh(a).autoRefresh();
        waitFor(() -> rows(a, R.id.rv_collect) == 6);
        assertEquals("签收奖励", text(row(a.findViewById(R.id.rv_collect), 0), R.id.tv_remark));
    }

    /**
     * Recreating the screen keeps the typed 200; once its settings load again a new entry is
     * quoted, 300 giving 30元.
     */
    @Test
    public void exchangeRecreatedWithAnEntryQuotesOnceItsSettingsArrive() {
        login();
        ActivityController<YdWithdrawalActivity> c = Robolectric.buildActivity(YdWithdrawalActivity.class,
                intent(YdWithdrawalActivity.class)).setup();
        waitFor(() -> shown(c.get(), R.id.btn_withdrawal_save));
        type(c.get(), R.id.et_withdrawal_money, "200");
        c.recreate();
        YdWithdrawalActivity a = c.get();
        assertEquals("200", text(a, R.id.et_withdrawal_money));
        waitFor(() -> shown(a, R.id.btn_withdrawal_save));
        type(a, R.id.et_withdrawal_money, "300");
        assertEquals("30元", text(a, R.id.tv_price));
    }

    /**
     * Three coupons in the first tab, two used and two expired; the red-code count is taken from
     * the REDCODE extra.
     */
    @Test
    public void couponsByStatusAndRedCodeCount() {
        login();
        CouponActivity a = open(CouponActivity.class, intent(CouponActivity.class));
        waitFor(() -> rows(a, R.id.rv_coupon) == 3);
        click(a, R.id.tv_tab_used);
        waitFor(() -> rows(a, R.id.rv_coupon) == 2 && withText(a.getWindow().getDecorView(), "已使用") != null);
        click(a, R.id.tv_tab_expired);
        waitFor(() -> rows(a, R.id.rv_coupon) == 2 && withText(a.getWindow().getDecorView(), "已过期") != null);

        ChangeHmbcActivity red = open(ChangeHmbcActivity.class, intent(ChangeHmbcActivity.class).putExtra("REDCODE", "2"));
        assertEquals("我的红码券：2", text(red, R.id.tv_content));
    }

    @Test
    public void startupFundHostsItsRecords() {
        login();
        // The fund amount 1500.0 from the extra is shown as 1500; the hosted list has three
        // records, one of them +500.
        StartupFundActivity a = open(StartupFundActivity.class, intent(StartupFundActivity.class)
                .putExtra("EXTRA_AMOUNTTYPE", 2).putExtra("MYSTARTUPFUND", 1500.0));
        assertEquals("1500", text(a, R.id.tv_startup_fund));
        waitFor(() -> rows(a, R.id.rv_coupon) == 3);
        assertNotNull(withText(a.getWindow().getDecorView(), "+500"));
    }

    @Test
    public void browseHistoryListsWhatWasViewed() {
        login();
        BrowseRecordActivity a = open(BrowseRecordActivity.class, intent(BrowseRecordActivity.class));
        // Three viewed goods, one of them found by its goods name.
        waitFor(() -> rows(a, R.id.rv_collect) == 3);
        assertNotNull(withText(a.getWindow().getDecorView(), "五常稻花香大米 东北新米"));
    }
}
