/*
 * Runs a paged goods search whose filters come partly from the launching extras and partly from
 * the typed keyword. onCreate reads the extras once into fields, sets the title, and wires the
 * list, the search button, the keyboard search action and the refresh and load-more gestures. It
 * loads at once only when a filter exists. Every load goes through request, which builds the query
 * from current, keyword and the extra fields and hands it to SearchPresenter. The reply arrives in
 * getSearchList, which replaces the rows on page 1 and appends them otherwise.
 */
package com.obtenor.android.index.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.KeyboardUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.index.search.adapter.SearchListAdapter;
import com.obtenor.android.index.search.mvp.contract.SearchContract;
import com.obtenor.android.index.search.mvp.presenter.SearchPresenter;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods search. Opened by the home page with "status" 100 (search box), 101 + "isSpecial" "1"
 * (new goods), 102 + "isRecommend" "1" (today's hot), or with "categoryId" + "categoryName" (a
 * category tile). The filters of the extras, plus the typed keyword, select the goods; pages of 10
 * with pull to refresh and load more. A row opens the goods detail (supply goods, goodsForm 7/8,
 * open the supply detail).
 */
public class SearchActivity extends BaseFullScreenActivity<SearchPresenter> implements SearchContract.View {

    /**
     * Values of the status extra; an absent extra counts as STATUS_SEARCH.
     */
    public static final int STATUS_SEARCH = 100;
    public static final int STATUS_NEW = 101;
    public static final int STATUS_TODAY = 102;
    /**
     * Sent as size and passed to the load-more helper with each reply.
     */
    private static final int PAGE_SIZE = 10;

    private EditText etSearch;
    private SmartRefreshLayout smartrefreshlayout;
    private LinearLayout llEmpty;
    private TextView tvEmpty;

    private int status;
    private String isSpecial;
    private String isRecommend;
    private String categoryId;
    /**
     * Stays empty until search runs, and is kept so refresh and load more repeat the last keyword.
     */
    private String keyword = "";
    /**
     * One-based page number of the latest request.
     */
    private int current = 1;
    /**
     * The adapter holds this same list, so rows change by editing it and then notifying.
     */
    private final List<SearchBean.Data.Records> list = new ArrayList<>();
    private SearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The presenter has to be attached before request runs, since request calls it directly.
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);

        status = getIntent().getIntExtra("status", STATUS_SEARCH);
        isSpecial = getIntent().getStringExtra("isSpecial");
        isRecommend = getIntent().getStringExtra("isRecommend");
        categoryId = getIntent().getStringExtra("categoryId");
        String categoryName = getIntent().getStringExtra("categoryName");

        TextView tvTitle = findViewById(R.id.tv_center_title);
        // A category name takes precedence over the status title; status 101 with a category name
        // still shows the category.
        if (!TextUtils.isEmpty(categoryName)) {
            tvTitle.setText(categoryName);
        } else if (status == STATUS_NEW) {
            tvTitle.setText("新品推荐");
        } else if (status == STATUS_TODAY) {
            tvTitle.setText("今日热销");
        } else {
            tvTitle.setText("搜索");
        }
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());

        etSearch = findViewById(R.id.et_search);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        llEmpty = findViewById(R.id.ll_search_empty);
        tvEmpty = findViewById(R.id.tv_search_empty);
        RecyclerView rvSearch = findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchListAdapter(this, list);
        rvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            SearchBean.Data.Records item = list.get(position);
            // goodsForm decides which detail screen OrderInfoUtils opens.
            OrderInfoUtils.startInfoActivity(context, item.getGoodsForm(), item.getId());
        });

        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Enter key events also trigger a search; event is null when only an editor action is
            // sent.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            current = 1;
            request();
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // current moves ahead before the reply, and getSearchList appends for any page above
            // 1.
            current++;
            request();
        });

        if (hasFilter()) {
            request();
        } else {
            showEmpty("输入商品名称搜索");
        }
    }

    /** The plain search page (status 100, no category) lists nothing until a keyword is typed. */
    private boolean hasFilter() {
        // True for status 101 or 102, or whenever a category is given, such as a category tile
        // opened with status 100.
        return status != STATUS_SEARCH || !TextUtils.isEmpty(categoryId);
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        // An empty keyword is still accepted on filtered pages, where it drops the name filter and
        // reloads the whole filtered set.
        if (TextUtils.isEmpty(text) && !hasFilter()) {
            ToastUtils.show("请输入商品名称");
            return;
        }
        KeyboardUtils.hideKeyboard(etSearch);
        keyword = text;
        current = 1;
        request();
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("current", current + "");
        map.put("size", PAGE_SIZE + "");
        if (!TextUtils.isEmpty(keyword)) {
            map.put("goodsName", keyword);
        }
        // isSpecial and isRecommend are sent only with their matching status, so isSpecial
        // arriving with status 102 is left out.
        if (status == STATUS_NEW && !TextUtils.isEmpty(isSpecial)) {
            map.put("isSpecial", isSpecial);
        }
        if (status == STATUS_TODAY && !TextUtils.isEmpty(isRecommend)) {
            map.put("isRecommend", isRecommend);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        mPresenter.getSearchList(map);
    }

    @Override
    public void getSearchList(SearchBean bean) {
        stopRefresh(smartrefreshlayout);
        // Page 1 means a new search or a refresh, so old rows are cleared and load more is enabled
        // again.
        if (current == 1) {
            list.clear();
            smartrefreshlayout.setNoMoreData(false);
        }
        list.addAll(bean.getData().getRecords());
        adapter.notifyDataSetChanged();
        // Hands the reply's total, the page just loaded and the page size to the base helper that
        // ends the load-more state.
        stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, PAGE_SIZE);
        if (list.isEmpty()) {
            showEmpty("暂无相关商品");
        } else {
            llEmpty.setVisibility(View.GONE);
            smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty(String text) {
        tvEmpty.setText(text);
        llEmpty.setVisibility(View.VISIBLE);
        smartrefreshlayout.setVisibility(View.GONE);
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        stopRefresh(smartrefreshlayout);
        // The tag becomes the empty text, and the list is hidden.
        showEmpty(String.valueOf(tag));
    }

    @Override
    public void onTimeout(Object tag) {
        super.onTimeout(tag);
        stopRefresh(smartrefreshlayout);
        // On timeout the rows stay as they were, and only a toast shows the tag.
        ToastUtils.show(String.valueOf(tag));
    }
}
