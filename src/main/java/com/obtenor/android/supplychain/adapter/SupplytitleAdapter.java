/*
 * Lists category names from HomePicBean records and marks one selected row. convert compares each
 * holder's adapter position with thisPosition and shows the selection icon only on the row that
 * matches. setThisPosition stores a new index and rebinds all rows, which moves the icon.
 */
package com.obtenor.android.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.index.home.bean.HomePicBean;

import java.util.List;

public class SupplytitleAdapter extends BaseQuickAdapter<HomePicBean.Data, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked until a caller selects another one.
     */
    private int thisPosition = 0;
    private Context mcontext;

    public SupplytitleAdapter(Context context, List<HomePicBean.Data> data) {
        super(R.layout.item_title_supply, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePicBean.Data item) {
        if (item != null) {
            TextView title = helper.getView(R.id.tv_item_title);
            ImageView icon = helper.getView(R.id.iv_item_supply);
            title.setText(item.getCategoryName());

            if (helper.getAdapterPosition() == getthisPosition()) {
                icon.setBackground(mcontext.getResources().getDrawable(R.drawable.supply_icon_select));
                icon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the icon's space, so row sizes do not change when the
                // selection moves.
                icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }
}
