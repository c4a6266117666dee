package com.obtenor.android.supplychain.payment.adapter;

import com.obtenor.android.order.bean.ComfirmOrderBean;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of the order being confirmed, by seller, as the last preview gave them.
 */
public class OrderManagerSupply {

    /** The item and quantity of the change under way (set by PaymentOrderActivity.cartUpdate). */
    public String cartId;
    public int num;

    private final List<ComfirmOrderBean.Data.SellerCartList> list = new ArrayList<>();

    /**
     * activity: the confirm-order screen whose goods these are.
     */
    public OrderManagerSupply(PaymentOrderActivity activity) {
    }

    public List<ComfirmOrderBean.Data.SellerCartList> getList() {
        return list;
    }

    public void setList(List<ComfirmOrderBean.Data.SellerCartList> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
    }

    /**
     * 1 when some goods cannot be sent to the chosen address (the order cannot be placed), else 0.
     */
    public int getIsLimitRegion() {
        for (ComfirmOrderBean.Data.SellerCartList seller : list) {
            for (ComfirmOrderBean.Data.SellerCartList.SellerCartItemList item : seller.getSellerCartItemList()) {
                if (item.getIsLimitRegion() == 1) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
