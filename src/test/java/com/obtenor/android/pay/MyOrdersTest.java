/*
 * Robolectric tests of the order list screen PayInfoActivity and the pay result screen
 * OrderPayActivity. open builds the list on a given tab, and rows waits until the list holds a
 * given count. act taps a row's button and confirms the popup, after which tests read the row's
 * status text and the order in store(). Several tests follow a row into the detail, logistics,
 * review or login screen, using the intent the list started. Some pause and resume the list
 * controller to check that answers from other screens are each handled once.
 */
package com.obtenor.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obtenor.android.AppTest;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
import com.obtenor.android.user.logistics.LogisticsActivity;
import com.obtenor.android.user.ordercomment.OrderCommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/**
 * My orders against the backend stand-in, from the mine tab's way in (PayInfoActivity with
 * EXTRA_TABPOSITION) and from the confirm-order screen's (OrderPayActivity with its extras). The
 * seed user has 14 orders, newest first: 3 unpaid, 1 paid, 2 paid and held in the cloud warehouse,
 * 2 shipped, 2 received (one of product-zone goods), 2 reviewed, 2 cancelled.
 */
public class MyOrdersTest extends AppTest {

    /**
     * Logs the seed user in and builds the list screen on the given tab.
     */
    private static PayInfoActivity open(int tab) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayInfoActivity.class)
                .putExtra("EXTRA_TABPOSITION", tab);
        return Robolectric.buildActivity(PayInfoActivity.class, intent).setup().get();
    }

    /** The shown tab's order list once it holds n rows. */
    private static RecyclerView rows(Activity a, int n) {
        // Each tab's orders show in rv_coupon. The wait passes only at exactly n rows, so a page
        // that holds more or fewer rows keeps it waiting.
        waitFor(() -> {
            RecyclerView rv = a.findViewById(R.id.rv_coupon);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
        });
        return a.findViewById(R.id.rv_coupon);
    }

    /**
     * The generic return lets callers take a TextView or View without a cast, since the row view
     * is looked up by id.
     */
    private static <T extends View> T inRow(RecyclerView rv, int position, int id) {
        return row(rv, position).findViewById(id);
    }

    private static String status(RecyclerView rv, int position) {
        return ((TextView) inRow(rv, position, R.id.tv_order_status)).getText().toString();
    }

    /** Taps a row's action button (checking its label) and confirms the popup it opens. */
    private static void act(Activity a, RecyclerView rv, int position, int id, String label) {
        TextView button = inRow(rv, position, id);
        assertEquals(label, button.getText().toString());
        button.performClick();
        idle();
        a.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Looks the order up by number in store() rather than by its row position.
     */
    private static JsonObject order(String orderNo) {
        return store().find("orders", "orderNo", orderNo);
    }

    /**
     * Unlike OrderTestBase's started, this does not wait, so the screen must already have started
     * the next activity. It returns one string extra of that intent.
     */
    private static String started(Activity a, Class<?> screen, String extra) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra(extra);
    }

    @Test
    public void tabsListTheOrdersOfTheirStatusInPages() {
        PayInfoActivity a = open(0);
        // The list loads in pages of six: 6, then 12, then all 14. After that, autoLoadMore
        // returns false because there is nothing more to load.
        RecyclerView rv = rows(a, 6);
        assertEquals("待付款", status(rv, 0));
        // Row 4 is a held order, and its tv_order_check_wuliu button reads as the ship action.
        assertEquals("发货", ((TextView) inRow(rv, 4, R.id.tv_order_check_wuliu)).getText().toString());
        SmartRefreshLayout refresh = a.findViewById(R.id.smartrefreshlayout);
        refresh.autoLoadMore();
        rv = rows(a, 12);
        assertEquals("待收货", status(rv, 6));
        refresh.autoLoadMore();
        rv = rows(a, 14);
        assertEquals("已取消", status(rv, 13));
        assertFalse(refresh.autoLoadMore());

        ((TabLayout) a.findViewById(R.id.tl_order)).getTabAt(3).select();
        rv = rows(a, 2);
        assertEquals("待收货", status(rv, 1));
        assertEquals(View.GONE, inRow(rv, 1, R.id.rl_order_comment).getVisibility());
        inRow(rv, 0, R.id.rl_order_info).performClick();
        assertEquals("DD202412101822002", started(a, SupplyOrderInfoActivity.class, "orderinfoNo"));
    }

    @Test
    public void theDetailShowsTheStatusWordsOfItsRow() {
        PayInfoActivity a = open(2);
        // The detail is built from the intent the row started. Its status words are awaited, then
        // compared with the row's.
        RecyclerView rv = rows(a, 3);
        inRow(rv, 0, R.id.rl_order_info).performClick();
        SupplyOrderInfoActivity d = Robolectric.buildActivity(SupplyOrderInfoActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        TextView words = d.findViewById(R.id.tv_order_status);
        waitFor(() -> words.length() > 0);
        assertEquals("待发货", status(rv, 0));
        assertEquals(status(rv, 0), words.getText().toString());
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        login();
        // The stored token is replaced after login, so the screen's first query fails as expired.
        // ISLOGIN is read with true as its default, so the false result means it was written as
        // false.
        SPUtils.setString("AaccessToken", "expired-token");
        PayInfoActivity a = Robolectric.buildActivity(PayInfoActivity.class,
                new Intent().putExtra("EXTRA_TABPOSITION", 1)).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_base_tip_content) != null);
        assertEquals("登录已过期,请重新登录", ((TextView) a.findViewById(R.id.tv_base_tip_content)).getText().toString());
        assertFalse(SPUtils.getBoolean("ISLOGIN", true));
        a.findViewById(R.id.tv_base_tip_confirm).performClick();
        // Only the started screen is checked here; the returned extra is ignored.
        started(a, com.obtenor.android.user.login.LoginActivity.class, "orderNo");
    }

    @Test
    public void payAnUnpaidOrderWithBalanceAfterAWrongPassword() {
        PayInfoActivity a = open(1);
        RecyclerView rv = rows(a, 3);
        // The same row's pay button is used twice: the wrong password leaves the order at
        // payStatus 0 with the retry toast, then the right one pays it.
        for (String password : new String[]{"111111", "123456"}) {
            TextView pay = inRow(rv, 0, R.id.tv_order_comment);
            assertEquals("去付款", pay.getText().toString());
            pay.performClick();
            waitFor(() -> a.findViewById(R.id.btn_pay_order) != null);
            a.findViewById(R.id.btn_pay_order).performClick();
            waitFor(() -> {
                later(600);
                return dialogWith(R.id.pay_key_0) != null;
            });
            typeDigits(password);
            later(600);
            if (password.equals("111111")) {
                waitFor(() -> "支付密码错误，请重新输入".equals(lastToast()));
                assertEquals(0, order("DD202412161015002").get("payStatus").getAsInt());
            }
        }
        // Once paid, the row's status turns to awaiting shipment, the order's orderStatus becomes
        // 1, and the balance drops to 4820.30.
        waitFor(() -> "待发货".equals(status(rv, 0)));
        assertEquals(1, order("DD202412161015002").get("orderStatus").getAsInt());
        assertEquals("4820.30", store().userByName(USER).get("money").getAsString());
    }

    @Test
    public void cancelAnUnpaidOrderGivesTheStockBack() {
        // The milk SKU's stock is read before cancelling. The cancelled order held two units, so
        // afterwards the stock must be two higher.
        JsonObject milk = store().find("goods", "id", "1710000000000000105").getAsJsonArray("goodsSkuList").get(0).getAsJsonObject();
        int stock = milk.get("stock").getAsInt();
        PayInfoActivity a = open(1);
        RecyclerView rv = rows(a, 3);
        act(a, rv, 0, R.id.tv_order_check_wuliu, "取消订单");
        waitFor(() -> "已取消".equals(status(rv, 0)));
        assertEquals(-1, order("DD202412161015002").get("orderStatus").getAsInt());
        assertEquals(stock + 2, milk.get("stock").getAsInt());
    }

    @Test
    public void heldGoodsShipOrAreTakenBackAndShippedOnesShowTheirLogistics() {
        PayInfoActivity a = open(0);
        RecyclerView rv = rows(a, 6);
        // Shipping held row 4 moves it to awaiting receipt with orderStatus 2. Taking back row 5
        // marks it taken back and raises the balance to 5119.40.
        act(a, rv, 4, R.id.tv_order_check_wuliu, "发货");
        waitFor(() -> "待收货".equals(status(rv, 4)));
        assertEquals(2, order("DD202412131105004").get("orderStatus").getAsInt());
        act(a, rv, 5, R.id.tv_order_comment, "回收");
        waitFor(() -> "已回收".equals(status(rv, 5)));
        assertEquals("5119.40", store().userByName(USER).get("money").getAsString());

        // The shipped row's button now opens LogisticsActivity with the order number. The
        // logistics screen is built from a fresh intent carrying only that number and lists two
        // steps.
        inRow(rv, 4, R.id.tv_order_check_wuliu).performClick();
        String orderNo = started(a, LogisticsActivity.class, "orderNo");
        assertEquals("DD202412131105004", orderNo);
        Activity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
        RecyclerView steps = logisticsRows(logistics, 2);
        assertTrue(((TextView) inRow(steps, 0, R.id.tv_line_title)).getText().toString().startsWith("顺丰速运 "));
    }

    /**
     * Unlike rows, this does no null checks, so the list and its adapter must already exist when
     * it is called.
     */
    private static RecyclerView logisticsRows(Activity a, int n) {
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount() == n);
        return a.findViewById(R.id.rv_list);
    }

    @Test
    public void receiveActivateAndReviewAnOrder() {
        PayInfoActivity a = open(0);
        rows(a, 6);
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoLoadMore();
        // Row 6 is the first order awaiting receipt on the second page. Confirming receipt moves
        // it to awaiting review, and activating it sets isActivate 1 and turns its button into the
        // review action.
        RecyclerView rv = rows(a, 12);
        act(a, rv, 6, R.id.tv_order_comment, "确认收货");
        waitFor(() -> "待评价".equals(status(rv, 6)));
        act(a, rv, 6, R.id.tv_order_comment, "激活");
        waitFor(() -> "评价".equals(((TextView) inRow(rv, 6, R.id.tv_order_comment)).getText().toString()));
        assertEquals(1, order("DD202412101822002").get("isActivate").getAsInt());

        inRow(rv, 6, R.id.tv_order_comment).performClick();
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), review.getComponent().getClassName());
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, review).setup().get();
        assertEquals("每日坚果礼盒 30袋装", ((TextView) comment.findViewById(R.id.tv_goods_name)).getText().toString());
        // Submitting an empty review only shows a toast. With text, the review screen finishes,
        // sets isordercomment, moves the order to orderStatus 4 and stores one comment.
        comment.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "请填写评价内容".equals(lastToast()));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("坚果很新鲜，包装精美");
        comment.findViewById(R.id.btn_submit).performClick();
        waitFor(comment::isFinishing);
        assertTrue(SPUtils.getBoolean("isordercomment", false));
        assertEquals(4, order("DD202412101822002").get("orderStatus").getAsInt());
        assertEquals(1, store().where("comments", c -> c.get("content").getAsString().equals("坚果很新鲜，包装精美")).size());
    }

    /**
     * Builds the result screen the way the pay screen opens it: order number, amount, paytype 3,
     * the success flag and the failure message.
     */
    private static OrderPayActivity result(String orderNo, boolean paid) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderNumber", orderNo).putExtra("payMoney", "69.90").putExtra("paytype", 3)
                .putExtra("paySuccess", paid).putExtra("PAYMSG", "余额不足");
        return Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
    }

    @Test
    public void aFailedPaymentIsPaidAgainAndOpensTheOrder() {
        OrderPayActivity a = result("DD202412160930001", false);
        assertEquals("支付失败 !", ((TextView) a.findViewById(R.id.tv_order_pay_success_fail)).getText().toString());
        assertEquals("失败原因:余额不足", ((TextView) a.findViewById(R.id.tv_order_pay_reason)).getText().toString());
        // getPaymoney is awaited before the taps because it fills in after the screen starts. On a
        // failed result, btn_order_info opens the pay panel rather than the detail.
        waitFor(() -> a.getPaymoney != null);
        a.findViewById(R.id.btn_order_info).performClick();
        a.findViewById(R.id.btn_pay_order).performClick();
        waitFor(() -> dialogWith(R.id.pay_key_0) != null);
        typeDigits("123456");
        // After the correct password, the result screen finishes and opens the order's detail, and
        // the order is stored as paid.
        waitFor(a::isFinishing);
        assertEquals("DD202412160930001", started(a, SupplyOrderInfoActivity.class, "orderinfoNo"));
        assertEquals(1, order("DD202412160930001").get("payStatus").getAsInt());
    }

    @Test
    public void aPaidResultOpensTheOrderDetail() {
        OrderPayActivity a = result("DD202412142031001", true);
        // On a paid result the same button reads as the order detail and opens it straight away.
        assertEquals("订单详情", ((TextView) a.findViewById(R.id.btn_order_info)).getText().toString());
        a.findViewById(R.id.btn_order_info).performClick();
        assertEquals("DD202412142031001", started(a, SupplyOrderInfoActivity.class, "orderinfoNo"));
    }

    @Test
    public void aRowTappedWhileTheListReloadsOpensNothing() {
        for (int tab : new int[]{0, 1}) {
            PayInfoActivity a = open(tab);
            // The row view is captured before the refresh starts, so the tap lands on a row from
            // the old list.
            View stale = inRow(rows(a, tab == 0 ? 6 : 3), 0, R.id.rl_order_info);
            ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoRefresh();
            stale.performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
            rows(a, tab == 0 ? 6 : 3);
        }
    }

    @Test
    public void twoOrderScreensEachKeepTheirOwnTab() {
        PayInfoActivity unpaid = open(1);
        rows(unpaid, 3);
        // A second list screen on tab 3 is opened and loaded. Refreshing the first must still show
        // unpaid orders, so the second screen's tab does not replace the first one's.
        rows(open(3), 2);
        ((SmartRefreshLayout) unpaid.findViewById(R.id.smartrefreshlayout)).autoRefresh();
        assertEquals("待付款", status(rows(unpaid, 3), 2));
    }

    @Test
    public void aReviewAWeChatAnswerAndANewCardAreTakenOnce() {
        login();
        ActivityController<PayInfoActivity> c = Robolectric.buildActivity(PayInfoActivity.class,
                new Intent().putExtra("EXTRA_TABPOSITION", 0)).setup();
        PayInfoActivity a = c.get();
        // WeChat for the first order: not installed here, so it ends cancelled
        inRow(rows(a, 6), 0, R.id.tv_order_comment).performClick();
        waitFor(() -> a.findViewById(R.id.btn_pay_order) != null);
        a.findViewById(R.id.rl_wechat_pay).performClick();
        a.findViewById(R.id.btn_pay_order).performClick();
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
        // a review of a received order
        SmartRefreshLayout refresh = a.findViewById(R.id.smartrefreshlayout);
        refresh.autoLoadMore();
        RecyclerView rv = rows(a, 12);
        // The received order can sit at row 8 or 9; the row whose button reads as the review
        // action is used.
        int received = "评价".equals(((TextView) inRow(rv, 8, R.id.tv_order_comment)).getText().toString()) ? 8 : 9;
        inRow(rv, received, R.id.tv_order_comment).performClick();
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("很好");
        comment.findViewById(R.id.btn_submit).performClick();
        waitFor(comment::isFinishing);
        SPUtils.setInt("BANKSAVECARD", 1001); // as the add-card screen leaves it
        // One resume takes all three answers: the cancelled WeChat toast, the reviewed row shown
        // as done, and the bank list reloaded with BANKSAVECARD reset to 0.
        c.pause().resume();
        assertEquals("取消支付", lastToast());
        assertEquals("已完成", status(rv, received));
        waitFor(() -> a.findViewById(R.id.rv_bank) != null);
        assertEquals(0, SPUtils.getInt("BANKSAVECARD", 0));

        // later: the list reloaded (page 1 only), the screen shown again
        ShadowToast.reset();
        refresh.autoRefresh();
        rows(a, 6);
        c.pause().resume();
        assertNull(lastToast());
    }

    @Test
    public void aFailedPaymentPaidAgainInAlipaysPageShowsMyOrdersOnReturn() {
        login();
        // aliPayChannel 3 sends Alipay to an outside cashier page. Resuming after that opens the
        // order list and finishes the result screen.
        store().obj("payConfig").addProperty("aliPayChannel", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderNumber", "DD202412160930001").putExtra("payMoney", "69.90").putExtra("paytype", 3)
                .putExtra("paySuccess", false).putExtra("PAYMSG", "余额不足");
        ActivityController<OrderPayActivity> c = Robolectric.buildActivity(OrderPayActivity.class, intent).setup();
        OrderPayActivity a = c.get();
        waitFor(() -> a.getPaymoney != null);
        a.findViewById(R.id.btn_order_info).performClick();
        a.findViewById(R.id.rl_alipay).performClick();
        a.findViewById(R.id.btn_pay_order).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("/cashier/alipay?orderNo="));
        c.pause().resume();
        assertEquals(PayInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
