/*
 * Builds and sends a review of one order: a header from the order row passed in the intent, a star
 * score, text and a 3-column photo grid. Photos picked in the gallery return through
 * onActivityResult and each is uploaded at once; the returned link is appended to images, which is
 * handed to the grid adapter again after every change. Submit posts orderNo, the whole-number
 * score, the trimmed text and the links as JSON. A 200 reply sets the "isordercomment" flag and
 * closes the screen.
 */
package com.obtenor.android.user.ordercomment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.orderinfo.bean.OrderDetailBean;
import com.obtenor.android.pay.bean.OrderInfoBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.ordercomment.nine.SelectPlotAdapter;
import com.obtenor.android.user.ordercomment.nine.Tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reviews the order of extra "orderno" (its row, extra "orderlist", shows the goods): a score, the
 * text and up to 9 photos (uploaded as they are picked). Once the review is stored, SP
 * "isordercomment" true tells the order list to show the order as reviewed, and the screen closes.
 */
public class OrderCommentActivity extends BaseFullScreenActivity<BasePresenter> {

    /**
     * Links of uploaded photos, in upload-completion order; the adapter keeps this same ArrayList
     * instance, so its size also sets how many more photos may be picked.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private SelectPlotAdapter adapter;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ((TextView) findViewById(R.id.tv_center_title)).setText("发表评价");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        orderNo = getIntent().getStringExtra("orderno");
        OrderInfoBean.Data.Records order = (OrderInfoBean.Data.Records) getIntent().getSerializableExtra("orderlist");
        // The header is filled only when the order and a non-empty detail list arrived; otherwise
        // the layout's own defaults stay.
        if (order != null && order.getOrderDetailList() != null && !order.getOrderDetailList().isEmpty()) {
            OrderDetailBean.Data.OrderDetailList.OrderDetail first = order.getOrderDetailList().get(0).getOrderDetail();
            int lines = order.getOrderDetailList().size();
            ((TextView) findViewById(R.id.tv_goods_name)).setText(first.getGoodsName() + (lines > 1 ? " 等" + lines + "件商品" : ""));
            GlideUtils.setImageView(this, first.getGoodsImg(), findViewById(R.id.iv_goods_img), 4);
        }

        RecyclerView photos = findViewById(R.id.rv_nine_photo);
        // Three columns with a cap of 9 photos give at most three rows.
        photos.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectPlotAdapter(this, 9);
        adapter.setImageList(images);
        photos.setAdapter(adapter);
        adapter.setListener(new SelectPlotAdapter.CallbackListener() {
            @Override
            public void add() {
                // The picker may return only the free slots: with 4 links stored it allows 5 more.
                Tools.galleryCertificatePictures(OrderCommentActivity.this, 9 - images.size());
            }

            @Override
            public void delete(int position) {
                // position indexes images directly, so the grid's cell positions must match list
                // order.
                images.remove(position);
                adapter.setImageList(images);
            }

            // Tapping a photo does nothing on this screen.
            @Override
            public void item(int position, List<String> mList) {
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        JSONObject body = new JSONObject();
        try {
            body.put("orderNo", orderNo);
            // getRating returns a float and the cast truncates: 3.5 stars are sent as 3.
            body.put("score", (int) ((RatingBar) findViewById(R.id.rb_score)).getRating());
            body.put("content", ((EditText) findViewById(R.id.et_comment)).getText().toString().trim());
            // An empty list is sent as an empty JSON array, so a review without photos is still
            // posted.
            body.put("images", new JSONArray(images));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getApi().getOrderComment(getToken(), Utils.getRequestBody(body))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                    // The server message is toasted for every reply code, success or not.
                    ToastUtils.show(bean.getMsg());
                    if (bean.getCode() == 200) {
                        SPUtils.setBoolean("isordercomment", true);
                        finish();
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result carrying data is read as picker output.
        if (resultCode == RESULT_OK && data != null) {
            for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                // The compressed copy is preferred; the real path is used when no compressed path
                // was produced.
                upload(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath());
            }
        }
    }

    /**
     * Uploads one picked photo; its link joins the grid.
     */
    private void upload(String path) {
        // Sent as a multipart part named "file" carrying the file's own name and the bytes read
        // from path.
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitClient.getInstance().getApi().uploadImg(getToken(), part).enqueue(new Callback<PutFileBean>() {
            @Override
            public void onResponse(Call<PutFileBean> call, Response<PutFileBean> response) {
                // A link is added only when a body exists with code 200; every other outcome
                // toasts "图片上传失败" and leaves the grid unchanged.
                if (response.body() != null && response.body().getCode() == 200) {
                    images.add(response.body().getData().getLink());
                    adapter.setImageList(images);
                } else {
                    ToastUtils.show("图片上传失败");
                }
            }

            @Override
            public void onFailure(Call<PutFileBean> call, Throwable t) {
                ToastUtils.show("图片上传失败");
            }
        });
    }

    /**
     * Server errors end in the same popup with a "登录" button as the other screens of this package.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
        showXPopupView(this, "提示", msg, "登录");
    }
}
