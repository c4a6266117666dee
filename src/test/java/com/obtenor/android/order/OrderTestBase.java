package com.obtenor.android.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtenor.android.AppTest;
import com.obtenor.android.R;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the cart and confirm-order / pay tests. */
public abstract class OrderTestBase extends AppTest {

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for the activity to start another screen, checks which, and returns its intent. */
    protected static Intent started(Activity a, Class<?> screen) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The confirm-order screen as the cart opens it. */
    protected static Intent fromCart(String... cartIds) {
        return new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putStringArrayListExtra(PaymentOrderActivity.CARTIDS, new ArrayList<>(Arrays.asList(cartIds)));
    }

    /** The confirm-order screen as a goods detail's "buy now" opens it. */
    protected static Intent buyNow(String goodsId, String skuId, int num) {
        return new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra(PaymentOrderActivity.GOODSID, goodsId).putExtra(PaymentOrderActivity.GOODSSKUID, skuId)
                .putExtra(PaymentOrderActivity.GOODSNUM, num).putExtra(PaymentOrderActivity.GIFTID, "");
    }

    /** Opens the confirm-order screen and waits for its first preview. */
    protected static ActivityController<PaymentOrderActivity> confirm(Intent intent) {
        ActivityController<PaymentOrderActivity> c = Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup();
        waitFor(() -> c.get().findViewById(R.id.ll_comfirm).getVisibility() == View.VISIBLE);
        return c;
    }

    /** The newest order in the store. */
    protected static JsonObject lastOrder() {
        JsonArray orders = store().list("orders");
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }
}
