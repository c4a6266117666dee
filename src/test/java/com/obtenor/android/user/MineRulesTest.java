/*
 * Checks the rules of the honor-points exchange screen and the wallet records screen by driving
 * them through the shared helpers and reading back shown text and the store. The exchange tests
 * trace a fee and credited sum for one amount, then walk the amount checks in the order the screen
 * reports them. The records test pages through a seeded list and checks the empty case for a
 * second user.
 */
package com.obtenor.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.user.goldbean.GoldBeanActivity;
import com.obtenor.android.user.supplyhouse.YdWithdrawalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Rules of the wallet, supply value and honor-points screens: the exchange's fee and benefit sums, its checks in order, the balance, paging. */
public class MineRulesTest extends UserAreaTest {

    /**
     * Logs in first, then waits for the save button to show, so every exchange test starts on a
     * screen that has finished loading.
     */
    private static YdWithdrawalActivity exchange() {
        login();
        YdWithdrawalActivity a = open(YdWithdrawalActivity.class, intent(YdWithdrawalActivity.class));
        waitFor(() -> shown(a, R.id.btn_withdrawal_save));
        return a;
    }

    @Test
    public void feeIsTheRatePercentRoundedAndTheRestIsCredited() {
        YdWithdrawalActivity a = exchange();
        // The price line follows the typed amount: it reads 10.00元 before typing and 10.01元 once
        // 100.1 is entered.
        assertEquals("10.00元", text(a, R.id.tv_price));
        type(a, R.id.et_withdrawal_money, "100.1");
        assertEquals("10.01元", text(a, R.id.tv_price));
        click(a, R.id.btn_withdrawal_save);
        // Saving builds the confirm content asynchronously, so the test waits for the credited-sum
        // view to exist before reading it.
        waitFor(() -> a.findViewById(R.id.tv_account_price) != null);
        assertEquals("100.1", text(a, R.id.tv_yd_price));
        // Worked numbers: 6% of 100.1 is 6.006, shown as 6.01, and the credited 94.09 is 100.1 −
        // 6.01.
        assertEquals("6.01", text(a, R.id.tv_service_interest_rate));
        assertEquals("94.09", text(a, R.id.tv_account_price));
    }

    @Test
    public void exchangeChecksAmountInOrderAndNeverPassesTheBalance() {
        YdWithdrawalActivity a = exchange();
        // The checks fire one at a time and in order: empty amount, then malformed amount (".5"),
        // then below the minimum (50 < 100).
        click(a, R.id.btn_withdrawal_save);
        assertEquals("请输入兑换数量", lastToast());
        type(a, R.id.et_withdrawal_money, ".5");
        click(a, R.id.btn_withdrawal_save);
        assertEquals("请输入有效数量", lastToast());
        type(a, R.id.et_withdrawal_money, "50");
        click(a, R.id.btn_withdrawal_save);
        assertEquals("兑换荣誉积分需100", lastToast());
        // An amount above the balance is not rejected: the field is capped to the balance, 860.5.
        type(a, R.id.et_withdrawal_money, "99999");
        assertEquals("860.5", text(a, R.id.et_withdrawal_money));

        click(a, R.id.btn_withdrawal_save);
        waitFor(() -> a.findViewById(R.id.tv_confirm_text) != null);
        JsonObject user = store().userByName(USER);
        // The balance drops below the quoted amount after the confirm opened, so confirming must
        // be refused.
        user.addProperty("cloudMoney", "150.00"); // spent elsewhere between the quote and the confirm
        click(a, R.id.tv_confirm_text);
        waitFor(() -> "荣誉积分余额不足".equals(lastToast()));
        // A refused confirm changes neither balance and leaves the screen open.
        assertEquals("150.00", user.get("cloudMoney").getAsString());
        assertEquals("5000.00", user.get("money").getAsString());
        assertFalse(a.isFinishing());
    }

    /**
     * The first load shows 10 rows and load-more adds the last 2 of 12. Once the total is reached,
     * autoLoadMore returns false, and a refresh drops back to the first page of 10.
     */
    @Test
    public void recordsPageByTenUntilTheTotalAndAnEmptyFirstPageShowsNoData() {
        login();
        GoldBeanActivity a = open(GoldBeanActivity.class, intent(GoldBeanActivity.class).putExtra("STARTUPGOLDBEAN", "320.00"));
        SmartRefreshLayout refresh = a.findViewById(R.id.smartrefreshlayout);
        waitFor(() -> rows(a, R.id.rv_collect) == 10);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows(a, R.id.rv_collect) == 12);
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        waitFor(() -> rows(a, R.id.rv_collect) == 10);

        // A user with no records gets the no-data view, and the passed balance "0.0" is shown as
        // "0".
        login(USER2);
        GoldBeanActivity empty = open(GoldBeanActivity.class, intent(GoldBeanActivity.class).putExtra("STARTUPGOLDBEAN", "0.0"));
        waitFor(() -> shown(empty, R.id.ll_loading_no_data));
        assertEquals("0", text(empty, R.id.tv_startup_gold_vlaue));
    }
}
