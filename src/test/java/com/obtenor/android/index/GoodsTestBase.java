package com.obtenor.android.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.AppTest;

import org.robolectric.Shadows;

/** What the goods tests share: list rows, tapping them, the screen started next. */
public abstract class GoodsTestBase extends AppTest {

    /** The list once it holds n rows. */
    protected static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv;
    }


    /** Taps the row at position (or, with an id, that view in the row) like a finger. */
    protected static void tap(RecyclerView rv, int position, int... id) {
        View v = row(rv, position);
        (id.length == 0 ? v : v.findViewById(id[0])).performClick();
        idle();
    }

    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
