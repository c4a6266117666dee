/*
 * Plays scripted device commands against the app running under Robolectric and prints, after each
 * one, the screen lines that appeared or vanished, any change of top activity and any new toast.
 * run reads the commands and play acts on the top activity or on a showing dialog. settle then
 * idles the main looper in 20 ms steps while follow opens activities started for a result, holds
 * permission requests until allow or deny, and pops finishing activities, passing their result to
 * the activity below. Views are found by resource id name, text or hint through collect, which
 * also lists them for report. Gallery serves the image files of one folder as media store rows for
 * a photo picker, whose grid cells pick tells apart by comparing 8 x 8 colours.
 */
package com.obtenor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.common.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's screen and finger (a stand-in: Robolectric hosts the app here). It keeps the stack
 * of started activities as a device's activity manager does, and plays one command a line:
 * launch, start, show, click, type, swipe, draw, back, allow, deny, pick, network, wait, shot, quit.
 * After each command it prints what changed on screen. It acts only as a screen, a finger, keys,
 * the system's permission dialog, a gallery and a network switch do. Run by {@link Device}, not as a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSession {

    /** One activity on the stack and the request code it was started with (-1: no result). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private int toasts;
    /** The permission request the system's dialog shows (one at a time), and the activity that made it. */
    private ShadowActivity.PermissionsRequest asked;
    private Activity asker;
    /** The radio is off: no connection leaves the device, as a name can then not be looked up. */
    private static volatile boolean offline;

    @Test
    public void run() throws Exception {
        SPUtils.setString("IPch", System.getProperty("device.backend"));
        bindServices();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return offline ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("offline.invalid", 80)))
                        : direct.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress at, IOException e) {
            }
        });
        String file = System.getProperty("device.commands");
        BufferedReader in = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            if (words[0].equals("quit")) {
                break;
            }
            Activity before = top();
            Set<String> was = new LinkedHashSet<>(screenLines());
            try {
                if (!play(words)) {
                    continue;
                }
            } catch (Exception e) {
                System.out.println("  error: " + e);
            }
            settle(300);
            report(before, was);
        }
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
    }

    /** Plays one command; false when it printed all it had to say. */
    private boolean play(String[] w) throws Exception {
        switch (w[0]) {
            case "launch": {
                Context app = RuntimeEnvironment.getApplication();
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent == null) {
                    System.out.println("  the manifest has no launcher activity yet");
                    return false;
                }
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                open(intent, -1);
                return true;
            }
            case "start": {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(w[1]));
                if (w.length > 2) {
                    for (String extra : w[2].split("\\s+")) {
                        putExtra(intent, extra);
                    }
                }
                open(intent, -1);
                return true;
            }
            case "show":
                System.out.println("  screen: " + (top() == null ? "(none)" : top().getClass().getName()));
                for (String s : screenLines()) {
                    System.out.println("  " + s);
                }
                return false;
            case "click": {
                String target = w.length > 2 ? w[1] + " " + w[2] : w[1];
                View v = find(target);
                int n = target.matches(".* \\d+") ? Integer.parseInt(target.substring(target.lastIndexOf(' ') + 1)) : 0;
                if (v == null && n > 0) {
                    List<View> all = findAll(target.substring(0, target.lastIndexOf(' ')));
                    v = n <= all.size() ? all.get(n - 1) : null;
                }
                if (v == null) {
                    return tapLink(target);
                }
                while (v != null && !v.isClickable()) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                if (v == null) {
                    System.out.println("  not clickable: " + target);
                    return false;
                }
                if (!v.isEnabled()) {
                    System.out.println("  not enabled: " + target);
                    return false;
                }
                v.performClick();
                return true;
            }
            case "type": {
                View v = find(w[1]);
                if (!(v instanceof EditText)) {
                    System.out.println("  no text field: " + w[1]);
                    return false;
                }
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                return true;
            }
            case "swipe": {
                String target = w.length > 2 ? w[1] + " " + w[2] : w[1];
                int sp = target.lastIndexOf(' ');
                View v = sp < 0 ? null : find(target.substring(0, sp));
                if (v == null) {
                    System.out.println("  nothing to swipe: " + target);
                    return false;
                }
                swipe(v, target.endsWith(" up"));
                return true;
            }
            case "draw": {
                View v = find(w[1]);
                if (v == null) {
                    System.out.println("  nothing to draw on: " + w[1]);
                    return false;
                }
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                float[] path = new float[18];
                for (int i = 0; i < 9; i++) { // a zigzag across the view
                    path[2 * i] = r.left + r.width() * (i + 1) / 10f;
                    path[2 * i + 1] = r.top + r.height() * (i % 2 == 0 ? 0.35f : 0.65f);
                }
                finger(v, path);
                return true;
            }
            case "allow":
            case "deny": {
                if (asked == null) {
                    System.out.println("  no permission request pending");
                    return false;
                }
                // One answer covers every permission of the request. Allow grants all of them and
                // leaves results at 0 (PERMISSION_GRANTED), and deny refuses all. Android's system
                // dialog instead asks for each permission in turn.
                int[] results = new int[asked.requestedPermissions.length];
                if (w[0].equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                ShadowActivity.PermissionsRequest answered = asked;
                asked = null;
                asker.onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, results);
                return true;
            }
            case "pick":
                return pick((w.length > 2 ? w[1] + " " + w[2] : w[1]).split(" "));
            case "network": {
                boolean on = w[1].equals("on");
                offline = !on;
                ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
                shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                        on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
                System.out.println("  network " + (on ? "on" : "off"));
                return false;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                boolean inDialog = dialog != null && dialog.isShowing();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0);
                    if (inDialog) {
                        dialog.dispatchKeyEvent(key);
                    } else if (top() != null) {
                        top().dispatchKeyEvent(key);
                    }
                }
                return true;
            }
            case "wait":
                settle(w.length > 1 ? Long.parseLong(w[1]) : 2000);
                return true;
            case "shot":
                shot(w[1]);
                return false;
            default:
                System.out.println("  commands: launch, start <class> [key=value ...], show, click <id|text> [n], "
                        + "type <id|hint> <text>, swipe <id|text> up|down, draw <id>, allow, deny, pick <image file> ..., "
                        + "network off|on, back, wait [ms], shot <file.png>, quit");
                return false;
        }
    }

    /**
     * Robolectric runs no services by itself: each service of the manifest is created and answers
     * bindService calls for it, as the system would (AppUpdater's download service).
     */
    private static void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        // Every service of the manifest is created here, once, before anything binds to it, and is
        // never destroyed. The system instead creates a service only when it is first bound and
        // destroys it once it is unbound.
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            Intent intent = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    Robolectric.buildService(type).create().get().onBind(intent));
        }
    }

    private static void putExtra(Intent intent, String extra) {
        int eq = extra.indexOf('=');
        String key = extra.substring(0, eq);
        String value = extra.substring(eq + 1);
        int colon = key.indexOf(':');
        String type = colon < 0 ? "" : key.substring(colon + 1);
        key = colon < 0 ? key : key.substring(0, colon);
        switch (type) {
            case "int":
                intent.putExtra(key, Integer.parseInt(value));
                break;
            case "bool":
                intent.putExtra(key, Boolean.parseBoolean(value));
                break;
            case "double":
                intent.putExtra(key, Double.parseDouble(value));
                break;
            default:
                intent.putExtra(key, value);
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().activity();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.push(new Screen(c, requestCode));
        c.setup();
    }

    /** Lets the main looper (its clock moving with real time) and the network settle, following started and finished activities. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void follow() throws Exception {
        for (boolean moved = true; moved; ) {
            moved = false;
            ShadowActivity.IntentForResult next = stack.isEmpty() ? null
                    : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                Intent intent = next.intent;
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    if (asked == null) {
                        asked = new ShadowActivity.PermissionsRequest(names, next.requestCode);
                        asker = top();
                        System.out.println("  asks for permission (allow / deny): " + String.join(", ", names));
                    } else { // one request at a time: the platform cancels the others at once
                        top().onRequestPermissionsResult(next.requestCode, new String[0], new int[0]);
                    }
                } else if (intent.getComponent() == null) {
                    System.out.println("  opened outside the app: " + intent.toUri(0));
                } else {
                    open(intent, next.requestCode);
                }
                moved = true;
            }
            for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
                Screen s = it.next();
                if (!s.activity().isFinishing()) {
                    continue;
                }
                boolean wasTop = s == stack.peek();
                it.remove();
                ShadowActivity finished = shadowOf(s.activity());
                s.controller.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    if (s.requestCode >= 0) {
                        shadowOf(top()).callOnActivityResult(s.requestCode, finished.getResultCode(), finished.getResultIntent());
                    }
                    stack.peek().controller.restart().resume();
                }
                moved = true;
                break;
            }
        }
    }

    private void report(Activity before, Set<String> was) {
        Activity now = top();
        if (now != before) {
            System.out.println("  screen: " + (now == null ? "(app closed)" : now.getClass().getName()));
        }
        if (now != null && shadowOf(now).isTaskMovedToBack()) {
            System.out.println("  (app moved to the background)");
        }
        List<String> is = screenLines();
        for (String s : is) {
            if (!was.contains(s)) {
                System.out.println("  + " + s);
            }
        }
        for (String s : was) {
            if (!is.contains(s)) {
                System.out.println("  - " + s);
            }
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toasts) {
            String text = ShadowToast.getTextOfLatestToast();
            View view = ShadowToast.getLatestToast().getView();
            System.out.println("  toast: " + (text == null && view != null ? words(view) : text));
        }
        toasts = shown;
    }

    /** Roots on screen, topmost last: the activity's window, then a showing dialog. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private List<String> screenLines() {
        List<String> lines = new ArrayList<>();
        for (View root : roots()) {
            collect(root, lines, null);
        }
        return lines;
    }

    /** Lists the text views, buttons, edit texts and images on screen (pages off screen left out); or finds a view when target is set. */
    private View collect(View v, List<String> lines, String target) {
        if (!v.isShown()) {
            return null;
        }
        View found = null;
        if ((v instanceof TextView || v instanceof ImageView) && v.getGlobalVisibleRect(new Rect())) {
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
            if (target != null) {
                if (target.equals(id) || (!text.isEmpty() && target.equals(text))
                        || (v instanceof EditText && target.equals(String.valueOf(((EditText) v).getHint())))) {
                    found = v;
                }
            } else if (!(v instanceof ImageView) || id != null) {
                CharSequence hint = v instanceof EditText && text.isEmpty() ? ((EditText) v).getHint() : null;
                lines.add(v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                        + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"")
                        + (hint == null ? "" : " (hint \"" + hint + "\")"));
            }
        } else if (target != null && target.equals(idName(v))) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = collect(g.getChildAt(i), lines, target);
                if (f != null) {
                    found = f;
                }
            }
        }
        return found;
    }

    private View find(String target) {
        View found = null;
        for (View root : roots()) {
            View f = collect(root, null, target);
            if (f != null) {
                found = f;
            }
        }
        return found;
    }

    /** Every view showing these words or this id, from the top of the screen down. */
    private List<View> findAll(String target) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) {
            gather(root, target, all);
        }
        all.sort(Comparator.comparingInt((View v) -> location(v)[1]).thenComparingInt(v -> location(v)[0]));
        return all;
    }

    private void gather(View v, String target, List<View> all) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                gather(((ViewGroup) v).getChildAt(i), target, all);
            }
        } else if (collect(v, null, target) != null) {
            all.add(v);
        }
    }

    private static int[] location(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    /** Taps the words where they stand inside a longer text (a link span), as a finger would. */
    private boolean tapLink(String words) {
        for (View root : roots()) {
            TextView tv = textWith(root, words);
            if (tv != null && tv.getLayout() != null) {
                int at = tv.getText().toString().indexOf(words) + words.length() / 2;
                Layout layout = tv.getLayout();
                int line = layout.getLineForOffset(at);
                int[] xy = location(tv);
                float x = xy[0] + tv.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
                float y = xy[1] + tv.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
                Rect shown = new Rect();
                tv.getGlobalVisibleRect(shown);
                if (!shown.contains((int) x, (int) y)) {
                    System.out.println("  off screen: " + words);
                    return false;
                }
                finger(tv, x, y, x, y);
                return true;
            }
        }
        System.out.println("  nothing to click: " + words);
        return false;
    }

    /** The words of a view not on screen (a toast's own layout). */
    private static String words(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(words(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    private static TextView textWith(View v, String words) {
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().toString().contains(words)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textWith(((ViewGroup) v).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Drags a finger from the middle of the view's shown part up (content scrolls on, load more) or down
     * (back, pull to refresh), across 40 % of the window's height as far as the window lets.
     */
    private void swipe(View v, boolean up) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        int height = v.getRootView().getHeight();
        float to = Math.max(height * 0.02f, Math.min(height * 0.98f, r.exactCenterY() + (up ? -0.4f : 0.4f) * height));
        float[] path = new float[24];
        for (int i = 0; i < 12; i++) {
            path[2 * i] = r.exactCenterX();
            path[2 * i + 1] = r.exactCenterY() + (to - r.exactCenterY()) * i / 11f;
        }
        finger(v, path);
    }

    /**
     * Puts a finger on the window that shows the view (window coordinates x, y pairs): down at the first point,
     * moving through the others, up at the last; the main looper runs between the events.
     */
    private void finger(View on, float... xy) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                && on.getRootView() == dialog.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xy[i], xy[i + 1], 0);
            if (inDialog) {
                dialog.dispatchTouchEvent(e);
            } else {
                top().dispatchTouchEvent(e);
            }
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Chooses these pictures of the device's gallery in the photo picker on screen (its grid #recycler): scrolls
     * the grid until a cell shows the picture, ticks that cell, then taps the picker's done button.
     */
    private boolean pick(String[] files) throws IOException {
        View grid = find("recycler");
        if (!(grid instanceof RecyclerView)) {
            System.out.println("  no photo picker on screen");
            return false;
        }
        RecyclerView list = (RecyclerView) grid;
        for (String file : files) {
            String name = new File(file).getName();
            if (!Gallery.names().contains(name)) {
                System.out.println("  not in the device's gallery (" + Gallery.folder() + ", pictures of 1 KB or more): " + file);
                return false;
            }
            Bitmap picture;
            try (FileInputStream in = new FileInputStream(new File(Gallery.folder(), name))) {
                picture = BitmapFactory.decodeStream(in);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            View cell = showing(list, picture);
            for (int toEnd = 0; cell == null && toEnd < 2; toEnd++) { // towards the top, then towards the end
                for (int tries = 0; cell == null && tries < 20 && list.canScrollVertically(toEnd == 0 ? -1 : 1); tries++) {
                    swipe(list, toEnd == 1);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    cell = showing(list, picture);
                }
            }
            View check = cell == null ? null : cell.findViewById(cell.getResources().getIdentifier("btnCheck", "id", cell.getContext().getPackageName()));
            if (check == null) {
                System.out.println("  no cell of the picker's grid shows " + file);
                return false;
            }
            int[] xy = location(check);
            finger(check, xy[0] + check.getWidth() / 2f, xy[1] + check.getHeight() / 2f, xy[0] + check.getWidth() / 2f, xy[1] + check.getHeight() / 2f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        View done = find("ps_complete_select");
        if (done != null) {
            done.performClick();
        }
        return true;
    }

    /**
     * The grid's whole cell whose picture (#ivPicture) looks most like this one, cropped to the cell as it fills
     * it: both are shrunk to 8 x 8 and compared colour by colour; null when none is near (on average within 40).
     */
    private static View showing(RecyclerView list, Bitmap picture) {
        View closest = null;
        long least = 64 * 3 * 40;
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            View shown = c.findViewById(c.getResources().getIdentifier("ivPicture", "id", c.getContext().getPackageName()));
            Rect r = new Rect();
            if (!(shown instanceof ImageView) || ((ImageView) shown).getDrawable() == null || shown.getWidth() == 0
                    || !c.getLocalVisibleRect(r) || r.height() != c.getHeight()) {
                continue;
            }
            Bitmap seen = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
            shown.draw(new Canvas(seen));
            Bitmap wanted = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
            float scale = Math.max(shown.getWidth() / (float) picture.getWidth(), shown.getHeight() / (float) picture.getHeight());
            Canvas canvas = new Canvas(wanted);
            canvas.translate((shown.getWidth() - picture.getWidth() * scale) / 2, (shown.getHeight() - picture.getHeight() * scale) / 2);
            canvas.scale(scale, scale);
            canvas.drawBitmap(picture, 0, 0, null);
            Bitmap a = Bitmap.createScaledBitmap(seen, 8, 8, true);
            Bitmap b = Bitmap.createScaledBitmap(wanted, 8, 8, true);
            long difference = 0;
            for (int x = 0; x < 64; x++) {
                int p = a.getPixel(x % 8, x / 8), q = b.getPixel(x % 8, x / 8);
                for (int shift = 0; shift < 24; shift += 8) {
                    difference += Math.abs((p >> shift & 0xff) - (q >> shift & 0xff));
                }
            }
            if (difference < least) { // the closest, and close enough to be the same picture
                least = difference;
                closest = c;
            }
        }
        return closest;
    }

    /**
     * The device's gallery (MediaStore, authority "media"): the pictures of 1 KB or more (a photo picker leaves
     * smaller files out as broken) of the folder named by the property device.gallery, newest first in name order,
     * served with the columns a photo picker reads, a page at a time as it asks.
     */
    public static class Gallery extends ContentProvider {
        static String folder() {
            return System.getProperty("device.gallery", "stubs/backend/files");
        }

        static List<String> names() {
            List<String> names = new ArrayList<>();
            File[] files = new File(folder()).listFiles((dir, name) -> name.matches("(?i).*\\.(png|jpe?g|webp|gif)")
                    && new File(dir, name).length() >= 1024);
            for (File f : files == null ? new File[0] : files) {
                names.add(f.getName());
            }
            Collections.sort(names);
            return names;
        }

        /**
         * Only the SQL limit argument of the bundle is read. Android's media provider also honours
         * the limit, offset and sort keys; here they are ignored, so their absence leaves order
         * null, the "N offset M" pattern finds nothing, and every row comes back.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
            return query(uri, projection, null, null, args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        }

        /**
         * The selection and its arguments are ignored, where Android's media provider filters rows
         * by them. The order string is read only for its limit and offset, so rows always come in
         * file name order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().contains("/thumbnails")) {
                return new MatrixCursor(projection); // no thumbnails kept: the picture itself is opened
            }
            Matcher m = Pattern.compile("(\\d+) offset (\\d+)").matcher(String.valueOf(order));
            return m.find() ? rows(projection, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)))
                    : rows(projection, 0, Integer.MAX_VALUE);
        }

        /**
         * Ids are positions in the sorted name list: with files a.png, b.png and c.png, b.png gets
         * _id 2 and openFile maps id 2 back to it. Adding a file that sorts earlier shifts every
         * later id, where the media store keeps an item's id.
         */
        private Cursor rows(String[] projection, int offset, int limit) {
            List<String> names = names();
            MatrixCursor cursor = new MatrixCursor(projection);
            long now = System.currentTimeMillis() / 1000;
            for (int i = offset; i < names.size() && i < offset + (long) limit; i++) {
                File f = new File(folder(), names.get(i)).getAbsoluteFile();
                // Width and height are read as two big-endian ints at byte 16 whatever the format.
                // A PNG keeps its size there, but for JPEG, WebP or GIF files these are other
                // bytes, while the media store reports each picture's real size.
                int[] size = {1, 1}; // a PNG's width and height stand in its header
                try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
                    if (in.skipBytes(16) == 16) {
                        size = new int[]{in.readInt(), in.readInt()};
                    }
                } catch (IOException e) {
                    // too short: keep 1 x 1
                }
                String name = f.getName().toLowerCase();
                String mime = "image/" + (name.endsWith("png") ? "png" : name.endsWith("gif") ? "gif" : name.endsWith("webp") ? "webp" : "jpeg");
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = f.getPath(); break;
                        case "mime_type": row[c] = mime; break;
                        case "width": row[c] = size[0]; break;
                        case "height": row[c] = size[1]; break;
                        case "_size": row[c] = f.length(); break;
                        case "bucket_display_name": row[c] = f.getParentFile().getName(); break;
                        case "bucket_id": row[c] = (long) f.getParent().hashCode(); break;
                        case "_display_name": row[c] = f.getName(); break;
                        // Dates are made up from the row's position, one second apart, so with
                        // three files they are now, now - 1 and now - 2. The media store reports
                        // the file's own times instead.
                        case "date_added": case "date_modified": row[c] = now - i; break;
                        case "count": row[c] = names.size(); break;
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The mode is ignored and the file is always opened read-only, whereas Android's media
         * provider can also open an item for writing when "w" is asked.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<String> names = names();
            int i = Integer.parseInt(uri.getLastPathSegment()) - 1;
            if (i < 0 || i >= names.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(folder(), names.get(i)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Gives null for every uri, unlike Android's media provider, which reports a MIME type for
         * its content uris.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Nothing is stored or removed: insert gives null, and delete and update report no rows,
         * where the media store adds, removes or changes rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) { // none, or made by View.generateViewId()
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            System.out.println("  nothing on screen");
            return;
        }
        View root = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (int i = 1; i < roots.size(); i++) {
            View dialog = roots.get(i);
            canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
