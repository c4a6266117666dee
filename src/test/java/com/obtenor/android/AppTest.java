package com.obtenor.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.DoubleUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.backend.Backend;
import com.obtenor.backend.Store;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one backend stand-in per JVM (port chosen by the system; the app's
 * Constant/RetrofitClient are static too), its store reset before each test, and SP "IPch" pointing
 * the app at it before anything reads Constant.url. Use store() to read or change the backend's
 * data, login() for a logged-in user, waitFor(...) for a network reply to reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seed users (stubs/backend/seed.json): one with balances and real name, one without. */
    protected static final String USER = "13800000001";
    protected static final String USER_PASSWORD = "a123456";
    protected static final String USER2 = "13900000002";

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        backend.reset();
        SPUtils.setString("IPch", backend.baseUrl() + "/");
        // ButterKnife ignores clicks until its static re-enable runs; one left over from a test would block the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // PictureSelector drops an open within 600 ms of its last by the clock, which starts again each test:
        // a time left from a test would drop the next one's.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0);
    }

    /**
     * Ends the screens the test left open, as leaving the app ends them, so that their replies still on
     * the way (and their EventBus registrations) end with them instead of reaching the next test's screens.
     */
    @After
    public void destroyScreens() {
        for (Stage stage : EnumSet.range(Stage.CREATED, Stage.RESTARTED)) {
            for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
            }
        }
    }

    protected static Store store() {
        return backend.store();
    }

    /** Logs the seed user USER in: a valid token stored as the login screen stores it. */
    protected static String login() {
        return login(USER);
    }

    protected static String login(String username) {
        JsonObject user = store().userByName(username);
        String token = store().issueToken(user);
        SPUtils.setString("AaccessToken", token);
        SPUtils.setString("refreshToken", store().issueRefreshToken(user));
        SPUtils.setString("username", username);
        SPUtils.setString("password", user.get("password").getAsString());
        SPUtils.setBoolean("ISLOGIN", true);
        return token;
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds (replies arrive on RxJava's io threads and are
     * posted to the main looper); fails after about 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("condition not met within 10 s");
    }

    /** The list laid out like a screen 1080 px wide, so its rows exist. */
    public static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The view of the row at position, after a layout pass. */
    public static View row(RecyclerView rv, int position) {
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The latest dialog that has the view id (the loading dialog comes and goes in between). */
    protected static Dialog dialogWith(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** Types digits on the latest pay password / SMS code dialog. */
    protected static void typeDigits(String digits) {
        Dialog dialog = dialogWith(R.id.pay_key_0);
        assertNotNull(dialog);
        int[] keys = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3, R.id.pay_key_4,
                R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};
        for (char c : digits.toCharArray()) {
            dialog.findViewById(keys[c - '0']).performClick();
        }
    }

    /** Text of the latest toast, or null. */
    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
