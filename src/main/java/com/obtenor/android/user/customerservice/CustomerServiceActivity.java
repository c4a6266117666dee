/*
 * Shows the customer-service screen: a hotline, a service image and a list of WeChat contacts.
 * initView attaches the presenter and fires three requests without waiting for each other, and
 * their callbacks fill each part; the hotline stored by getKfPhone is what the call popup offers.
 * Tapping a contact requests its chat link, which getKfLink opens in WeChat, and any presenter
 * error is treated as an expired login.
 */
package com.obtenor.android.user.customerservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.WeChatShareUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.customerservice.bean.CustomServiceBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomIdBean;
import com.obtenor.android.user.customerservice.bean.WechatCustomListBean;
import com.obtenor.android.user.customerservice.mvp.contract.CustomServiceContract;
import com.obtenor.android.user.customerservice.mvp.presenter.CustomServicePresenter;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseFullScreenActivity<CustomServicePresenter> implements CustomServiceContract.View {
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;

    /**
     * Set only in the branch of getKfPhone that also makes tv_call visible.
     */
    private String phone;
    String aaccessToken;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_custom_two)
    ImageView ivCustomTwo;

    CustomServiceAdapter customAdapter;
    /**
     * The adapter reads this same list; rows are only ever appended to it, never cleared.
     */
    List<WechatCustomListBean.Data> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerservice);
        // Views must be bound before initView, which uses llBack and the RecyclerView.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        llBack.setVisibility(View.VISIBLE);
        mPresenter = new CustomServicePresenter();
        mPresenter.attachView(CustomerServiceActivity.this);
        // Read once and used only for getUserLink, while item clicks take the token from getToken
        // instead.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // The three requests are not chained, so their callbacks can arrive in any order; each
        // touches only its own views, apart from onError.
        mPresenter.getKfPhone("alltelePhone.hotline");
        mPresenter.getAppcustom("app.CustomerService");
        mPresenter.getUserLink(aaccessToken);

        initCommentRv();
    }

    private void initCommentRv() {
        customAdapter = new CustomServiceAdapter(context, R.layout.item_custom_service, list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(customAdapter);
        customAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the same list that getUserLink
                // fills.
                mPresenter.getKfLink(getToken(), customAdapter.getData().get(position).getOpen_kfid());
            }
        });
    }

    public void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void getCustomList(CustomServiceBean bean) {

    }

    @Override
    public void getUserLink(WechatCustomListBean bean) {
        // The contact block is shown on any successful response; an empty list shows the
        // no-data placeholder in it instead of the rows.
        llKefu.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);
        // Each non-empty response appends after earlier rows, so the same contacts can appear
        // twice. An empty response leaves earlier rows showing and switches to the placeholder
        // only when the list has none.
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                list.add(bean.getData().get(i));
            }
        } else {
            if (list.isEmpty()) {
                rv.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
        customAdapter.notifyDataSetChanged();
    }

    @Override
    public void getKfLink(WechatCustomIdBean bean) {
        WeChatShareUtils.getInstance(context).openCustomerServiceChat(bean.getData().toString());
    }

    @Override
    public void getKfPhone(RedBaoBean bean) {
        // A number must be longer than five characters to show. For example, a six-character value
        // is displayed and stored, while five or fewer hide the label and leave phone unchanged.
        if (!TextUtils.isEmpty(bean.getData().toString()) && bean.getData().length() > 5) {
            tvCall.setVisibility(View.VISIBLE);
            phone = bean.getData();
            tvCall.setText("客服电话：" + phone);
        } else {
            tvCall.setVisibility(View.GONE);
        }

    }

    @Override
    public void getAppcustom(RedBaoBean bean) {
        // Same length rule as the phone, with trimming for the emptiness test; the value is used
        // as the image address.
        if (!TextUtils.isEmpty(bean.getData().toString().trim()) && bean.getData().length() > 5) {
            ivCustomTwo.setVisibility(View.VISIBLE);
            // Width keeps the original size and height is set to 1000 pixels; the same colour
            // resource shows while loading and on failure.
            RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, 1000).placeholder(R.color.color_f6f6f6).error(R.color.color_f6f6f6);
            Glide.with(context).load(bean.getData().toString()).apply(options).into(ivCustomTwo);
        } else {
            ivCustomTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Any error reported to this view clears the login flag in memory and in preferences,
        // hides the contact block and asks the user to sign in again.
        llKefu.setVisibility(View.GONE);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @OnClick({R.id.iv_back, R.id.ll_back, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_call:
                // The popup lists the single stored number; choosing it passes that text to call.
                new XPopup.Builder(this)
                        .asBottomList("", new String[]{phone},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        call(text);
                                    }
                                })
                        .show();
                break;
        }
    }

}
