/*
 * Binds dictionary entries to tag labels and shows each entry's dictValue. A label is hidden
 * unless the entry's remark is exactly "1". The label is registered as a child click target, so
 * taps reach whatever item-child-click listener the caller sets on the adapter.
 */
package com.obtenor.android.index.homedetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.user.bean.DictbizBean;

import java.util.List;

public class DetailTagAdapter extends BaseQuickAdapter<DictbizBean.Data, BaseViewHolder> {

    private Context context;

    public DetailTagAdapter(Context context, List<DictbizBean.Data> data) {
        super(R.layout.item_detail_tag, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictbizBean.Data item) {
        if (item != null) {
            TextView tv = helper.getView(R.id.tv_item_tag);
            tv.setText(item.getDictValue());
            // equals is called on the remark itself, so an entry with a null remark throws here
            // instead of hiding the tag.
            if(item.getRemark().equals("1")){
                tv.setVisibility(View.VISIBLE);
            }else{
                tv.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_item_tag);
        }
    }
}
