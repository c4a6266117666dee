/*
 * Shows the details of one supply record and lets the user sign for its receipt. onCreate reads
 * the record id and order number from the intent and asks the presenter for the user info and the
 * record; the presenter answers through getUserInfo and getOrderSupplyRecordInfo, which fill the
 * views and switch between the signed and unsigned layouts. The sign button opens SignPopup, where
 * the user either taps the signature stored on their profile or draws a new one in
 * SignarureActivity, whose Base64 result arrives in onActivityResult. On confirm, a drawn
 * signature is saved as a JPEG, uploaded, and its returned link is submitted, while a stored
 * signature's link is submitted directly; success comes back through getSupplyRecordSignFor. The
 * activity and popup share bitmapBase64, bitmapSign and signStatus, and dismissing the popup
 * resets the first and last.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.net.APIService;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.utils.DateUtils;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.widget.RadiusImageView;
import com.obtenor.android.supplychain.bean.Chainrules;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.obtenor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.ShareCodeBean;
import com.obtenor.android.user.bean.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for SupplywebPresenter, so most overrides are presenter callbacks; several that
 * this screen never requests are left empty.
 */
public class SupplySignInfoActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cart_goodsImg)
    RadiusImageView ivCartGoodsImg;
    @BindView(R.id.tv_cart_goodsName)
    TextView tvCartGoodsName;
    @BindView(R.id.tv_cart_ggoodsSpec)
    TextView tvCartGgoodsSpec;
    @BindView(R.id.tv_cart_goodsTotalPrice)
    TextView tvCartGoodsTotalPrice;
    @BindView(R.id.tv_supply_number)
    TextView tvSupplyNumber;
    @BindView(R.id.tv_supply_time)
    TextView tvSupplyTime;
    @BindView(R.id.tv_supply_cangku)
    TextView tvSupplyCangku;
    @BindView(R.id.btn_order_sign)
    Button btnOrderSign;
    @BindView(R.id.tv_supply_status)
    TextView tvSupplyStatus;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_sign_account)
    TextView tvSignAccount;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.iv_sign_bitmap)
    ImageView ivSignBitmap;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_good_message)
    TextView tvGoodMessage;

    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_supply_message)
    LinearLayout llSupplyMessage;

    @BindView(R.id.ll_sign_account)
    LinearLayout llSignAccount;
    @BindView(R.id.ll_sign_time)
    LinearLayout llSignTime;
    @BindView(R.id.ll_sign_message)
    LinearLayout llSignMessage;
    @BindView(R.id.ll_user_signed)
    LinearLayout llUserSigned;


    /**
     * Null until getUserInfo arrives; until then the sign button does nothing.
     */
    private UserInfoBean userInfoBean;
    /**
     * id identifies the record for both the fetch and the sign request; orderNo is only forwarded
     * to the order detail screen.
     */
    private String id, orderNo;
    /**
     * Bound only when the popup builds its views; onActivityResult writes to it, which works
     * because only the popup can start the drawing screen.
     */
    private TextView tvDialogSign;
    /**
     * Result extra key, set to "1" after a successful sign so the calling screen can tell the
     * record changed.
     */
    public static final String SIGNSTATUS = "SIGNSTATUS";

    /**
     * The most recently opened popup; getSupplyRecordSignFor acts only when one exists.
     */
    private SignPopup signPopup;

    private Bitmap bitmapSign;
    /**
     * Non-empty only while a freshly drawn signature is held; it decides whether confirm uploads a
     * new image or reuses the stored one.
     */
    private String bitmapBase64;

    /**
     * Matched in onActivityResult to recognise the return from SignarureActivity.
     */
    private static final int REQUEST_CODE_SIGNATURE = 0;
    ImageView ivSignComfirm;
    private ImageView ivdialogSignBitmap;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rl_one_sign)
    RelativeLayout rlOneSign;
    @BindView(R.id.rv_supply_sign)
    RecyclerView rvSupplySign;
    /**
     * 0 until a signature is chosen, either by tapping the stored one or by drawing; confirm
     * refuses while it is 0, and dismiss sets it back to 0.
     */
    int signStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_sign_info);
        ButterKnife.bind(this);
        tvCenterTitle.setText("");
        id = getIntent().getStringExtra("orderinfoId");
        orderNo = getIntent().getStringExtra("orderinfoNo");
        mPresenter = new SupplywebPresenter();
        // The view must be attached before the requests below, because their responses are
        // delivered back to this activity.
        mPresenter.attachView(this);
        mPresenter.getUserInfo(getToken());
        // The two requests run independently, so the record may arrive before or after the user
        // info.
        mPresenter.getOrderSupplyRecordInfo(getToken(), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_back, R.id.iv_back, R.id.btn_order_sign, R.id.tv_orderno})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_order_sign:
                // Ignores taps until the user info has loaded, because the popup reads the stored
                // signature from it.
                if (userInfoBean != null) {
                    signPopup = new SignPopup(context);
                    signPopup.setUserInfoBean(userInfoBean);
                    // Tapping outside closes the popup, which runs SignPopup.dismiss and clears
                    // any drawn signature.
                    XPopup.Builder builder = new XPopup.Builder(context).
                            dismissOnTouchOutside(true);
                    builder.asCustom(signPopup).show();
                }
                break;
            case R.id.tv_orderno:
                // Opens the order detail screen using the order number passed in, not the one
                // shown in the view.
                Intent intent = new Intent(this, SupplyOrderInfoActivity.class);
                intent.putExtra("orderinfoNo", orderNo);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {

    }

    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {
        llLoadingData.setVisibility(View.VISIBLE);


        // A signStatus of 1 means signed: the sign button is hidden and the account, time and
        // signature rows are shown, unless their values are empty.
        if (bean.getData().getSignStatus() == 1) {
            llSignAccount.setVisibility(View.VISIBLE);
            llSignTime.setVisibility(View.VISIBLE);
            llUserSigned.setVisibility(View.VISIBLE);
            btnOrderSign.setVisibility(View.GONE);
            tvSignStatus.setText("已签收");
            tvSignStatus.setTextColor(context.getResources().getColor(R.color.color_supply_signed));
            if (TextUtils.isEmpty(bean.getData().getSignTime())) {
                llSignTime.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(bean.getData().getElectronicSignature())) {
                llUserSigned.setVisibility(View.GONE);
            }
            // The account shown is the locally saved username, not a value from the record.
            String username = SPUtils.getString("username", "");
            tvSignAccount.setText(username);
        } else {
            // Any other status counts as unsigned, which hides every signing detail row and offers
            // the sign button.
            btnOrderSign.setVisibility(View.VISIBLE);
            tvSignStatus.setText("未签收");
            tvSignStatus.setTextColor(context.getResources().getColor(R.color.color_supply));
            llSignAccount.setVisibility(View.GONE);
            llSignTime.setVisibility(View.GONE);
            llUserSigned.setVisibility(View.GONE);
        }
        GlideUtils.setImageView(context, bean.getData().getDetailDTO().getGoodsImg(), ivCartGoodsImg);
        tvCartGoodsName.setText(bean.getData().getDetailDTO().getGoodsName());
        if (bean.getData().getDetailDTO().getGoodsSpec().isEmpty()) {
            tvCartGgoodsSpec.setVisibility(View.GONE);
        } else {
            tvCartGgoodsSpec.setVisibility(View.VISIBLE);
            // Strips the braces and turns quotes into spaces, so {"color":"red"} becomes " color :
            // red ".
            tvCartGgoodsSpec.setText(bean.getData().getDetailDTO().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
        }
        tvCartGoodsTotalPrice.setText(Utils.formatZeroNumber(bean.getData().getDetailDTO().getMarketPrice()));
        tvOrderno.setText(bean.getData().getOrderNo());
        tvSupplyNumber.setText("" + bean.getData().getSupplyNum());
        // The creation time is shown as a date only, in yyyy-MM-dd form.
        tvSupplyTime.setText(DateUtils.getFormatDate(bean.getData().getCreateTime(), "yyyy-MM-dd"));
        tvSupplyCangku.setText(bean.getData().getSupplyWarehouse());
        tvSignTime.setText(bean.getData().getSignTime());
        // Loaded even when unsigned; the row holding it stays hidden in that case.
        GlideUtils.setImageViewWhite(context, bean.getData().getElectronicSignature(), ivSignBitmap);
    }

    @Override
    public void getSupplyRecordSignFor(ExitLoginBean bean) {
        if (signPopup != null) {
            // Closes the popup's dialog before reloading, so the refreshed record shows the signed
            // layout.
            signPopup.dialog.dismiss();
            ToastUtils.show("签名成功");
            // Re-fetching the record is how the screen switches to the signed state; no local
            // field is changed.
            mPresenter.getOrderSupplyRecordInfo(getToken(), id);
            Intent intent = new Intent();
            intent.putExtra(SIGNSTATUS, "1");
            // Only the result is set; the activity stays open until the user leaves it.
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void getShareCode(ShareCodeBean bean) {

    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    @Override
    public void onError(String errorMsg) {
        // Every presenter error is handled as an expired login, clearing the saved login flag and
        // prompting to log in again.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getOrderSupplySignPage(SupplySignBean bean) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Kept so the next popup can be given the profile and its stored signature.
        this.userInfoBean = bean;
    }

    /**
     * Inner class, so its listeners read and write the activity's signature fields and call its
     * presenter directly.
     */
    class SignPopup extends BottomPopupView {
        /**
         * Must be set through setUserInfoBean before the popup is shown, because onCreate
         * dereferences it.
         */
        private UserInfoBean userInfoBean;

        public SignPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_supply_sign;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout llStartSign = findViewById(R.id.ll_start_sign);
            ImageView ivDeleteSign = findViewById(R.id.iv_dialog_delete);
            ivdialogSignBitmap = findViewById(R.id.iv_sign_bitmap);
            ivSignComfirm = findViewById(R.id.iv_sign_comfirm);
            TextView tvSignComfit = findViewById(R.id.tv_sign_commit);
            tvDialogSign = findViewById(R.id.tv_dialog_sign);
            // Logs the stored signature and the held Base64 text to help trace which signature
            // source the popup will use.
            LogUtils.d("userer--" + userInfoBean.getData().getElectronicSignature());
            LogUtils.d("对话框路径---" + bitmapBase64);
            if (!TextUtils.isEmpty(bitmapBase64)) {
                tvDialogSign.setVisibility(View.GONE);
                ivSignComfirm.setVisibility(View.VISIBLE);
                ivdialogSignBitmap.setImageBitmap(bitmapSign);
                ivSignComfirm.setImageBitmap(bitmapSign);
            } else {
                tvDialogSign.setVisibility(View.VISIBLE);
                ivSignComfirm.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature())) {
                    GlideUtils.setImageViewWhite(context, userInfoBean.getData().getElectronicSignature(), ivdialogSignBitmap);
                }
            }
            // Tapping the stored signature selects it for confirmation
            ivdialogSignBitmap.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks a selection on any tap, while the confirm preview changes only when a
                    // stored signature exists.
                    signStatus = 1;
                    if (!TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature())) {
                        tvDialogSign.setVisibility(View.GONE);
                        ivSignComfirm.setVisibility(View.VISIBLE);
                        GlideUtils.setImageViewWhite(context, userInfoBean.getData().getElectronicSignature(), ivSignComfirm);
                    }
                }
            });

            llStartSign.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from the activity, so the drawn result is delivered to the
                    // activity's onActivityResult, not to the popup.
                    Intent intent = new Intent(context, SignarureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
                }
            });

            ivDeleteSign.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes through this popup's dismiss, which also resets the shared signature
                    // state.
                    dismiss();
                }
            });

            tvSignComfit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm checks in order: no signature at all, then a drawn one, which takes
                    // precedence, then the stored one; each path also needs signStatus set.
                    if (TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature()) && TextUtils.isEmpty(bitmapBase64)) {
                        ToastUtils.show("签名不能为空");
                        return;
                    }
                    if (!TextUtils.isEmpty(bitmapBase64)) {
                        if (signStatus == 0) {
                            ToastUtils.show("签名不能为空");
                            return;
                        }
                        // A drawn signature has no link yet, so it is uploaded first and the
                        // returned link is submitted from the upload callback.
                        upoadImg(context, bitmapSign);
                    } else if (!TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature())) {
                        if (signStatus == 0) {
                            ToastUtils.show("签名不能为空");
                            return;
                        }
                        // A stored signature already has a link, so it is submitted with the
                        // record id without uploading.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("electronicSignature", userInfoBean.getData().getElectronicSignature());
                            jsonObject.put("id", id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPresenter.getSupplyRecordSignFor(getToken(), Utils.getRequestBody(jsonObject));
                    }
                }
            });
        }

        @Override
        public void dismiss() {
            // Clearing bitmapBase64 hides the held bitmapSign from later popups, because every
            // check on a drawn signature reads bitmapBase64, not bitmapSign.
            super.dismiss();
            bitmapBase64 = "";
            signStatus=0;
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

        public UserInfoBean getUserInfoBean() {
            return userInfoBean;
        }

        public void setUserInfoBean(UserInfoBean userInfoBean) {
            this.userInfoBean = userInfoBean;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SIGNATURE) {
            // Cancelled drawing, or a result without data, leaves the popup unchanged.
            if (resultCode == RESULT_OK && data != null) {
                // The drawn signature comes back as a Base64-encoded image
                bitmapBase64 = data.getStringExtra("KEY_PICKED_CITY");
                LogUtils.d("路径---" + bitmapBase64);
                // Decodes the Base64 text back to image bytes, then to a bitmap for preview and
                // later upload.
                byte[] decode = Base64.decode(bitmapBase64, Base64.DEFAULT);
                ByteArrayInputStream bais = new ByteArrayInputStream(decode);
                bitmapSign = BitmapFactory.decodeStream(bais);
                tvDialogSign.setVisibility(View.GONE);
                ivSignComfirm.setVisibility(View.VISIBLE);
                ivSignComfirm.setImageBitmap(bitmapSign);
                // Drawing counts as choosing a signature, so confirm can go ahead without another
                // tap.
                signStatus=1;
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named "Signarure" plus the current milliseconds into
     * the app's external "supplySign" folder, adds it to the media store, then uploads it as
     * multipart part "file".
     */
    public void upoadImg(Context context, Bitmap bmp) {
        File appDir = context.getExternalFilesDir("supplySign");
        String filename = "Signarure" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, filename);
        try {
            FileOutputStream out = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // Write errors are only logged; the upload below still runs with whatever file exists.
            LogUtils.d("eee" + e.getMessage());

            e.printStackTrace();
        }
        try {
            // Also copies the image into the shared media store; a missing file here is logged and
            // does not stop the upload.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            LogUtils.d("异常数据");
            e.printStackTrace();
        }


        // getAbsolutePath returns a non-null string, so the upload runs whenever this method is
        // called.
        if (file.getAbsolutePath() != null) {
            LogUtils.d("路径---" + file.getAbsolutePath());
            // The upload uses the saved token under this key rather than getToken, which the sign
            // request uses.
            String accessToken = SPUtils.getString("AaccessToken", null);
            APIService apiService = RetrofitClient.getInstance().getApi();
            File file2 = new File(file.getAbsolutePath());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file2);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file2.getName(), requestFile);

            Call<PutFileBean> call = apiService.uploadImg(accessToken, body);
            // The loading indicator is closed here only on the failure paths.
            showLoading();
            call.enqueue(new Callback<PutFileBean>() {
                @Override
                public void onResponse(Call<PutFileBean> call, Response<PutFileBean> response) {
                    // A response without a body or data is treated the same as a network failure.
                    if (response.body() == null || response.body().getData() == null) {
                        dismissLoading();
                        ToastUtils.show("上传失败，请重新上传！");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The link returned by the upload becomes the record's electronic
                        // signature.
                        jsonObject.put("electronicSignature", response.body().getData().getLink());
                        jsonObject.put("id", id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Same request as the stored-signature path; its success is handled in
                    // getSupplyRecordSignFor.
                    mPresenter.getSupplyRecordSignFor(getToken(), Utils.getRequestBody(jsonObject));
                    LogUtils.e("json" + response.body().getData().getLink());
                }

                @Override
                public void onFailure(Call<PutFileBean> call, Throwable t) {
                    // A failed upload leaves the popup open with the drawn signature, so the user
                    // can confirm again to retry.
                    dismissLoading();
                    ToastUtils.show("上传失败，请重新上传！");
                    LogUtils.e(t.getMessage());

                }
            });
        }
    }

}
