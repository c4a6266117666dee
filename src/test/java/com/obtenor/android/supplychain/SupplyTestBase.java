package com.obtenor.android.supplychain;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.AppTest;

import org.robolectric.Shadows;

/** What the supply tests share: rows of a list, the started screen. */
public abstract class SupplyTestBase extends AppTest {

    /** The list's rows once n of them are bound (layout runs on the main looper). */
    protected static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** Taps the row at position like a finger would (the row's own view). */
    protected static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        idle();
    }

    /** The view with that id inside the row at position. */
    protected static View inRow(RecyclerView rv, int position, int id) {
        return row(rv, position).findViewById(id);
    }

    protected static String started(Activity activity) {
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The popup (an overlay in the decor view) that holds the view with that id. */
    protected static View popupOf(Activity activity, int id) {
        View v = activity.findViewById(id);
        while (v != null && !(v instanceof com.lxj.xpopup.core.BasePopupView)) {
            v = v.getParent() instanceof ViewGroup ? (View) v.getParent() : null;
        }
        return v;
    }
}
