/*
 * Binds group-buy participants to rows that show an avatar image and a nickname. The avatar is
 * loaded through GlideUtils. Each item is also written to the debug log as JSON.
 */
package com.obtenor.android.index.homedetail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.index.home.bean.DetailInfoBean;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<DetailInfoBean.Data.GroupBuyList, BaseViewHolder> {

    private Context context;

    public GroupAdapter(Context context, List<DetailInfoBean.Data.GroupBuyList> data) {
        super(R.layout.item_group_buy, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GroupBuyList item) {
        if (item != null) {
            // A new Gson serialises the item on every bind, so scrolling back over rows logs them
            // again.
            LogUtils.d("列表的数据" + new Gson().toJson(item));
            ImageView iv = helper.getView(R.id.iv_name);
            // The avatar URL goes to GlideUtils along with the value 30.
            GlideUtils.setImageView(context, item.getAvatar(), iv, 30);
            helper.setText(R.id.tv_name, item.getNickName());
        }
    }
}
