/*
 * Shows one home banner image per page: getLayoutId returns banner_home_supply for every view
 * type, and bindData loads the record's image into that layout's ImageView through Glide, with no
 * text and no corner rounding.
 */
package com.obtenor.android.supplychain.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtenor.android.R;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.index.home.bean.BannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MyHomeBannerViewPager extends BaseBannerAdapter<BannerBean.Data> {

    @Override
    public int getLayoutId(int viewType) {

        return R.layout.banner_home_supply;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerBean.Data> holder, BannerBean.Data data, int position, int pageSize) {
        Glide.with(Global.mContext)
                .load(data.getImg())
                .into((ImageView) holder.findViewById(R.id.iv_banner_supply));
    }
}
