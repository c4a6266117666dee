/*
 * Runs the profile settings screen, where each edit takes a round trip through UserPresenter.
 * onCreate links the recommend switch to a local preference and asks the server whether the row
 * may be shown. onResume refreshes the login-dependent buttons and the notification status, and
 * reloads the profile if the user is logged in. Nickname, password and avatar edits all go through
 * update, and a successful update triggers getUserInfo so the screen shows the server's values.
 * The avatar path runs gallery pick, then getPutFile, then getPutFileSuccess, then update with the
 * returned link.
 */
package com.obtenor.android.user.fragment.personal;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.suke.widget.SwitchButton;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.CameraUtils2;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.fragment.mvp.contract.UserContract;
import com.obtenor.android.user.fragment.mvp.presenter.UserPresenter;
import com.obtenor.android.user.login.LoginActivity;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Personal settings, the view of UserPresenter for its profile calls: avatar upload (getPutFile
 * then getUserUpdate with the link), nickname and password change (getUserUpdate), the
 * recommendation row shown by the "personal.recommend" switch (getONoff), notification settings
 * and log out.
 */
public class PersonalActivity extends BaseFullScreenActivity<UserPresenter> implements UserContract.View {
    ImageView ivCartGoodsImg;
    CardView rvCartGoosImg;
    RelativeLayout personalRtHeadimage;
    TextView personalTvNickname;
    LinearLayout personalNickname;
    RelativeLayout personalNickRt;
    TextView personalTvPhone;
    RelativeLayout personalPhoneRt;
    TextView personalBank;
    TextView personalBanknumber;
    Button btnLogin;
    Button btnExitLogin;
    Button btnLogofflogin;
    ImageView ivHeaderPhoto;
    LinearLayout llHeaderPhoto;
    TextView personalUserid;
    TextView personalUserRegisterdate;
    TextView personalTvNotice;
    LinearLayout personalNotice;
    TextView personalTvChangepwd;
    LinearLayout personalChangepwd;
    SwitchButton switchButton;
    LinearLayout llPersonalRecommend;
    TextView tvQuanxiandes;
    LinearLayout llQuanxian;
    ImageView ivBack;
    LinearLayout llBack;
    TextView tvCenterTitle;
    TextView tvRightTitle;
    LinearLayout llRight;
    Toolbar toolbar;
    TextView tvPermission;
    RelativeLayout rlNotice;
    RelativeLayout rlChangePwd;

    /**
     * Preference key that holds the recommend switch state; onCreate reads it with true passed as
     * the default.
     */
    public static final String RECOMMEND = "RECOMMEND";
    private String aaccessToken;
    /** Set while a password change is on its way, so the update callback can store the new one. */
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        llBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("个人设置");
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        switchButton.setChecked(SPUtils.getBoolean(RECOMMEND, true));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.setBoolean(RECOMMEND, isChecked);
            }
        });
        // The response arrives in getONoff, which decides whether the recommend row is visible at
        // all.
        mPresenter.getONoff("personal.recommend");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run in onResume so that the buttons and the notification label are current again
        // after returning from LoginActivity or from the system notification settings.
        btnLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        btnExitLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        personalTvNotice.setText(NotificationManagerCompat.from(this).areNotificationsEnabled() ? "已开启" : "未开启");
        // A logged-out user triggers no profile request.
        if (isLogin) {
            mPresenter.getUserInfo(aaccessToken);
        }
    }

    /**
     * Dispatches by view id; the password and notice actions each have two ids that lead to the
     * same action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_header_photo:
                // Only the first picked item is used, and its compressed path is preferred, with
                // the real path as the fallback when no compressed file exists; the upload result
                // continues in getPutFileSuccess.
                CameraUtils2.showOpenGallery(this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LocalMedia media = result.get(0);
                        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
                        mPresenter.getPutFile(aaccessToken, new File(path));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.personal_nickname:
                showNicknameDialog();
                break;
            case R.id.personal_changepwd:
            case R.id.rl_change_pwd:
                showPasswordDialog();
                break;
            case R.id.personal_notice:
            case R.id.rl_notice:
                // Opens this app's page in the system notification settings; onResume reads the
                // status again when the user comes back.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                break;
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class).putExtra("EXTRA_TABPOSITION", 9));
                break;
            case R.id.btn_exit_login:
                // Logout is sent only after the user confirms; the local cleanup happens in
                // getexitLogin once the server replies.
                new XPopup.Builder(this).asConfirm("温馨提示", "是否退出登录", "取消", "退出登录",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.getexitLogin(aaccessToken);
                            }
                        }, null, false).show();
                break;
            case R.id.btn_logofflogin:
                // Account deletion is not done in the app; the button only shows a toast.
                ToastUtils.show("注销账号请联系客服办理");
                break;
        }
    }

    /**
     * The field is prefilled with the current nickname, and input is trimmed, so "  Bob " is sent
     * as "Bob"; a blank entry shows a toast and sends no request.
     */
    private void showNicknameDialog() {
        final EditText editText = new EditText(this);
        editText.setText(personalTvNickname.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        ToastUtils.show("昵称不能为空");
                        return;
                    }
                    update("nickName", name);
                }).show();
    }

    /**
     * Both fields are masked, and the old password must be non-empty and the new one at least 6
     * characters, so "abc12" is rejected; unlike the nickname, the password is not trimmed.
     */
    private void showPasswordDialog() {
        final EditText etOld = new EditText(this);
        etOld.setHint("原密码");
        etOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final EditText etNew = new EditText(this);
        etNew.setHint("新密码（至少6位）");
        etNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(etOld);
        box.addView(etNew);
        new AlertDialog.Builder(this).setTitle("修改密码").setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String pwd = etNew.getText().toString();
                    if (etOld.getText().toString().isEmpty() || pwd.length() < 6) {
                        ToastUtils.show("请输入原密码和至少6位的新密码");
                        return;
                    }
                    // Stored before the request so that getUserUpdateSuccess can save the new
                    // password once the server accepts it.
                    newPassword = pwd;
                    update("oldPassword", etOld.getText().toString(), "password", pwd);
                }).show();
    }

    /** Sends the given key/value pairs to getUserUpdate as one JSON body. */
    private void update(String... pairs) {
        // Reads the arguments two at a time as key and value, so ("a","1","b") builds {"a":"1"}
        // and drops the unpaired key; if a put throws, the error is printed and the pairs added so
        // far are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                jsonObject.put(pairs[i], pairs[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.getUserUpdate(aaccessToken, Utils.getRequestBody(jsonObject));
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        UserInfoBean.Data data = bean.getData();
        GlideUtils.setImageView(context, data.getAvatar(), ivHeaderPhoto, 30);
        personalTvNickname.setText(data.getNickName());
        // The phone number is shown in the form produced by Utils.getStarMobile rather than as the
        // raw mobile.
        personalTvPhone.setText(Utils.getStarMobile(data.getMobile()));
        personalUserid.setText(data.getId());
        personalUserRegisterdate.setText(data.getCreateTime());
    }

    @Override
    public void getPutFileSuccess(PutFileBean bean) {
        // The uploaded file's link becomes the new avatar.
        update("avatar", bean.getData().getLink());
    }

    @Override
    public void getUserUpdateSuccess(UserInfoBean bean) {
        // newPassword is non-null only when this success follows a password change; clearing it
        // stops a later nickname or avatar update from saving it again.
        if (newPassword != null) {
            SPUtils.setString("password", newPassword);
            newPassword = null;
        }
        ToastUtils.show("修改成功");
        // Reloads the profile so the screen shows what the server now holds.
        mPresenter.getUserInfo(aaccessToken);
    }

    @Override
    public void getONoff(RedBaoBean bean) {
        // The row is shown only when the data equals "2"; any other value, including null, hides
        // it.
        llPersonalRecommend.setVisibility("2".equals(bean.getData()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getexitLogin(ExitLoginBean bean) {
        // Logs out locally, then opens LoginActivity and finishes this screen so that Back does
        // not return to a logged-out settings page.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        startActivity(new Intent(this, LoginActivity.class).putExtra("EXTRA_TABPOSITION", 9));
        finish();
    }

    @Override
    public void onError(String errorMsg) {
        // Every presenter error is handled as an expired login, the same way as on the browse
        // history screen.
        super.onError(errorMsg);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * These callbacks belong to calls this screen never makes, so they stay empty.
     */
    @Override
    public void getBrowseRecordSuccess(BrowseRecordBean bean) {
    }

    @Override
    public void getOrderSupplyRecordNoSignForCount(ObjectStringBean bean) {
    }

    @Override
    public void getRedBao(RedBaoBean bean) {
    }
}
