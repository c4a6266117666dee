package com.obtenor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's screen and finger (a stand-in: Robolectric hosts the app here). It keeps the stack
 * of started activities as a device's activity manager does, and plays one command a line:
 * launch, start, show, click, type, back, wait, shot, quit. After each command it prints what
 * changed on screen. Run by {@link Device}, not as a test.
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

    @Test
    public void run() throws Exception {
        SPUtils.setString("IPch", System.getProperty("device.backend"));
        bindServices();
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
                if (v == null) {
                    System.out.println("  nothing to click: " + target);
                    return false;
                }
                while (v != null && !v.isClickable()) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                if (v == null) {
                    System.out.println("  not clickable: " + target);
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
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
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
                System.out.println("  commands: launch, start <class> [key=value ...], show, click <id|text>, "
                        + "type <id> <text>, back, wait [ms], shot <file.png>, quit");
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
                if (intent.getComponent() == null) {
                    System.out.println("  opened outside the app: " + intent);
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
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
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
                if (target.equals(id) || (!text.isEmpty() && target.equals(text))) {
                    found = v;
                }
            } else if (!(v instanceof ImageView) || id != null) {
                lines.add(v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                        + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\""));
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

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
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
