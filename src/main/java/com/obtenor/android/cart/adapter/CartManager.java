package com.obtenor.android.cart.adapter;

import com.obtenor.android.cart.CartFragment;
import com.obtenor.android.cart.bean.CartBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart's state behind CartFragment: the seller groups with their checked items, and the sum of
 * the checked items. Each change of the checks tells the fragment the select-all state and the new
 * sum (setAllSelect, setSum).
 */
public class CartManager {

    /** The item and quantity of the update request under way (set by CartFragment.cartUpdate). */
    public String cartId;
    public int num;

    private final CartFragment fragment;
    private final List<CartBean.Data> list = new ArrayList<>();

    public CartManager(CartFragment fragment) {
        this.fragment = fragment;
    }

    public List<CartBean.Data> getList() {
        return list;
    }

    /**
     * A freshly loaded cart (nothing checked).
     */
    public void setList(List<CartBean.Data> data) {
        list.clear();
        list.addAll(data);
    }

    /**
     * True when every item of the seller group is checked.
     */
    public static boolean isSellerChecked(CartBean.Data seller) {
        for (CartBean.Data.CartList item : seller.getCartList()) {
            if (!item.isCheck()) {
                return false;
            }
        }
        return !seller.getCartList().isEmpty();
    }

    /**
     * Toggles a seller group (id is its sellerId: all its items follow the group) or one item (id
     * is its cart id).
     */
    public void setCartCheck(String id) {
        for (CartBean.Data seller : list) {
            if (id.equals(seller.getSellerId())) {
                boolean on = !isSellerChecked(seller);
                for (CartBean.Data.CartList item : seller.getCartList()) {
                    item.setCheck(on);
                }
                changed();
                return;
            }
        }
        CartBean.Data.CartList item = find(id);
        if (item != null) {
            item.setCheck(!item.isCheck());
        }
        changed();
    }

    public void checkAll(boolean on) {
        for (CartBean.Data seller : list) {
            for (CartBean.Data.CartList item : seller.getCartList()) {
                item.setCheck(on);
            }
        }
        changed();
    }

    private void changed() {
        boolean all = !list.isEmpty();
        for (CartBean.Data seller : list) {
            all &= isSellerChecked(seller);
        }
        fragment.setAllSelect(all);
        getTotalMoney();
    }

    /**
     * The updated quantity (cartId, num) was accepted by the server: the item takes it.
     */
    public void setCartNum() {
        CartBean.Data.CartList item = find(cartId);
        if (item != null) {
            item.setGoodsNumber(num);
        }
    }

    /**
     * Sum of the checked items (price × quantity, two decimals), also shown by the fragment.
     */
    public String getTotalMoney() {
        BigDecimal sum = BigDecimal.ZERO;
        for (CartBean.Data.CartList item : checkedItems()) {
            sum = sum.add(new BigDecimal(item.getGoodsPrice()).multiply(new BigDecimal(item.getGoodsNumber())));
        }
        String total = sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        fragment.setSum(total);
        return total;
    }

    /**
     * The checked cart ids in list order: the confirm-order screen's "cartIds".
     */
    public ArrayList<String> getOrderConfirm() {
        ArrayList<String> ids = new ArrayList<>();
        for (CartBean.Data.CartList item : checkedItems()) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * The checked cart ids joined by "," (empty when none): what the remove request sends.
     */
    public String getCartChecked() {
        StringBuilder sb = new StringBuilder();
        for (String id : getOrderConfirm()) {
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    private List<CartBean.Data.CartList> checkedItems() {
        List<CartBean.Data.CartList> out = new ArrayList<>();
        for (CartBean.Data seller : list) {
            for (CartBean.Data.CartList item : seller.getCartList()) {
                if (item.isCheck()) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    private CartBean.Data.CartList find(String id) {
        for (CartBean.Data seller : list) {
            for (CartBean.Data.CartList item : seller.getCartList()) {
                if (item.getId().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }
}
