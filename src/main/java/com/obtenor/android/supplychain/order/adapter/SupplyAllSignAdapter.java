package com.obtenor.android.supplychain.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.DateUtils;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.supplychain.bean.SupplySignBean;

import java.util.List;

/**
 * Shows one signed supply record per row: goods name, cleaned spec text, creation date, image,
 * market price and supplied quantity. Unlike SupplySignAdapter, it shows no order number or sign
 * status.
 */
public class SupplyAllSignAdapter extends BaseQuickAdapter<SupplySignBean.Data.Records, BaseViewHolder> {
    Context mContext;

    public SupplyAllSignAdapter(Context context, List<SupplySignBean.Data.Records> appGoodsList) {
        super(R.layout.item_supply_all_sign, appGoodsList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplySignBean.Data.Records item) {
        // Logs the adapter position on every bind.
        LogUtils.d("adpater--" + helper.getAdapterPosition());
        TextView mGoodsName = helper.getView(R.id.tv_cart_goodsName);
        TextView mGoodsSpec = helper.getView(R.id.tv_cart_ggoodsSpec);
        TextView mCreatTime = helper.getView(R.id.tv_createTime);
        ImageView mGoodsImg = helper.getView(R.id.iv_cart_goodsImg);


        mGoodsName.setText(item.getDetailDTO().getGoodsName());
        // An empty spec hides its view; visibility is set in both branches so reused rows stay
        // correct.
        if (item.getDetailDTO().getGoodsSpec().isEmpty()) {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
        } else {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
            helper.setText(R.id.tv_cart_ggoodsSpec,
                    item.getDetailDTO().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
        }


        mCreatTime.setText(DateUtils.getFormatDate(item.getCreateTime(), "yyyy-MM-dd"));
        GlideUtils.setImageView(mContext, item.getDetailDTO().getGoodsImg(), mGoodsImg);

        // The price is shown without a currency sign; the layout supplies any symbol.
        helper.setText(R.id.tv_price, Utils.formatZeroNumber(item.getDetailDTO().getMarketPrice()));
        helper.setText(R.id.tv_number, "共" + item.getSupplyNum() + "件");


    }


}
