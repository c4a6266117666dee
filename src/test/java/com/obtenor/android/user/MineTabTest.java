/*
 * Builds MainActivity, switches to the mine tab and reads the UserFragment's views to check the
 * account summary against the store. It also covers the log-out confirm flow and which screen each
 * row starts when logged out and logged in. The field mine is set by openMine and read by
 * text(int), so openMine must run before any text lookup. Started intents are read with next()
 * after each tap and named with target().
 */
package com.obtenor.android.user;

import static com.obtenor.android.start.Ui.next;
import static com.obtenor.android.start.Ui.page;
import static com.obtenor.android.start.Ui.tab;
import static com.obtenor.android.start.Ui.tap;
import static com.obtenor.android.start.Ui.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.obtenor.android.AppTest;
import com.obtenor.android.MainActivity;
import com.obtenor.android.R;
import com.obtenor.android.blindboxorder.BlindBoxOrderActvity;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.pay.PayInfoActivity;
import com.obtenor.android.supplychain.order.SupplyOrderActivity;
import com.obtenor.android.supplychain.orderInfo.SupplySignActivity;
import com.obtenor.android.user.activicemanage.ActiviceManageActivity;
import com.obtenor.android.user.addcard.BankActivity;
import com.obtenor.android.user.address.AddressManagerActivity;
import com.obtenor.android.user.bulletin.BulletinActivity;
import com.obtenor.android.user.changeHmbc.ChangeHmbcActivity;
import com.obtenor.android.user.coupon.CouponActivity;
import com.obtenor.android.user.customerservice.CustomerServiceActivity;
import com.obtenor.android.user.enterprisecertificate.GotoCerificateActivity;
import com.obtenor.android.user.fragment.UserFragment;
import com.obtenor.android.user.fragment.browserecord.BrowseRecordActivity;
import com.obtenor.android.user.fragment.personal.PersonalActivity;
import com.obtenor.android.user.goldbean.GoldBeanActivity;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.servicecenter.ServiceCenterActivity;
import com.obtenor.android.user.setting.VersionActivity;
import com.obtenor.android.user.sharecode.ShareCodeActivity;
import com.obtenor.android.user.startupfund.StartupFundActivity;
import com.obtenor.android.user.supplyhouse.SupplyValueActivity;
import com.obtenor.android.user.supplyhouse.YdValueActivity;
import com.obtenor.android.user.updatedetail.UpdateDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mine tab's account summary, log out, and the screens its rows open. */
public class MineTabTest extends AppTest {

    /**
     * The mine fragment's root view; openMine reassigns it on every call, so lookups always hit
     * the latest MainActivity.
     */
    private View mine;

    /**
     * Switches to tab index 3 and keeps the UserFragment's view. The intent next() returns here is
     * thrown away; tests call next() again after each tap to read what that tap started.
     */
    private MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        mine = page(main, UserFragment.class).getView();
        next();
        return main;
    }

    /**
     * Casts to TextView, so the id must name a text view inside the mine page.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheAccountSummaryAndLogsOut() {
        // The returned token is kept to check at the end that logging out revokes it in the store.
        String token = login();
        JsonObject user = store().userByName(USER);
        String uid = user.get("id").getAsString();
        // a claimed red-packet coupon: counted among the coupons (3 usable in the seed) and the red-code coupons
        store().list("userCoupons").add(JsonParser.parseString("{userId: '" + uid + "', couponId: '1730000000000000005', status: 0}"));
        MainActivity main = openMine();
        // Both counts come from the store, so the expected browse count and sign badge follow
        // whatever the seed holds.
        int browsed = store().where("browseRecords", b -> uid.equals(b.get("userId").getAsString())).size();
        // Only supply records with signStatus 0 count. The badge must be GONE when there are none
        // and VISIBLE otherwise.
        int unsigned = store().where("supplyRecords", r -> uid.equals(r.get("userId").getAsString()) && r.get("signStatus").getAsInt() == 0).size();
        // The summary fills in asynchronously, so the test waits until the name, browse count,
        // badge visibility and certificate row all match before asserting.
        waitFor(() -> text(R.id.tv_user_name).length() > 0 && text(R.id.tv_user_liu).equals(String.valueOf(browsed))
                && mine.findViewById(R.id.tv_supply_sign_number).getVisibility() == (unsigned > 0 ? View.VISIBLE : View.GONE)
                && mine.findViewById(R.id.rl_certificate_manage).getVisibility() == View.VISIBLE);
        assertEquals(user.get("nickName").getAsString(), text(R.id.tv_user_name));
        assertEquals("企业卡金卡", text(R.id.tv_user_name_nick));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0001", text(R.id.tv_user_phone));
        assertEquals("5000", text(R.id.tv_user_point));
        assertEquals(String.valueOf(unsigned), text(R.id.tv_supply_sign_number));
        // 4 is the 3 usable seeded coupons plus the red-packet one added above. 1 is that same
        // coupon counted among the red-code coupons.
        assertEquals("4", text(R.id.tv_user_youhui));
        assertEquals("1", text(R.id.tv_user_recode));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_user_tologin).getVisibility());
        assertEquals("退出登录", text(R.id.tv_exit_text));

        // Logging out takes two taps: the row opens a confirm popup, and only its confirm button
        // clears ISLOGIN, opens the login screen with tab position 9 and revokes the token.
        tap(mine.findViewById(R.id.rl_exit_login));
        ConfirmPopupView confirm = findPopup(main);
        tap(confirm.getConfirmTextView());
        waitFor(() -> !SPUtils.getBoolean("ISLOGIN", true));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), target(login));
        assertEquals(9, login.getIntExtra("EXTRA_TABPOSITION", 0));
        assertNull(store().userForToken(token));
    }

    /**
     * Scans the decor view's children from last to first, so the most recently added popup wins.
     * It throws AssertionError when none is a ConfirmPopupView.
     */
    private static ConfirmPopupView findPopup(MainActivity main) {
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof ConfirmPopupView) {
                return (ConfirmPopupView) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no confirm popup");
    }

    @Test
    public void rowsOpenTheirScreensAndLoggedOutTapsAskForLogin() {
        // Pairs each row id with the screen it must start; the same table is run logged out and
        // then logged in.
        Object[][] rows = {
                {R.id.rl_bank_card, BankActivity.class}, {R.id.rl_certificate_manage, GotoCerificateActivity.class},
                {R.id.ll_updatedetail, UpdateDetailActivity.class}, {R.id.rl_activice_manage, ActiviceManageActivity.class},
                {R.id.rl_about_sy, VersionActivity.class}, {R.id.ll_mine_supply_record, SupplySignActivity.class},
                {R.id.rl_user_service_center, ServiceCenterActivity.class}, {R.id.ll_mine_bullet, BulletinActivity.class},
                {R.id.iv_nav_setting, PersonalActivity.class}, {R.id.ll_user_box, BlindBoxOrderActvity.class},
                {R.id.rl_user_wallet, GoldBeanActivity.class}, {R.id.ll_user_share, ShareCodeActivity.class},
                {R.id.ll_user_order_dfk, PayInfoActivity.class}, {R.id.rl_user_bean_vlaue, SupplyValueActivity.class},
                {R.id.rl_user_yundou, YdValueActivity.class}, {R.id.ll_user_customerservice, CustomerServiceActivity.class},
                {R.id.ll_user_browserecords, BrowseRecordActivity.class}, {R.id.ll_user_address, AddressManagerActivity.class},
                {R.id.ll_mine_card, SupplyOrderActivity.class}, {R.id.ll_user_startupfund, StartupFundActivity.class},
                {R.id.ll_user_youhui, CouponActivity.class}, {R.id.ll_user_recode, ChangeHmbcActivity.class}};
        // Nobody is logged in here, so the exit row offers account login and the browse count is
        // 0.
        openMine();
        assertEquals("账号登录", text(R.id.tv_exit_text));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_user_tologin).getVisibility());
        assertEquals("0", text(R.id.tv_user_liu));
        for (Object[] row : rows) {
            tap(mine.findViewById((Integer) row[0]));
            Intent opened = next();
            // Logged out, only the version and service-center rows open their own screens; every
            // other row starts LoginActivity instead.
            boolean open = row[1] == VersionActivity.class || row[1] == ServiceCenterActivity.class;
            assertEquals(open ? ((Class<?>) row[1]).getName() : LoginActivity.class.getName(), target(opened));
        }

        // openMine builds a fresh MainActivity after login and reassigns mine, so the second loop
        // taps the logged-in page.
        login();
        MainActivity main = openMine();
        waitFor(() -> text(R.id.tv_user_name).length() > 0 && text(R.id.tv_user_liu).length() > 0
                && mine.findViewById(R.id.rl_certificate_manage).getVisibility() == View.VISIBLE);
        for (Object[] row : rows) {
            tap(mine.findViewById((Integer) row[0]));
            Intent opened = next();
            assertEquals(((Class<?>) row[1]).getName(), target(opened));
            // Three rows also pass extras. The defaults given to getIntExtra differ from the
            // expected values, so a missing extra fails the assertion.
            if (row[1] == PayInfoActivity.class) {
                assertEquals(1, opened.getIntExtra("EXTRA_TABPOSITION", -1));
            } else if (row[1] == ChangeHmbcActivity.class) {
                assertEquals("0", opened.getStringExtra("REDCODE"));
            } else if (row[1] == StartupFundActivity.class) {
                assertEquals(2, opened.getIntExtra("EXTRA_AMOUNTTYPE", 0));
            }
        }
        // None of the taps may finish the main screen.
        assertFalse(main.isFinishing());
    }
}
