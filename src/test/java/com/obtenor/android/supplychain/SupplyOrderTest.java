/*
 * Exercises the supply-order screens under Robolectric against a local backend whose JSON store
 * the tests both read and edit. Each test logs in, builds the screen and waits until a list's
 * adapter reports the expected row count. It then acts through views and checks the intent a tap
 * starts, the text a view shows and the store record the app's calls changed. Edits made to store
 * objects before a screen is built are what that screen then loads, as the gift test relies on.
 * The unreachable-server test stops the shared backend and starts a new one on the same port.
 */
package com.obtenor.android.supplychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.index.storehomepage.StoreHomeActivity;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.order.SupplyOrderActivity;
import com.obtenor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
import com.obtenor.android.supplychain.orderInfo.record.SettleRecordActivity;
import com.obtenor.android.supplychain.orderInfo.record.SettleRecordInfoActivity;
import com.obtenor.backend.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;


/** My supply orders (pages, status tabs, cancel, pay), an order's detail and its settle records. */
public class SupplyOrderTest extends SupplyTestBase {

    /**
     * Returns the order object held in the backend store, so after the app's requests its fields
     * such as orderStatus and payStatus show what the server recorded; editing it changes what a
     * screen built later loads.
     */
    private static JsonObject order(String orderNo) {
        return store().find("orders", "orderNo", orderNo);
    }

    /**
     * Reads the status label of one order card; the row must already be bound, so callers wait
     * with rows first.
     */
    private static String status(RecyclerView rv, int position) {
        return ((TextView) inRow(rv, position, R.id.tv_order_status)).getText().toString();
    }

    /**
     * The first page holds six orders and one load-more brings a seventh; the second tab narrows
     * the list to two rows, and row 1 there is order SO20241217100004, which the test then
     * cancels.
     */
    @Test
    public void supplyOrdersPageBySixFilterByStatusAndCancel() {
        login();
        SupplyOrderActivity a = Robolectric.buildActivity(SupplyOrderActivity.class).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        assertEquals("待付款", status(rv, 0));
        assertEquals("待提货", status(rv, 3));
        assertEquals("供货完成", status(rv, 2));
        // the card's goods picture opens its goods (the line's orderDetail.id)
        row((RecyclerView) inRow(rv, 0, R.id.rv_order_list), 0).findViewById(R.id.rv_cart_goosImg).performClick();
        // getNextStartedActivity pops the intent it returns, so each check reads only what the
        // last tap opened.
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1710000000000000703", goods.getStringExtra("id"));
        // autoLoadMore returns true when the layout starts a load; the rows call then waits for
        // the seventh order to bind.
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoLoadMore());
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 7);
        assertEquals("取消交易", status(rv, 6));

        // Position 1 is the second status tab; tapRow idles the looper so the filtered request
        // goes out before the wait.
        tapRow((RecyclerView) a.findViewById(R.id.rv_supply_title), 1);
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 2);
        inRow(rv, 1, R.id.rl_order_info).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplyOrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SO20241217100004", detail.getStringExtra("orderinfoNo"));

        // This card button opens a confirm dialog, and its positive button (android.R.id.button1)
        // sends the cancel.
        inRow(rv, 1, R.id.tv_order_check_wuliu).performClick();
        idle();
        a.findViewById(android.R.id.button1).performClick();
        waitFor(() -> "取消交易".equals(status(rv, 1)));
        // A cancelled order is stored with orderStatus -1, while the pay test sees a paid one
        // become 1.
        assertEquals(-1, order("SO20241217100004").get("orderStatus").getAsInt());
        // Once cancelled, the card hides its action area, so neither pay nor cancel can be tapped
        // on it again.
        assertEquals(android.view.View.GONE, inRow(rv, 1, R.id.rl_order_comment).getVisibility());
        inRow(rv, 0, R.id.tv_shop_name).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1750000000000000002", store.getStringExtra("SELLERID"));
    }

    /**
     * Tab titles match the statuses the cards show: after tapping the fourth tab, its two rows
     * carry exactly that tab's title.
     */
    @Test
    public void statusTabsAreNamedAfterTheRowsTheyHold() {
        login();
        SupplyOrderActivity a = Robolectric.buildActivity(SupplyOrderActivity.class).setup().get();
        RecyclerView tabs = rows(a.getWindow().getDecorView(), R.id.rv_supply_title, 4);
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6); // the first page is in before a tap
        // Position 2 is the third tab; position 3 is the one tapped next.
        assertEquals("供货中", ((TextView) inRow(tabs, 2, R.id.tv_item_title)).getText().toString());
        tapRow(tabs, 3);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 2);
        assertEquals(((TextView) inRow(tabs, 3, R.id.tv_item_title)).getText().toString(), status(rv, 0));
    }

    /**
     * Order SO20241217100004 sits at row 1 of the unfiltered list and starts unpaid; the first
     * pass types a wrong password, the second the right one, and each pass reopens the pay flow
     * from the card.
     */
    @Test
    public void unpaidSupplyOrderIsPaidWithBalanceAfterAWrongPassword() {
        login();
        SupplyOrderActivity a = Robolectric.buildActivity(SupplyOrderActivity.class).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        for (String password : new String[]{"111111", "123456"}) {
            inRow(rv, 1, R.id.tv_order_comment).performClick();
            // The pay screen comes up asynchronously, so its button is looked up only once it
            // exists.
            waitFor(() -> a.findViewById(R.id.btn_pay_order) != null);
            a.findViewById(R.id.btn_pay_order).performClick();
            // later(600) inside the poll gives the delayed keypad dialog time to appear; the wait
            // ends once a dialog holding key 0 exists.
            waitFor(() -> {
                later(600);
                return dialogWith(R.id.pay_key_0) != null;
            });
            typeDigits(password);
            later(600);
            // After the wrong password the order stays unpaid (payStatus 0) and the toast names
            // the error; the right password needs no check here, since the status change after the
            // loop shows the payment went through.
            if (password.equals("111111")) {
                waitFor(() -> "支付密码错误，请重新输入".equals(lastToast()));
                assertEquals(0, order("SO20241217100004").get("payStatus").getAsInt());
            }
        }
        waitFor(() -> "待提货".equals(status(rv, 1)));
        assertEquals(1, order("SO20241217100004").get("orderStatus").getAsInt());
        // The balance is read from the stored user after the payment was taken from it.
        assertEquals("4810.00", store().userByName(USER).get("money").getAsString());
    }

    /**
     * Walks order detail, then its settle-record list, then one record, building each screen from
     * the intent the previous one started so the extras are the ones the app itself sets.
     */
    @Test
    public void orderDetailOpensItsSettleRecordsAndOneRecord() {
        login();
        SupplyOrderInfoActivity a = Robolectric.buildActivity(SupplyOrderInfoActivity.class,
                new Intent().putExtra("orderinfoNo", "SO20241201100001")).setup().get();
        rows(a.getWindow().getDecorView(), R.id.rv_order_goods, 1);
        assertEquals("待提货", ((TextView) a.findViewById(R.id.tv_order_status)).getText().toString());
        // Only the figure 1900 is checked, not the text around it.
        assertTrue(((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString().contains("1900"));
        a.findViewById(R.id.tv_settle_record).performClick();
        Intent records = shadowOf(a).getNextStartedActivity();
        assertEquals("SO20241201100001", records.getExtras().getString(SettleRecordActivity.ORDERNO));

        // Built from the captured intent, the record list gets the order number the detail screen
        // put under SettleRecordActivity.ORDERNO.
        SettleRecordActivity list = Robolectric.buildActivity(SettleRecordActivity.class, records).setup().get();
        RecyclerView rv = rows(list.getWindow().getDecorView(), R.id.rv_record, 5);
        // Row 0 of the five records shows +222 and is record 1760000000000000007, whose detail
        // then shows -6 and its remark.
        assertEquals("+222", ((TextView) inRow(rv, 0, R.id.tv_amount)).getText().toString());
        tapRow(rv, 0);
        Intent one = shadowOf(list).getNextStartedActivity();
        assertEquals("1760000000000000007", one.getStringExtra("id"));

        SettleRecordInfoActivity info = Robolectric.buildActivity(SettleRecordInfoActivity.class, one).setup().get();
        waitFor(() -> "+222".equals(((TextView) info.findViewById(R.id.tv_jindou)).getText().toString()));
        assertEquals("-6", ((TextView) info.findViewById(R.id.tv_settle_number)).getText().toString());
        assertEquals("第五批供货", ((TextView) info.findViewById(R.id.tv_remark)).getText().toString());
        // rl_jindou_money is bound to the click handler and ignored; back closes
        info.findViewById(R.id.rl_jindou_money).performClick();
        // The tap must not close the screen; idle lets any posted work run before back is tapped.
        assertFalse(info.isFinishing());
        idle();
        info.findViewById(R.id.ll_back).performClick();
        assertTrue(info.isFinishing());
    }

    /**
     * Covers the order list and the settle-record list: once a refresh starts the list reports no
     * rows until the first page is back, so a row view captured before the refresh opens nothing
     * when tapped.
     */
    @Test
    public void pullToRefreshDropsTheOldRowsAtOnce() {
        login();
        SupplyOrderActivity a = Robolectric.buildActivity(SupplyOrderActivity.class).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        View oldRow = inRow(rv, 0, R.id.rl_order_info);
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoRefresh());
        oldRow.performClick(); // tapped before the first page is back: no row, nothing opens
        assertNull(shadowOf(a).getNextStartedActivity());
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);

        // a sixth settle record, so the list can be pulled
        JsonObject sixth = store().find("supplyRecords", "id", "1760000000000000007").deepCopy();
        // deepCopy leaves the original record unchanged; only the id differs, so both belong to
        // the same order and the list grows from five rows to six.
        sixth.addProperty("id", "1760000000000000099");
        store().list("supplyRecords").add(sixth);
        SettleRecordActivity list = Robolectric.buildActivity(SettleRecordActivity.class,
                new Intent().putExtra(SettleRecordActivity.ORDERNO, "SO20241201100001")).setup().get();
        RecyclerView records = rows(list.getWindow().getDecorView(), R.id.rv_record, 6);
        View oldRecord = row(records, 0);
        // The refresh is pulled on the full six-row list; the tap on the old first row starts no
        // screen, and the list ends at six again.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.smartrefreshlayout)).autoRefresh());
        oldRecord.performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        rows(list.getWindow().getDecorView(), R.id.rv_record, 6);
    }

    /**
     * The gift goes into the first line's orderDetail in the store before the screen is built, so
     * the detail request returns it and the goods row shows its gift block.
     */
    @Test
    public void orderDetailShowsTheGiftOfALine() {
        login();
        JsonObject gift = new JsonObject();
        gift.addProperty("giftName", "环保帆布购物袋");
        gift.addProperty("giftPrice", "9.90");
        order("SO20241201100001").getAsJsonArray("orderDetailList").get(0).getAsJsonObject()
                .getAsJsonObject("orderDetail").add("goodsGift", gift);
        SupplyOrderInfoActivity a = Robolectric.buildActivity(SupplyOrderInfoActivity.class,
                new Intent().putExtra("orderinfoNo", "SO20241201100001")).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_order_goods, 1);
        assertEquals(View.VISIBLE, inRow(rv, 0, R.id.ll_cart_gift).getVisibility());
        assertEquals("环保帆布购物袋", ((TextView) inRow(rv, 0, R.id.tv_cart_giftName)).getText().toString());
    }

    /**
     * The backend is stopped only after the list has loaded, so just the pay tap meets the
     * unreachable server; the port is kept so the restart in finally binds the same address and
     * the backend field again points at a running server.
     */
    @Test
    public void payTappedWhileTheServerIsUnreachableSaysSo() throws Exception {
        login();
        SupplyOrderActivity a = Robolectric.buildActivity(SupplyOrderActivity.class).setup().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 6);
        int port = backend.port();
        backend.stop();
        try {
            inRow(rv, 1, R.id.tv_order_comment).performClick();
            // The toast must equal NetErrorException.NO_NETWORK exactly.
            waitFor(() -> NetErrorException.NO_NETWORK.equals(lastToast()));
        } finally {
            backend = Backend.start(port);
        }
    }
}
