package com.obtenor.android.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.obtenor.android.R;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * A fragment that names its layout: the base inflates it, binds the views, then calls initView().
 * Requests bound with bindAutoDispose end with the fragment's view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context context;
    /**
     * Mirrors SP "ISLOGIN"; read again on every onResume, before the subclass's own code.
     */
    protected boolean isLogin;

    private Unbinder unbinder;
    private CompletableSubject viewScope = CompletableSubject.create();
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (viewScope.hasComplete()) {
            viewScope = CompletableSubject.create();
        }
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
    }

    @Override
    public void onDestroyView() {
        loadingDialog.dismiss();
        viewScope.onComplete();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Transparent status bar with dark icons for a tab page.
     */
    public void setImmeersionBarFragment() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /**
     * Swaps the content (ll_loading_data) for the no-data view (ll_loading_no_data) with text in
     * tv_no_data, where the layout has them.
     */
    public void showEmptyView(String text) {
        View root = getView();
        if (root == null) {
            return;
        }
        View data = root.findViewById(R.id.ll_loading_data);
        View noData = root.findViewById(R.id.ll_loading_no_data);
        View tvNoData = root.findViewById(R.id.tv_no_data);
        if (data != null) {
            data.setVisibility(View.GONE);
        }
        if (noData != null) {
            noData.setVisibility(View.VISIBLE);
        }
        if (tvNoData instanceof TextView) {
            ((TextView) tvNoData).setText(text);
        }
    }

    /**
     * Opens a product: goodsForm 7 or 8 (the supply channels) shows HomeInfoActivity, any other
     * HomeDetailActivity, both with the id.
     */
    public void startInfoActivity(int goodsForm, int goodsType, String id) {
        OrderInfoUtils.startInfoActivity(context, goodsForm, id);
    }

    /**
     * Ends a pull-to-refresh; a refreshed list may offer more pages again.
     */
    public void stopRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Ends a load-more; once current pages of pageSize cover total, no further page is offered.
     */
    public void stopLoadMoreRefresh(SmartRefreshLayout refreshLayout, int total, int current, int pageSize) {
        if (refreshLayout == null) {
            return;
        }
        if ((long) current * pageSize >= total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The stored access token ("AaccessToken").
     */
    public String getToken() {
        return SPUtils.getString("AaccessToken", "AaccessToken");
    }

    @Override
    public void showLoading() {
        loadingDialog.show(getActivity());
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onEmpty(Object tag) {
        dismissLoading();
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
    }

    @Override
    public void onTimeout(Object tag) {
        dismissLoading();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(viewScope);
    }
}
