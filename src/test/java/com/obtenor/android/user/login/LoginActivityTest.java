/*
 * Logs in through the login screen and checks what a login leaves behind. A right password stores
 * the session in SPUtils, and a TabEvent posted on the default EventBus carries back the tab that
 * asked. A wrong password leaves a toast and no session. Each test opens the screen with a tab
 * position, fills both fields and taps login, then waits for the asynchronous result.
 */
package com.obtenor.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.obtenor.android.AppTest;
import com.obtenor.android.R;
import com.obtenor.android.cart.bean.TabEvent;
import com.obtenor.android.common.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs in through LoginActivity against the backend stand-in. */
public class LoginActivityTest extends AppTest {

    /**
     * Records the last TabEvent's tab from the default EventBus; it stays null until an event
     * arrives.
     */
    public static class TabListener {
        Integer tab;

        @Subscribe
        public void onTab(TabEvent e) {
            tab = e.getTab();
        }
    }

    /**
     * The tab position is passed in the intent. The tap only starts the login, so callers wait for
     * finishing or a toast.
     */
    private LoginActivity open(int tabPosition, String username, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("EXTRA_TABPOSITION", tabPosition);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheSessionAndReturnsToTheAskingTab() {
        TabListener tabs = new TabListener();
        // The listener is unregistered in finally so it never stays on the shared default bus
        // after this test.
        EventBus.getDefault().register(tabs);
        try {
            LoginActivity activity = open(2, USER, USER_PASSWORD);
            waitFor(activity::isFinishing);
            assertEquals(true, SPUtils.getBoolean("ISLOGIN", false));
            // Both stored tokens must resolve in the store to USER.
            assertEquals(USER, store().userForToken(SPUtils.getString("AaccessToken", null)).get("username").getAsString());
            assertEquals(USER, store().userForRefreshToken(SPUtils.getString("refreshToken", null)).get("username").getAsString());
            assertEquals(USER, SPUtils.getString("username", null));
            assertEquals(USER_PASSWORD, SPUtils.getString("password", null));
            // The tab position 2 passed in comes back through the event.
            assertEquals(Integer.valueOf(2), tabs.tab);
        } finally {
            EventBus.getDefault().unregister(tabs);
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        // The server's message is shown as is. The screen stays open, ISLOGIN stays false and no
        // access token is stored.
        LoginActivity activity = open(9, USER, "wrong");
        waitFor(() -> lastToast() != null);
        assertEquals("用户名或密码错误", lastToast());
        assertFalse(activity.isFinishing());
        assertFalse(SPUtils.getBoolean("ISLOGIN", false));
        assertNull(SPUtils.getString("AaccessToken", null));
    }
}
