/*
 * Decides at startup whether to show the privacy consent sheet or move on to the splash ad screen.
 * When the application's isbackup flag is set and the intent is a launcher MAIN intent, onCreate
 * finishes at once. Otherwise it applies the splash theme and calls initSp. initSp reads a stored
 * int: if it equals 1001, it posts a task that opens LuanchActivityAd after 800 ms; if not, it
 * shows PrivacyPopup, whose agree button writes that value and opens the ad screen itself. toAd
 * links the posted task to onDestroy, which removes it, and every LoginContract.View callback here
 * is empty.
 */
package com.obtenor.android.common.luanch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseApplication;
import com.obtenor.android.common.base.BaseFullScreenActivity1;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.login.mvp.contract.LoginContract;
import com.obtenor.android.user.login.mvp.presenter.LoginPresenter;

/**
 * 程序入口
 */
public class LuanchActivity extends BaseFullScreenActivity1<LoginPresenter> implements LoginContract.View {

    ImageView ivLuanch;
    /** The 800 ms task, removed when the screen is left before it runs. */
    Runnable toAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks must hold, a launcher category and the MAIN action, before the screen
        // closes; the return skips the theme, the timer and the presenter setup below, so nothing
        // is left pending.
        if (BaseApplication.i().isbackup) {
            Intent intent = getIntent();
            String action = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        setTheme(R.style.SplashTheme);
        // 800 ms is only the pause before the ad screen when consent is already stored; on the
        // consent path the value is never used.
        initSp(800);

        // The presenter is attached after initSp has started either path; since all View callbacks
        // in this activity are empty, its results have no effect here.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the posted task means that if this screen is destroyed within the 800 ms, the
        // task neither starts the ad screen nor calls finish on a dead activity.
        Global.getMainHandler().removeCallbacks(toAd);
    }

    private void refreshTokenLogin() {
        SPUtils.getString("username", "username");
        SPUtils.getString("password", "password");
        BaseApplication.i().getRefreshToken();
        BaseApplication.i().getAaccessToken();
    }

    /**
     * 已同意隐私协议则延时进入开屏广告页，否则弹出隐私协议
     *
     * @param timeMillis 延时(毫秒)
     */
    private void initSp(int timeMillis) {
        // 1001 is the value the agree button in PrivacyPopup writes. Any other stored value,
        // including the default 0 on a first launch, leads to showPrivacy.
        int privacy = SPUtils.getInt("SPPRIVACY", 0);
        if (privacy == 1001) {
            // The task is kept in toAd so onDestroy can cancel it. It starts the ad screen and
            // then finishes, so pressing back from the ad screen does not return here.
            Global.getMainHandler().postDelayed(toAd = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Global.mContext, LuanchActivityAd.class);
                    startActivity(intent);
                    finish();
                }
            }, timeMillis);
        } else {
            showPrivacy();
        }
    }

    /**
     * 首次登陆用户信息保护
     */
    private void showPrivacy() {
        // Touch outside, back press and drag are all turned off, so the sheet can only be left
        // through its agree or decline button.
        PrivacyPopup popup = new PrivacyPopup(this);
        new XPopup.Builder(LuanchActivity.this)
                .dismissOnTouchOutside(false) //点击外部是否关闭弹窗
                .dismissOnBackPressed(false) //按返回键是否关闭弹窗
                .enableDrag(false)
                .asCustom(popup)
                .show();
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
    }


    @Override
    public void getIndexAd(IndexAdBean indexAdBean) {

    }

    @Override
    public void getOpenScreenAdvertisingConfig(OpenScreenLuanchBean bean) {

    }

    /**
     * 底部弹出
     */
    class PrivacyPopup extends BottomPopupView {
        public PrivacyPopup(@NonNull Context context) {
            super(context);
        }

        /**
         * Looks up the views in the layout from getImplLayoutId and fills the consent texts with
         * the app name from resources. It then turns the two agreement titles into tappable spans
         * and wires both buttons.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvPrivacy = findViewById(R.id.tv_privacy);
            TextView connectUseTxt = findViewById(R.id.tv_connect_use);
            TextView connectLoginTxt = findViewById(R.id.tv_connect_login);

            connectUseTxt.setText("为了提供优质的购物体验，" + getResources().getString(R.string.app_name) + "App需要联网并使用您的位置信息，以获取周边商品库存、优化配送服务和进行个性化商品推荐;您有权拒绝或取消授权");
            connectLoginTxt.setText(getResources().getString(R.string.app_name) + "App需要使用个人账号，且个人账号需要联网，以便为您提供便捷的注册、登录服务，您有权拒绝或取消授权");

            String userAgreement = "《" + getResources().getString(R.string.app_name) + "用户协议》";
            String privacyAgreement = "《 " + getResources().getString(R.string.app_name) + "隐私协议》";
            String tvPrivacyStr = " 在使用App之前，请您阅读完整的，" + userAgreement + "和" + privacyAgreement + "，了解您的用户权益及相关数据的处理方法，如您同意以上的协议内容，请点击同意，开始使用我们的产品和服务;感谢您的信任。";
            // Each span runs from indexOf(title) to indexOf(title) plus the title length. Both
            // titles are concatenated into tvPrivacyStr, so indexOf always finds them. For
            // example, with an app name of N characters, userAgreement has N + 6 characters and
            // its span ends at userIndex + N + 6.
            SpannableStringBuilder spBuilder = new SpannableStringBuilder(tvPrivacyStr);

            //用户协议
            int userIndex = tvPrivacyStr.indexOf(userAgreement);
            //隐私协议
            int privacyIndex = tvPrivacyStr.indexOf(privacyAgreement);

            //设置特定文字的点击事件
            spBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the user agreement page through whichever installed app handles
                    // ACTION_VIEW for that web address.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://www.shop.example/xieyi.html");
                    intent.setData(content_url);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Gives the title the home_new_color and drops the underline that the default
                    // link style would draw.
                    ds.setColor(getResources().getColor(R.color.home_new_color));
                    ds.setUnderlineText(false);    //去掉点击后的下划线
                }
            }, userIndex, userIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Same as the first span, but opens the privacy policy page.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://www.shop.example/yinsi.html");
                    intent.setData(content_url);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.home_new_color));
                    ds.setUnderlineText(false);    //去掉点击后的下划线
                }
            }, privacyIndex, privacyIndex + privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPrivacy.setText(spBuilder);
            // Without LinkMovementMethod, the TextView does not dispatch taps to
            // ClickableSpan.onClick, and the colored titles would not respond.
            tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

            Button btnAgree = findViewById(R.id.btn_agree);
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing starts the ad screen at once, skipping the 800 ms wait. It stores
                    // 1001 so later launches take initSp's timer path, then closes this activity.
                    Intent intent = new Intent(context, LuanchActivityAd.class);
                    startActivity(intent);
                    SPUtils.setInt("SPPRIVACY", 1001);
                    finish();
                }
            });

            Button btnNoAgree = findViewById(R.id.btn_no_agree);
            btnNoAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores nothing and only finishes the activity, so the next launch
                    // shows the sheet again.
                    finish();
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

        /**
         * The layout must contain tv_privacy, tv_connect_use, tv_connect_login, btn_agree and
         * btn_no_agree, which onCreate looks up.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_privacy;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }
}
