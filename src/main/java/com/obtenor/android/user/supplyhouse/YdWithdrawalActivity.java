/*
 * Runs an exchange screen whose data arrives through a fixed chain of presenter callbacks:
 * initView asks for user info, getUserInfo stores it and asks for the second user record,
 * getClUserInfo stores that and asks for the exchange settings, and getYdWithdrawal fills in the
 * minimum, fee rate, balance and ratio. The text watcher reads those stored values to keep the
 * quoted price in step with the typed amount, and it caps the amount at the balance. Saving checks
 * the entry and asks for a fee quote. getYdService shows that quote in ServicePopup, whose confirm
 * button submits the exchange, and getYdWithdrawalToJd then opens the result screen.
 */
package com.obtenor.android.user.supplyhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.BigDecimalUtil;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.widget.EdittextUtils;
import com.obtenor.android.user.bean.ClUserInfo;
import com.obtenor.android.user.bean.CommonRuleInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.bean.WlletListBean;
import com.obtenor.android.user.bean.YdtojdRateBean;
import com.obtenor.android.user.bean.YdwithdrawalBean;
import com.obtenor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;
import com.obtenor.android.user.supplyhouse.mvp.presenter.SupplyHousePresenter;

public class YdWithdrawalActivity extends BaseFullScreenActivity<SupplyHousePresenter> implements SupplyHouseContract.View {
    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_minimum)
    TextView tvWithdrawalMinimum;
    @BindView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_rate)
    TextView tvWithdrawalRate;
    @BindView(R.id.btn_withdrawal_save)
    Button btnWithdrawalSave;
    @BindView(R.id.tv_yd_vlaue)
    TextView tvYdVlaue;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_tixian_yd)
    TextView tvTixianYd;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_des_commission)
    TextView tvDesCommission;
    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.iv_clear_number)
    ImageView ivClearNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_benefit_amount)
    TextView tvBenefitAmount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_beneift_des)
    TextView tvBeneiftDes;
    @BindView(R.id.ll_benif_limit)
    LinearLayout llBenifLimit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_yd_money)
    TextView tvYdMoney;
    /**
     * Holds the settings from the last getYdWithdrawal callback; nothing in this class reads it
     * back.
     */
    private YdwithdrawalBean ydwithdrawalBean;
    /**
     * Token read once in initView and passed to every presenter request.
     */
    private String aaccessToken;
    /**
     * Set in getUserInfo; the watcher reads its balance for the cap, and getYdWithdrawal reads its
     * mobile number and balance.
     */
    private UserInfoBean userInfoBean;
    /**
     * Formatted minimum amount; it stays null until getYdWithdrawal runs, and the watcher does
     * nothing while it is null.
     */
    private String minimum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatewithdrawal);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        // The presenter is created and attached here, so every callback below depends on initView
        // having run from onCreate.
        mPresenter = new SupplyHousePresenter();
        mPresenter.attachView(this);
        // The key and the default value are the same string, so a missing entry yields that
        // literal as the token.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        tvYdVlaue.setText("荣誉积分兑换荷包");
        btnWithdrawalSave.setText("兑换");
        tvTixianYd.setText("兑换数量");
        tvCommission.setText("手续费");
        tvDesCommission.setText("每笔兑换收取");
        etWithdrawalMoney.setHint("请输入兑换额度");
        tvDuihuan.setText("才能兑换） ");
        // Puts the cursor after any existing text.
        etWithdrawalMoney.setSelection(etWithdrawalMoney.getText().length());
        tvWithdrawalRate.setTextColor(getResources().getColor(R.color.color_supply));
        tvWithdrawalMinimum.setTextColor(getResources().getColor(R.color.color_supply));
        EdittextUtils.setClearImage(etWithdrawalMoney, ivClearNumber);
        btnWithdrawalSave.setBackground(getDrawable(R.drawable.supply_search_shape_30));
        // Starts the request chain that ends in getYdWithdrawal; until that callback arrives, the
        // minimum, the ratio and the settings views are not filled in.
        mPresenter.getUserInfo(aaccessToken);
        etWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading point is left for the save button to reject, and no price is
                // recomputed for it; nor for text restored before the settings arrive.
                if (s.toString().startsWith(".") || minimum == null) {
                    return;
                }
                // Starts from the price of the minimum amount, so any entry at or below the
                // minimum shows that price. For example, with minimum 10 and ratio 0.25, an entry
                // of 5 shows the price for 10, which is 2.5.
                String minimumQuote = BigDecimalUtil.mul(minimum, String.valueOf(carRitao));
                tvPrice.setText(Utils.formatZeroNumber(Utils.dealRateStr(minimumQuote)) + "元");
                String entry = etWithdrawalMoney.getText().toString();
                // Drop a leading zero unless it is followed by a decimal point
                if (entry.startsWith("0")) {
                    // "05" becomes "5", but "0.5" and a lone "0" are kept. The setText call runs
                    // this watcher again with the shortened text.
                    if (entry.length() >= 2 && !(".".equals(String.valueOf(entry.charAt(1))))) {
                        entry = entry.substring(1, entry.length());
                        etWithdrawalMoney.setText(entry);
                        etWithdrawalMoney.setSelection(entry.length());
                    }
                }
                if (s.toString().isEmpty()) {
                    return;
                }

                // Only entries above the minimum get their own price. With ratio 0.25, an entry of
                // 40 gives 40 × 0.25 = 10.
                if (Double.valueOf(s.toString().trim()) > Double.valueOf(minimum)) {
                    String quote = BigDecimalUtil.mul(s.toString().trim(), String.valueOf(carRitao));
                    tvPrice.setText(Utils.formatZeroNumber(Utils.dealRateStr(quote)) + "元");
                }

                // Cap the input at the available balance
                if (Double.valueOf(s.toString().trim()) > Double.valueOf(userInfoBean.getData().getCloudMoney())) {
                    // With a balance of 80, typing 100 replaces the text with the formatted 80 and
                    // quotes 80 × ratio. The setText call re-enters this watcher, and the
                    // selection then moves the cursor to the end.
                    etWithdrawalMoney.setText(Utils.formatZeroNumber(userInfoBean.getData().getCloudMoney()));

                    String quote = BigDecimalUtil.mul(userInfoBean.getData().getCloudMoney(), String.valueOf(carRitao));
                    tvPrice.setText(Utils.dealRateStr(quote) + "元");
                    etWithdrawalMoney.setSelection(etWithdrawalMoney.getText().toString().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the smaller size while the field is empty, so the hint text fits, and the
                // larger size once digits are typed.
                if (("").equals(s.toString())) {
                    etWithdrawalMoney.setTextSize(16);
                } else {
                    etWithdrawalMoney.setTextSize(26);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Every error reported to this screen clears the stored login flag and shows the login
        // prompt.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        userInfoBean = bean;
        // Chains to the next request only after storing the user info, because getYdWithdrawal
        // later reads it.
        mPresenter.getClUserInfo(aaccessToken);
    }

    @Override
    public void getYdWithdrawal(YdwithdrawalBean bean) {
        // The amount area and the button stay hidden until the exchange settings arrive.
        llLoadingData.setVisibility(View.VISIBLE);
        btnWithdrawalSave.setVisibility(View.VISIBLE);
        // The ratio is set only when the settings carry a positive percentage and the second user
        // record has status 1. Otherwise carRitao keeps its default of 0, so every quote from the
        // watcher is 0.
        if (bean.getData().getGiveClMemberCarRatio() > 0 && clUserInfo.getData().getStatus() == 1) {
            llBenifLimit.setVisibility(View.VISIBLE);
            // A percentage of 25 divided by 100 to two decimals gives "0.25", so carRitao = 0.25.
            // With a fixed minimum of 100, sub = 100 × 0.25 = 25, which is then shown through
            // Utils.dealRateStr.
            String subRatio = BigDecimalUtil.div(String.valueOf(bean.getData().getGiveClMemberCarRatio()), "100", 2);
            carRitao = Double.valueOf(subRatio);
            String sub = BigDecimalUtil.mul(bean.getData().getFixed(), subRatio);
            LogUtils.d("car" + carRitao + "sub==" + sub);
            tvPrice.setText(Utils.dealRateStr(sub) + "元");
            tvPhone.setText(userInfoBean.getData().getMobile());
            // The remark from the server is rendered as HTML.
            tvBeneiftDes.setText(Html.fromHtml(bean.getData().getRemark()));
        } else {
            llBenifLimit.setVisibility(View.GONE);
        }
        ydwithdrawalBean = bean;
        // Set after the early views are filled, which lets the watcher start pricing input from
        // this point on.
        minimum = Utils.formatZeroNumber(bean.getData().getFixed());
        tvWithdrawalMinimum.setText(minimum + "");
        tvWithdrawalRate.setText(Utils.formatZeroNumber(bean.getData().getSubRatio()) + "%");
        tvYdMoney.setText(Utils.formatZeroNumber(userInfoBean.getData().getCloudMoney()));
        etWithdrawalMoney.setHint("请输入兑换数量，最低兑换" + minimum);
    }

    @Override
    public void getOrderSupplyRecordNoSignForCount(ObjectStringBean bean) {

    }

    @Override
    public void getRuleInfoByKey(CommonRuleInfoBean bean) {

    }

    @Override
    public void getYdWithdrawalToJd(ExitLoginBean bean) {
        // Asks for fresh user info before finishing. The result screen gets the success flag, the
        // displayed price text, the status of the second user record and the ratio.
        mPresenter.getUserInfo(aaccessToken);
        finish();
        startActivity(new Intent(this, YdWithdrawalResultActivity.class)
                .putExtra("EXTRA_RESULT", bean.getSuccess())
                .putExtra("EXTRA_CL_LIMIT", tvPrice.getText().toString())
                .putExtra("EXTRA_CL_STATUS", clUserInfo.getData().getStatus())
                .putExtra("EXTRA_CL_RATIO", carRitao)
        );
    }

    @Override
    public void getYdService(YdtojdRateBean bean) {
//跳入提现荣誉积分弹窗
        ServicePopup servicePopup = new ServicePopup(this);
        servicePopup.setBean(bean);
        new XPopup.Builder(this).asCustom(servicePopup).show();
    }

    @Override
    public void getSupplyExtendList(WlletListBean supply) {

    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // An empty response closes the screen.
        finish();
    }

    @Override
    public void getClUserInfo(ClUserInfo bean) {
        // Stored before the settings request, because getYdWithdrawal checks its status.
        clUserInfo = bean;
        mPresenter.getYdWithdrawal(aaccessToken);
    }

    @OnClick({R.id.iv_back, R.id.ll_back, R.id.btn_withdrawal_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdrawal_save:
                // The empty check and the leading-point check come first, so a leading point never
                // reaches Utils.compareMoney.
                if (etWithdrawalMoney.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入兑换数量");
                    return;
                }
                if (etWithdrawalMoney.getText().toString().startsWith(".")) {
                    ToastUtils.show("请输入有效数量");
                    return;
                }

                // Only when Utils.compareMoney accepts the entry against the minimum is a fee
                // quote requested. Otherwise a toast names the minimum.
                if (Utils.compareMoney(etWithdrawalMoney.getText().toString(), minimum)) {
                    mPresenter.getYdService(aaccessToken, etWithdrawalMoney.getText().toString());
                } else {
                    ToastUtils.show("兑换荣誉积分需" + minimum);
                }
                break;
            case R.id.iv_back:
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Confirmation dialog for a fee quote. It shows the amount, the fee, the fee percentage and
     * the net amount, and confirming submits the exchange.
     */
    class ServicePopup extends CenterPopupView {

        public ServicePopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvYdPrice = findViewById(R.id.tv_yd_price);
            TextView tvServiceInterestRate = findViewById(R.id.tv_service_interest_rate);
            TextView tvServiceRate = findViewById(R.id.tv_service_rate);
            TextView tvAccountPrice = findViewById(R.id.tv_account_price);
            TextView tvCancelText = findViewById(R.id.tv_cancel_text);
            tvCancelText.setTextColor(Color.BLUE);
            TextView tvConfirmText = findViewById(R.id.tv_confirm_text);
            tvConfirmText.setTextColor(Color.BLUE);
            tvYdPrice.setText(Utils.formatZeroNumber(bean.getData().getAmount()));
            tvServiceInterestRate.setText(Utils.formatZeroNumber(bean.getData().getSubAmount()));
            tvServiceRate.setText(Utils.formatZeroNumber(bean.getData().getRatio()) + "%");
            // Net amount is the amount minus the fee: for example, 100 − 5 = 95.
            tvAccountPrice.setText(Utils.formatZeroNumber(BigDecimalUtil.sub(bean.getData().getAmount(), bean.getData().getSubAmount())));
            tvCancelText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling only closes the dialog, so the entry can be edited and saved
                    // again.
                    smartDismiss();
                }
            });
            tvConfirmText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The submitted amount is read again from the input field, not taken from the
                    // quote.
                    dismiss();
                    mPresenter.getYdWithdrawalToJd(aaccessToken, etWithdrawalMoney.getText().toString());
                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public YdtojdRateBean getBean() {
            return bean;
        }

        public void setBean(YdtojdRateBean bean) {
            this.bean = bean;
        }

        protected YdtojdRateBean bean;

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_service_yd_withdrawal;
        }

        @Override
        protected int getPopupHeight() {
            // Returns 0 instead of a fixed size, leaving the dialog size to the library and the
            // layout.
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    /**
     * Factor used in every price (the percentage divided by 100), set only in getYdWithdrawal and
     * sent to the result screen.
     */
    private double carRitao;
    /**
     * Set in getClUserInfo; its status decides whether the ratio applies and is sent to the result
     * screen.
     */
    private ClUserInfo clUserInfo;
}
