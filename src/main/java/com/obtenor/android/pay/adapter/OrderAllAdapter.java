/*
 * Binds order records into the cards of the all-orders list. convert first fills the fields shared
 * by every card through bindOrder, then picks two action labels from orderStatus and hands them to
 * setActions, which shows or hides the buttons and registers their clicks. bindOrder and
 * setActions are package-visible, and OrderWaitingPayAdapter reuses both; statusText is public.
 * Inside each card the goods list gets a vertical one-line adapter or a horizontal image strip,
 * depending on how many lines the order has.
 */
package com.obtenor.android.pay.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import com.obtenor.android.pay.PaywayUtils;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;

import java.util.List;

/**
 * Order cards of the "all" tab: shop, status, goods, totals and the actions of the status, told
 * apart by their labels (AllOrderFragment): unpaid 取消订单 / 去付款; paid goods held for the buyer
 * (startupStatus 1) 发货 / 回收; shipped 查看物流 / 确认收货; received 查看物流 / 激活 (product-zone
 * goods not yet activated) or 评价; reviewed 查看物流.
 */
public class OrderAllAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    /**
     * Used for colour resources, for Glide image loading, and to start the order detail screen
     * from a goods tap.
     */
    private final Context context;

    public OrderAllAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records item) {
        // The shared fields are rebound before the buttons so that a recycled holder carries
        // nothing from the order it showed before.
        bindOrder(context, helper, item);
        // Both labels start as null. A status that sets neither hides the whole button row:
        // cancelled, unknown, or paid with a startupStatus other than 1. For example, orderStatus
        // 1 with startupStatus 2 shows the status text 已回收 and no buttons.
        String wuliu = null;
        String comment = null;
        switch (item.getOrderStatus()) {
            case 0:
                wuliu = "取消订单";
                comment = "去付款";
                break;
            case 1:
                if (item.getStartupStatus() == 1) {
                    wuliu = "发货";
                    comment = "回收";
                }
                break;
            case 2:
                wuliu = "查看物流";
                comment = "确认收货";
                break;
            case 3:
                wuliu = "查看物流";
                // needsActivate chooses between the two labels for a received order.
                comment = needsActivate(item) ? "激活" : "评价";
                break;
            case 4:
                wuliu = "查看物流";
                break;
            default:
                break;
        }
        // This runs on every bind, and passing null hides a button left over from the holder's
        // earlier order.
        setActions(helper, wuliu, comment);
    }

    /**
     * Shop, order number, status text, goods, count and totals; rl_order_info opens the detail.
     */
    static void bindOrder(Context context, BaseViewHolder helper, OrderInfoBean.Data.Records item) {
        // setStoreName writes the seller name, the prefixed order number and the seller logo.
        PaywayUtils.setStoreName(context, helper.getView(R.id.tv_shop_name),
                helper.getView(R.id.tv_order_no), helper.getView(R.id.iv_shop),
                item.getSellerName(), item.getOrderNo(), item.getSellerLogo());
        helper.setText(R.id.tv_order_status, statusText(item.getOrderStatus(), item.getStartupStatus()));
        // Unpaid orders get color_supply and all other statuses get color_333333, so the colour
        // flips back when a holder is recycled.
        helper.setTextColor(R.id.tv_order_status, context.getResources().getColor(
                item.getOrderStatus() == 0 ? R.color.color_supply : R.color.color_333333));
        // The piece count is the sum of goodsNum over the detail lines, not the record's own
        // goodsNum. Lines of 2 and 3 give 共5件, and a null list gives 共0件.
        int count = 0;
        List<OrderDetailBean.Data.OrderDetailList> lines = item.getOrderDetailList();
        for (int i = 0; lines != null && i < lines.size(); i++) {
            count += lines.get(i).getOrderDetail().getGoodsNum();
        }
        helper.setText(R.id.tv_cart_goodsNum, "共" + count + "件");
        // The per-line price field is cleared on the order card.
        helper.setText(R.id.tv_cart_price, "");
        helper.setText(R.id.tv_order_sum, "合计：\u00A5" + Utils.formatZeroNumber(item.getOrderPrice()));
        // A tap on the card reaches the owner's child-click listener, not the item-click listener.
        helper.addOnClickListener(R.id.rl_order_info);

        RecyclerView goods = helper.getView(R.id.rv_order_list);
        // One listener serves both inner adapters, so a tap on any goods row or image opens the
        // same order detail, by order number.
        BaseQuickAdapter.OnItemClickListener open = (adapter, view, position) ->
                OrderInfoUtils.startOrderInfoActivity(context, item.getOrderNo());
        // Exactly one line gets the full vertical row, and more than one gets the horizontal image
        // strip. A null or empty list sets no adapter at all.
        if (lines != null && lines.size() == 1) {
            OrderInfoItemAdapter adapter = new OrderInfoItemAdapter(context, lines);
            goods.setLayoutManager(new LinearLayoutManager(context));
            goods.setAdapter(adapter);
            adapter.setOnItemClickListener(open);
        } else if (lines != null && lines.size() > 1) {
            OrderInfoItemAdapter2 adapter = new OrderInfoItemAdapter2(context, lines);
            goods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            goods.setAdapter(adapter);
            adapter.setOnItemClickListener(open);
        }
    }

    /** A home order's status words (also the order detail's, SupplyOrderInfoActivity). */
    public static String statusText(int orderStatus, int startupStatus) {
        // startupStatus matters only for orderStatus 1, where 2 means taken back and any other
        // value means waiting to ship. Status 4 and any value not listed fall to the default text.
        switch (orderStatus) {
            case -1:
                return "已取消";
            case 0:
                return "待付款";
            case 1:
                return startupStatus == 2 ? "已回收" : "待发货";
            case 2:
                return "待收货";
            case 3:
                return "待评价";
            default:
                return "已完成";
        }
    }

    /**
     * Shows the two action buttons with these labels (null hides one; both null hides the row).
     */
    static void setActions(BaseViewHolder helper, String wuliu, String comment) {
        // The row is hidden only when both labels are null; with one label the row stays and just
        // that button shows.
        helper.getView(R.id.rl_order_comment).setVisibility(wuliu == null && comment == null ? View.GONE : View.VISIBLE);
        // A hidden button's text is also set to empty, so no stale label remains on it.
        helper.setText(R.id.tv_order_check_wuliu, wuliu == null ? "" : wuliu)
                .setVisible(R.id.tv_order_check_wuliu, wuliu != null)
                .addOnClickListener(R.id.tv_order_check_wuliu);
        helper.setText(R.id.tv_order_comment, comment == null ? "" : comment)
                .setVisible(R.id.tv_order_comment, comment != null)
                .addOnClickListener(R.id.tv_order_comment);
    }

    /**
     * A received order with product-zone goods (goodsType 5) that is not yet activated.
     */
    private static boolean needsActivate(OrderInfoBean.Data.Records item) {
        // Any isActivate value other than 0 counts as already activated, and a null detail list
        // means nothing to activate.
        if (item.getIsActivate() != 0 || item.getOrderDetailList() == null) {
            return false;
        }
        for (OrderDetailBean.Data.OrderDetailList line : item.getOrderDetailList()) {
            // The first line with goodsType 5 settles the answer; the remaining lines are not
            // checked.
            if (line.getOrderDetail().getGoodsType() == 5) {
                return true;
            }
        }
        return false;
    }
}
