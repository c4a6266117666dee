/*
 * Binds gift entries to rows that show a name, a price and an image. The row at the selected
 * position gets an outlined background, and every other row gets a plain solid one. The selection
 * is held in thisPosition and starts at 0. setThisPosition changes it and rebinds every row, and
 * convert compares it with each holder's adapter position.
 */
package com.obtenor.android.index.homedetail.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.DetailInfoBean;

import java.util.List;

public class DialogGiftsAdapter extends BaseQuickAdapter<DetailInfoBean.Data.GoodsGiftList, BaseViewHolder> {

    private Context context;
    private int thisPosition = 0;
    /**
     * Supply type from the constructor; it only picks a branch when styling the selected row.
     */
    int mSupplyType;

    public DialogGiftsAdapter(Context context, List<DetailInfoBean.Data.GoodsGiftList> data,int supplyType) {
        super(R.layout.item_detail_gifts, data);
        this.context = context;
        mSupplyType=supplyType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GoodsGiftList item) {
        if (item != null) {
            LinearLayout giftRow = helper.getView(R.id.ll_item_gifts);
            // Both branches set a background, so a recycled row that was once selected loses its
            // outline when it is rebound to another position.
            if (getthisPosition() == helper.getAdapterPosition()) {
                if(mSupplyType==1) {
                    giftRow.setBackground(context.getResources().getDrawable(R.drawable.stroke_home_detail_supply_shape_4));
                }else{
                    giftRow.setBackground(context.getResources().getDrawable(R.drawable.stroke_home_detail_supply_shape_4));
                }
            }else{
                giftRow.setBackground(context.getResources().getDrawable(R.drawable.solid_home_detail_shape_4));
            }

            TextView name=helper.getView(R.id.item_tv_gifts_name);
            TextView money=helper.getView(R.id.item_tv_gifts_money);
            ImageView img=helper.getView(R.id.item_iv_gifts);

            // The price shows a "¥" sign followed by whatever Utils.formatZeroNumber returns for
            // the gift's price.
            money.setText("¥"+Utils.formatZeroNumber(item.getGiftPrice()));
            name.setText(item.getGiftName());

            // The image URL, the target view and the value 3 are all handed to GlideUtils, which
            // does the loading.
            GlideUtils.setImageView(context, item.getGiftImg(), img, 3);
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        // Every row is rebound so the old selection's outline is cleared along with drawing the
        // new one.
        notifyDataSetChanged();
    }
}
