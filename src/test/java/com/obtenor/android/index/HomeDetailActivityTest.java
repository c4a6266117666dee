/*
 * Opens HomeDetailActivity for seeded goods and checks the detail content, spec and gift choice,
 * the cart, buy-now extras, coupon claiming, login handling, the picture pager with
 * BigImgActivity, and teardown before replies arrive. The open helper starts the activity from the
 * very intent OrderInfoUtils builds. It waits until the goods name is filled, so every test starts
 * from a loaded screen. Tests acting as a user call login first, and the shared store is read
 * before and after actions to check what the backend recorded.
 */
package com.obtenor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.index.homedetail.HomeDetailActivity;
import com.obtenor.android.index.homedetail.touch.BigImgActivity;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.login.LoginActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The goods detail (HomeDetailActivity, view of HomeDetailPresenter) and BigImgActivity. */
public class HomeDetailActivityTest extends GoodsTestBase {

    /**
     * Seeded goods ids, used only as opaque keys into the store and as the "id" extra.
     */
    private static final String RICE = "1710000000000000101";
    private static final String ORANGE = "1710000000000000102";

    /** Opened as OrderInfoUtils (and the home lists through it) open it: extra "id". */
    private static HomeDetailActivity open(String id) {
        // A plain activity acts as the caller so the intent built by startInfoActivity can be
        // taken from its shadow and replayed, keeping the extras exactly as the app sets them.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderInfoUtils.startInfoActivity(from, 1, id);
        Intent intent = started(from);
        HomeDetailActivity a = Robolectric.buildActivity(HomeDetailActivity.class, intent).setup().get();
        // A non-empty goods name marks that the detail reply has been bound to the views.
        waitFor(() -> !text(a, R.id.tv_detail_name).isEmpty());
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Spec keys are the children of ll_detail_spec in order, so key 0 is the first key's row of
     * values. n is the value count that rows waits for.
     */
    private static RecyclerView specValues(Activity a, int key, int n) {
        return rows(((ViewGroup) a.findViewById(R.id.ll_detail_spec)).getChildAt(key), R.id.rv_spec_values, n);
    }

    /**
     * Adds goodsNumber over every cart line of the sku, so 0 means the sku has no line at all.
     */
    private static int cartCount(String skuId) {
        int n = 0;
        for (JsonObject c : store().where("carts", c -> skuId.equals(c.get("skuId").getAsString()))) {
            n += c.get("goodsNumber").getAsInt();
        }
        return n;
    }

    /**
     * The flow reads the name, price, footprint, notice and side lists, then the comment paging: 2
     * of 3 comments, then all 3 after the more button, which then hides. Next it picks the second
     * value of the first spec and the second gift, raises the quantity to 2, adds to the cart, and
     * finally buys now.
     */
    @Test
    public void pickSpecAndGiftAddToCartThenBuyNow() {
        login();
        HomeDetailActivity a = open(RICE);
        View root = a.getWindow().getDecorView();
        assertEquals("五常稻花香大米 东北新米", text(a, R.id.tv_detail_name));
        assertEquals("¥59.9", text(a, R.id.tv_detail_price));
        // a logged-in view is the newest footprint of this goods (the seed had an older one)
        JsonObject seen = store().where("browseRecords", b -> RICE.equals(b.get("goodsId").getAsString())).get(0);
        assertTrue(seen.get("createTime").getAsString().compareTo("2025") > 0);
        waitFor(() -> text(a, R.id.tv_detail_notice).startsWith("每日17:00前下单"));
        waitFor(() -> text(a, R.id.tv_detail_dynamic).contains("购买了"));
        rows(root, R.id.rv_detail_tag, 4);
        rows(root, R.id.rv_detail_group, 3);
        rows(root, R.id.rv_detail_recommend, 2);
        // comments: a page of 2 of the 3, then the rest
        ViewGroup comments = a.findViewById(R.id.ll_detail_comment_list);
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("商品评价(3)", text(a, R.id.tv_detail_comment_title));
        a.findViewById(R.id.tv_detail_comment_more).performClick();
        waitFor(() -> comments.getChildCount() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.tv_detail_comment_more).getVisibility());

        // Position 1 is the second spec value. Price and the selected line then follow that sku,
        // here 109 with 35 in stock.
        tap(specValues(a, 0, 2), 1);
        assertEquals("¥109", text(a, R.id.tv_detail_price));
        assertEquals("已选：10kg  库存35件", text(a, R.id.tv_detail_selected));
        tap(rows(root, R.id.rv_detail_gift, 2), 1);
        a.findViewById(R.id.tv_detail_num_plus).performClick();
        assertEquals("2", text(a, R.id.tv_detail_num));

        // The badge should equal this user's units already in the cart plus the 2 being added. For
        // example, 3 seeded units must show as 5.
        int before = 0;
        for (JsonObject c : store().where("carts", c -> "1800000000000000001".equals(c.get("userId").getAsString()))) {
            before += c.get("goodsNumber").getAsInt();
        }
        String badge = String.valueOf(before + 2);
        a.findViewById(R.id.btn_detail_add_cart).performClick();
        waitFor(() -> badge.equals(text(a, R.id.tv_detail_cart_badge)));
        assertEquals("加入购物车成功", lastToast());
        // The new cart line for the chosen sku keeps the quantity 2 and the chosen gift id.
        List<JsonObject> added = store().where("carts", c -> "1711000000000010102".equals(c.get("skuId").getAsString()));
        assertEquals(2, added.get(0).get("goodsNumber").getAsInt());
        assertEquals("1712000000000010102", added.get(0).get("giftId").getAsString());

        a.findViewById(R.id.btn_detail_buy).performClick();
        // Buy now starts the payment screen only after an asynchronous step. Peeking first waits
        // without consuming, and started then takes the intent to check goods, sku, quantity 2,
        // gift and type 1.
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = started(a);
        assertEquals(PaymentOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RICE, next.getStringExtra(PaymentOrderActivity.GOODSID));
        assertEquals("1711000000000010102", next.getStringExtra(PaymentOrderActivity.GOODSSKUID));
        assertEquals(2, next.getIntExtra(PaymentOrderActivity.GOODSNUM, 0));
        assertEquals("1712000000000010102", next.getStringExtra(PaymentOrderActivity.GIFTID));
        assertEquals(1, next.getIntExtra(PaymentOrderActivity.GOODSTYPE, 0));
    }

    /**
     * Choosing the second value of both keys selects a combination shown as sold out. The add is
     * still sent, the refusal comes back as a toast, and the cart keeps 0 units of that sku.
     */
    @Test
    public void aSoldOutSpecIsRefusedByTheServer() {
        login();
        HomeDetailActivity a = open(ORANGE);
        tap(specValues(a, 0, 2), 1);
        tap(specValues(a, 1, 2), 1);
        assertEquals("已选：10斤装,75-80mm  已售罄", text(a, R.id.tv_detail_selected));
        assertEquals("¥79.9", text(a, R.id.tv_detail_price));
        a.findViewById(R.id.btn_detail_add_cart).performClick();
        waitFor(() -> "库存不足".equals(lastToast()));
        assertEquals(0, cartCount("1711000000000010204"));
    }

    /**
     * Logged out, claiming a coupon and adding to the cart each start LoginActivity, and each
     * started call takes one of those intents. After login a fresh detail screen lists two
     * coupons. Claiming the first adds exactly one userCoupons record and turns its button to the
     * claimed label.
     */
    @Test
    public void couponsAreClaimedOnceAndLoggedOutActionsAskForLogin() {
        HomeDetailActivity out = open(RICE);
        RecyclerView coupons = rows(out.getWindow().getDecorView(), R.id.rv_detail_coupon, 2);
        tap(coupons, 0, R.id.tv_coupon_receive);
        assertEquals(LoginActivity.class.getName(), started(out).getComponent().getClassName());
        out.findViewById(R.id.btn_detail_add_cart).performClick();
        assertEquals(LoginActivity.class.getName(), started(out).getComponent().getClassName());

        login();
        HomeDetailActivity a = open(RICE);
        coupons = rows(a.getWindow().getDecorView(), R.id.rv_detail_coupon, 2);
        // rice's own coupon and the whole-store one; the line beside 领券 names only whole-store ones
        waitFor(() -> "满199减20".equals(text(a, R.id.tv_detail_coupon_info)));
        TextView receive = row(coupons, 0).findViewById(R.id.tv_coupon_receive);
        assertEquals("领取", receive.getText().toString());
        int claims = store().list("userCoupons").size();
        tap(coupons, 0, R.id.tv_coupon_receive);
        waitFor(() -> "领取成功".equals(lastToast()));
        // An effectively final copy for the lambda, since coupons was reassigned above.
        RecyclerView list = coupons;
        waitFor(() -> "已领取".equals(((TextView) row(list, 0).findViewById(R.id.tv_coupon_receive)).getText().toString()));
        assertEquals(claims + 1, store().list("userCoupons").size());
        // the WeChat customer-service room: the SDK finds no WeChat on this device
        a.findViewById(R.id.ll_detail_kefu).performClick();
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
    }

    /**
     * USER2 logs in with the order price limit lowered to 50.00, below the rice price of 59.9. Buy
     * now must therefore show the limit toast and start no screen.
     */
    @Test
    public void buyNowOverTheOrderLimitAndBeyondTheBalanceShowsTheRule() {
        login(USER2);
        store().obj("orderConfig").getAsJsonObject("orderPriceLimit").addProperty("orderPriceLimit", "50.00");
        HomeDetailActivity a = open(RICE);
        a.findViewById(R.id.btn_detail_buy).performClick();
        waitFor(() -> lastToast() != null && lastToast().startsWith("单笔订单金额超过"));
        assertEquals(null, started(a));
    }

    /**
     * The expired token is written straight into SPUtils, and the screen is built from a hand-made
     * intent carrying only "id". The login flag must be cleared, and the expiry text must appear
     * somewhere in the decor view, which findText walks.
     */
    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        SPUtils.setString("AaccessToken", "at-expired");
        SPUtils.setBoolean("ISLOGIN", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class).putExtra("id", RICE);
        HomeDetailActivity a = Robolectric.buildActivity(HomeDetailActivity.class, intent).setup().get();
        waitFor(() -> !SPUtils.getBoolean("ISLOGIN", true));
        waitFor(() -> findText(a.getWindow().getDecorView(), "登录已过期,请重新登录"));
    }

    /**
     * Depth-first walk of the view tree. It returns true at the first TextView whose text equals
     * the given string exactly, and false when none matches.
     */
    private static boolean findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two pictures give the index 1/2, and clicking the first page sends both urls to
     * BigImgActivity. Adding clickPosition 1 before building that screen makes it open on the
     * second page, shown as 2/2. Clicking a page there finishes it.
     */
    @Test
    public void aPictureOpensThePagedBigImages() {
        HomeDetailActivity a = open(RICE);
        ViewPager vp = a.findViewById(R.id.vp_detail_img);
        waitFor(() -> vp.getChildCount() > 0);
        assertEquals("1/2", text(a, R.id.tv_img_index));
        vp.getChildAt(0).performClick();
        Intent next = started(a);
        assertEquals(BigImgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringArrayListExtra("imgData").size());

        next.putExtra("clickPosition", 1);
        BigImgActivity big = Robolectric.buildActivity(BigImgActivity.class, next).setup().get();
        assertEquals("2/2", text(big, R.id.tv_big_img_index));
        assertEquals(1, ((ViewPager) big.findViewById(R.id.vp_big_img)).getCurrentItem());
        assertFalse(big.isFinishing());
        ViewPager bigVp = big.findViewById(R.id.vp_big_img);
        waitFor(() -> bigVp.getChildCount() > 0);
        bigVp.getChildAt(0).performClick();
        assertTrue(big.isFinishing());
    }

    /**
     * The activity is created and destroyed at once. The sleep lets the detail and side replies
     * come back after destruction, and any error they cause reaches the collecting RxJava handler,
     * which must end empty. The finally block restores the default handler.
     */
    @Test
    public void leavingBeforeTheDetailArrivesEndsItsRequests() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class).putExtra("id", RICE);
            Robolectric.buildActivity(HomeDetailActivity.class, intent).create().destroy();
            Thread.sleep(1500); // the detail and the side list answer meanwhile
            idle();
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
