package com.obtenor.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.obtenor.android.AppTest;
import com.obtenor.android.R;

import org.robolectric.RuntimeEnvironment;

/** Taps and look-ups shared by the start, home and mine tests. */
public final class Ui {
    private Ui() {
    }

    /** Taps a view and runs what the tap posts (ButterKnife's debouncing resets on the main looper). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bottom-bar tab at index of the main screen. */
    public static void tab(FragmentActivity main, int index) {
        CommonTabLayout tabs = main.findViewById(R.id.main_tablayout);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** Taps the row at position of a list, laying the list out first if it has not been yet. */
    public static void tapItem(RecyclerView rv, int position) {
        tap(AppTest.row(rv, position));
    }

    /** The page fragment of the given class on the main screen. */
    public static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The next screen started since the last call (or null), its class name and extras readable. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name the intent opens. */
    public static String target(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
