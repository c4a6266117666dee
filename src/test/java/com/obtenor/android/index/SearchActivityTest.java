/*
 * Opens SearchActivity with different extras and checks its title, its result rows and the screen
 * a row starts. type fills the keyword field and presses the search button, and rows returns the
 * list once it holds the expected count. Depending on the goods, a row starts HomeDetailActivity
 * or HomeInfoActivity, checked on the intent read by started.
 */
package com.obtenor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtenor.android.R;
import com.obtenor.android.index.homedetail.HomeDetailActivity;
import com.obtenor.android.index.search.SearchActivity;
import com.obtenor.android.supplychain.info.HomeInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** SearchActivity lists goods for its extras or a typed keyword; a row opens the goods. */
public class SearchActivityTest extends GoodsTestBase {

    private static SearchActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static Intent search() {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_search_name)).getText().toString();
    }

    /**
     * Sets the keyword and presses the search button, just as a user would.
     */
    private static void type(SearchActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        a.findViewById(R.id.tv_search).performClick();
    }

    /**
     * Status 101 with isSpecial "1" gives the new-goods title and 3 rows. A keyword search then
     * replaces them with 1 row, whose tap opens HomeDetailActivity for that goods id.
     */
    @Test
    public void newGoodsThenKeywordThenOpenTheDetail() {
        SearchActivity a = open(search().putExtra("status", 101).putExtra("isSpecial", "1"));
        assertEquals("新品推荐", ((TextView) a.findViewById(R.id.tv_center_title)).getText().toString());
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_search, 3);
        assertEquals("五常稻花香大米 东北新米", name(rv, 0));

        type(a, "牛奶");
        rv = rows(a.getWindow().getDecorView(), R.id.rv_search, 1);
        assertEquals("¥49.9", ((TextView) row(rv, 0).findViewById(R.id.tv_search_price)).getText().toString());
        tap(rv, 0);
        Intent next = started(a);
        assertEquals(HomeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1710000000000000105", next.getStringExtra("id"));
    }

    /**
     * Status 100 starts with the keyword prompt. A keyword of two spaces only shows a toast and
     * starts nothing, so blank input counts as empty. The second rice result is a supply goods and
     * opens HomeInfoActivity, and a keyword with no match shows the empty layout with its no-goods
     * text.
     */
    @Test
    public void plainSearchWantsAKeywordAndSupplyGoodsOpenTheSupplyDetail() {
        SearchActivity a = open(search().putExtra("status", 100));
        assertEquals("输入商品名称搜索", ((TextView) a.findViewById(R.id.tv_search_empty)).getText().toString());
        type(a, "  ");
        assertEquals("请输入商品名称", lastToast());
        assertNull(started(a));

        type(a, "大米");
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_search, 2);
        assertEquals("东北长粒香大米 10kg×2袋", name(rv, 1));
        tap(rv, 1);
        Intent next = started(a);
        assertEquals(HomeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1710000000000000704", next.getStringExtra("id"));

        type(a, "榴莲");
        waitFor(() -> a.findViewById(R.id.ll_search_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无相关商品", ((TextView) a.findViewById(R.id.tv_search_empty)).getText().toString());
    }

    /**
     * A category id and name, as a home tile would send them. The name becomes the title, and the
     * list holds 2 goods from that category's subcategories.
     */
    @Test
    public void aCategoryTileListsItsSubcategoriesGoods() {
        SearchActivity a = open(search().putExtra("categoryId", "1700000000000000002").putExtra("categoryName", "生鲜水果"));
        assertEquals("生鲜水果", ((TextView) a.findViewById(R.id.tv_center_title)).getText().toString());
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv_search, 2);
        assertEquals("赣南脐橙 当季现摘", name(rv, 0));
    }
}
