/*
 * Drives ClassifyTreeFragment inside a bare Host activity and checks five things: its level-one
 * tabs, the level-two list each tab selects, its banner, its reaction to an error, and its
 * handling of an empty category set. Each test builds a fresh fragment with newInstance and
 * attaches it through host. It then reads views through tabs, title and the inherited rows helper,
 * which returns a list only once its adapter holds the asked count. Store changes such as emptying
 * categories or setting ISLOGIN are made before the fragment is hosted, because it loads while
 * being attached.
 */
package com.obtenor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.obtenor.android.R;
import com.obtenor.android.classifytree.ClassifyTreeFragment;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.user.login.LoginActivity;
import com.youth.banner.Banner;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * The category tree. Nothing in the app hosts ClassifyTreeFragment, so the test hosts it in a
 * bare activity, as any screen would.
 */
public class ClassifyTreeFragmentTest extends GoodsTestBase {

    /**
     * An empty AppCompatActivity is enough here: the fragment needs only a support fragment
     * manager and the android.R.id.content container to be added to.
     */
    public static class Host extends AppCompatActivity {
    }

    /**
     * setup brings the activity up before the transaction, and commitNow attaches the fragment
     * synchronously, so fragment.getView() already returns the inflated view when host returns.
     */
    private static Host host(ClassifyTreeFragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /**
     * The tab buttons sit inside the VerticalTabLayout's first child, so that group's child count
     * is the number of level-one tabs, for example 6 in the seeded tree.
     */
    private static ViewGroup tabs(View root) {
        return (ViewGroup) ((VerticalTabLayout) root.findViewById(R.id.tablayout1)).getChildAt(0);
    }

    /**
     * Reads the level-two title of one row, fetched through the base class's row helper.
     */
    private static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_classify_two_title)).getText().toString();
    }

    /**
     * Tab 0 lists 3 rows, tab 1 lists 2 and tab 5 lists none. After each click the list is re-read
     * through rows with the new count, so the title check sees the reloaded adapter and not the
     * previous tab's one.
     */
    @Test
    public void levelOneTabsSwitchTheLevelTwoList() {
        ClassifyTreeFragment fragment = ClassifyTreeFragment.newInstance();
        host(fragment);
        View root = fragment.getView();
        RecyclerView rv = rows(root, R.id.recyclerView, 3);
        assertEquals(6, tabs(root).getChildCount());
        assertEquals("大米", title(rv, 0));

        tabs(root).getChildAt(1).performClick();
        rv = rows(root, R.id.recyclerView, 2);
        assertEquals("柑橘橙柚", title(rv, 0));

        tabs(root).getChildAt(5).performClick();   // 家居清洁: no children
        rows(root, R.id.recyclerView, 0);
    }

    /**
     * The Banner's first child is its ViewPager. Its page count must match the store's banners of
     * type 0, and the wait also covers the adapter still being null right after hosting.
     */
    @Test
    public void theBannerShowsTheHomeBanners() {
        ClassifyTreeFragment fragment = ClassifyTreeFragment.newInstance();
        host(fragment);
        ViewPager pager = (ViewPager) ((Banner) fragment.getView().findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null
                && pager.getAdapter().getCount() == store().where("banners", b -> b.get("type").getAsInt() == 0).size());
    }

    /**
     * Waiting for the 3 first-tab rows makes sure the first load has finished before
     * onError("401") arrives. The error must clear ISLOGIN and show the expiry dialog, whose
     * confirm button starts LoginActivity and finishes the host.
     */
    @Test
    public void anErrorIsTakenAsAnExpiredLogin() {
        SPUtils.setBoolean("ISLOGIN", true);
        ClassifyTreeFragment fragment = ClassifyTreeFragment.newInstance();
        Host host = host(fragment);
        rows(fragment.getView(), R.id.recyclerView, 3);
        fragment.onError("401");
        idle();
        assertFalse(SPUtils.getBoolean("ISLOGIN", true));
        TextView login = host.getWindow().getDecorView().findViewById(R.id.tv_dialog_comfirm);
        assertEquals("登录已过期,请重新登录",
                ((TextView) host.getWindow().getDecorView().findViewById(R.id.tv_dialog_content)).getText().toString());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), started(host).getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    /**
     * Replacing categories with an empty array gives no tabs and no rows. RxJava's global handler
     * is pointed at a list so any error raised on the way is caught and must stay empty. The
     * finally block resets the handler so later tests run with the default one.
     */
    @Test
    public void anEmptyTreeShowsNoTabsAndDoesNotCrash() {
        store().root().add("categories", new JsonArray());
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ClassifyTreeFragment fragment = ClassifyTreeFragment.newInstance();
            host(fragment);
            rows(fragment.getView(), R.id.recyclerView, 0);
            assertEquals(0, tabs(fragment.getView()).getChildCount());
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
