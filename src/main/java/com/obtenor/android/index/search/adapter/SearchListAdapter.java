/*
 * Binds each search record into a goods row, loading its picture through GlideUtils with the
 * context given at construction.
 */
package com.obtenor.android.index.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.SearchBean;

import java.util.List;

/**
 * Goods rows of a search page (also the detail's recommended list): picture, name, price, sales.
 */
public class SearchListAdapter extends BaseQuickAdapter<SearchBean.Data.Records, BaseViewHolder> {

    /**
     * Kept only for the image loads in convert.
     */
    private Context context;

    public SearchListAdapter(Context context, List<SearchBean.Data.Records> data) {
        super(R.layout.item_search_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.Data.Records item) {
        // A null record leaves the row as the recycled view last showed it.
        if (item != null) {
            ImageView iv = helper.getView(R.id.iv_search_goods);
            GlideUtils.setImageView(context, item.getGoodsImg(), iv, 4);
            helper.setText(R.id.tv_search_name, item.getGoodsName());
            // The price goes through Utils.formatZeroNumber before the ¥ sign is added.
            helper.setText(R.id.tv_search_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            // A total stock of 0 shows 已售罄 instead of the sales count; otherwise sales volume and
            // unit are joined, so 12 and 件 give 已售12件.
            helper.setText(R.id.tv_search_sales, item.getGoodsStocksTotal() == 0 ? "已售罄"
                    : "已售" + item.getSalesVolume() + item.getUnit());
        }
    }
}
