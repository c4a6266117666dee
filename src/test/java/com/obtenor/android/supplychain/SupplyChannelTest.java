/*
 * Robolectric tests cover the supply tab on the main screen, the supply landing and goods list
 * screens, the goods list adapter, search, and the goods detail up to the order confirmation.
 * Screens are built from intents that carry categoryId, goodsForm and id extras, and the fake
 * backend behind store() supplies their data. The count passed to rows is the number of rows the
 * test expects a list to show. Started screens are read either with Ui.next or from the activity's
 * own shadow.
 */
package com.obtenor.android.supplychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.obtenor.android.MainActivity;
import com.obtenor.android.R;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.supplychain.adapter.SupplyHomeListAdapter;
import com.obtenor.android.start.Ui;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.supplychain.search.SearchSupplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The supply tab, and the supply goods list with its tabs, carousel and search. */
public class SupplyChannelTest extends SupplyTestBase {

    /**
     * Looks up from the window's decor view, so ids anywhere in the activity's window are found; a
     * missing id throws a NullPointerException and a view that isn't a TextView throws a
     * ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void supplyTabShowsLabelsBannerAndTheTwoHotGrids() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tab(main, 1);
        View tab = Ui.page(main, SupplyFragment.class).getView();
        // The labels are filled in from a reply, so the test waits for the first one before
        // checking the second.
        waitFor(() -> "共建专区".equals(text(tab, R.id.tv_pre_text)));
        assertEquals("云仓直供推荐", text(tab, R.id.tv_before_title));
        // hot goods: form 8 (pre) and form 7 (before)
        RecyclerView pre = rows(tab, R.id.rv_per_supply, 3);
        rows(tab, R.id.rv_before_supply, 2);
        waitFor(() -> "3".equals(text(tab, R.id.tv_banner_size)));
        // The first form-8 row opens the detail screen with an id that must exist among the
        // backend's goods.
        tapRow(pre, 0);
        Intent detail = Ui.next();
        assertEquals(HomeInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(store().find("goods", "id", detail.getStringExtra("id")));
        // The form-7 header opens the goods list for the same categoryId with goodsForm "7".
        Ui.tap(tab.findViewById(R.id.rl_before_supply));
        Intent list = Ui.next();
        assertEquals(SupplyHomeActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1686985003570864130", list.getStringExtra("categoryId"));
        assertEquals("7", list.getStringExtra("goodsForm"));
        // retry from the no-data view without a network only says so
        Shadows.shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Ui.tap(tab.findViewById(R.id.tv_no_data));
        assertEquals(main.getString(R.string.network_error_no_net), lastToast());
    }

    @Test
    public void aReloadEmptiesTheShownGridsSoARowTappedBeforeTheReplyOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tab(main, 1);
        View tab = Ui.page(main, SupplyFragment.class).getView();
        // References to the first rows are kept from before the reload, to be clicked once it has
        // started.
        View before = row(rows(tab, R.id.rv_before_supply, 2), 0);
        View pre = row(rows(tab, R.id.rv_per_supply, 3), 0);
        idle();
        // performClick without idling: the reload starts but its reply hasn't come, so the old
        // rows are already emptied and clicking them starts nothing.
        tab.findViewById(R.id.tv_no_data).performClick();
        before.performClick();
        pre.performClick();
        assertNull(Ui.next());
        // Once the grid shows its two rows again, a tap opens the detail screen.
        tapRow(rows(tab, R.id.rv_before_supply, 2), 0);
        assertEquals(HomeInfoActivity.class.getName(), Ui.next().getComponent().getClassName());

        SupplyHomeActivity a = Robolectric.buildActivity(SupplyHomeActivity.class, new Intent()
                .putExtra("categoryId", "1686985003570864130").putExtra("goodsForm", "8")).setup().get();
        View first = row(rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 4), 0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).autoRefresh();
        first.performClick();
        assertNull(started(a));
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 4);
    }

    @Test
    public void aFormEightRowRecycledFromOneThatShowedPresaleOrAGiftShowsNeither() {
        // Gson parses the lenient JSON with unquoted keys and single quotes. The three records are
        // a form-7 presale, a form-8 with a fund gift of 5, and a plain form-8.
        java.util.List<SearchBean.Data.Records> goods = new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{goodsForm:7,isPresale:1,goodsPrice:'9'},{goodsForm:8,giveCloudWarehouseFund:5,goodsPrice:'9'},{goodsForm:8,goodsPrice:'9'}]",
                SearchBean.Data.Records[].class)));
        SupplyHomeListAdapter adapter = new SupplyHomeListAdapter(RuntimeEnvironment.getApplication(), goods);
        // One holder is bound to each position in turn, the same way a recycled row is reused.
        BaseViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_item_presale).getVisibility());
        // Bound to the gift record, the holder must hide the presale label left from position 0
        // and show the gift line.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.getView(R.id.tv_item_presale).getVisibility());
        assertEquals(View.VISIBLE, holder.getView(R.id.ll_pre_send).getVisibility());
        // Bound to the plain form-8 record, the holder must hide the gift line left from position
        // 1.
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.getView(R.id.ll_pre_send).getVisibility());
    }

    @Test
    public void goodsListHasCarouselCategoryTabsAndSearch() {
        SupplyMainActivity landing = Robolectric.buildActivity(SupplyMainActivity.class,
                new Intent().putExtra("categoryId", "1686985003570864130")).setup().get();
        rows(landing.getWindow().getDecorView(), R.id.rv_per_supply, 3);
        rows(landing.getWindow().getDecorView(), R.id.rv_before_supply, 2);
        // The more link on the form-8 grid opens the list with goodsForm "8".
        Ui.tap(landing.findViewById(R.id.tv_pre_more));
        assertEquals("8", Ui.next().getStringExtra("goodsForm"));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SupplyHomeActivity.class)
                .putExtra("categoryId", "1686985003570864130").putExtra("goodsForm", "8");
        SupplyHomeActivity a = Robolectric.buildActivity(SupplyHomeActivity.class, open).setup().get();
        // "精选" and the channel's three categories; 精选 lists every form-8 goods
        RecyclerView tabs = rows(a.getWindow().getDecorView(), R.id.rv_supply_title, 4);
        RecyclerView grid = rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 4);
        waitFor(() -> a.findViewById(R.id.ll_banner).getVisibility() == android.view.View.VISIBLE);
        // Category tab 1 narrows the grid to one goods, checked by its title.
        tapRow(tabs, 1);
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 1);
        assertEquals("古船 富强高筋小麦粉 5kg×4袋", ((TextView) inRow(grid, 0, R.id.tv_item_title)).getText().toString());
        tapRow(tabs, 2);
        rows(a.getWindow().getDecorView(), R.id.rv_supply_title_data, 1);
        // The search bar's start is read from the activity's shadow rather than through Ui.next.
        a.findViewById(R.id.ll_blind_bgsearch).performClick();
        Intent search = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SearchSupplyActivity.class.getName(), search.getComponent().getClassName());

        SearchSupplyActivity s = Robolectric.buildActivity(SearchSupplyActivity.class, search).setup().get();
        // An empty search only shows a toast.
        s.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", lastToast());
        ((EditText) s.findViewById(R.id.et_search)).setText("抽纸");
        s.findViewById(R.id.tv_search).performClick();
        // One goods matches the word, and tapping it opens that goods' id.
        RecyclerView found = rows(s.getWindow().getDecorView(), R.id.rv_search, 1);
        tapRow(found, 0);
        assertEquals("1710000000000000803", Shadows.shadowOf(s).getNextStartedActivity().getStringExtra("id"));
        // the same word among form-7 goods finds nothing
        search.putExtra("goodsForm", "7");
        SearchSupplyActivity s7 = Robolectric.buildActivity(SearchSupplyActivity.class, search).setup().get();
        ((EditText) s7.findViewById(R.id.et_search)).setText("抽纸");
        s7.findViewById(R.id.tv_search).performClick();
        // The form-7 search ends on the no-data view, so the test waits for that view instead of a
        // row count.
        waitFor(() -> s7.findViewById(R.id.ll_loading_no_data).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void goodsDetailPicksSpecAndQuantityAndBuysThroughConfirmOrder() {
        Intent tea = new Intent(RuntimeEnvironment.getApplication(), HomeInfoActivity.class).putExtra("id", "1710000000000000802");
        HomeInfoActivity out = Robolectric.buildActivity(HomeInfoActivity.class, tea).setup().get();
        // The detail screen adds its two spec views only after the reply, so the test waits for
        // both.
        waitFor(() -> ((android.view.ViewGroup) out.findViewById(R.id.ll_goods_sku)).getChildCount() == 2);
        // Logged out, buying opens the login screen; after login() a fresh detail screen is built
        // for the rest of the test.
        out.findViewById(R.id.btn_buy).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        login();
        HomeInfoActivity t = Robolectric.buildActivity(HomeInfoActivity.class, tea).setup().get();
        waitFor(() -> ((android.view.ViewGroup) t.findViewById(R.id.ll_goods_sku)).getChildCount() == 2);
        ((android.view.ViewGroup) t.findViewById(R.id.ll_goods_sku)).getChildAt(1).performClick();
        t.findViewById(R.id.btn_buy).performClick();
        assertEquals("该规格已售罄", lastToast());

        Intent water = new Intent(RuntimeEnvironment.getApplication(), HomeInfoActivity.class)
                .putExtra("categoryId", "1686985003570864132").putExtra("id", "1710000000000000702");
        HomeInfoActivity w = Robolectric.buildActivity(HomeInfoActivity.class, water).setup().get();
        waitFor(() -> "农夫山泉 饮用天然水 550ml×24瓶".equals(text(w, R.id.tv_goods_name)));
        // The quantity starts at 1, so one plus makes it 2.
        w.findViewById(R.id.tv_num_plus).performClick();
        assertEquals("2", text(w, R.id.tv_goods_num));
        w.findViewById(R.id.btn_buy).performClick();
        Intent buy = Shadows.shadowOf(w).getNextStartedActivity();
        // The order intent carries the goods form 7 and the chosen sku id.
        assertEquals(7, buy.getIntExtra(PaymentOrderActivity.GOODSFORM, 0));
        assertEquals("1711000000000070201", buy.getStringExtra(PaymentOrderActivity.GOODSSKUID));
        PaymentOrderActivity confirm = Robolectric.buildActivity(PaymentOrderActivity.class, buy).setup().get();
        // The confirmation screen fills its sum from a reply, so the test waits for "76" before
        // checking the warehouse line.
        waitFor(() -> "76".equals(text(confirm, R.id.tv_order_cart_sum)));
        assertEquals("请选择供应链仓", text(confirm, R.id.tv_supply_cangku));
    }
}
