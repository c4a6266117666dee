/*
 * Shows the details of one supply record, whose id comes from the "id" string extra. onCreate
 * binds the views, reads the access token and attaches SupplywebPresenter. It then requests that
 * record's info. The reply arrives in getOrderSupplyRecordInfo, which fills the text views. The
 * back container closes the screen. The other contract callbacks are empty.
 */
package com.obtenor.android.supplychain.orderInfo.record;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.StatusBarUtil;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.supplychain.bean.Chainrules;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ShareCodeBean;
import com.obtenor.android.user.bean.UserInfoBean;

public class SettleRecordInfoActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View{
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_settle_dan_price)
    TextView tvSettleDanPrice;
    @BindView(R.id.tv_settle_number)
    TextView tvSettleNumber;
    @BindView(R.id.tv_settlt_time)
    TextView tvSettltTime;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.rl_jindou_money)
    RelativeLayout rlJindouMoney;
    @BindView(R.id.rl_youhui_money)
    RelativeLayout rlYouhuiMoney;

    @BindView(R.id.tv_jindou)
    TextView tvJindou;
    /**
     * Access token from SPUtils, sent with the info request.
     */
    private String aaccessToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_record_info);
        ButterKnife.bind(this);
//        拿到aaccessToken
        aaccessToken = SPUtils.getString("AaccessToken","AaccessToken");
        StatusBarUtil.immersive(this, R.color.white);//设置沉侵状态栏
        StatusBarUtil.setPaddingSmart(this,toolbar);//设置沉侵状态栏
        // Attached before the request below, so the presenter has this view to deliver the reply
        // to.
        mPresenter = new SupplywebPresenter();
        mPresenter.attachView(this);
       // When the extra is absent, id is null and is passed on to the presenter as it is.
       String  id = getIntent().getStringExtra("id");
        mPresenter.getOrderSupplyRecordInfo(aaccessToken,id);
    }

    /**
     * One handler serves both ids, and only ll_back is acted on.
     */
    @OnClick({R.id.rl_jindou_money, R.id.ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getShareCode(ShareCodeBean bean) {

    }

    @Override
    public void getSupplyRecordSignFor(ExitLoginBean bean) {

    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {
    }

    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {
        // A null reply leaves every field unchanged, but bean.getData() is used without a null
        // check.
        if (bean != null){
            // Money is shown with a "+" prefix and the supply count with a "-" prefix, and both
            // prices go through Utils.formatZeroNumber.
            tvJindou.setText("+"+ Utils.formatZeroNumber(bean.getData().getMoney()));
            tvSettleDanPrice.setText(Utils.formatZeroNumber(bean.getData().getSupplyPrice()));
            tvOrderno.setText(bean.getData().getOrderNo());
            // String concatenation turns the supply count into text, so a null count shows as
            // "-null".
            tvSettleNumber.setText("-"+bean.getData().getSupplyNum());
            tvSettltTime.setText(bean.getData().getCreateTime());
            tvRemark.setText(bean.getData().getRemark());
        }
    }

    @Override
    public void getOrderSupplySignPage(SupplySignBean bean) {

    }
}
