/*
 * Shows plain string titles in item_title_supply rows and highlights one of them. The row whose
 * adapter position equals thisPosition gets the selection icon and the all_black_text color; every
 * other row gets a hidden icon and colorTextDesc. setThisPosition stores the new index and rebinds
 * every row.
 */
package com.obtenor.android.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;

import java.util.List;

public class TabTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first title is highlighted before any selection is made.
     */
    private int thisPosition = 0;
    private Context mcontext;

    public TabTitleAdapter(Context context, List<String> data) {
        super(R.layout.item_title_supply, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item != null) {
            TextView title = helper.getView(R.id.tv_item_title);
            ImageView icon = helper.getView(R.id.iv_item_supply);
            title.setText(item);

            // Both branches set the text color because recycled rows keep their last color; e.g.
            // after selecting 2, the row at 0 is rebound in the description color.
            if (helper.getAdapterPosition() == getthisPosition()) {
                icon.setBackground(mcontext.getResources().getDrawable(R.drawable.supply_icon_select));
                title.setTextColor(mcontext.getResources().getColor(R.color.all_black_text));
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.INVISIBLE);
                title.setTextColor(mcontext.getResources().getColor(R.color.colorTextDesc));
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
