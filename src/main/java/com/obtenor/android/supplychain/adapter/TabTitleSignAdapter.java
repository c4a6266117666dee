/*
 * Draws one tab title per string in a BaseQuickAdapter list, and moves the selection when
 * setThisPosition is called, which redraws every row so the old and new tabs both change.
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

/**
 * Tabs of the sign records screen (all / unsigned / signed). The row at thisPosition shows the
 * selection mark and dark text; the first tab is selected at start.
 */
public class TabTitleSignAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int thisPosition = 0;
    private final Context mcontext;

    public TabTitleSignAdapter(Context context, List<String> data) {
        super(R.layout.item_title_supply, data);
        mcontext = context;
    }

    /**
     * Each bind sets both the icon and the text color in both branches, so a recycled row never
     * keeps another row's look.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView title = helper.getView(R.id.tv_item_title);
        ImageView icon = helper.getView(R.id.iv_item_supply);
        title.setText(item);
        if (helper.getAdapterPosition() == thisPosition) {
            icon.setBackground(mcontext.getResources().getDrawable(R.drawable.supply_icon_select));
            icon.setVisibility(View.VISIBLE);
            title.setTextColor(mcontext.getResources().getColor(R.color.all_black_text));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles don't shift when the
            // selection moves.
            icon.setVisibility(View.INVISIBLE);
            title.setTextColor(mcontext.getResources().getColor(R.color.colorTextDesc));
        }
    }

    /**
     * There is no range check: a position outside the list leaves no tab marked.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }
}
