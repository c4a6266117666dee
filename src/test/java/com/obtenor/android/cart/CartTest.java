package com.obtenor.android.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.order.OrderTestBase;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * The cart through CartActivity (the cart fragment in standalone mode) against the backend
 * stand-in. The seed user's cart: rice 5kg ×2 (59.90) and milk ×1 (49.90) of 欧贝优选自营店, apples
 * ×3 (39.90) of 鲜丰水果旗舰店.
 */
public class CartTest extends OrderTestBase {

    static final String RICE = "1760000000000000001";
    static final String MILK = "1760000000000000002";
    static final String APPLE = "1760000000000000003";

    private static Activity open() {
        Activity a = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> sellers(a).getAdapter().getItemCount() > 0);
        return a;
    }

    private static RecyclerView sellers(Activity a) {
        return laidOut(a.findViewById(R.id.index_recyclerview));
    }

    /** The item row of a seller row. */
    private static View item(Activity a, int seller, int item) {
        return ((ViewGroup) row(sellers(a), seller).findViewById(R.id.ll_cart_goods)).getChildAt(item);
    }

    private static int number(String cartId) {
        return store().find("carts", "id", cartId).get("goodsNumber").getAsInt();
    }

    @Test
    public void sellersChecksQuantityDeleteAndCheckout() {
        login();
        Activity a = open();
        assertEquals(2, sellers(a).getAdapter().getItemCount());
        View shop = sellers(a).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("欧贝优选自营店", ((TextView) shop.findViewById(R.id.tv_cart_sellername)).getText().toString());
        assertEquals("五常稻花香大米 东北新米", ((TextView) item(a, 0, 0).findViewById(R.id.tv_cart_goodsName)).getText().toString());

        // a seller's check box checks its items; the sum follows
        click(shop.findViewById(R.id.cb_cart_seller));
        assertEquals("¥169.70", text(a, R.id.tv_cart_sum));
        assertTrue(((CheckBox) item(a, 0, 1).findViewById(R.id.cb_cart_goods)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_cart_all)).isChecked());
        // + on the rice: the server takes 3, the sum follows
        click(item(a, 0, 0).findViewById(R.id.tv_cart_add));
        waitFor(() -> number(RICE) == 3);
        waitFor(() -> "¥229.60".equals(text(a, R.id.tv_cart_sum)));
        // the apples' own box: all checked now
        click(item(a, 1, 0).findViewById(R.id.cb_cart_goods));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_cart_all)).isChecked());
        assertEquals("¥349.30", text(a, R.id.tv_cart_sum));

        // checkout: under the price limit, so the confirm-order screen opens with the checked ids
        click(a.findViewById(R.id.btn_cart_settleaccounts));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(RICE, MILK, APPLE), next.getStringArrayListExtra("cartIds"));

        // edit mode: delete the milk after confirming
        click(a.findViewById(R.id.tv_right_title));
        assertEquals("完成", text(a, R.id.tv_right_title));
        click(a.findViewById(R.id.cb_cart_all));
        click(item(a, 0, 1).findViewById(R.id.cb_cart_goods));
        click(a.findViewById(R.id.btn_cart_delete));
        click(dialogWith(R.id.tv_base_tip_confirm).findViewById(R.id.tv_base_tip_confirm));
        waitFor(() -> store().find("carts", "id", MILK) == null);
        waitFor(() -> "编辑".equals(text(a, R.id.tv_right_title)) && "¥0.00".equals(text(a, R.id.tv_cart_sum)));
        assertEquals(1, ((ViewGroup) sellers(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_cart_goods)).getChildCount());
    }

    @Test
    public void nothingCheckedStockAndLoginAreChecked() {
        login();
        Activity a = open();
        click(a.findViewById(R.id.btn_cart_settleaccounts));
        assertEquals("请选择一个商品", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // more than the stock: the server refuses and the number stays
        store().find("carts", "id", APPLE).addProperty("goodsNumber", 80);
        click(a.findViewById(R.id.tv_no_data)); // reload as the retry does
        waitFor(() -> "80".equals(((TextView) item(a, 1, 0).findViewById(R.id.tv_cart_num)).getText().toString()));
        click(item(a, 1, 0).findViewById(R.id.tv_cart_add));
        waitFor(() -> "库存不足".equals(lastToast()));
        assertEquals(80, number(APPLE));

        // an expired login: the server refuses the token, the cart asks to log in again
        store().revoke(login());
        Activity b = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> dialogWith(R.id.tv_base_tip_confirm) != null);
        assertEquals("登录已过期,请重新登录", text(dialogWith(R.id.tv_base_tip_content).getWindow().getDecorView(), R.id.tv_base_tip_content));
        click(dialogWith(R.id.tv_base_tip_confirm).findViewById(R.id.tv_base_tip_confirm));
        started(b, LoginActivity.class);
    }

    @Test
    public void priceLimitOpensPaymentOnlyUnderTheLimitOrWithinTheBalance() {
        login();
        JsonObject limit = store().obj("orderConfig").getAsJsonObject("orderPriceLimit");
        limit.addProperty("orderPriceLimit", "100.00");
        store().userByName(USER).addProperty("money", "150.00");
        Activity a = open();
        click(item(a, 0, 0).findViewById(R.id.cb_cart_goods)); // 119.80: over the limit, within the balance
        click(a.findViewById(R.id.btn_cart_settleaccounts));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        shadowOf(a).getNextStartedActivity();

        click(item(a, 1, 0).findViewById(R.id.cb_cart_goods)); // 239.50: over both
        click(a.findViewById(R.id.btn_cart_settleaccounts));
        waitFor(() -> "单笔订单金额超过3000元，请联系客服下单".equals(lastToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        limit.addProperty("status", 0); // limit off: no check
        click(a.findViewById(R.id.btn_cart_settleaccounts));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void eachCartKeepsTheBackOrHomeButtonItWasMadeWith() {
        login();
        Activity a = open();
        CartFragment.newInstance(false); // the tab's cart, made as the main screen makes it
        // the standalone cart's view is built again
        FragmentManager fm = ((CartActivity) a).getSupportFragmentManager();
        CartFragment cart = (CartFragment) fm.findFragmentById(R.id.framelayout);
        fm.beginTransaction().detach(cart).commitNow();
        fm.beginTransaction().attach(cart).commitNow();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_back).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_to_home).getVisibility());
    }
}
