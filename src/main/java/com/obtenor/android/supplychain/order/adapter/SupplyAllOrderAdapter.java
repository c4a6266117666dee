/*
 * Renders one supply order per row: shop header, summed item count, price, a status label, action
 * buttons and a nested list of the order's goods. convert resets the shared comment row to hidden,
 * then each order status shows its own label and buttons. Buttons are registered as child clicks
 * for the host to handle. Taps on the shop name, goods rows and goods images start other screens
 * directly. The nested list is laid out one way for a single item and another for several.
 */
package com.obtenor.android.supplychain.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.storehomepage.StoreHomeActivity;
import com.obtenor.android.pay.PaywayUtils;
import com.obtenor.android.pay.adapter.OrderInfoItemAdapter;
import com.obtenor.android.pay.adapter.OrderInfoItemAdapter2;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;

import java.util.List;

public class SupplyAllOrderAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    private final Context context;
    /**
     * Overwritten on every bind, so it only ever holds the comment text view of the row bound
     * last.
     */
    private TextView commentTextView;
    public SupplyAllOrderAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records> records) {
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records item) {

        TextView tvStoreName = helper.getView(R.id.tv_shop_name);
        TextView tvOrder = helper.getView(R.id.tv_order_no);
        ImageView ivShop = helper.getView(R.id.iv_shop);
        PaywayUtils.setStoreName(mContext,tvStoreName,tvOrder,ivShop,item.getSellerName(),
                item.getOrderNo(),item.getSellerLogo());
        RelativeLayout mOrderCommentView = helper.getView(R.id.rl_order_comment);
        // Hidden first because holders are reused; only status 0 shows this row again.
        mOrderCommentView.setVisibility(View.GONE);
        TextView tvWuliu = helper.getView(R.id.tv_order_check_wuliu);
        commentTextView = helper.getView(R.id.tv_order_comment);
        TextView goodsNum = helper.getView(R.id.tv_cart_goodsNum);
        TextView tvOrderPrice = helper.getView(R.id.tv_cart_price);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        // Sums the goods counts of all detail lines, e.g. lines of 2 and 3 give "共5件".
        int goodsCount = 0;
        for (int i = 0; i < item.getOrderDetailList().size(); i++) {
            goodsCount = goodsCount + item.getOrderDetailList().get(i).getOrderDetail().getGoodsNum();
        }
        tvOrderPrice.setText("\u00A5"+ Utils.formatZeroNumber(item.getOrderPrice()));
        goodsNum.setText("共" + goodsCount + "件");
        // Registers the whole order block as a child click, leaving the host adapter listener to
        // respond.
        helper.addOnClickListener(R.id.rl_order_info);
        // Pay types 0 to 3 all set the same total text; any other pay type leaves the sum view as
        // it is.
        switch (item.getPayType()) {
            case 0:
                helper.setText(R.id.tv_order_sum,"合计：\u00A5" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 1:
                helper.setText(R.id.tv_order_sum,"合计：\u00A5" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 2:
                helper.setText(R.id.tv_order_sum,"合计：\u00A5" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 3:
                helper.setText(R.id.tv_order_sum,"合计：\u00A5" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
        }

        switch (item.getOrderStatus()) {
            // Status 0 (awaiting payment) is the only case that shows the action row, with cancel
            // and pay buttons reported as child clicks.
            case 0:
                helper.setText(R.id.tv_order_status, "待付款");
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_supply));
                mOrderCommentView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "取消订单").setVisible(R.id.tv_order_check_wuliu, true)
                        .addOnClickListener(R.id.tv_order_check_wuliu);
                helper.setText(R.id.tv_order_comment, "去付款").setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 1:
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_order_supply));

                mOrderCommentView.setVisibility(View.GONE);

                // For status 1 the label depends on supply type; a supply type other than 0, 1 or
                // 2 leaves the label unchanged.
                if (item.getSupplyType() == 0) {
                    helper.setText(R.id.tv_order_status, "供货中");

                } else if (item.getSupplyType() == 1) {
                    helper.setText(R.id.tv_order_status, "待提货");
                } else if (item.getSupplyType() == 2) {
                    helper.setText(R.id.tv_order_status, context.getResources().getString(R.string.supply_order_status2));

                }
                helper.setText(R.id.tv_order_comment, "再来一单").setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                mOrderCommentView.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black));
                helper.setText(R.id.tv_order_status, "供货完成");

                helper.setText(R.id.tv_order_comment, "再来一单").setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);


                break;
            // Status -1 and the default case set only the label and colour; the action row stays
            // hidden from the reset above.
            case -1:
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black));
                helper.setText(R.id.tv_order_status, "取消交易");
                break;
            default:
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black));
                helper.setText(R.id.tv_order_status, "已完成");
                break;
        }

        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreHomeActivity.class);
                // The order id is passed as STOREID together with the seller id.
                intent.putExtra("STOREID", item.getId());
                intent.putExtra("SELLERID", item.getSellerId());
                context.startActivity(intent);
            }
        });

        RecyclerView orderList = helper.getView(R.id.rv_order_list);
        // An empty detail list matches neither branch, so no adapter or listener is set on the
        // nested list here.
        if (item.getOrderDetailList().size() == 1)
        {
            OrderInfoItemAdapter mItemAdapter = new OrderInfoItemAdapter(context, item.getOrderDetailList());
            orderList.setLayoutManager(new LinearLayoutManager(context));
            orderList.setAdapter(mItemAdapter);
            mItemAdapter.notifyDataSetChanged();

            mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The row position is read at click time, not bind time, and saved under this
                    // key before the order detail screen opens.
                    SPUtils.setInt("ORDERPOSITIIN", helper.getAdapterPosition());
                    OrderInfoUtils.startOrderInfoActivity(context,item.getOrderNo());

                }
            });

            mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    switch (view.getId()){
                        // A tap on the goods image opens the goods screen with that detail line's
                        // id, looked up through the clicked child position i.
                        case R.id.rv_cart_goosImg:
                            Intent intent = new Intent(context, HomeInfoActivity.class);
                            intent.putExtra("id",mItemAdapter.getData().get(i).getOrderDetail().getId());
                            LogUtils.e("id----"+mItemAdapter.getData().get(i).getOrderDetail().getId());
                            context.startActivity(intent);
                            break;
                    }
                }
            });

        }else if (item.getOrderDetailList().size() > 1){
            OrderInfoItemAdapter2 adapter = new OrderInfoItemAdapter2(mContext,item.getOrderDetailList());
            // Several goods are laid out in one horizontal row with scrolling turned off, so only
            // the items that fit are visible.
            orderList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            orderList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // This branch sets no child click listener, so goods images in multi-item orders open
            // nothing on their own.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    OrderInfoUtils.startOrderInfoActivity(context,item.getOrderNo());
                }
            });
        }


    }


}
