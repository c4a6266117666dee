/*
 * Shows the browse history in pages of SIZE records fetched through UserPresenter.getBrowseRecord.
 * load records the requested page in current, empties the shared list when a refresh starts at
 * page 1, and sends the request. getBrowseRecordSuccess appends the returned records to that same
 * list, which the adapter reads directly, then stops the refresh and load-more indicators and
 * shows or hides the empty view. Any presenter error is treated as an expired login.
 */
package com.obtenor.android.user.fragment.browserecord;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.fragment.mvp.contract.UserContract;
import com.obtenor.android.user.fragment.mvp.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Browse history (footprints), the view of UserPresenter.getBrowseRecord: goods looked at, newest
 * first, paged 10 at a time with pull to refresh and load more.
 */
public class BrowseRecordActivity extends BaseFullScreenActivity<UserPresenter> implements UserContract.View {
    /**
     * Page size sent with every request and also passed to stopLoadMoreRefresh along with the
     * total and the current page.
     */
    private static final int SIZE = 10;
    private SmartRefreshLayout smartrefreshlayout;
    private LinearLayout llLoadingNoData;
    /**
     * Backing list handed to the adapter; it is only cleared and appended in place, so the adapter
     * always sees this same instance.
     */
    private final List<BrowseRecordBean.Data.Records> list = new ArrayList<>();
    private BaseQuickAdapter<BrowseRecordBean.Data.Records, BaseViewHolder> adapter;
    private String aaccessToken;
    /**
     * Page number of the latest request, starting at 1; the success callback reads it, so it must
     * be set before the request goes out.
     */
    private int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_record);
        ((TextView) findViewById(R.id.tv_center_title)).setText("浏览记录");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        llLoadingNoData = findViewById(R.id.ll_loading_no_data);
        adapter = new BaseQuickAdapter<BrowseRecordBean.Data.Records, BaseViewHolder>(R.layout.item_browse_record, list) {
            @Override
            protected void convert(BaseViewHolder helper, BrowseRecordBean.Data.Records item) {
                helper.setText(R.id.tv_goods_name, item.getGoodsName())
                        .setText(R.id.tv_goods_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()))
                        .setText(R.id.tv_createTime, item.getCreateTime());
                GlideUtils.setImageView(context, item.getGoodsImg(), helper.getView(R.id.iv_goods), 8);
            }
        };
        RecyclerView rv = findViewById(R.id.rv_collect);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Refresh always restarts at page 1, while load more asks for the next page, e.g. after
        // pages 1 and 2 have loaded it requests page 3.
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> load(1));
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> load(current + 1));

        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        // The token is read once here and reused for every page request.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        load(1);
    }

    /**
     * Sets current before calling the presenter so that the response is matched to this page; page
     * 1 clears the list so that a refresh replaces the rows instead of appending to them.
     */
    private void load(int page) {
        current = page;
        if (page == 1) {
            list.clear();
        }
        mPresenter.getBrowseRecord(aaccessToken, current, SIZE);
    }

    @Override
    public void getBrowseRecordSuccess(BrowseRecordBean bean) {
        stopRefresh(smartrefreshlayout);
        List<BrowseRecordBean.Data.Records> records = bean.getData().getRecords();
        list.addAll(records);
        // stopLoadMoreRefresh is called only when this page returned records, and it gets the
        // server total, the page number and SIZE.
        if (!records.isEmpty()) {
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, SIZE);
        }
        // The empty view appears only when nothing at all is loaded, e.g. a refresh that returns
        // zero records, not when a later page comes back empty.
        llLoadingNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {
        // Every presenter error, whatever its message, logs the user out locally (isLogin and the
        // stored "ISLOGIN" become false) and shows the re-login popup.
        super.onError(errorMsg);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * This screen calls only getBrowseRecord, so the remaining UserContract.View callbacks stay
     * empty.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
    }

    @Override
    public void getUserUpdateSuccess(UserInfoBean bean) {
    }

    @Override
    public void getPutFileSuccess(PutFileBean bean) {
    }

    @Override
    public void getONoff(RedBaoBean bean) {
    }

    @Override
    public void getexitLogin(ExitLoginBean bean) {
    }

    @Override
    public void getOrderSupplyRecordNoSignForCount(ObjectStringBean bean) {
    }

    @Override
    public void getRedBao(RedBaoBean bean) {
    }
}
