/*
 * Collects bank name, card number and phone number, checks them in that order and stops at the
 * first bad one with a toast. It then posts them as a JSON body to the add-card API with the
 * user's token. The server's message is toasted in every reply. Only code 200 writes the
 * BANKSAVECARD flag and closes the screen. Network and API errors go to
 * NetErrorException.apiError, and onError adds a login popup.
 */
package com.obtenor.android.user.addcard;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.Constant;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a bank card (bank, card number, the card's phone number) to the real-named user. A saved
 * card sets SP "BANKSAVECARD" to 1001, which tells the pay screen it returns to to reload the
 * card list.
 */
public class AddUnionCardActivity extends BaseFullScreenActivity<BasePresenter> {

    private EditText etBankName;
    private EditText etCardNo;
    private EditText etMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_union_card);
        ((TextView) findViewById(R.id.tv_center_title)).setText("添加银行卡");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        etBankName = findViewById(R.id.et_bank_name);
        etCardNo = findViewById(R.id.et_card_no);
        etMobile = findViewById(R.id.et_card_mobile);
        findViewById(R.id.btn_card_save).setOnClickListener(v -> save());
    }

    private void save() {
        // All three inputs are trimmed, so spaces at the ends are ignored, but spaces inside a
        // card number make it fail the digit check.
        String bankName = etBankName.getText().toString().trim();
        String cardNo = etCardNo.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (bankName.isEmpty()) {
            ToastUtils.show("请输入开户银行");
            return;
        }
        // Only 16 to 19 digits pass: a 16-digit number is accepted, while 15 digits or a number
        // with a dash is refused.
        if (!cardNo.matches("\\d{16,19}")) {
            ToastUtils.show("请输入正确的银行卡号");
            return;
        }
        if (!Utils.isMobileNO(mobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("bankName", bankName);
            body.put("cardNo", cardNo);
            body.put("mobileNo", mobile);
        } catch (JSONException e) {
            return;
        }
        // The body uses the keys bankName, cardNo and mobileNo, the same names BankCardListBean
        // records carry.
        RetrofitClient.getInstance().getApi().getAddBankCard(getToken(), Utils.getRequestBody(body))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                    // The message is shown before the code is tested, so success and failure alike
                    // are reported in the server's words.
                    ToastUtils.show(bean.getMsg());
                    if (bean.getCode() == 200) {
                        SPUtils.setInt(Constant.BANKSAVECARD, 1001);
                        finish();
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    @Override
    public void onError(String msg) {
        // After the base handling, a popup with the message and a login button is shown.
        super.onError(msg);
        showXPopupView(this, "提示", msg, "登录");
    }
}
