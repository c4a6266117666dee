/*
 * Robolectric tests drive the app's start path: the launcher splash with its privacy consent, the
 * ad screen after it, the main screen's bottom tabs and back key, and the version check popup.
 * Each test builds real activities and acts through Ui's tap and tab helpers. Each Ui.next() call
 * consumes one started screen, so tests drain screens they don't check before reading the one they
 * do. State passes between steps through SPUtils preferences and through the fake backend behind
 * store(), which a test edits before building the activity that should see the change.
 */
package com.obtenor.android.start;

import static com.obtenor.android.start.Ui.next;
import static com.obtenor.android.start.Ui.tab;
import static com.obtenor.android.start.Ui.tap;
import static com.obtenor.android.start.Ui.target;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.king.app.updater.service.DownloadService;
import com.obtenor.android.AppTest;
import com.obtenor.android.MainActivity;
import com.obtenor.android.R;
import com.obtenor.android.cart.bean.TabEvent;
import com.obtenor.android.common.base.BaseApplication;
import com.obtenor.android.common.luanch.LuanchActivity;
import com.obtenor.android.common.luanch.LuanchActivityAd;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.widget.NotScrollViewPager;
import com.obtenor.android.supplychain.SupplyMainActivity;
import com.obtenor.android.user.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

/** Launch and privacy, the ad screen, the main screen's tabs, the update check. */
public class StartTest extends AppTest {

    /**
     * Builds the splash with ACTION_MAIN and CATEGORY_LAUNCHER on an explicit intent, so it starts
     * the same way a tap on the launcher icon starts it; idle() runs what setup posted before the
     * activity is returned.
     */
    private static LuanchActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LuanchActivity.class);
        LuanchActivity a = Robolectric.buildActivity(LuanchActivity.class, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void firstLaunchAsksForConsentAgreeOpensTheAdScreenAndLaterLaunchesSkipIt() {
        LuanchActivity a = launch();
        TextView privacy = a.findViewById(R.id.tv_privacy);
        Spanned text = (Spanned) privacy.getText();
        // getSpans gives no order that follows the text, so sorting by span start makes urls[0]
        // the first link in the sentence and urls[1] the second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(links, (x, y) -> text.getSpanStart(x) - text.getSpanStart(y));
        String[] urls = new String[links.length];
        for (int i = 0; i < links.length; i++) {
            // Each click must start exactly one ACTION_VIEW screen; next() consumes it, so the
            // next pass of the loop reads the next link's intent.
            links[i].onClick(privacy);
            Intent view = next();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            urls[i] = view.getDataString();
        }
        assertArrayEquals(new String[]{"https://www.shop.example/xieyi.html", "https://www.shop.example/yinsi.html"}, urls);

        tap(a.findViewById(R.id.btn_agree));
        // Agreeing stores 1001 under SPPRIVACY; the default 0 passed here is what a missing key
        // reads as.
        assertEquals(1001, SPUtils.getInt("SPPRIVACY", 0));
        assertEquals(LuanchActivityAd.class.getName(), target(next()));
        assertTrue(a.isFinishing());

        // The second launch finds the stored value, so the consent buttons are not in its layout,
        // and it opens the ad screen only after later(800) instead of at once.
        LuanchActivity again = launch();
        assertNull(again.findViewById(R.id.btn_agree));
        later(800);
        assertEquals(LuanchActivityAd.class.getName(), target(next()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingTheTermsClosesTheAppAndStoresNothing() {
        LuanchActivity a = launch();
        tap(a.findViewById(R.id.btn_no_agree));
        assertTrue(a.isFinishing());
        // Refusing starts no screen at all, and SPPRIVACY still reads as the default 0, so the
        // next launch would ask again.
        assertNull(next());
        assertEquals(0, SPUtils.getInt("SPPRIVACY", 0));
    }

    @Test
    public void adScreenCachesTheSupplyNameShowsTheAdAndOpensTheSupplyScreenOrMain() {
        LuanchActivityAd ad = Robolectric.buildActivity(LuanchActivityAd.class).setup().get();
        View image = ad.findViewById(R.id.iv_luanch);
        // Neither the image's click listener nor the cached name is in place right after setup, so
        // the test waits until both are set.
        waitFor(() -> shadowOf(image).getOnClickListener() != null && SPUtils.getString("SUPPLYNAME", null) != null);
        // The cached name must equal the backend's warehouseName.change config value.
        assertEquals(store().config("warehouseName.change"), SPUtils.getString("SUPPLYNAME", null));
        tap(image);
        Intent supply = next();
        assertEquals(SupplyMainActivity.class.getName(), target(supply));
        assertEquals("1686985003570864130", supply.getStringExtra("categoryId"));
        // The supply screen gets this categoryId and startIntentStatus 1.
        assertEquals(1, supply.getIntExtra("startIntentStatus", 0));
        assertTrue(ad.isFinishing());

        // Not tapped: the ad stays 2 s, then the main screen opens.
        LuanchActivityAd waited = Robolectric.buildActivity(LuanchActivityAd.class).setup().get();
        View waitedImage = waited.findViewById(R.id.iv_luanch);
        waitFor(() -> shadowOf(waitedImage).getOnClickListener() != null);
        // 1900 ms is still short of the 2 s, so nothing has started; 200 ms more reaches 2100 ms
        // and the main screen opens, which brackets the delay from both sides.
        later(1900);
        assertNull(next());
        later(200);
        assertEquals(MainActivity.class.getName(), target(next()));
        assertTrue(waited.isFinishing());

        // Ad switched off: straight to the main screen.
        store().obj("openScreenAd").addProperty("status", 0);
        LuanchActivityAd off = Robolectric.buildActivity(LuanchActivityAd.class).setup().get();
        waitFor(off::isFinishing);
        assertEquals(MainActivity.class.getName(), target(next()));
    }

    @Test
    public void offlineAdScreenToastsAndOpensMain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LuanchActivityAd ad = Robolectric.buildActivity(LuanchActivityAd.class).setup().get();
        // The toast is checked right after setup with no wait, so the offline check happens while
        // the screen starts.
        assertEquals(ad.getString(R.string.network_error_no_net), lastToast());
        assertEquals(MainActivity.class.getName(), target(next()));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void mainScreenTabsGateTheCartJumpOnTabEventsAndTwoBacksLeave() {
        // Set before the main screen is built, so the second tab's title reads this cached value,
        // as the title check below shows.
        SPUtils.setString("SUPPLYNAME", "供应链");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tablayout);
        NotScrollViewPager pager = main.findViewById(R.id.main_view_pager);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTitleView(i).getText().toString();
        }
        assertArrayEquals(new String[]{"首页", "供应链", "购物车", "我的"}, titles);

        tab(main, 3);
        assertEquals(3, pager.getCurrentItem());
        // Drops whatever tab 3 started, so the next() below reads only what the cart tab starts.
        next();
        // Logged out, the cart tab opens the login screen with EXTRA_TABPOSITION 2 and leaves both
        // the pager and the tab bar on tab 3.
        tab(main, 2);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), target(login));
        assertEquals(2, login.getIntExtra("EXTRA_TABPOSITION", -1));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabs.getCurrentTab());

        // A TabEvent posted on the default EventBus moves the pager and the tab bar together; both
        // are checked right after the post.
        EventBus.getDefault().post(new TabEvent(0));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getCurrentTab());

        // Once logged in, the same cart tab switches the pager instead of opening the login
        // screen.
        login();
        tab(main, 2);
        assertEquals(2, pager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press leaves isbackup false; only the second sets it, so two presses are
        // needed to leave.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(BaseApplication.i().isbackup);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(BaseApplication.i().isbackup);
        // Back at the launcher icon, the splash gives way to the task left in the background.
        SPUtils.setInt("SPPRIVACY", 1001);
        next();
        LuanchActivity relaunch = launch();
        // Unlike the first-launch case, the relaunch finishes at once and starts nothing even
        // after later(800).
        assertTrue(relaunch.isFinishing());
        later(800);
        assertNull(next());
    }

    @Test
    public void newerVersionOffersAnUpdateThatDownloadsFromTheServer() throws Exception {
        // Robolectric runs no services by itself: bind AppUpdater's download service as Android would.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and its binder is registered for its component, so a bindService
        // call from the app gets this instance.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup appears only after the version reply, so the test waits for its version text
        // instead of reading it right away.
        waitFor(() -> main.findViewById(R.id.tv_version_code) != null);
        assertEquals("发现V1.1.0新版本啦,快点去升级吧！", ((TextView) main.findViewById(R.id.tv_version_code)).getText().toString());
        View close = main.findViewById(R.id.iv_update_dismiss);
        // A version that isn't forced shows the close button.
        assertEquals(View.VISIBLE, close.getVisibility());

        tap(main.findViewById(R.id.btn_update));
        // The progress bar shows as soon as the update button is tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.update_progress).getVisibility());
        // The download may already be done here (close shown again): wait for its end, not its middle.
        waitFor(() -> close.getVisibility() == View.VISIBLE);

        Intent install = null;
        // Drains every started intent and keeps the last one with the package MIME type, so
        // screens started earlier don't affect the check.
        for (Intent i = next(); i != null; i = next()) {
            if ("application/vnd.android.package-archive".equals(i.getType())) {
                install = i;
            }
        }
        assertTrue(install.getData().toString().endsWith("/obtenor-1.1.0.apk"));
        // The saved file must match byte for byte the file the stub backend serves from disk.
        byte[] served = Files.readAllBytes(new File("stubs/backend/files/obtenor-1.1.0.apk").toPath());
        File saved = null;
        // The test doesn't fix where the download is saved, so it searches four app directories,
        // skipping any that is null or not created.
        for (File dir : new File[]{app.getExternalCacheDir(), app.getCacheDir(), app.getExternalFilesDir(null), app.getFilesDir()}) {
            if (dir == null || !dir.exists()) {
                continue;
            }
            try (Stream<Path> found = Files.walk(dir.toPath())) {
                // orElse(saved) keeps an earlier match when this directory has none, so the last
                // directory holding the file wins.
                saved = found.filter(f -> f.endsWith("obtenor-1.1.0.apk")).map(Path::toFile).findFirst().orElse(saved);
            }
        }
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void forcedUpdateHidesCloseAndNoNewerVersionShowsNoPopup() {
        // Every appVersions entry for 1.1.0 is marked forced before the screen is built, so its
        // version request sees the change.
        for (JsonObject v : store().where("appVersions", v -> "1.1.0".equals(v.get("version").getAsString()))) {
            v.addProperty("isForced", 1);
        }
        MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> forced.findViewById(R.id.iv_update_dismiss) != null);
        // A forced version hides the close button.
        assertEquals(View.GONE, forced.findViewById(R.id.iv_update_dismiss).getVisibility());

        // Removes the last appVersions entry; after that the test expects no version newer than
        // the installed one, and so no popup.
        store().list("appVersions").remove(store().list("appVersions").size() - 1);
        MainActivity current = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both version replies come in well before the home page's chained lists.
        RecyclerView today = current.findViewById(R.id.rv_today);
        waitFor(() -> today.getAdapter().getItemCount() > 0);
        idle();
        assertNull(current.findViewById(R.id.tv_version_code));
    }

    @Test
    public void versionsAreComparedPartByPartAsNumbers() {
        // 1.1 against the installed 1.0.0 is newer (not "11" against "100")
        JsonObject v11 = store().where("appVersions", v -> "1.1.0".equals(v.get("version").getAsString())).get(0);
        v11.addProperty("version", "1.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.tv_version_code) != null);
        assertEquals("发现V1.1新版本啦,快点去升级吧！", ((TextView) main.findViewById(R.id.tv_version_code)).getText().toString());

        // forced from 1.1 on, newest 1.2.0: the installed 1.0.0 must update, so no close
        v11.addProperty("isForced", 1);
        // deepCopy gives a separate object, so setting isForced 0 on the copy leaves v11 forced.
        JsonObject v120 = v11.deepCopy();
        v120.addProperty("version", "1.2.0");
        v120.addProperty("isForced", 0);
        // The list now holds a forced 1.1 and a newer, unforced 1.2.0: the popup names the newest
        // one, yet the forced 1.1 in between keeps the close button hidden.
        store().list("appVersions").add(v120);
        MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> forced.findViewById(R.id.iv_update_dismiss) != null);
        assertEquals("发现V1.2.0新版本啦,快点去升级吧！", ((TextView) forced.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(View.GONE, forced.findViewById(R.id.iv_update_dismiss).getVisibility());
    }
}
