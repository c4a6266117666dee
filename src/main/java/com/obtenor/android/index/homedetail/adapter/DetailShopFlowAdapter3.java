/*
 * Binds spec values to a row of selectable labels, one per item. The label at the selected
 * position gets a filled background and white text, and every other label gets a plain background
 * and black text. The selected index is held in thisPosition and starts at 0, so the first item
 * shows as selected until a caller changes it. setThisPosition stores a new index and rebinds the
 * list, and convert compares that index with each holder's adapter position.
 */
package com.obtenor.android.index.homedetail.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.index.home.bean.DetailInfoBean;

import java.util.List;

public class DetailShopFlowAdapter3 extends BaseQuickAdapter<DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList, BaseViewHolder> {

    private Context context;
    /**
     * The selected index is not checked against the list size, so a value outside the list leaves
     * no label highlighted.
     */
    private int thisPosition = 0;
    /**
     * Type passed to the constructor; convert uses it only to pick a branch when styling the
     * selected label.
     */
    int mtype;
    public DetailShopFlowAdapter3(Context context, List<DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList> data,int type) {
        super(R.layout.item_home_detail_shop_flow, data);
        this.context = context;
        mtype=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList item) {
        // A null item skips binding, so a recycled view keeps whatever text and style it had
        // before.
        if (item != null) {
            TextView typeName = helper.getView(R.id.tv_item_shop_flow_name);

            if (helper.getAdapterPosition() == getthisPosition()) {
                typeName.setText(item.getSpecValue());
                typeName.setTextColor(context.getResources().getColor(R.color.color_666666));
                if(mtype==1){
                    typeName.setBackground(context.getResources().getDrawable(R.drawable.home_skusupply_detail_shape_4));
                    typeName.setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    typeName.setBackground(context.getResources().getDrawable(R.drawable.home_skusupply_detail_shape_4));
                    typeName.setTextColor(context.getResources().getColor(R.color.white));
                }
            }else{
                // Text, colour and background are all set here too, so a recycled view that was
                // once selected does not keep its highlight.
                typeName.setText(item.getSpecValue());
                typeName.setTextColor(context.getResources().getColor(R.color.all_black_text));
                typeName.setBackground(context.getResources().getDrawable(R.drawable.solid_home_detail_shape_4));
            }
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        // The whole list is rebound because both the old and the new selected labels must restyle;
        // notifying only the new one would leave two highlights.
        notifyDataSetChanged();
    }
}
