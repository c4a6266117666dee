/*
 * Checks the home page of MainActivity and the SupplyMainActivity landing against the shared
 * store. It covers list sizes, fixed labels, paging and refresh, the empty page while the backend
 * is stopped and its retry, and the screen and extras each entry starts. openHome sets up the
 * activity, keeps the IndexNewFragment view in home, and waits until the main lists and labels
 * hold data. count and text read through home, so it must be set before they run. Expected numbers
 * come from the store through goods, is and hot, so the tests follow the seed data.
 */
package com.obtenor.android.index;

import static com.obtenor.android.start.Ui.next;
import static com.obtenor.android.start.Ui.page;
import static com.obtenor.android.start.Ui.tap;
import static com.obtenor.android.start.Ui.tapItem;
import static com.obtenor.android.start.Ui.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtenor.android.AppTest;
import com.obtenor.android.MainActivity;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.fudou.FudouActivity;
import com.obtenor.android.index.adapter.HomeTodayDataAdapter;
import com.obtenor.android.index.allregions.AllRegionsActivity;
import com.obtenor.android.index.guadmap.GaodeMapActivity;
import com.obtenor.android.index.home.bean.HomeTodaySell;
import com.obtenor.android.index.homedetail.HomeDetailActivity;
import com.obtenor.android.index.offlinecenter.LineCenterActivity;
import com.obtenor.android.index.product.ProductAreaActivity;
import com.obtenor.android.index.product.WholesaleActivity;
import com.obtenor.android.index.ruby.RubyActivity;
import com.obtenor.android.index.search.SearchActivity;
import com.obtenor.android.supplychain.SupplyHomeActivity;
import com.obtenor.android.supplychain.SupplyMainActivity;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.servicecenter.ServiceCenterActivity;
import com.obtenor.backend.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The home tab's content and where its entries lead, and the supply landing screen. */
public class HomeTabTest extends AppTest {

    /**
     * Root view of the home fragment in the current test, set by openHome or assigned directly
     * where the backend is stopped first.
     */
    private View home;

    private void openHome(ActivityController<MainActivity> controller) {
        MainActivity main = controller.setup().get();
        home = page(main, IndexNewFragment.class).getView();
        // Waits until today's list, guess-you-like, the tiles, the area label and the banner count
        // are all filled, so the assertions that follow read loaded data.
        waitFor(() -> count(R.id.rv_today) > 0 && count(R.id.rv_index_like) > 0 && count(R.id.rv_home_pic) > 0
                && text(R.id.tv_pre_text).length() > 0 && text(R.id.tv_banner_size).length() > 0);
    }

    private int count(int list) {
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Counts goods whose flag is 1. With null it counts every goods, which is the length
     * guess-you-like can reach by paging.
     */
    private int goods(String flag) {
        int n = 0;
        for (JsonElement g : store().list("goods")) {
            if (flag == null || is(g.getAsJsonObject(), flag)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Guess-you-like starts at 6 rows, and today's list holds at most 6 recommended goods. The
     * loop loads pages until every goods is listed, and each round waits for the count to grow
     * past its value before the load, so it never re-reads a stale count. Once all are shown,
     * autoLoadMore returns false, and a refresh brings the list back to 6.
     */
    @Test
    public void homePageFillsFromTheServerAndPagesGuessYouLike() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        openHome(controller);
        assertEquals(store().list("homeTiles").size(), count(R.id.rv_home_pic));
        assertEquals("3", text(R.id.tv_banner_size));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_banner_text).getVisibility());
        assertEquals(goods("isSpecial"), count(R.id.rv_recommend));
        assertEquals(Math.min(6, goods("isRecommend")), count(R.id.rv_today));
        assertEquals(6, count(R.id.rv_index_like));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_red_point).getVisibility());
        assertEquals("共建专区", text(R.id.tv_pre_text));
        assertEquals("云仓直供", text(R.id.tv_before_text));
        assertEquals("正品保障 · 极速发货 · 售后无忧", text(R.id.tv_ensure_text));
        assertEquals("新品首发", text(R.id.tv_index_new) + text(R.id.tv_index_new2));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_back).getVisibility());

        SmartRefreshLayout refresh = home.findViewById(R.id.smartrefreshlayout);
        int all = goods(null);
        while (count(R.id.rv_index_like) < all) {
            int before = count(R.id.rv_index_like);
            refresh.autoLoadMore();
            waitFor(() -> count(R.id.rv_index_like) > before);
        }
        assertEquals(false, refresh.autoLoadMore());
        refresh.autoRefresh();
        waitFor(() -> count(R.id.rv_index_like) == 6);

        // Later resumes only re-read the red point.
        store().root().getAsJsonObject("config").addProperty("homePage.areaHidden", "0");
        // After areaHidden is set to "0", a pause and resume must hide the red point while
        // guess-you-like stays at 6, so a resume re-reads only that flag.
        controller.pause().resume();
        waitFor(() -> home.findViewById(R.id.ll_red_point).getVisibility() == View.GONE);
        assertEquals(6, count(R.id.rv_index_like));
    }

    @Test
    public void unreachableServerShowsTheEmptyPageAndItsRetryReloads() throws Exception {
        // The port is kept so the backend restarted in finally listens where the stopped one did.
        // The restart sits in finally so a failed wait still leaves a running backend for later
        // tests.
        int port = backend.port();
        backend.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            home = page(main, IndexNewFragment.class).getView();
            waitFor(() -> home.findViewById(R.id.ll_loading_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.findViewById(R.id.ll_loading_data).getVisibility());
        } finally {
            backend = Backend.start(port);
        }
        // The retry on the empty page must reload the lists, show the data layout again and hide
        // the no-data one.
        tap(home.findViewById(R.id.tv_no_data));
        waitFor(() -> count(R.id.rv_today) > 0 && home.findViewById(R.id.ll_loading_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_loading_no_data).getVisibility());
        assertEquals(store().list("homeTiles").size(), count(R.id.rv_home_pic));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        // Make a supply goods (goodsForm 7) one of today's hot goods.
        for (JsonObject g : store().where("goods", g -> g.get("goodsForm").getAsInt() == 7)) {
            g.addProperty("isRecommend", 1);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        openHome(controller);
        // The result of this first next is discarded, so that each later next call pairs with its
        // own tap.
        next();
        String[] screens = {ProductAreaActivity.class.getName(), WholesaleActivity.class.getName(), RubyActivity.class.getName(),
                ServiceCenterActivity.class.getName(), LineCenterActivity.class.getName(), SupplyMainActivity.class.getName(),
                SearchActivity.class.getName()};
        RecyclerView tiles = home.findViewById(R.id.rv_home_pic);
        // Tile i must open screens[i]. Tiles 3 and 4 pass CURRENTCENTER 1001, and the others pass
        // that tile's id and categoryName from homeTiles.
        for (int i = 0; i < screens.length; i++) {
            JsonObject tile = store().list("homeTiles").get(i).getAsJsonObject();
            tapItem(tiles, i);
            Intent opened = next();
            assertEquals(screens[i], target(opened));
            if (i == 3 || i == 4) {
                assertEquals(1001, opened.getIntExtra("CURRENTCENTER", 0));
            } else {
                assertEquals(tile.get("id").getAsString(), opened.getStringExtra("categoryId"));
                assertEquals(tile.get("categoryName").getAsString(), opened.getStringExtra("categoryName"));
            }
        }

        // The three search entries send status 100, 101 and 102 in this order. For example,
        // tv_more_today at index 2 must send 102.
        int[] searches = {R.id.ll_home_search, R.id.tv_more_recommend, R.id.tv_more_today};
        for (int i = 0; i < searches.length; i++) {
            tap(home.findViewById(searches[i]));
            Intent search = next();
            assertEquals(SearchActivity.class.getName(), target(search));
            assertEquals(100 + i, search.getIntExtra("status", 0));
        }

        tap(home.findViewById(R.id.rl_index_chuanma));
        Intent region = next();
        assertEquals(AllRegionsActivity.class.getName(), target(region));
        assertEquals("串码区", region.getStringExtra("TITLE"));
        // The region entry passes the id of the homeTitles record named 串码区, while rl_reddou
        // passes the id of the first homeTitles record.
        assertEquals(store().find("homeTitles", "categoryName", "串码区").get("id").getAsString(), region.getStringExtra("categoryIdHome"));
        tap(home.findViewById(R.id.rl_reddou));
        assertEquals(store().list("homeTitles").get(0).getAsJsonObject().get("id").getAsString(), next().getStringExtra("categoryIdHome"));

        tap(home.findViewById(R.id.rl_pre_supply));
        Intent supply = next();
        assertEquals(SupplyHomeActivity.class.getName(), target(supply));
        assertEquals(store().config("supplyChain.categoryId"), supply.getStringExtra("categoryId"));
        // The supply entry passes the category id from the store's config and goodsForm as the
        // string "8".
        assertEquals("8", supply.getStringExtra("goodsForm"));

        tapItem(home.findViewById(R.id.rv_recommend), 0);
        Intent detail = next();
        assertEquals(HomeDetailActivity.class.getName(), target(detail));
        assertEquals(store().where("goods", g -> is(g, "isSpecial")).get(0).get("id").getAsString(), detail.getStringExtra("id"));
        RecyclerView today = home.findViewById(R.id.rv_today);
        List<HomeTodaySell.Data.Records> todays = ((HomeTodayDataAdapter) today.getAdapter()).getData();
        // Scans the adapter's data for the first goodsForm 7 record. It relies on the isRecommend
        // change at the top having put one into today's list.
        int supplyGoods = 0;
        while (todays.get(supplyGoods).getGoodsForm() != 7) {
            supplyGoods++;
        }
        tapItem(today, supplyGoods);
        Intent info = next();
        assertEquals(HomeInfoActivity.class.getName(), target(info));
        assertEquals(todays.get(supplyGoods).getId(), info.getStringExtra("id"));

        // Logged out, the fudou entry opens LoginActivity with EXTRA_TABPOSITION 9. After login
        // and a pause and resume, the same entry opens FudouActivity.
        tap(home.findViewById(R.id.tv_index_fudou));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), target(login));
        assertEquals(9, login.getIntExtra("EXTRA_TABPOSITION", 0));
        login();
        controller.pause().resume();
        tap(home.findViewById(R.id.tv_index_fudou));
        assertEquals(FudouActivity.class.getName(), target(next()));

        // City: the pick screen stores the city, the home tab shows it on return.
        tap(home.findViewById(R.id.tv_city_name));
        assertEquals(GaodeMapActivity.class.getName(), target(next()));
        // The map screen is built on its own, not from the captured intent. Clicking position 1
        // stores the city under POSITIONTILTE and finishes the screen, and the home page shows
        // that city after its next resume.
        GaodeMapActivity map = Robolectric.buildActivity(GaodeMapActivity.class).setup().get();
        ListView cities = map.findViewById(R.id.lv_city);
        cities.performItemClick(null, 1, 1);
        assertEquals("上海市", SPUtils.getString("POSITIONTILTE", null));
        assertEquals(true, map.isFinishing());
        controller.pause().resume();
        assertEquals("上海市", text(R.id.tv_city_name));
    }

    /**
     * The landing screen gets a category id and startIntentStatus 1. The banner label counts
     * banners of type 1, and the two grids hold hot goods of goodsForm 8 and 7. Tapping the first
     * goodsForm 7 item opens HomeInfoActivity with the first such hot goods. Back starts
     * MainActivity and finishes, and no other intent follows.
     */
    @Test
    public void supplyLandingShowsBannerLabelsAndBothGridsAndReturnsToMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyMainActivity.class)
                .putExtra("categoryId", "1686985003570864130").putExtra("startIntentStatus", 1);
        SupplyMainActivity supply = Robolectric.buildActivity(SupplyMainActivity.class, intent).setup().get();
        RecyclerView pre = supply.findViewById(R.id.rv_per_supply);
        RecyclerView before = supply.findViewById(R.id.rv_before_supply);
        waitFor(() -> pre.getAdapter().getItemCount() > 0 && before.getAdapter().getItemCount() > 0
                && ((TextView) supply.findViewById(R.id.tv_banner_size)).length() > 0);
        assertEquals(String.valueOf(store().where("banners", b -> b.get("type").getAsInt() == 1).size()),
                ((TextView) supply.findViewById(R.id.tv_banner_size)).getText().toString());
        assertEquals("云仓直供推荐", ((TextView) supply.findViewById(R.id.tv_before_title)).getText().toString());
        assertEquals(hot(8), pre.getAdapter().getItemCount());
        assertEquals(hot(7), before.getAdapter().getItemCount());

        tapItem(before, 0);
        Intent info = next();
        assertEquals(HomeInfoActivity.class.getName(), target(info));
        assertEquals(store().where("goods", g -> g.get("goodsForm").getAsInt() == 7 && is(g, "isHot")).get(0)
                .get("id").getAsString(), info.getStringExtra("id"));

        tap(supply.findViewById(R.id.ll_back));
        assertEquals(MainActivity.class.getName(), target(next()));
        assertEquals(true, supply.isFinishing());
        assertNull(next());
    }

    /**
     * A flag counts only when present and equal to 1. A missing field or a 0 gives false.
     */
    private static boolean is(JsonObject goods, String flag) {
        return goods.has(flag) && goods.get(flag).getAsInt() == 1;
    }

    /**
     * Capped at 10, so 12 hot goods of one form would expect 10 grid items.
     */
    private int hot(int goodsForm) {
        return Math.min(10, store().where("goods", g -> g.get("goodsForm").getAsInt() == goodsForm && is(g, "isHot")).size());
    }

    /**
     * A row of the loaded guess-you-like is kept before the backend stops. A refresh then fails,
     * and a click on that stale row of the emptied list must not crash before the empty page
     * shows. After restart and retry, each list must be back at its first-page size, not holding
     * the earlier rows twice.
     */
    @Test
    public void aFailedRefreshAndTheRetryNeitherBreakNorRepeatTheLists() throws Exception {
        openHome(Robolectric.buildActivity(MainActivity.class));
        View stale = row(home.findViewById(R.id.rv_index_like), 0);
        int port = backend.port();
        backend.stop();
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.smartrefreshlayout)).autoRefresh();
            stale.performClick(); // a row of the emptied list
            waitFor(() -> home.findViewById(R.id.ll_loading_no_data).getVisibility() == View.VISIBLE);
        } finally {
            backend = Backend.start(port);
        }
        tap(home.findViewById(R.id.tv_no_data));
        waitFor(() -> count(R.id.rv_index_like) == 6 && home.findViewById(R.id.ll_loading_data).getVisibility() == View.VISIBLE);
        assertEquals(store().list("homeTiles").size(), count(R.id.rv_home_pic));
        assertEquals(goods("isSpecial"), count(R.id.rv_recommend));
        assertEquals(Math.min(6, goods("isRecommend")), count(R.id.rv_today));
    }
}
