/*
 * Binds each WeChat customer-service entry to one list row: a fixed working-hours note, the
 * entry's name, and its avatar loaded through GlideUtils.
 */
package com.obtenor.android.user.customerservice;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.user.customerservice.bean.WechatCustomListBean;

import java.util.List;

public class CustomServiceAdapter extends BaseQuickAdapter<WechatCustomListBean.Data, BaseViewHolder> {

    private int[] mTabIconSelected = {R.drawable.bg_icon_sj_default, R.drawable.bg_icon_sh_default, R.drawable.bg_icon_cw_default, R.drawable.bg_icon_cy_default, R.drawable.bg_icon_fw_default, R.drawable.bg_icon_sq_default};
    Context context;
    /**
     * The list is handed to the base adapter, so the owner can add to that same list and then
     * notify to show new rows.
     */
    public CustomServiceAdapter(Context context, int layoutResId, List<WechatCustomListBean.Data> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatCustomListBean.Data item) {
        // The working-hours text is identical on every row and does not come from the item.
        helper.setText(R.id.tv_remark,"客服上班时间：9:00~18:00");
        helper.setText(R.id.tv_custom,item.getName());
        ImageView imageView = helper.getView(R.id.iv_custom);
        // The avatar loads with the base adapter's context, not this.context. The last argument is
        // passed through to GlideUtils unchanged.
        GlideUtils.setImageView(mContext,item.getAvatar(),imageView,8);

    }
}
