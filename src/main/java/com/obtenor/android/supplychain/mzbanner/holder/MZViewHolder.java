/*
 * Defines the view holder contract: build a page view once, then bind data to it.
 */
package com.obtenor.android.supplychain.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context,int position, T data);
}
