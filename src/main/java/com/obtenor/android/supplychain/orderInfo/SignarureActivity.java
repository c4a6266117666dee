/*
 * Collects a handwritten signature on a pad and hands it back to the calling screen as a Base64
 * PNG in the result intent, also keeping a copy in preferences. initView shows a
 * storage-permission explanation on first use and registers the pad listener. That listener keeps
 * signatureBitmap and status in step with what is drawn, and onClick reads both to decide whether
 * clear or commit may proceed. upoadImg is a second route: it writes a bitmap to a JPEG file,
 * uploads it, and returns the server link under the same result key.
 */
package com.obtenor.android.supplychain.orderInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BaseMvpActivity;
import com.obtenor.android.common.net.APIService;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.PermissionsUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.user.bean.PutFileBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignarureActivity extends BaseFullScreenActivity {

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
    @BindView(R.id.ll_btn_clear)
    LinearLayout llBtnClear;
    @BindView(R.id.ll_btn_commit)
    LinearLayout llBtnCommit;
    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.tv_quanxiandes)
    TextView tvQuanxiandes;
    @BindView(R.id.ll_quanxian)
    LinearLayout llQuanxian;
    /**
     * The last bitmap taken from the pad. After a clear it holds a transparent bitmap rather than
     * null, so the commit check tests status as well.
     */
    Bitmap signatureBitmap;
    int status = 0;//0未签名，1已签名
    private String signatureSvg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Binding has to come before initView, because initView reads bound views such as
        // tvPermission and signaturePad; they would still be null otherwise.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        tvPermission.setText(getResources().getString(R.string.write_external_storage));
        tvQuanxiandes.setText("用于保存电子签名等场景");
        // "ISWRITESTORAGE" defaults to true, so the explanation panel and the request appear only
        // until either callback has run once. After that the flag is false, and the else branch
        // just warns when media permissions are missing.
        if (SPUtils.getBoolean("ISWRITESTORAGE", true)) {
            llQuanxian.setVisibility(View.VISIBLE);

            PermissionsUtils.requestCameraPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Granted or denied, the panel is hidden and the flag cleared, so the request
                    // is not repeated on later visits.
                    llQuanxian.setVisibility(View.GONE);
                    SPUtils.setBoolean("ISWRITESTORAGE", false);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    llQuanxian.setVisibility(View.GONE);
                    SPUtils.setBoolean("ISWRITESTORAGE", false);
                }
            });
        } else {
            llQuanxian.setVisibility(View.GONE);
            // Warns unless all three media read permissions are held; the same check gates commit
            // in onClick.
            if (!XXPermissions.isGranted(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO})) {
                ToastUtils.show("请去权限管理允许存储权限！");
            }
        }
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // Each finished stroke replaces the captured bitmap and SVG and marks the pad as
                // signed.
                signatureBitmap = signaturePad.getSignatureBitmap();
                //保存签名数据的 SVG 格式字符串
                signatureSvg = signaturePad.getSignatureSvg();
                status = 1;
            }

            @Override
            public void onClear() {
                // Resets to unsigned. The transparent bitmap keeps signatureBitmap non-null after
                // a clear.
                status = 0;
                signatureBitmap = signaturePad.getTransparentSignatureBitmap();
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.ll_back, R.id.ll_btn_clear, R.id.ll_btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_btn_clear:
                // Clearing an empty pad only shows a hint. With a signature present, clear()
                // empties the pad and its onClear callback above sets status back to 0.
                if (status == 0) {
                    ToastUtils.show("请签名后再清除重写");
                    return;
                }
                if (signatureBitmap != null) {
                    signaturePad.clear();
                }
                break;
            case R.id.ll_btn_commit:
                // Commit is refused first when media permissions are missing, then when nothing
                // has been signed.
                if (!XXPermissions.isGranted(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO})) {
                    ToastUtils.show("请去权限管理允许存储权限！");
                    return;
                }
                if (signatureBitmap == null || status == 0) {
                    ToastUtils.show("在线签名不能为空");

                    return;
                }
                if (signatureBitmap != null && status == 1) {
                    //将签名图片旋转-90度
                    Matrix matrix = new Matrix();
                    // Rotating by -90 swaps width and height: a 600 by 300 pad bitmap becomes 300
                    // wide by 600 tall. The true filter flag smooths the resampled pixels.
                    matrix.setRotate(-90);
                    Bitmap rotateBitmap = Bitmap.createBitmap(signatureBitmap, 0, 0, signatureBitmap.getWidth(), signatureBitmap.getHeight(), matrix, true);
                    //ByteArrayOutputStream流
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    //把bitmap以PNG格式压缩到输出流里
                    rotateBitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    // PNG is lossless, so the quality value 80 does not change the bytes produced.
                    byte[] bitmapBytes = baos.toByteArray();
                    // Base64.DEFAULT inserts line breaks into the output, so whoever decodes this
                    // string must accept them.
                    String code = new String(Base64.encodeToString(bitmapBytes, Base64.DEFAULT));
                    // The same string is stored in preferences and returned to the caller under
                    // "KEY_PICKED_CITY" with RESULT_OK before the screen closes.
                    SPUtils.setString("SUPPLYBITMAPSIGN", code);
                    Intent intent = new Intent();
                    intent.putExtra("KEY_PICKED_CITY", code);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    /***
     * 上传图片
     */
    public void upoadImg(Context context, Bitmap bitmap, BaseMvpActivity activity) {
        // 首先保存图片
        File appDir = context.getExternalFilesDir("supplySign");
        // The name is "Signarure" plus the current time in milliseconds, so saves made at
        // different moments get distinct files in the app's "supplySign" directory.
        String fileName = "Signarure" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A failure while writing is only logged. The method still goes on to the gallery insert
        // and the upload.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            LogUtils.d("eee" + e.getMessage());
            e.printStackTrace();
        }

        //通知系统相册刷新
        try {
            // Copies the saved image into the system gallery. A missing file is logged and does
            // not stop the upload.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            LogUtils.d("异常数据");
            e.printStackTrace();
        }

        if (file.getAbsolutePath() != null) {
            LogUtils.d("路径---" + file.getAbsolutePath());
            // The stored access token goes with the request, and the file is sent as multipart
            // part "file" under its own name.
            String aaccesstoken = SPUtils.getString("AaccessToken", null);
            APIService api = RetrofitClient.getInstance().getApi();
            final File file1 = new File(file.getAbsolutePath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            api.uploadImg(aaccesstoken, MultipartBody.Part.createFormData("file", file1.getName(), requestBody))
                    .enqueue(new Callback<PutFileBean>() {
                        @Override
                        public void onResponse(Call<PutFileBean> call, Response<PutFileBean> response) {
                            // A missing body or data counts as failure and shows the retry toast.
                            // Only a populated response returns the uploaded link to the caller
                            // under "KEY_PICKED_CITY" and closes the screen.
                            if (response.body() == null || response.body().getData() == null) {
                                ToastUtils.show("上传失败，请重新上传！");
                                return;
                            }
                            response.body().toString();
                            Intent intent = new Intent();
                            intent.putExtra("KEY_PICKED_CITY", response.body().getData().getLink());
                            setResult(RESULT_OK, intent);
                            finish();
                            LogUtils.e("json" + response.body().getData().getLink());

                        }

                        @Override
                        public void onFailure(Call<PutFileBean> call, Throwable t) {
                            // Network or parsing failures show the same retry toast and leave the
                            // screen open, so the user can try again.
                            ToastUtils.show("上传失败，请重新上传！");
                            LogUtils.e(t.getMessage());
                        }
                    });
        }

    }

}
