/*
 * Shows a paged list of supply sign records and lets the user sign for them in a bottom popup.
 * Pages of 10 records with signStatus "0" are requested through the presenter and appended to one
 * shared list, and a "more" footer asks for the next page. The user either reuses the stored
 * electronic signature or draws a new one in SignarureActivity, which returns it as Base64. On
 * commit, a stored signature's link is posted at once, while a drawn one is first saved as a JPEG,
 * uploaded and then posted by its returned link. A successful sign returns SIGNSTATUS "2" with
 * RESULT_OK and finishes the activity.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.net.APIService;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.supplychain.bean.Chainrules;
import com.obtenor.android.supplychain.bean.SettleRecordInfoBean;
import com.obtenor.android.supplychain.bean.SettleRecordListBean;
import com.obtenor.android.supplychain.bean.SupplySignBean;
import com.obtenor.android.supplychain.order.adapter.SupplyAllSignAdapter;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplyAllSignActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View {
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
    @BindView(R.id.rv_supply_title_data)
    RecyclerView rvSupplyTitleData;
    /**
     * The adapter holds this same list, so rows appended to it show up after notifyDataSetChanged
     * without building a new adapter.
     */
    private SupplyAllSignAdapter supplySignAdapter;
    List<SupplySignBean.Data.Records> list = new ArrayList<>();
    /**
     * "More" footer; it can't be clicked until the first page has arrived.
     */
    private LinearLayout llfooterMore;
    /**
     * 1-based page index sent as "current"; it only ever grows, because each footer click adds one
     * before it asks for the next page.
     */
    int current = 1;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.fl_nodata)
    FrameLayout flNodata;
    /**
     * Stays null until the getUserInfo callback; until then the sign button does nothing.
     */
    private UserInfoBean userInfoBean;
    private TextView tvDialogSign;
    private ImageView ivdialogSignBitmap;
    ImageView ivSignComfirm;
    /**
     * A non-empty value means a newly drawn signature is held; the popup's dismiss clears it.
     */
    private String bitmapBase64;
    /**
     * Decoded form of the drawn signature; this is what gets displayed and uploaded, and dismiss
     * does not clear it.
     */
    private Bitmap bitmapSign;
    private static final int REQUEST_CODE_SIGNATURE = 0;
    /**
     * 0 means no signature chosen yet, and commit refuses while it is 0; it becomes 1 when the
     * stored signature image is tapped or a drawn one comes back.
     */
    int signStatus;
    /**
     * Popup shown most recently; getSupplyRecordSignFor acts only when it is non-null.
     */
    private SignPopup signPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_all_sign);
        ButterKnife.bind(this);
        tvCenterTitle.setText("");
        initCommentRv();

        // The presenter is attached before the two requests so their callbacks have a view; the
        // record page and the user info load independently.
        mPresenter = new SupplywebPresenter();
        mPresenter.attachView(this);
        mPresenter.getOrderSupplySignPage(getToken(), setOrderMap("0"));
        mPresenter.getUserInfo(getToken());
    }

    private void initCommentRv() {
        supplySignAdapter = new SupplyAllSignAdapter(context, list);
        rvSupplyTitleData.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // One header view, then two footers at indexes 0 and 1, so the "more" footer comes before
        // the second footer.
        supplySignAdapter.addHeaderView(Global.inflate(R.layout.item_supply_headview));
        View view = Global.inflate(R.layout.item_supply_footerview);
        llfooterMore = view.findViewById(R.id.ll_supply_footer_more);
        supplySignAdapter.addFooterView(view, 0);
        View footerTwo = Global.inflate(R.layout.item_supply_footerview_two);
        supplySignAdapter.addFooterView(footerTwo, 1);
        rvSupplyTitleData.setAdapter(supplySignAdapter);
        llfooterMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page number goes up before the request, so the first click asks for page 2,
                // the next for page 3, and so on.
                current++;
                mPresenter.getOrderSupplySignPage(getToken(), setOrderMap("0"));
            }
        });
        llfooterMore.setClickable(false);
    }

    /**
     * A null or empty status leaves the signStatus key out. The size of 10 must match the current
     * * 10 arithmetic in getOrderSupplySignPage.
     */
    private Map<String, String> setOrderMap(String status) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(status)) {
            map.put("signStatus", status);
        }

        map.put("current", current + "");
        map.put("size", "10");
        return map;
    }

    @OnClick({R.id.iv_back, R.id.ll_back, R.id.btn_order_sign})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back || view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.btn_order_sign) {

            // Without user info the popup is not built, because its onCreate reads the stored
            // signature from it.
            if (userInfoBean != null) {
                signPopup = new SignPopup(context);
                signPopup.setUserInfoBean(userInfoBean);
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCustom(signPopup)
                        .show();
            }
        }
    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    @Override
    public void getShareCode(ShareCodeBean bean) {

    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {

    }

    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {

    }

    @Override
    public void getOrderSupplySignPage(SupplySignBean bean) {
        // Reads bean.getData() and its records without a null check; a non-empty page is appended,
        // never swapped in, so earlier pages stay.
        if (bean.getData().getRecords().size() > 0) {
            flNodata.setVisibility(View.GONE);
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            // For any current of 1 or more this shows the footer and makes it clickable; the next
            // check may hide it again.
            if ((current * 10) >= 10) {
                llfooterMore.setVisibility(View.VISIBLE);
                llfooterMore.setClickable(true);
            }
            // The footer is hidden once the pages loaded cover the total: current 2 with total 15
            // gives 20 >= 15, so it is hidden, while total 25 keeps it shown.
            if ((current * 10) >= bean.getData().getTotal()) {
                llfooterMore.setVisibility(View.GONE);
            }
            llfooterMore.setClickable(true);
            LogUtils.w("全部 list" + list.size() + "全部数据" + bean.getData().getTotal());
            supplySignAdapter.notifyDataSetChanged();
        } else {
            // An empty reply after earlier pages changes nothing; the empty state appears only
            // when nothing has been loaded at all.
            if (list.isEmpty()) {
                flNodata.setVisibility(View.VISIBLE);
                llLoadingNoData.setBackgroundResource(R.color.transparent);
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Every error is handled as an expired login: the stored ISLOGIN flag is cleared and a
        // prompt to log in again is shown.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", isLogin);
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        userInfoBean = bean;
    }

    @Override
    public void getSupplyRecordSignFor(ExitLoginBean bean) {
        // On a successful sign the popup's dialog is closed and the "2" status is handed back to
        // the caller before finishing.
        if (signPopup != null) {
            signPopup.dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("SIGNSTATUS", "2");
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * 选中签名设置对话框
     */
    class SignPopup extends BottomPopupView {
        /**
         * Shadows the activity's field of the same name; setUserInfoBean must set it before the
         * popup is shown, since onCreate reads it at once.
         */
        private UserInfoBean userInfoBean;

        public SignPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout mLlStartSign = findViewById(R.id.ll_start_sign);
            ImageView mIvDialogDelete = findViewById(R.id.iv_dialog_delete);
            // These views go into activity fields so that onActivityResult can show the drawn
            // signature in the open popup.
            ivdialogSignBitmap = findViewById(R.id.iv_sign_bitmap);
            ivSignComfirm = findViewById(R.id.iv_sign_comfirm);
            TextView mTvSignCommit = findViewById(R.id.tv_sign_commit);
            tvDialogSign = findViewById(R.id.tv_dialog_sign);
            LogUtils.d("userer--" + userInfoBean.getData().getElectronicSignature());
            LogUtils.d("对话框路径---" + bitmapBase64);
            // A held drawn signature takes priority and fills both image views; otherwise the
            // stored signature, if present, loads into the picker image and the confirm image
            // stays hidden.
            if (!TextUtils.isEmpty(bitmapBase64)) {
                tvDialogSign.setVisibility(View.GONE);
                ivSignComfirm.setVisibility(View.VISIBLE);
                ivdialogSignBitmap.setImageBitmap(bitmapSign);
                ivSignComfirm.setImageBitmap(bitmapSign);
            } else {
                tvDialogSign.setVisibility(View.VISIBLE);
                ivSignComfirm.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature())) {
                    GlideUtils.setImageViewWhite(SupplyAllSignActivity.this.context, userInfoBean.getData().getElectronicSignature(), ivdialogSignBitmap);
                }
            }

            ivdialogSignBitmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping selects the stored signature, setting signStatus to 1 even when none
                    // is stored; the empty-signature check at commit still blocks that case.
                    signStatus = 1;
                    if (!TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature())) {
                        tvDialogSign.setVisibility(View.GONE);
                        ivSignComfirm.setVisibility(View.VISIBLE);
                        GlideUtils.setImageViewWhite(SupplyAllSignActivity.this.context, userInfoBean.getData().getElectronicSignature(), ivSignComfirm);
                    }
                }
            });
            mLlStartSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SupplyAllSignActivity.this.context, SignarureActivity.class);
                    // Started from the activity, so the drawn result comes back through
                    // onActivityResult under REQUEST_CODE_SIGNATURE.
                    startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
                }
            });

            mIvDialogDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mTvSignCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Commit rules: with neither signature it refuses; a drawn signature wins and
                    // is uploaded; otherwise the stored one is posted. Either path also needs
                    // signStatus 1.
                    if (TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature()) && TextUtils.isEmpty(bitmapBase64)) {
                        ToastUtils.show("签名不能为空");
                        return;
                    }
                    if (!TextUtils.isEmpty(bitmapBase64)) {
                        if (signStatus == 0) {
                            ToastUtils.show("签名不能为空");
                            return;
                        }
                        upoadImg(SupplyAllSignActivity.this.context, bitmapSign);

                    } else {
                        if (!TextUtils.isEmpty(userInfoBean.getData().getElectronicSignature())) {
                            if (signStatus == 0) {
                                ToastUtils.show("签名不能为空");
                                return;
                            }
                            JSONObject params = new JSONObject();
                            try {
                                params.put("electronicSignature", userInfoBean.getData().getElectronicSignature());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The stored signature's link is sent as electronicSignature, the same
                            // field the upload path fills with the new link.
                            mPresenter.getSupplyRecordSignFor(getToken(), Utils.getRequestBody(params));
                        }
                    }
                }
            });
        }

        /**
         * Clearing the drawn signature and the selection here makes the next popup start
         * unselected and fall back to the stored signature.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            bitmapBase64 = "";
            signStatus = 0;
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

        /**
         * Must be called before the popup is shown.
         */
        public void setUserInfoBean(UserInfoBean userInfoBean) {
            this.userInfoBean = userInfoBean;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The drawn signature arrives as Base64 under the "KEY_PICKED_CITY" extra. It is decoded
        // to a bitmap, shown in the popup's confirm image and marked as chosen. This relies on the
        // popup views having already been assigned by its onCreate.
        if (requestCode == REQUEST_CODE_SIGNATURE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    bitmapBase64 = data.getStringExtra("KEY_PICKED_CITY");
                    LogUtils.d("路径---" + bitmapBase64);
                    byte[] decode = Base64.decode(bitmapBase64, Base64.DEFAULT);
                    bitmapSign = BitmapFactory.decodeStream(new ByteArrayInputStream(decode));
                    tvDialogSign.setVisibility(View.GONE);
                    ivSignComfirm.setVisibility(View.VISIBLE);
                    ivSignComfirm.setImageBitmap(bitmapSign);
                    signStatus = 1;
                }
            }
        }
    }

    /**
     * 保存签名图片到手机并上传
     *
     * @param bitmap
     */
    public void upoadImg(Context context, Bitmap bitmap) {
        //拿到AppSpecific
        File AppSpecific = context.getExternalFilesDir("supplySign");
        //获取当前时间毫秒
        String currentTimeMillis = System.currentTimeMillis() + "";
        //创建文件名称
        String name = "Signarure" + currentTimeMillis + ".jpg";
        //创建文件
        File PicureName = new File(AppSpecific, name);
        // The bitmap is written at JPEG quality 100 into the app-specific external "supplySign"
        // folder, named with the current milliseconds. A write failure is only logged, and the
        // method carries on.
        try {
            FileOutputStream out = new FileOutputStream(PicureName);
            //把得到的Bitmap写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            //写入
            out.flush();
            //关闭流
            out.close();
        } catch (Exception e) {
            LogUtils.d("eee" + e.getMessage());
            e.printStackTrace();
        }
        //保存完图片后插入相册
        try {
            // Copies the saved file into the device's image gallery; a missing file is logged and
            // does not stop the upload.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), PicureName.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            LogUtils.d("异常数据");
            e.printStackTrace();
        }

        if (PicureName.getAbsolutePath() != null) {
            LogUtils.d("路径---" + PicureName.getAbsolutePath());
            // The upload's token comes straight from preferences under "AaccessToken", not from
            // getToken(), and is null when that key is missing.
            String aaccessToken = SPUtils.getString("AaccessToken", null);
            APIService oneService = RetrofitClient.getInstance().getApi();
            File f = new File(PicureName.getAbsolutePath());
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            // The file is sent as the multipart part named "file" with its generated name.
            MultipartBody.Part photoAdd = MultipartBody.Part.createFormData("file", f.getName(), photo);
            Call<PutFileBean> call = oneService.uploadImg(aaccessToken, photoAdd);
            // The loading indicator is shown before the call is queued; onFailure, and a reply
            // without a body or data, dismiss it and ask the user to upload again.
            showLoading();
            // When a reply has data, the uploaded link is posted to the same sign endpoint used
            // for stored signatures, and the result arrives in getSupplyRecordSignFor.
            call.enqueue(new Callback<PutFileBean>() {
                @Override
                public void onResponse(Call<PutFileBean> call, Response<PutFileBean> response) {
                    if (response.body() == null || response.body().getData() == null) {
                        dismissLoading();
                        ToastUtils.show("上传失败，请重新上传！");
                        return;
                    }
                    response.body().toString();
                    JSONObject params = new JSONObject();
                    try {
                        params.put("electronicSignature", response.body().getData().getLink());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.getSupplyRecordSignFor(getToken(), Utils.getRequestBody(params));
                    LogUtils.e("json" + response.body().getData().getLink());
                }

                @Override
                public void onFailure(Call<PutFileBean> call, Throwable t) {
                    //提示上传失败
                    dismissLoading();
                    ToastUtils.show("上传失败，请重新上传！");
                    LogUtils.e(t.getMessage());
                }
            });
        }
    }

}
