/*
 * Runs a full-screen form for an enterprise application. The form collects personal ID, company,
 * bank, tax and contact fields, three single images (ID card front, ID card back and business
 * licence) and up to nine agreement images, then posts them as JSON through CertificatePresenter.
 * Single images go through the presenter one at a time. The shared idType field decides which slot
 * each uploaded link fills. Agreement images are uploaded here with Retrofit as a sequential chain
 * driven by picNum and selectList, and their links are kept in allSelectList and categoryLists.
 * When a CERTIFICATEID extra is present, the form is prefilled from the server and from the
 * CERTIFICATELIST links, and the id is sent back with the submission.
 */
package com.obtenor.android.user.enterprisecertificate;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.net.APIService;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.utils.CameraUtils2;
import com.obtenor.android.common.utils.CerificateBankCardTextWatcher;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.PermissionsUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.widget.EdittextUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.homedetail.touch.BigImgActivity;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.EnterpriseInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.enterprisecertificate.mvp.contract.CertificateContract;
import com.obtenor.android.user.enterprisecertificate.mvp.presenter.CertificatePresenter;
import com.obtenor.android.user.ordercomment.nine.SelectPlotAdapter;
import com.obtenor.android.user.ordercomment.nine.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateActivity extends BaseFullScreenActivity<CertificatePresenter> implements CertificateContract.View {

    /**
     * Intent extra key. A non-empty value turns on edit mode: onCreate loads the existing
     * application, initAdapter seeds the grid, and checkNull adds the value as "id" to the
     * submitted JSON.
     */
    public static final String CERTIFICATEID = "CERTIFICATEID";
    /**
     * Intent extra key for a comma-separated string of agreement image links. It is read only when
     * CERTIFICATEID is non-empty, and initAdapter splits it.
     */
    public static final String CERTIFICATELIST = "CERTIFICATELIST";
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
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_banknumber)
    EditText etBanknumber;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_tex_number)
    EditText etTexNumber;
    @BindView(R.id.iv_clear_username)
    ImageView ivClearUsername;
    @BindView(R.id.et_firm_name)
    EditText etFirmName;
    @BindView(R.id.iv_firm_name_clear)
    ImageView ivFirmNameClear;
    @BindView(R.id.et_contract_mobile)
    EditText etContractMobile;
    @BindView(R.id.iv_clear_mobile)
    ImageView ivClearMobile;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_nine_photo)
    RecyclerView rvNinePhoto;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.tv_des3)
    TextView tvDes3;
    @BindView(R.id.iv_clear_realname)
    ImageView ivClearRealname;
    @BindView(R.id.iv_enterprise_name)
    ImageView ivEnterpriseName;
    @BindView(R.id.iv_clear_idcard)
    ImageView ivClearIdcard;
    @BindView(R.id.iv_clear_banknumber)
    ImageView ivClearBanknumber;
    @BindView(R.id.iv_tex_clear)
    ImageView ivTexClear;
    @BindView(R.id.tv_firm_name_reason)
    TextView tvFirmNameReason;
    @BindView(R.id.ll_card_ptoho)
    LinearLayout llCardPtoho;
    @BindView(R.id.iv_et_bank_clear)
    ImageView ivEtBankClear;
    @BindView(R.id.iv_idCardFront)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_idCardBack)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.tv_banknumber)
    TextView tvBanknumber;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.tv_quanxiandes)
    TextView tvQuanxiandes;
    @BindView(R.id.ll_quanxian)
    LinearLayout llQuanxian;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Holds the last bean delivered to getEnterpriseInfo, which reads its image links back from
     * it.
     */
    private EnterpriseInfoBean enterpriseInfoBean;
    /**
     * Pictures returned by the picker for the current agreement batch, uploaded in index order. It
     * is cleared when the chain finishes or any upload fails.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Index of the next entry of selectList to upload. showSelectPic starts from this value, so it
     * must be back at 0 before a new batch; getAddCheckTire and onFailure both reset it.
     */
    int picNum = 0;
    /**
     * Comma-joined agreement links, rebuilt by getAddCheckTire after each completed batch.
     * checkNull builds its own string from allSelectList when it submits.
     */
    String uploadImgList;
    /**
     * Grid adapter created in initAdapter with a limit of nine images.
     */
    private SelectPlotAdapter adapter;
    private ArrayList<String> allSelectList;//用户所添加的照片
    /**
     * Parallel copy of allSelectList. Every add and remove in this class touches both lists at the
     * same index, so their positions stay aligned.
     */
    private ArrayList<String> categoryLists;
    private String certificateId;
    private String aggreImgList;
    /**
     * The three single-image links start empty and are filled by getPutFileSuccess or
     * getEnterpriseInfo. checkNull refuses to submit while any of them is still empty.
     */
    private String idCardBack = "";
    private String idCardFront = "";
    private String idBusinessLicence = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SOFT_INPUT_ADJUST_PAN pans the window so the focused field stays visible above the
        // keyboard, rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_certificate);
        // Binding must happen before any @BindView field is touched below; until then every view
        // field is null.
        ButterKnife.bind(this);
        // The presenter is attached before the first request, so results come back to this
        // activity's contract callbacks.
        mPresenter = new CertificatePresenter();
        mPresenter.attachView(this);

        // In edit mode the agreement links are read here, before initAdapter runs, because
        // initAdapter splits aggreImgList.
        certificateId = getIntent().getStringExtra(CERTIFICATEID);
        if (!TextUtils.isEmpty(certificateId)) {
            aggreImgList = getIntent().getStringExtra(CERTIFICATELIST);
            mPresenter.getEnterpriseInfo(getToken());
        }

        // Falls back to null when no username is stored, in which case the label is set with no
        // text.
        String username = SPUtils.getString("username", null);
        tvUsername.setText(username);


        // Each field is paired with its own clear icon. The pairing must match the layout, or an
        // icon would clear the wrong field.
        EdittextUtils.setClearImage(etRealname, ivClearRealname);
        EdittextUtils.setClearImage(etEnterpriseName, ivEnterpriseName);
        EdittextUtils.setClearImage(etIdcard, ivClearIdcard);
        EdittextUtils.setClearImage(etBanknumber, ivClearBanknumber);
        EdittextUtils.setClearImage(etTexNumber, ivTexClear);
        EdittextUtils.setClearImage(etContractMobile, ivClearMobile);
        EdittextUtils.setClearImage(etFirmName, ivFirmNameClear);
        EdittextUtils.setClearImage(etBank, ivEtBankClear);

        // Attaches the bank card watcher to the account field. checkNull strips spaces before
        // counting digits, so spaces in this field never count toward its 12-digit minimum.
        CerificateBankCardTextWatcher.bind(etBanknumber, 60);

        initView();
        // Asks for the "enterprise_application" dictionary. The reply fills up to three
        // description lines in getDictbizList.
        mPresenter.getDictbizList("enterprise_application");

        // The lists are created here, after initView and before initAdapter. initAdapter fills
        // them in edit mode and hands allSelectList to the adapter as its data.
        if (allSelectList == null) {
            allSelectList = new ArrayList<>();
        }
        if (categoryLists == null) {
            categoryLists = new ArrayList<>();
        }

        initAdapter();

    }

    @Override
    public void onError(String errorMsg) {
        // Every error the presenter reports is treated as an expired login. The flag is cleared in
        // memory and in SharedPreferences, and a prompt asks the user to log in again.
        super.onError(errorMsg);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    private void initView() {
        etEnterpriseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the enterprise name into tvFirmNameReason on every change. This includes
                // programmatic setText calls such as the prefill in getEnterpriseInfo.
                tvFirmNameReason.setText(s.toString());
            }
        });
        etReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast fires only when the length is exactly 100 after a change. It repeats
                // on each edit that lands on 100 and stays silent for any other length.
                if (s.length() == 100) {
                    ToastUtils.show("最多输入100个字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        if (!TextUtils.isEmpty(certificateId)) {
            // In edit mode each comma-separated link becomes one grid entry in both lists. For
            // example, "a.jpg,b.jpg" yields two entries at indexes 0 and 1.
            String[] imgArray = aggreImgList.split(",");
            for (int i = 0; i < imgArray.length; i++) {
                allSelectList.add(imgArray[i]);
                categoryLists.add(imgArray[i]);
            }
        }
        // Nine is the grid limit. add() below uses the same figure to size the picker.
        adapter = new SelectPlotAdapter(this, 9);
        // Three columns lay the nine slots out as a 3x3 grid.
        rvNinePhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // Removing the item animator means setImageList refreshes the grid without change
        // animations.
        rvNinePhoto.setItemAnimator(null);
        /***用来标志RV展示的数据对象 **/
        adapter.setImageList(allSelectList);

        rvNinePhoto.setAdapter(adapter);

        adapter.setListener(new SelectPlotAdapter.CallbackListener() {
            @Override
            public void add() {
                // Only the free slots are offered to the picker. With four links already present,
                // remain is 9 - 4 = 5.
                int remain = 9 - allSelectList.size();
                Tools.galleryCertificatePictures(CertificateActivity.this, remain);
            }

            @Override
            public void delete(int position) {
                // The same position is removed from both lists to keep them aligned, then the grid
                // is redrawn from allSelectList.
                allSelectList.remove(position);
                categoryLists.remove(position);
                adapter.setImageList(allSelectList);
            }

            @Override
            public void item(int position, List<String> mList) {
                // Opens the full-size viewer with every current link and the tapped index, so it
                // can page from that image.
                Intent intent = new Intent(context, BigImgActivity.class);
                intent.putStringArrayListExtra("imgData", (ArrayList<String>) mList);// 指定跳转Activity所附带的参数为图片路径的list
                intent.putExtra("clickPosition", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch reads resultCode and ignores requestCode. Any activity result that returns
        // RESULT_OK is therefore read as a PictureSelector list and uploaded as agreement images.
        switch (resultCode) {
            case RESULT_OK:
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);

                showSelectPic(result);
                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }

    }

    private void showSelectPic(List<LocalMedia> result) {
        selectList = result;
        // Starts the upload chain with entry picNum. The compressed path is used when it is
        // non-empty; otherwise the original file path is used.
        if (TextUtils.isEmpty(selectList.get(picNum).getCompressPath())) {

            upoadImg(selectList.get(picNum).getRealPath(), selectList.size());
        } else {
            LogUtils.d("走压缩路径---");
            upoadImg(selectList.get(picNum).getCompressPath(), selectList.size());
        }


    }


    /**
     * 上传图片---
     * filePath 照片的路径
     * picSize 总的选中的数量
     */
    private void upoadImg(String filePath, int picSize) {
        // A null path sends nothing, so no loading indicator appears and neither callback runs.
        if (filePath != null) {
            LogUtils.d("递归进来的数量=" + picNum + "上传后的路径--  " + filePath + "总的size=" + picSize);
            APIService apiService = RetrofitClient.getInstance().getApi();
            File file = new File("" + filePath);
            // The whole file becomes the body of a single multipart part under the form field
            // "file", keeping the file's own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // The request carries the current token and the single part built above.
            Call<PutFileBean> call = apiService.uploadImg(getToken(), part);
            // Loading is shown before the asynchronous call and dismissed in both callbacks.
            showLoading();
            call.enqueue(new Callback<PutFileBean>() {
                @Override
                public void onResponse(Call<PutFileBean> call, Response<PutFileBean> response) {
                    // A reply without a body (an HTTP error) or without data ends the chain as a
                    // failed upload does.
                    if (response.body() == null || response.body().getData() == null) {
                        onFailure(call, new Throwable("HTTP " + response.code()));
                        return;
                    }
                    response.body().toString();
                    LogUtils.e("json" + response.body().getData().getLink());

                    // The returned link is appended to both lists, keeping them aligned, and the
                    // grid redraws with the new image.
                    allSelectList.add(response.body().getData().getLink());
                    categoryLists.add(response.body().getData().getLink());

                    adapter.setImageList(allSelectList);
                    // The chain moves one image per response, so links arrive in picker order.
                    // With three pictures: index 0 uploads, picNum becomes 1, then index 1 uploads
                    // and so on, until picNum reaches 3 and getAddCheckTire runs.
                    picNum++;
                    dismissLoading();

                    if (picNum < selectList.size()) {
                        if (TextUtils.isEmpty(selectList.get(picNum).getCompressPath())) {
                            upoadImg(selectList.get(picNum).getRealPath(), selectList.size());
                        } else {
                            LogUtils.d("走压缩路径---");
                            upoadImg(selectList.get(picNum).getCompressPath(), selectList.size());
                        }
                    } else {
                        getAddCheckTire();
                    }
                }

                @Override
                public void onFailure(Call<PutFileBean> call, Throwable t) {
                    // A failure stops the chain and clears the batch. Links uploaded earlier in
                    // the same batch stay in both lists and in the grid.
                    dismissLoading();
                    picNum = 0;
                    selectList.clear();
                    ToastUtils.show("图片格式错误，请重新上传！");
                    LogUtils.e("异常原因--------" + t.getMessage());
                }
            });
        }
    }

    /**
     * Ends a finished batch by emptying selectList and zeroing picNum, so the next picker result
     * starts from index 0, then caches the joined links.
     */
    private void getAddCheckTire() {
        selectList.clear();
        picNum = 0;
        uploadImgList = Utils.parseListToStr(allSelectList);
        LogUtils.e("最最路径" + uploadImgList);
    }


    /**
     * Both back controls close the screen. The three image slots all share setIdCardCommon with a
     * type of 0, 1 or 2.
     */
    @OnClick({R.id.ll_back, R.id.iv_back, R.id.iv_idCardFront, R.id.iv_idCardBack, R.id.iv_business_licence, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                checkNull();
                break;
            case R.id.iv_idCardFront:
                // Type 0 is the ID card front, 1 the back and 2 the business licence.
                // getPutFileSuccess uses the same numbers.
                setIdCardCommon(0);
                break;
            case R.id.iv_idCardBack:
                setIdCardCommon(1);

                break;
            case R.id.iv_business_licence:
                setIdCardCommon(2);
                break;
        }
    }

    // 所有输入项和图片是否都为空
    private boolean checkBackNull() {
        // Returns true only when every text field except the reason is empty and all three
        // single-image links are empty. Agreement images are not checked.
        if (
                etRealname.getText().toString().isEmpty() &&
                        etIdcard.getText().toString().isEmpty() &&
                        etEnterpriseName.getText().toString().isEmpty() &&
                        etBanknumber.getText().toString().isEmpty() &&
                        etBank.getText().toString().isEmpty() &&
                        etTexNumber.getText().toString().isEmpty() &&
                        etFirmName.getText().toString().isEmpty() &&
                        idCardFront.isEmpty() &&
                        idCardBack.isEmpty() &&
                        etContractMobile.getText().toString().isEmpty() &&
                        idBusinessLicence.isEmpty()

        ) {
            return true;
        }
        return false;
    }

    private void checkNull() {
        // The checks run in form order, and the first failure shows its toast and returns. The
        // user therefore sees one problem at a time and nothing is sent until all checks pass.
        if (TextUtils.isEmpty(etRealname.getText().toString())) {
            ToastUtils.show("真实姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(etIdcard.getText().toString())) {
            ToastUtils.show("身份证号码不能为空");
            return;
        }

        // After the emptiness check, the ID number must also pass Utils.isLegalId.
        if (!Utils.isLegalId(etIdcard.getText().toString())) {
            ToastUtils.show("请输入正确身份证号码");
            return;
        }

        if (TextUtils.isEmpty(idCardFront)) {
            ToastUtils.show("身份证人像面不能为空");
            return;
        }

        if (TextUtils.isEmpty(idCardBack)) {
            ToastUtils.show("身份证国徽面不能为空");
            return;
        }

        if (TextUtils.isEmpty(etEnterpriseName.getText().toString())) {
            ToastUtils.show("企业全称不能为空");
            return;
        }

        if (TextUtils.isEmpty(etBanknumber.getText().toString())) {
            ToastUtils.show("银行账号不能为空");
            return;
        }

        // Spaces are removed before counting. For example, "6222 0000 1234" has 12 digits and
        // passes, while 11 digits fail.
        if (etBanknumber.getText().toString().trim().replace(" ", "").length() < 12) {
            ToastUtils.show("银行账号必须12位以上");
            return;
        }

        if (TextUtils.isEmpty(etBank.getText().toString())) {
            ToastUtils.show("开户银行不能为空");
            return;
        }

        if (TextUtils.isEmpty(etTexNumber.getText().toString())) {
            ToastUtils.show("纳税人识别号不能为空");
            return;
        }

        if (TextUtils.isEmpty(etFirmName.getText().toString())) {
            ToastUtils.show("法定代表人不能为空");
            return;
        }

        if (TextUtils.isEmpty(etContractMobile.getText().toString())) {
            ToastUtils.show("联系方式不能为空");
            return;
        }

        // The contact field must pass Utils.isMobileNO, not just be non-empty.
        if (!Utils.isMobileNO(etContractMobile.getText().toString())) {
            ToastUtils.show("请输入正确的联系方式");
            return;
        }

        if (TextUtils.isEmpty(idBusinessLicence)) {
            ToastUtils.show("营业执照不能为空");
            return;
        }

        if (TextUtils.isEmpty(etReason.getText().toString())) {
            ToastUtils.show("具体原因不能为空");
            return;
        }
        // At least one agreement image is required. The reason check above comes first, so an
        // empty reason is reported before this one.
        if (allSelectList.size() == 0) {
            ToastUtils.show("合作协议不能为空");
            return;

        }

        LogUtils.e("上传时的路径" + Utils.parseListToStr(allSelectList));

        JSONObject jsonObject = new JSONObject();
        try {
            // "id" is added only in edit mode; a new application omits the key.
            if (!TextUtils.isEmpty(certificateId)) {
                jsonObject.put("id", certificateId);
            }

            // Agreement links are sent as one string joined by Utils.parseListToStr, in grid
            // order.
            jsonObject.put("agreement", Utils.parseListToStr(allSelectList));
            jsonObject.put("businessLicense", idBusinessLicence);
            jsonObject.put("idCardBack", idCardBack);
            jsonObject.put("idCardFront", idCardFront);

            // The bank account is sent exactly as typed, including any spaces, although the length
            // check ignored them.
            jsonObject.put("bankAccount", etBanknumber.getText().toString());
            jsonObject.put("bankOfDeposit", etBank.getText().toString());
            jsonObject.put("corporateWithdrawalApplicationReason", etReason.getText().toString());
            jsonObject.put("enterpriseName", etEnterpriseName.getText().toString());
            jsonObject.put("idCard", etIdcard.getText().toString());
            jsonObject.put("legalRepresentative", etFirmName.getText().toString());
            jsonObject.put("mobile", etContractMobile.getText().toString());
            jsonObject.put("payTaxesNo", etTexNumber.getText().toString());
            jsonObject.put("realName", etRealname.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }


        LogUtils.e("提交的数据json----" + new Gson().toJson(jsonObject));
        RequestBody body = Utils.getRequestBody(jsonObject);

        // Submission goes through the presenter; success comes back in getEnterpriseApply.
        mPresenter.getEnterpriseApply(getToken(), body);

    }


    // ------------------------------------------------------------------------------------
    private int idType = 0;

    @Override
    public void getPutFileSuccess(PutFileBean bean) {
        // The returned link is stored in the slot chosen by idType and shown in that slot's image
        // view. Any value other than 0, 1 or 2 leaves every slot unchanged.
        switch (idType) {
            case 0:
                idCardFront = bean.getData().getLink();
                GlideUtils.setImageView(this, bean.getData().getLink(), ivIdCardFront, 8);
                break;
            case 1:
                idCardBack = bean.getData().getLink();
                GlideUtils.setImageView(this, bean.getData().getLink(), ivIdCardBack, 8);

                break;
            case 2:
                idBusinessLicence = bean.getData().getLink();
                GlideUtils.setImageView(this, bean.getData().getLink(), ivBusinessLicence, 8);
                break;
        }

    }

    @Override
    public void getDictbizList(DictbizBean bean) {
        // Up to three dictionary values fill the three description lines in order. Extra entries
        // are ignored, and an empty list leaves all three lines as they were.
        if (bean.getData().size() > 0) {
            tvDes1.setText(bean.getData().get(0).getDictValue());
        }
        if (bean.getData().size() > 1) {
            tvDes2.setText(bean.getData().get(1).getDictValue());
        }
        if (bean.getData().size() > 2) {
            tvDes3.setText(bean.getData().get(2).getDictValue());
        }
    }

    @Override
    public void getEnterpriseInfo(EnterpriseInfoBean bean) {
        enterpriseInfoBean = bean;
        // An image link replaces the current slot only when the server value is non-empty. An
        // empty value leaves the slot and its view unchanged.
        if (!enterpriseInfoBean.getData().getIdCardFront().isEmpty()) {
            GlideUtils.setImageView(this, enterpriseInfoBean.getData().getIdCardFront(), ivIdCardFront, 8);
            idCardFront = enterpriseInfoBean.getData().getIdCardFront();
        }

        if (!enterpriseInfoBean.getData().getIdCardBack().isEmpty()) {
            GlideUtils.setImageView(this, enterpriseInfoBean.getData().getIdCardBack(), ivIdCardBack, 8);
            idCardBack = enterpriseInfoBean.getData().getIdCardBack();
        }

        if (!enterpriseInfoBean.getData().getBusinessLicense().isEmpty()) {
            GlideUtils.setImageView(this, enterpriseInfoBean.getData().getBusinessLicense(), ivBusinessLicence, 8);
            idBusinessLicence = enterpriseInfoBean.getData().getBusinessLicense();
        }
        // The text fields are overwritten unconditionally. Each setText also fires that field's
        // watchers; for example, a reason exactly 100 characters long triggers the length toast.
        etRealname.setText(bean.getData().getRealName());
        etIdcard.setText(bean.getData().getIdCard());
        // Setting this field also fires the watcher from initView, which copies the name into
        // tvFirmNameReason.
        etEnterpriseName.setText(bean.getData().getEnterpriseName());
        etBanknumber.setText(bean.getData().getBankAccount());
        etBank.setText(bean.getData().getBankOfDeposit());
        etTexNumber.setText(bean.getData().getPayTaxesNo());
        etFirmName.setText(bean.getData().getLegalRepresentative());
        etContractMobile.setText(bean.getData().getMobile());
        etReason.setText(bean.getData().getCorporateWithdrawalApplicationReason());
    }

    @Override
    public void getEnterpriseApply(ExitLoginBean bean) {
        // After a successful submit the screen closes right after the toast.
        ToastUtils.show("提交成功");
        finish();
    }

    private void showPopBank(List<DictbizBean.Data> bankBeans) {
        // Builds a picker from the dictionary values, starts on the first entry, and writes the
        // chosen name into the bank field. Cancelling leaves the field unchanged.
        CommonPickerPopup commonPickerPopup = new CommonPickerPopup(this);

        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < bankBeans.size(); i++) {
            arrayList.add(bankBeans.get(i).getDictValue());
        }
        commonPickerPopup.setPickerData(arrayList).setCurrentItem(0);
        commonPickerPopup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int index, String data) {
                etBank.setText(data);
            }

            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(this).asCustom(commonPickerPopup).show();
    }

    /*****************身份证照片/营业执照上传******************************************/
    private void setCameraCommon() {
        // Bottom sheet with gallery at position 0 and camera at position 1. Both paths upload only
        // the first selected image through the presenter, preferring its compressed path when that
        // path is non-empty.
        new XPopup.Builder(this)
                .asBottomList("", new String[]{"从相册中选取", "拍照"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        CameraUtils2.showOpenGallery(CertificateActivity.this, new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                    // The presenter uploads the file, and the link
                                                    // reaches getPutFileSuccess, which places it using
                                                    // idType.
                                                    mPresenter.getPutFileSuccess(getToken(), new File(result.get(0).getRealPath()));
                                                } else {
                                                    mPresenter.getPutFileSuccess(getToken(), new File(result.get(0).getCompressPath()));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                        break;
                                    case 1:
                                        setCamera();
                                        break;

                                }
                            }
                        })
                .show();
    }

    private void setCamera() {
        // With camera permission already granted, the camera opens at once.
        if (XXPermissions.isGranted(context, Manifest.permission.CAMERA)) {
            CameraUtils2.showOpenCamera(CertificateActivity.this, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if (TextUtils.isEmpty(result.get(0).getCompressPath())) {
                        mPresenter.getPutFileSuccess(getToken(), new File(result.get(0).getRealPath()));
                    } else {
                        mPresenter.getPutFileSuccess(getToken(), new File(result.get(0).getCompressPath()));
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // ISCAMERA defaults to true, so the permission dialog appears only on the first denied
            // attempt. The banner explains why access is needed. Both grant and denial clear the
            // flag, so later attempts without permission show only the toast pointing to settings.
            if (SPUtils.getBoolean("ISCAMERA", true)) {
                llQuanxian.setVisibility(View.VISIBLE);
                tvPermission.setText(context.getResources().getString(R.string.camera_storage));
                tvQuanxiandes.setText("用于拍照、录取视频等场景");
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .unchecked()
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // On grant the banner is hidden and the camera opens, with the
                                // same upload handling as the direct path.
                                llQuanxian.setVisibility(View.GONE);
                                SPUtils.setBoolean("ISCAMERA", false);
                                CameraUtils2.showOpenCamera(CertificateActivity.this, new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                            mPresenter.getPutFileSuccess(getToken(), new File(result.get(0).getRealPath()));
                                        } else {
                                            mPresenter.getPutFileSuccess(getToken(), new File(result.get(0).getCompressPath()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                llQuanxian.setVisibility(View.GONE);
                                SPUtils.setBoolean("ISCAMERA", false);
                            }
                        });
            } else {
                ToastUtils.show("请去权限管理允许该权限！");
            }
        }
    }

    private void setIdCardCommon(int type) {
        // ISWRITESTORAGE defaults to true and marks the first tap on any image slot. idType is
        // stored before any permission prompt, so the upload later lands in the right slot.
        boolean isWriteStorage = SPUtils.getBoolean("ISWRITESTORAGE", true);
        idType = type;
        if (isWriteStorage) {//第一次请求
            llQuanxian.setVisibility(View.VISIBLE);
            // First tap: PermissionsUtils asks for permission with the banner showing. Either
            // outcome clears the flag, and only a grant opens the chooser.
            PermissionsUtils.requestCameraPermission(CertificateActivity.this,
                    new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            SPUtils.setBoolean("ISWRITESTORAGE", false);
                            llQuanxian.setVisibility(View.GONE);
                            setCameraCommon();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            SPUtils.setBoolean("ISWRITESTORAGE", false);
                            llQuanxian.setVisibility(View.GONE);

                        }
                    });
        } else {
            llQuanxian.setVisibility(View.GONE);
            // Later taps open the chooser only when the three media read permissions are all
            // granted. The camera option then runs its own separate check in setCamera.
            if (XXPermissions.isGranted(context, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_AUDIO)) {
                setCameraCommon();
            } else {
                ToastUtils.show("请去权限管理允许该权限！");
            }
        }
    }

    /**
     * Assigned in showConfirmPopupView and read back inside the popup's onCreated callback.
     */
    ConfirmPopupView confirmPopupView; //确认提示框

    protected void showConfirmPopupView(String title, String content, String cancelBtnText, String confirmBtnText) {
        // The popup is built with its cancel button shown but no cancel listener; confirming
        // closes this activity.
        confirmPopupView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        // onCreated runs while the popup is shown, after the builder result has
                        // been assigned to confirmPopupView, so the field is set by then. Both
                        // buttons turn blue and the cancel text turns bold.
                        confirmPopupView.getCancelTextView().setTextColor(Color.BLUE);
                        confirmPopupView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmPopupView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null, false);
        confirmPopupView.show();
    }

    @Override
    public void getRedBao(RedBaoBean bean) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

    }
}
