/*
 * Binds each goods record to a card through BaseQuickAdapter's convert: the image loads through
 * GlideUtils, and name, price and sales go into text views. The public constructor uses the
 * item_home_new layout; subclasses pass their own layout ids, which must hold the same view ids
 * for convert to find.
 */
package com.obtenor.android.index.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.HomeNewBean;

import java.util.List;

/**
 * One new-goods card of the home page's horizontal list: image, name, price and sales.
 */
public class HomeNewDataAdapter extends BaseQuickAdapter<HomeNewBean.Data.Records, BaseViewHolder> {

    /**
     * Kept for GlideUtils, since the BaseQuickAdapter constructor used here takes only the layout
     * and data.
     */
    private final Context mcontext;

    public HomeNewDataAdapter(Context context, List<HomeNewBean.Data.Records> data) {
        this(context, R.layout.item_home_new, data);
    }

    /** The same card in another layout (today's hot, guess-you-like). */
    protected HomeNewDataAdapter(Context context, int layoutResId, List<HomeNewBean.Data.Records> data) {
        super(layoutResId, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewBean.Data.Records item) {
        GlideUtils.setImageView(mcontext, item.getGoodsImg(), helper.getView(R.id.iv_item_goods), 6);
        // The price is passed through Utils.formatZeroNumber and gets a "¥" prefix; sales join
        // "已售", the count and the unit, so salesVolume 12 with unit 件 shows "已售12件".
        helper.setText(R.id.tv_item_goods_name, item.getGoodsName())
                .setText(R.id.tv_item_goods_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()))
                .setText(R.id.tv_item_goods_sell, "已售" + item.getSalesVolume() + item.getUnit());
    }
}
