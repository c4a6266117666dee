/*
 * Shows the signed-in user's enterprise certification state and offers either a first application
 * or a revision of a rejected one. onCreate binds the views, attaches a CertificatePresenter and
 * asks once for the user info that fills the avatar. onResume asks for the enterprise record every
 * time the screen comes to the front, so the status panel refreshes after the user returns from
 * CertificateActivity. The presenter answers through the CertificateContract.View callbacks, and
 * getEnterpriseInfo stores the last non-empty record for the revise button to read. onError clears
 * the login flag and asks the user to log in again.
 */
package com.obtenor.android.user.enterprisecertificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.EnterpriseInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.enterprisecertificate.mvp.contract.CertificateContract;
import com.obtenor.android.user.enterprisecertificate.mvp.presenter.CertificatePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class GotoCerificateActivity extends BaseFullScreenActivity<CertificatePresenter> implements CertificateContract.View {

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
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_certificate_status)
    TextView tvCertificateStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_revise)
    Button btnRevise;
    @BindView(R.id.btn_certificate)
    Button btnCertificate;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_creififcare_name)
    TextView tvCreififcareName;
    @BindView(R.id.ll_cerificate)
    LinearLayout llCerificate;
    @BindView(R.id.iv_cerificate_firm)
    CircleImageView ivCerificateFirm;
    /**
     * Null until getEnterpriseInfo receives a non-empty record, and kept unchanged when a later
     * response is empty; btn_revise reads its id and agreement.
     */
    EnterpriseInfoBean enterpriseInfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_certificate);
        ButterKnife.bind(this);
        // The presenter must be created and attached before getUserInfo, because its result comes
        // back through this view's callbacks.
        mPresenter = new CertificatePresenter();
        mPresenter.attachView(this);
        mPresenter.getUserInfo(getToken());

    }

    /**
     * Both back views just close the screen; the two buttons open CertificateActivity, with extras
     * only for a revision.
     */
    @OnClick({R.id.iv_back, R.id.ll_back,R.id.btn_revise,R.id.btn_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_revise:
                // btnRevise is made visible only in the status-2 branch, which runs after
                // enterpriseInfoBean has been assigned, so the id and agreement come from the last
                // record shown.
                startActivity(new Intent(this, CertificateActivity.class).putExtra("CERTIFICATEID" , enterpriseInfoBean.getData().getId()).putExtra("CERTIFICATELIST",enterpriseInfoBean.getData().getAgreement()));
                break;
            case R.id.btn_certificate:
                // No extras are passed here, so CertificateActivity starts a new application
                // rather than editing an existing one.
                startActivity(new Intent(this, CertificateActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call does the first load as well as
        // every refresh.
        mPresenter.getEnterpriseInfo(getToken());
    }

    @Override
    public void getDictbizList(DictbizBean bean) {
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Assumes bean.getData() is non-null; the avatar URL goes to GlideUtils with the
        // ivCerificateFirm target and 30 passed as given.
        GlideUtils.setImageViewLogo(context,bean.getData().getAvatar(),ivCerificateFirm,30);
    }

    @Override
    public void getEnterpriseInfo(EnterpriseInfoBean bean) {
            if (bean.getData()!=null){
                // Gson leaves out null fields by default, so a data object with no set fields
                // serializes to "{}", which is how an account with no certification is told apart
                // from one with a record.
                String json = new Gson().toJson(bean.getData());
                LogUtils.d("ssssss" + json);
                // Empty record: show the empty icon and a no-certification message, show the apply
                // button and hide the enterprise panel.
                if (json.equals("{}")){
                    tvReason.setVisibility(View.VISIBLE);
                    ivNoData.setBackground(getResources().getDrawable(R.drawable.icon_certificate_empty));
                    tvReason.setText("暂无企业认证");
                    btnCertificate.setVisibility(View.VISIBLE);//申请企业认证
                    llCerificate.setVisibility(View.GONE);
                }else {

                    enterpriseInfoBean = bean;
                    llCerificate.setVisibility(View.VISIBLE);//企业信息
                    tvCreififcareName.setText(bean.getData().getEnterpriseName());//企业名称
                    btnCertificate.setVisibility(View.GONE);
                    // Status picks the layout: 0 (pending) shows updateTime; 1 (approved) and 2
                    // (rejected) show applyTime; only 2 shows the remark as the reason and the
                    // revise button.
                    int status = bean.getData().getStatus();
                    switch (status) {
                        case 0://待审核
                            tvCreateTime.setVisibility(View.VISIBLE);
                            tvCreateTime.setText(bean.getData().getUpdateTime());
                            tvCertificateStatus.setVisibility(View.VISIBLE);
                            tvCertificateStatus.setText("待审核");
                            tvCertificateStatus.setTextColor(getResources().getColor(R.color.color_wait_certificate));
                            tvReason.setVisibility(View.GONE);
                            ivNoData.setBackground(getResources().getDrawable(R.drawable.icon_certificate_wait_examine));
                            btnRevise.setVisibility(View.GONE);

                            break;
                        case 1://已认证，审核通过
                            tvCreateTime.setVisibility(View.VISIBLE);
                            tvCreateTime.setText(bean.getData().getApplyTime());
                            tvCertificateStatus.setVisibility(View.VISIBLE);
                            tvCertificateStatus.setText("已认证");
                            tvCertificateStatus.setTextColor(getResources().getColor(R.color.color_supply_signed));
                            tvReason.setVisibility(View.GONE);
                            ivNoData.setBackground(getResources().getDrawable(R.drawable.icon_certificate_succeed));
                            btnRevise.setVisibility(View.GONE);
                            break;
                        case 2://审核不通过
                            tvCreateTime.setVisibility(View.VISIBLE);
                            tvCreateTime.setText(bean.getData().getApplyTime());
                            tvCertificateStatus.setVisibility(View.VISIBLE);
                            tvCertificateStatus.setText("不通过");
                            tvCertificateStatus.setTextColor(getResources().getColor(R.color.home_new_color));
                            tvReason.setVisibility(View.VISIBLE);
                            tvReason.setText(bean.getData().getRemark());
                            ivNoData.setBackground(getResources().getDrawable(R.drawable.icon_certificate_failture));
                            btnRevise.setVisibility(View.VISIBLE);
                            break;
                        // An unknown status hides the time, status, reason and revise views, but
                        // ivNoData keeps whatever background it had before.
                        default:
                            tvCreateTime.setVisibility(View.GONE);
                            tvCertificateStatus.setVisibility(View.GONE);
                            tvReason.setVisibility(View.GONE);
                            btnRevise.setVisibility(View.GONE);
                            tvCertificateStatus.setVisibility(View.GONE);
                    }
                }
            }
    }


    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Every error reported to this view is handled as an expired session: the in-memory flag
        // and the stored "ISLOGIN" preference are both set to false before the login prompt.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getEnterpriseApply(ExitLoginBean bean) {
    }

    @Override
    public void getRedBao(RedBaoBean bean) {
    }

    @Override
    public void getPutFileSuccess(PutFileBean bean) {

    }

    /**
     * True only for null; an empty string or empty collection returns false.
     */
    public boolean isEmpty(final Object obj) {
        return obj == null;
    }
}
