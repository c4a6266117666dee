/*
 * Binds search-result goods records into item_supply_home_list2 rows. convert writes the image,
 * name, price and sales text, sets the flash-sale, sold-out and presale views from the record's
 * flags, and fills the fund labels through setGiveCloudFund for goods form 8 or setNeedCloudFund
 * for form 7. Recycled holders keep any view state a branch does not set. thisPosition is held for
 * callers, and changing it rebinds every row.
 */
package com.obtenor.android.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.SearchBean;

import java.util.List;

public class SupplySearchListAdapter extends BaseQuickAdapter<SearchBean.Data.Records, BaseViewHolder> {

    private Context mcontext;
    private int thisPosition = 1001;

    public SupplySearchListAdapter(Context context, List<SearchBean.Data.Records> data) {
        super(R.layout.item_supply_home_list2, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.Data.Records item) {
        // With a null record nothing is bound, and the row keeps its old content.
        if (item != null) {
            TextView title = helper.getView(R.id.tv_item_title);
            TextView price = helper.getView(R.id.tv_item_price);
            TextView sellNumber = helper.getView(R.id.tv_item_sell_number);
            TextView miaosha = helper.getView(R.id.tv_item_miaosha);//限时秒杀
            ImageView like = helper.getView(R.id.iv_item_like);
            Glide.with(mcontext).load(item.getGoodsImg()).into(like);

            title.setText(item.getGoodsName());

            price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            // Builds "已售" plus volume plus unit, e.g. 8 and "袋" give "已售8袋".
            sellNumber.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
            // setGone(id, true) shows the flash-sale tag only when isLimitTime is 1; the
            // tv_item_miaosha text is GONE either way.
            if (item.getIsLimitTime() == 1) {
                // 1是 0否
                helper.setGone(R.id.iv_tag_miaosha, true);
                miaosha.setVisibility(View.GONE);
            } else {
                helper.setGone(R.id.iv_tag_miaosha, false);
                miaosha.setVisibility(View.GONE);

            }
            // Only zero total stock shows the sold-out image and text.
            if (item.getGoodsStocksTotal() == 0) {
                helper.setGone(R.id.iv_sell, true);
                helper.setGone(R.id.tv_sell_empty, true);
            } else {
                helper.setGone(R.id.iv_sell, false);
                helper.setGone(R.id.tv_sell_empty, false);
            }
            LinearLayout preSendLayout = helper.getView(R.id.ll_pre_send);
            LinearLayout needLimit = helper.getView(R.id.ll_before_need);
            // Form 8 hides ll_before_need and the presale tag; the gift layout is visible only for
            // a give fund above 0.
            if (item.getGoodsForm() == 8) {
                needLimit.setVisibility(View.GONE);
                helper.setGone(R.id.tv_item_presale, false);
                if (item.getGiveCloudWarehouseFund() > 0) {
                    preSendLayout.setVisibility(View.VISIBLE);

                } else {
                    preSendLayout.setVisibility(View.GONE);
                }
                // Fills the gift text and hides the market price view.
                setGiveCloudFund(helper, item);

            }
            // Form 7 shows the deduct block and hides the gift layout and tv_item_des; other forms
            // leave these views as they were.
            if (item.getGoodsForm() == 7) {
                needLimit.setVisibility(View.VISIBLE);
                preSendLayout.setVisibility(View.GONE);
                helper.setGone(R.id.tv_item_des, false);
                if (item.getIsPresale() == 1) {
                    // 是否预售 1是 0否
                    helper.setGone(R.id.tv_item_presale, true);
                } else {
                    helper.setGone(R.id.tv_item_presale, false);
                }
                // A positive deduct fund shows its label in the market price slot; otherwise that
                // slot is hidden.
                if (item.getDeductCloudWarehouseFund() > 0) {
                    setNeedCloudFund(helper, item);
                } else {
                    helper.setGone(R.id.tv_item_price_market, false);
                }
            }
        }
    }

    /**
     * Writes "+", the amount from Utils.doubleTrans, then "共建值", and shows the market price view.
     */
    private void setNeedCloudFund(BaseViewHolder helper, SearchBean.Data.Records item) {
        helper.setText(R.id.tv_item_price_market, "+" + Utils.doubleTrans(item.getDeductCloudWarehouseFund()) + "共建值").setGone(R.id.tv_item_price_market, true);
    }

    /**
     * Writes the gift label, sets the market price text and hides that view.
     */
    private void setGiveCloudFund(BaseViewHolder helper, SearchBean.Data.Records item) {
        helper.setText(R.id.tv_item_per_send, "赠送" + Utils.doubleTrans(item.getGiveCloudWarehouseFund()) + "共建值");
        helper.setText(R.id.tv_item_price_market, "+" + item.getMarketPrice()).setGone(R.id.tv_item_price_market, false);
    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Storing a new value triggers notifyDataSetChanged, so every visible row is bound again.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }

}
