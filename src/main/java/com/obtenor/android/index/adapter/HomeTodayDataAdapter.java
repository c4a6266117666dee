package com.obtenor.android.index.adapter;

import android.content.Context;

import com.obtenor.android.R;
import com.obtenor.android.index.home.bean.HomeTodaySell;

import java.util.List;

/**
 * One row of today's hot goods: image, name, price and sales.
 */
public class HomeTodayDataAdapter extends HomeNewDataAdapter {

    public HomeTodayDataAdapter(Context context, List<HomeTodaySell.Data.Records> data) {
        super(context, R.layout.item_home_today, data);
    }
}
