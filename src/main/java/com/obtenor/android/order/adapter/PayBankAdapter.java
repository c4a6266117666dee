/*
 * Binds each bank card row as "bank(card number)" with its icon loaded through GlideUtils. Only
 * the row whose adapter position equals thisPosition shows the check mark; the owner moves the
 * mark with setThisPosition.
 */
package com.obtenor.android.order.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.user.bean.BankCardListBean;

import java.util.List;

/**
 * The user's bank cards in the card pay popup (item_pay_bank): icon, bank and card number; the card
 * at thisPosition (1001 = none) carries the check mark.
 */
public class PayBankAdapter extends BaseQuickAdapter<BankCardListBean.Data.Records, BaseViewHolder> {

    /**
     * Kept because GlideUtils needs a context to load each row's icon.
     */
    private final Context context;
    private int thisPosition = 1001;

    public PayBankAdapter(Context context, List<BankCardListBean.Data.Records> data) {
        super(R.layout.item_pay_bank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.Data.Records item) {
        // Adapter positions start at 0, so with thisPosition 2 only the third card shows the check
        // mark.
        helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + item.getCardNo() + ")")
                .setVisible(R.id.iv_bank_check, helper.getAdapterPosition() == thisPosition);
        GlideUtils.setImageView(context, item.getIcon(), helper.getView(R.id.iv_bank_icon));
    }

    /**
     * Only stores the value; the rows show the new mark once the adapter is refreshed.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
