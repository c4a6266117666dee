/*
 * Adapter for the level-2 category list. Its row layout is fixed to item_classify_two, and each
 * row binds the title and image of one ChildrenX.
 */
package com.obtenor.android.classifytree.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.classifytree.bean.ClassisyTreeBean;
import com.obtenor.android.common.utils.GlideUtils;

import java.util.List;

/**
 * Level-2 categories of the selected level-1 tab: picture and title per row.
 */
public class ClassifyTwoAdapter extends BaseQuickAdapter<ClassisyTreeBean.Data.ChildrenX, BaseViewHolder> {

    /**
     * The context handed to GlideUtils for the image load.
     */
    private Context context;

    public ClassifyTwoAdapter(Context context, List<ClassisyTreeBean.Data.ChildrenX> data) {
        super(R.layout.item_classify_two, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassisyTreeBean.Data.ChildrenX item) {
        // A null entry leaves the recycled row's views as they were.
        if (item != null) {
            helper.setText(R.id.tv_classify_two_title, item.getTitle());
            ImageView iv = helper.getView(R.id.iv_classify_two);
            GlideUtils.setImageView(context, item.getImg(), iv, 4);
        }
    }
}
