package com.obtenor.android.user.login;

import android.os.Bundle;
import android.widget.EditText;

import com.obtenor.android.R;
import com.obtenor.android.cart.bean.TabEvent;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.login.mvp.contract.LoginContract;
import com.obtenor.android.user.login.mvp.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Log in with username and password (the view of LoginPresenter). On success the tokens, the
 * login flag and the credentials are stored where the other screens read them, the main screen
 * is sent back to the tab that asked (EXTRA_TABPOSITION 0-3; 9 or none: just return), and the
 * screen closes. A refused login shows the server's message (the presenter toasts it).
 */
public class LoginActivity extends BaseFullScreenActivity<LoginPresenter> implements LoginContract.View {

    private EditText etUsername;
    private EditText etPassword;
    private int tabPosition;
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        tabPosition = getIntent().getIntExtra("EXTRA_TABPOSITION", -1);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            username = etUsername.getText().toString().trim();
            password = etPassword.getText().toString();
            mPresenter.login(username, password);
        });
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        SPUtils.setString("AaccessToken", loginBean.getData().getAccessToken());
        SPUtils.setString("refreshToken", loginBean.getData().getRefreshToken());
        SPUtils.setString("username", username);
        SPUtils.setString("password", password);
        SPUtils.setBoolean("ISLOGIN", true);
        isLogin = true;
        if (tabPosition >= 0 && tabPosition <= 3) {
            EventBus.getDefault().post(new TabEvent(tabPosition));
        }
        finish();
    }

    @Override
    public void onRefreshLogin(LoginBean loginBean) {
    }

    @Override
    public void getIndexAd(IndexAdBean indexAdBean) {
    }

    @Override
    public void getUpdateVersion(UpdateBean updateBean) {
    }

    @Override
    public void getUpdateForcedInfoVersion(UpdateBean updateBean) {
    }

    @Override
    public void getOpenScreenAdvertisingConfig(OpenScreenLuanchBean openScreenBean) {
    }

    @Override
    public void getSupplyName(RedBaoBean bean) {
    }
}
