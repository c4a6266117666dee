/*
 * Robolectric tests that drive PaymentOrderActivity from intents built by the OrderTestBase
 * helpers. Each test taps views, waits for the screen's text to change, then reads the JSON
 * records in store() to check what the screen sent. Several steps open a second screen, such as
 * the address list or the service-centre list, with the started intent. The test builds that
 * screen, taps a row there, then pauses and resumes the first controller so the confirm screen
 * reloads what was picked. The first test runs one order from preview through to a balance
 * payment.
 */
package com.obtenor.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.index.homedetail.WebPageActivity;
import com.obtenor.android.index.offlinecenter.LineServiceListActivity;
import com.obtenor.android.order.mvp.contract.ComfirmOrderContract;
import com.obtenor.android.order.mvp.presenter.ComfirmOrderPresenter;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.address.AddressManagerActivity;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * The confirm-order screen, against the backend stand-in: preview, coupons, quantity, address,
 * remark, submit; the rules it checks (address, service centre, supply warehouse and its rules) and
 * the coupon choice.
 */
public class ConfirmOrderTest extends OrderTestBase {

    /**
     * Cart record ids passed as CARTIDS through fromCart; APPLE is also the key used to find the
     * apples' cart record in the "carts" list.
     */
    private static final String RICE = "1760000000000000001";
    private static final String MILK = "1760000000000000002";
    private static final String APPLE = "1760000000000000003";

    /**
     * Waits until the list exists, has an adapter and holds exactly `rows` items, then looks it up
     * again. A list that fills with more or fewer rows never satisfies the wait, so the expected
     * count also checks which items the screen filtered in.
     */
    private static RecyclerView popupList(Activity a, int id, int rows) {
        waitFor(() -> {
            RecyclerView rv = a.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows;
        });
        return a.findViewById(id);
    }

    @Test
    public void previewCouponQuantityAddressRemarkAndSubmit() {
        login();
        // confirm returns only after ll_comfirm is visible, so the name, address and sum asserted
        // below come from the first preview.
        ActivityController<PaymentOrderActivity> c = confirm(fromCart(RICE, MILK, APPLE));
        PaymentOrderActivity a = c.get();
        assertEquals("张晓明", text(a, R.id.tv_order_name));
        assertEquals("上海市上海市浦东新区张江路88号1栋1201室", text(a, R.id.tv_order_address));
        // Three cart ids show as two adapter rows. The apples are the first child inside row 1's
        // ll_order_goods, which is how their + button is reached below.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_cart_item)).getAdapter().getItemCount());
        assertEquals("289.4", text(a, R.id.tv_order_cart_sum));
        // the user's coupons that the amount reaches (满99减10, 满50减5; not 满300减30, not the expired ones)
        assertEquals("2张优惠卷可用", text(a, R.id.tv_order_coupon));
        // Opening the coupon row fills the popup list. Picking its first entry turns the coupon
        // label into the discount, and the sum goes from 289.4 to 279.4, the coupon's 10 off.
        click(a, R.id.rl_coupon_list);
        RecyclerView coupons = popupList(a, R.id.rv_dialog_coupon, 2);
        assertEquals("新人专享满99减10", text(row(coupons, 0), R.id.tv_coupon_name));
        click(row(coupons, 0));
        waitFor(() -> "-10.0元".equals(text(a, R.id.tv_order_coupon)));
        assertEquals("279.4", text(a, R.id.tv_order_cart_sum));

        // + on the apples changes the cart, then the preview
        View apples = ((ViewGroup) row(a.findViewById(R.id.rv_cart_item), 1).findViewById(R.id.ll_order_goods)).getChildAt(0);
        click(apples.findViewById(R.id.tv_cart_add));
        // The + goes through the cart first and the preview follows, so the sum is awaited rather
        // than read. The apples' cart record then holds 4.
        waitFor(() -> "319.3".equals(text(a, R.id.tv_order_cart_sum)));
        assertEquals(4, store().find("carts", "id", APPLE).get("goodsNumber").getAsInt());

        // another address, picked in the address list
        click(a, R.id.rl_order_address);
        // started asserts that the address list was opened and returns its intent. The boolean
        // "addressId" extra set to true is what the test checks before building the list from that
        // intent.
        Intent pick = started(a, AddressManagerActivity.class);
        assertTrue(pick.getBooleanExtra("addressId", false));
        Activity list = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup().get();
        click(row(popupList(list, R.id.rv_list, 2), 1));
        assertTrue(list.isFinishing());
        // Pausing and resuming is what makes the confirm screen read the picked address again; its
        // text is awaited because the reload is asynchronous.
        c.pause().resume();
        waitFor(() -> text(a, R.id.tv_order_address).startsWith("浙江省杭州市"));

        // a remark
        click(a, R.id.tv_order_remarks_edit);
        ((EditText) a.findViewById(R.id.et_order_content)).setText("工作日白天送货");
        // btn_comfirm copies the typed remark into tv_order_remarks_edit, which is what the
        // submitted order's remark is compared with.
        click(a, R.id.btn_comfirm);
        assertEquals("工作日白天送货", text(a, R.id.tv_order_remarks_edit));

        // Counting orders first lets the wait pass on exactly one new order, not on any earlier
        // one.
        int before = store().list("orders").size();
        click(a, R.id.btn_cart_settleaccounts);
        waitFor(() -> store().list("orders").size() == before + 1);
        JsonObject order = lastOrder();
        // The stored amounts carry two decimals ("319.30", "10.00") where the screen shows one
        // ("319.3"). The coupon's status is still 0 after submitting, so it is not spent until
        // payment.
        assertEquals("319.30", order.get("orderPrice").getAsString());
        assertEquals("10.00", order.get("couponMoney").getAsString());
        assertEquals("工作日白天送货", order.get("remark").getAsString());
        assertTrue(order.get("address").getAsString().startsWith("浙江省杭州市"));
        assertEquals(7, order.get("goodsNum").getAsInt());
        assertEquals(0, store().find("userCoupons", "id", "1750000000000000001").get("status").getAsInt());
        // back from another screen (forgot password, add card): the unpaid order's cart rows and coupon still preview
        ((TextView) a.findViewById(R.id.tv_order_cart_sum)).setText("");
        c.pause().resume();
        waitFor(() -> a.isFinishing() || text(a, R.id.tv_order_cart_sum).length() > 0);
        assertFalse(a.isFinishing());
        assertEquals("319.3", text(a, R.id.tv_order_cart_sum));
        assertEquals(3, store().where("carts", r -> r.get("userId").getAsString().equals("1800000000000000001")).size());
        // paid (balance, after the password): the rows leave the cart, the coupon is used
        waitFor(() -> {
            later(100);
            return dialogWith(R.id.pay_key_0) != null;
        });
        typeDigits("123456");
        later(600);
        waitFor(() -> store().where("carts", r -> r.get("userId").getAsString().equals("1800000000000000001")).isEmpty());
        assertEquals(1, store().find("userCoupons", "id", "1750000000000000001").get("status").getAsInt());
    }

    @Test
    public void addressAndServiceCentreMustBeChosen() {
        // USER2 with addressId 0 has no chosen address. ISCENTER 1 shows tv_supply_house, and
        // submitting stops at the address toast without adding an order.
        login(USER2);
        SPUtils.setInt("addressId", 0);
        PaymentOrderActivity a = confirm(buyNow("1710000000000000105", "1711000000000010501", 2)
                .putExtra(PaymentOrderActivity.ISCENTER, 1)).get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_supply_house).getVisibility());
        int before = store().list("orders").size();
        click(a, R.id.btn_cart_settleaccounts);
        assertEquals("请选择收货地址", lastToast());

        // A new activity is built from the same intent after storing 201. The test waits for that
        // address's name to appear in the new screen.
        SPUtils.setInt("addressId", 201); // as the address list stores a pick
        ActivityController<PaymentOrderActivity> c = Robolectric.buildActivity(PaymentOrderActivity.class, a.getIntent()).setup();
        PaymentOrderActivity b = c.get();
        waitFor(() -> "李芳".equals(text(b, R.id.tv_order_name)));
        click(b, R.id.btn_cart_settleaccounts);
        // With the address set, the next check the submit hits is the service centre. Picking row
        // 1 of that list and resuming shows the centre and lets the order through.
        assertEquals("请选择服务中心", lastToast());
        click(b, R.id.rl_service_center);
        Activity centres = Robolectric.buildActivity(LineServiceListActivity.class, started(b, LineServiceListActivity.class)).setup().get();
        click(row(popupList(centres, R.id.rv_list, 2), 1));
        waitFor(centres::isFinishing);
        c.pause().resume();
        waitFor(() -> "杭州西湖服务中心".equals(text(b, R.id.tv_order_servicecenter)));
        click(b, R.id.btn_cart_settleaccounts);
        waitFor(() -> store().list("orders").size() == before + 1);
        // 99.80 is two units of this goods at 49.90 each, the per-unit price PayTest uses for the
        // same goods id.
        assertEquals("99.80", lastOrder().get("orderPrice").getAsString());
    }

    @Test
    public void supplyOrderNeedsWarehouseAndRules() {
        login();
        // GOODSFORM 7 makes this a supply order. Submitting first asks for a warehouse, and only
        // after one is picked does it ask for the rules to be ticked.
        PaymentOrderActivity a = confirm(buyNow("1710000000000000701", "1711000000000070101", 1)
                .putExtra(PaymentOrderActivity.GOODSFORM, 7)).get();
        assertEquals("请选择供应链仓", text(a, R.id.tv_supply_cangku));
        click(a, R.id.btn_cart_settleaccounts);
        assertEquals("请选择供应链仓", lastToast());
        click(a, R.id.rl_cangku);
        // The warehouse popup lists three entries; the first is picked, and its name is later
        // saved on the order as supplyWarehouse.
        click(row(popupList(a, R.id.rv_dialog_supply, 3), 0));
        waitFor(() -> "华东一号仓（上海嘉定）".equals(text(a, R.id.tv_supply_cangku)));
        click(a, R.id.btn_cart_settleaccounts);
        assertEquals("请勾选促销场规则", lastToast());
        // The rules link only opens WebPageActivity. Ticking tv_agree is what clears the check,
        // after which the order is stored with supplyType 1 and 236.00.
        click(a, R.id.tv_supply_weblink);
        assertNotNull(started(a, WebPageActivity.class));
        click(a, R.id.tv_agree);
        int before = store().list("orders").size();
        click(a, R.id.btn_cart_settleaccounts);
        waitFor(() -> store().list("orders").size() == before + 1);
        assertEquals(1, lastOrder().get("supplyType").getAsInt());
        assertEquals("华东一号仓（上海嘉定）", lastOrder().get("supplyWarehouse").getAsString());
        assertEquals("236.00", lastOrder().get("orderPrice").getAsString());
    }

    @Test
    public void redPacketCouponsAreChosenTogetherAndCanBeDropped() {
        login();
        // Two claims of coupons are added to the seed user with status 0, yet only one red-packet
        // coupon counts as usable and the popup lists one row.
        for (String coupon : new String[]{"1730000000000000005", "1730000000000000002"}) {
            JsonObject claim = new JsonObject();
            claim.addProperty("id", "c" + coupon);
            claim.addProperty("userId", "1800000000000000001");
            claim.addProperty("couponId", coupon);
            claim.addProperty("status", 0);
            store().list("userCoupons").add(claim);
        }
        PaymentOrderActivity a = confirm(buyNow("1710000000000000104", "1711000000000010401", 2)
                .putExtra(PaymentOrderActivity.GOODSTYPE, 6)).get();
        waitFor(() -> "1张优惠券可用".equals(text(a, R.id.tv_redbao_coupon)));
        assertEquals("336", text(a, R.id.tv_order_cart_sum));
        click(a, R.id.rl_redbao_coupon_list);
        RecyclerView red = popupList(a, R.id.rv_dialog_coupon, 1);
        // Confirming with nothing picked only shows a toast. Picking row 0 and confirming lowers
        // the sum from 336 to 321, the -15 shown on the row.
        click(a, R.id.btn_use_comfirm);
        assertEquals("请选择优惠券", lastToast());
        click(row(red, 0));
        click(a, R.id.btn_use_comfirm);
        waitFor(() -> "321".equals(text(a, R.id.tv_order_cart_sum)));
        assertEquals("-15元", text(a, R.id.tv_redbao_coupon));
        // Reopening the popup and pressing btn_dialog_comfirm, not btn_use_comfirm, drops the
        // chosen coupon, and the sum goes back to 336.
        click(a, R.id.rl_redbao_coupon_list);
        click(a, R.id.btn_dialog_comfirm);
        waitFor(() -> "336".equals(text(a, R.id.tv_order_cart_sum)));
    }

    @Test
    public void anOrderQueryFailingWithoutAMessageIsReportedToTheScreen() throws Exception {
        String token = login();
        PaymentOrderActivity a = confirm(fromCart(RICE)).get();
        // A second presenter is attached to the live screen so its failures show there,
        // independent of the screen's own presenter.
        ComfirmOrderPresenter presenter = new ComfirmOrderPresenter();
        presenter.attachView(a);
        // model is a private field, so reflection with setAccessible is needed before it can be
        // swapped for the proxy.
        Field model = ComfirmOrderPresenter.class.getDeclaredField("model");
        model.setAccessible(true);
        // every request fails as a stream that ends early does: an exception without a message
        model.set(presenter, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ComfirmOrderContract.ComfirmOrderModel.class},
                (proxy, method, args) -> Observable.error(new EOFException())));
        // A failing LKL counter query shows the maintenance toast and finishes the screen.
        presenter.getLklCounterOrderQueryRequest(token, "DD202412160930001");
        waitFor(() -> ShadowToast.showedToast("系统维护中，请稍等..."));
        assertTrue(a.isFinishing());
        // The toasts are cleared before getOrderInfo, so the second wait cannot pass on the first
        // query's toast.
        ShadowToast.reset();
        presenter.getOrderInfo(token, "DD202412160930001");
        waitFor(() -> ShadowToast.showedToast("系统维护中，请稍等..."));
    }
}
