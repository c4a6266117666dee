/*
 * Binds each goods record to one banner page inflated from banner_supply_item. The banner library
 * asks getLayoutId for the page layout, then calls bindData for each page with the record at that
 * position. bindData loads the goods image through Glide with rounded corners and writes the name
 * and the formatted price into the page's two text views.
 */
package com.obtenor.android.supplychain.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obtenor.android.R;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.SearchBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MyBannerViewPager extends BaseBannerAdapter<SearchBean.Data.Records> {

    @Override
    public int getLayoutId(int viewType) {

        return R.layout.banner_supply_item;
    }

    @Override
    protected void bindData(BaseViewHolder<SearchBean.Data.Records> holder, SearchBean.Data.Records data, int position, int pageSize) {
        // RoundedCorners takes its radius in pixels, so the corners are 8 px whatever the screen
        // density.
        Glide.with(Global.mContext)
                .load(data.getGoodsImg())
                .transform( new RoundedCorners(8))
                .into((ImageView) holder.findViewById(R.id.iv_banner_supply));
        TextView title = holder.findViewById(R.id.tv_banner_title);
        TextView price = holder.findViewById(R.id.tv_banner_price);

        price.setText(Utils.formatZeroNumber(data.getGoodsPrice()));
        title.setText(data.getGoodsName());
    }
}
