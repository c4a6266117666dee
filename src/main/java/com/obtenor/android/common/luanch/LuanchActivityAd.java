/*
 * Shows the open-screen ad after consent, then moves on to MainActivity or SupplyMainActivity.
 * With no network it shows a toast and goes straight to MainActivity. Otherwise it asks the
 * presenter for a supply name and the ad config, and the results come back through getSupplyName
 * and getOpenScreenAdvertisingConfig. The ad path starts a 2000 ms timer and makes the image
 * tappable. onclickStatus is shared between the tap handler and the timer, so a tap that has
 * already navigated stops the timer from opening MainActivity a second time.
 */
package com.obtenor.android.common.luanch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obtenor.android.MainActivity;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.NetworkUtil;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.supplychain.SupplyMainActivity;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.login.mvp.contract.LoginContract;
import com.obtenor.android.user.login.mvp.presenter.LoginPresenter;

/**
 * 开屏广告页
 */
public class LuanchActivityAd extends BaseFullScreenActivity<LoginPresenter> implements LoginContract.View {
    ImageView ivLuanch;
    /**
     * Holds 1 until the ad image is tapped, then 2; the timer task navigates only while it is not
     * 2.
     */
    int onclickStatus = 1;
    /** The 2000 ms timer's task, removed when the screen is left before it runs. */
    Runnable toMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        ivLuanch = findViewById(R.id.iv_luanch);
        // With no network, both requests are skipped, so neither callback below runs for this
        // screen.
        if (!NetworkUtil.isNetworkEnabled(context)) {
            ToastUtils.show(context.getResources().getString(R.string.network_error_no_net));
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            mPresenter.getSupplyName("warehouseName.change");
            mPresenter.getOpenScreenAdvertisingConfig();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the 2000 ms timer if the screen is left before it fires, so it does not start
        // MainActivity afterwards.
        Global.getMainHandler().removeCallbacks(toMain);
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
    }


    @Override
    public void onRefreshLogin(LoginBean loginBean) {
    }

    @Override
    public void getUpdateVersion(UpdateBean updateBean) {
    }

    @Override
    public void getUpdateForcedInfoVersion(UpdateBean updateBean) {
    }

    @Override
    public void getSupplyName(RedBaoBean redBaoBean) {
        // Stores the text form of the returned data under SUPPLYNAME in shared preferences.
        SPUtils.setString("SUPPLYNAME", redBaoBean.getData().toString());
    }

    @Override
    public void getIndexAd(IndexAdBean indexAdBean) {
    }

    @Override
    public void getOpenScreenAdvertisingConfig(OpenScreenLuanchBean openScreenLuanchBean) {
        // A status of 1 shows the ad and starts the timer. Any other status goes straight to
        // MainActivity.
        if (openScreenLuanchBean.getData().getStatus() == 1) {
            Global.getMainHandler().postDelayed(toMain = new Runnable() {
                @Override
                public void run() {
                    if (onclickStatus != 2) {
                        Intent intent = new Intent(Global.mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 2000);

            ivLuanch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclickStatus = 2;
                    Intent intent;
                    // An androidPath of exactly "SupplyMainActivity" opens SupplyMainActivity,
                    // with a categoryId chosen by the base URL RetrofitClient is using and
                    // startIntentStatus 1. Any other path opens MainActivity.
                    if (openScreenLuanchBean.getData().getAndroidPath().equals("SupplyMainActivity")) {
                        intent = new Intent(Global.mContext, SupplyMainActivity.class);
                        if (RetrofitClient.getInstance().baseUrl.equals("https://api.store.example")) {
                            intent.putExtra("categoryId", "1686969819648516097");
                        } else {
                            intent.putExtra("categoryId", "1686985003570864130");
                        }
                        intent.putExtra("startIntentStatus", 1);
                        startActivity(intent);
                    } else {
                        intent = new Intent(Global.mContext, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            });
            // The image is loaded after the tap listener is set, so a tap is handled as soon as
            // the ad appears.
            GlideUtils.setImageViewWhite(context, openScreenLuanchBean.getData().getImg(), ivLuanch);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
