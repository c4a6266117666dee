package com.obtenor.android.supplychain.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.DateUtils;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.widget.RadiusImageView;
import com.obtenor.android.supplychain.bean.SupplySignBean;

import java.util.List;

/**
 * Shows one supply sign record per row: order number, signed or unsigned label, goods name,
 * cleaned spec text, date, rounded image, market price and supplied quantity. It uses the same
 * data type as SupplyAllSignAdapter and adds the order number and sign status.
 */
public class SupplySignAdapter extends BaseQuickAdapter<SupplySignBean.Data.Records, BaseViewHolder> {
    Context mContext;

    public SupplySignAdapter(Context context, List<SupplySignBean.Data.Records> appGoodsList) {
        super(R.layout.item_supply_sign, appGoodsList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplySignBean.Data.Records item) {

        TextView mGoodsName = helper.getView(R.id.tv_cart_goodsName);
        TextView mCreatTime = helper.getView(R.id.tv_createTime);
        RadiusImageView mGoodsImg = helper.getView(R.id.iv_cart_goodsImg);
        TextView orderView = helper.getView(R.id.tv_orderno);
        TextView signView = helper.getView(R.id.tv_sign);


        orderView.setText(item.getOrderNo());
        // Only sign status 0 counts as unsigned and gets the supply colour; any other value shows
        // as signed in dark grey.
        if (item.getSignStatus() == 0) {
            signView.setText("未签收");
            signView.setTextColor(mContext.getResources().getColor(R.color.color_supply));
        } else {
            signView.setText("已签收");
            signView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        mGoodsName.setText(item.getDetailDTO().getGoodsName());
        // An empty spec hides the view, and visibility is set in both branches because holders are
        // reused.
        if (item.getDetailDTO().getGoodsSpec().isEmpty()) {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
        } else {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
            helper.setText(R.id.tv_cart_ggoodsSpec,
                    item.getDetailDTO().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
        }


        // The creation time is shown as a date only, in the yyyy-MM-dd pattern.
        mCreatTime.setText(DateUtils.getFormatDate(item.getCreateTime(), "yyyy-MM-dd"));
        // Unlike the other sign adapter, this call passes an extra 8 to the image helper and loads
        // into a RadiusImageView.
        GlideUtils.setImageView(mContext, item.getDetailDTO().getGoodsImg(), mGoodsImg, 8);

        helper.setText(R.id.tv_price, Utils.formatZeroNumber(item.getDetailDTO().getMarketPrice()));
        helper.setText(R.id.tv_number, "共" + item.getSupplyNum() + "件");
    }


}
