/*
 * Binds each category record to a grid tile in the item_home_pic layout: BaseQuickAdapter calls
 * convert once per row, which loads the icon through GlideUtils and writes the category name.
 */
package com.obtenor.android.index.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.index.home.bean.HomePicBean;

import java.util.List;

/**
 * One category tile of the home grid: icon and name.
 */
public class HomePicAdapter extends BaseQuickAdapter<HomePicBean.Data, BaseViewHolder> {

    /**
     * Kept for GlideUtils, since the BaseQuickAdapter constructor used here takes only the layout
     * and data.
     */
    private final Context mcontext;

    public HomePicAdapter(Context context, List<HomePicBean.Data> data) {
        super(R.layout.item_home_pic, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePicBean.Data item) {
        GlideUtils.setImageView(mcontext, item.getImg(), helper.getView(R.id.iv_item_pic));
        helper.setText(R.id.tv_item_pic_name, item.getCategoryName());
    }
}
