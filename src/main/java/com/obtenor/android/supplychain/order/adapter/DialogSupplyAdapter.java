package com.obtenor.android.supplychain.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.supplychain.bean.SupplyPageBean;

import java.util.List;

/**
 * Lists supply warehouses in a dialog and highlights a single chosen row with a check mark and the
 * supply colour.
 */
public class DialogSupplyAdapter extends BaseQuickAdapter<SupplyPageBean.Data.Records, BaseViewHolder> {

    private Context mContext;
    /**
     * Adapter position of the highlighted row; it starts at 1001, so no row in a shorter list
     * matches until setThisPosition is called.
     */
    private int thisPosition = 1001;

    public DialogSupplyAdapter(Context context, int layoutResId, List<SupplyPageBean.Data.Records> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyPageBean.Data.Records item) {
        helper.setText(R.id.tv_title, item.getSupplyWarehouse());

        ImageView imageView = helper.getView(R.id.iv_check_supply);

        // Both branches set the icon and colour, so a recycled holder never keeps the state of its
        // earlier row.
        if (helper.getAdapterPosition() == getthisPosition()) {
            imageView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getSupplyWarehouse())
                    .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_supply));

        } else {
            imageView.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getSupplyWarehouse())
                    .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));

        }
    }

    public int getthisPosition() {

        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        // The whole list is redrawn because both the old and the new highlighted rows must change.
        notifyDataSetChanged();
    }
}
