package com.obtenor.android.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtenor.android.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Helpers of the mine-area tests: open a screen with extras, read its views and popups, pick images. */
public abstract class UserAreaTest extends AppTest {

    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lets a second pass (taps are debounced against the clock, which only moves when told to). */
    protected static void later() {
        later(1100);
    }

    protected static void click(Activity a, int id) {
        later();
        a.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    protected static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The text view showing exactly this text under root (popups live in the decor view), or null. */
    protected static TextView withText(View root, String value) {
        if (root instanceof TextView && value.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tapText(Activity a, String value) {
        later();
        withText(a.getWindow().getDecorView(), value).performClick();
        idle();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** A small image file on disk, as the picker hands over. */
    protected static LocalMedia image(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        LocalMedia m = LocalMedia.generateLocalMedia(f.getPath(), "image/png");
        m.setRealPath(f.getPath());
        return m;
    }

    /** Picks these images in the PictureSelector screen the app just opened for a result listener. */
    protected static void pick(LocalMedia... media) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : media) {
            list.add(m);
        }
        later();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        idle();
    }
}
