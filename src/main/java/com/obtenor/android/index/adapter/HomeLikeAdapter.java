package com.obtenor.android.index.adapter;

import android.content.Context;

import com.obtenor.android.R;
import com.obtenor.android.index.home.bean.HomeLike;

import java.util.List;

/**
 * One card of the guess-you-like grid: image, name, price and sales.
 */
public class HomeLikeAdapter extends HomeNewDataAdapter {

    public HomeLikeAdapter(Context context, List<HomeLike.Data.Records> data) {
        super(context, R.layout.item_home_like, data);
    }
}
