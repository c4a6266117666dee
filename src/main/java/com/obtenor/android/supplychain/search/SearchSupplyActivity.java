/*
 * Pages through supply goods by name, optionally narrowed to the goodsForm passed in the starting
 * intent, and shows them in a two-column grid. A search from the box or the keyboard resets to
 * page 1 and clears the list. Pulling up at the bottom asks for the next page with the same
 * keyword. Each reply from SupplyHomePresenter lands in getPageList, which appends the page and
 * decides whether another page may be loaded. Tapping a result opens HomeInfoActivity with its
 * categoryId and id.
 */
package com.obtenor.android.supplychain.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.index.home.bean.HomePicBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.supplychain.adapter.SupplySearchListAdapter;
import com.obtenor.android.supplychain.info.HomeInfoActivity;
import com.obtenor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.obtenor.android.supplychain.mvp.presenter.SupplyHomePresenter;
import com.obtenor.android.user.bean.DictbizBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the supply goods of one form (extra "goodsForm") by name, 20 a page; a result opens the
 * supply goods detail.
 */
public class SearchSupplyActivity extends BaseFullScreenActivity<SupplyHomePresenter> implements SupplyHomeContract.View {

    /**
     * Backs the adapter. Pages are appended here and item clicks index it by position, so it must
     * stay in the adapter's order.
     */
    private final List<SearchBean.Data.Records> list = new ArrayList<>();
    private SupplySearchListAdapter adapter;
    private SmartRefreshLayout smartrefreshlayout;
    private EditText etSearch;
    private String goodsForm;
    /**
     * Set when a search starts, so later pages use that word even if the box has been edited
     * since.
     */
    private String keyword;
    /**
     * Page number, counted from 1. Search resets it, and each load-more request increments it
     * first.
     */
    private int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_supply);
        goodsForm = getIntent().getStringExtra("goodsForm");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        // Pull-to-refresh stays off. Load-more stays off until a reply shows that more pages
        // exist.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so that getListMap sends the next page number.
            current++;
            mPresenter.getPageList(getListMap());
        });
        adapter = new SupplySearchListAdapter(context, list);
        RecyclerView rv = findViewById(R.id.rv_search);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(context, HomeInfoActivity.class)
                .putExtra("categoryId", list.get(position).getCategoryId())
                .putExtra("id", list.get(position).getId())));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Created after the listeners are set. The listeners only use it on user action, by which
        // time it exists.
        mPresenter = new SupplyHomePresenter();
        mPresenter.attachView(this);
    }

    private void search() {
        keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        // Old results are cleared before asking, so the new pages replace them instead of
        // following them.
        current = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getPageList(getListMap());
    }

    private Map<String, String> getListMap() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", keyword);
        // When the intent gave no goodsForm, no form filter is sent at all.
        if (!TextUtils.isEmpty(goodsForm)) {
            map.put("goodsForm", goodsForm);
        }
        map.put("current", "" + current);
        map.put("size", "20");
        return map;
    }

    @Override
    public void getPageList(SearchBean bean) {
        list.addAll(bean.getData().getRecords());
        adapter.notifyDataSetChanged();
        stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 20);
        // Example: with a total of 45, after page 2 the check 40 < 45 keeps load-more on; after
        // page 3 the check 60 < 45 turns it off.
        smartrefreshlayout.setEnableLoadMore(current * 20 < bean.getData().getTotal());
        // If the list is still empty after a reply, the result list is swapped for the no-data
        // view.
        findViewById(R.id.ll_loading_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        smartrefreshlayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * This screen only requests getPageList, so the other SupplyHomeContract callbacks do nothing.
     */
    @Override
    public void getSupplyTitleList(HomePicBean bean) {
    }

    @Override
    public void getBannerList(SearchBean bean) {
    }

    @Override
    public void getPreSupplyList(SearchBean bean) {
    }

    @Override
    public void getSupplypre(DictbizBean bean) {
    }

    @Override
    public void getBanner(BannerBean bean) {
    }

    @Override
    public void getSupplyategoryId(RedBaoBean bean) {
    }
}
