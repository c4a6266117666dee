/*
 * Loads one goods detail by the "id" extra, fills the page from it, and keeps the chosen sku and
 * quantity for the buy button. Control runs from onCreate to the network load and then to show,
 * which builds one chip per sku and selects the first. select resets the price line and the
 * quantity, and setNum guards every quantity change against 1 and the chosen sku's stock. goods,
 * sku and num are the shared state, and buy does nothing until show and select have set goods and
 * sku.
 */
package com.obtenor.android.supplychain.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.BasePresenter;
import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.common.net.RxScheduler;
import com.obtenor.android.common.net.exception.NetErrorException;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.index.home.bean.DetailInfoBean;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.login.LoginActivity;

/**
 * Supply goods detail, opened with extras "id" (goods) and optionally "categoryId". Shows the
 * goods, lets the user pick a spec and quantity, and buys it through the confirm-order screen.
 */
public class HomeInfoActivity extends BaseFullScreenActivity<BasePresenter> {

    /**
     * Null until the detail response arrives. select and buy both read it, so they depend on show
     * having run.
     */
    private DetailInfoBean.Data goods;
    private DetailInfoBean.Data.GoodsSkuList sku;
    /**
     * Changed only through setNum, which refuses anything below 1, so it never drops under its
     * starting value of 1.
     */
    private int num = 1;
    private TextView tvPrice;
    private TextView tvNum;
    private LinearLayout llSku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_info);
        ((TextView) findViewById(R.id.tv_center_title)).setText("商品详情");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        tvPrice = findViewById(R.id.tv_goods_price);
        tvNum = findViewById(R.id.tv_goods_num);
        llSku = findViewById(R.id.ll_goods_sku);
        findViewById(R.id.tv_num_minus).setOnClickListener(v -> setNum(num - 1));
        findViewById(R.id.tv_num_plus).setOnClickListener(v -> setNum(num + 1));
        findViewById(R.id.btn_buy).setOnClickListener(v -> buy());
        RetrofitClient.getInstance().getApi().getDetailInfo(getIntent().getStringExtra("id"))
                .compose(RxScheduler.Obs_io_main())
                .to(this.<DetailInfoBean>bindAutoDispose())
                .subscribe(bean -> {
                    // Only code 200 fills the page. Otherwise ll_goods_info keeps whatever
                    // visibility the layout gave it, because only show changes it.
                    if (bean.getCode() == 200) {
                        show(bean.getData());
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, e -> NetErrorException.apiError(e, this));
    }

    private void show(DetailInfoBean.Data data) {
        goods = data;
        findViewById(R.id.ll_goods_info).setVisibility(View.VISIBLE);
        Glide.with(this).load(data.getGoodsImg()).into((ImageView) findViewById(R.id.iv_goods_img));
        ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoodsName());
        ((TextView) findViewById(R.id.tv_goods_sales)).setText("已售" + data.getSalesVolume() + data.getUnit()
                + (data.getIsPresale() == 1 ? "  预售：付款后" + data.getPresaleDay() + "天内发货" : ""));
        ((TextView) findViewById(R.id.tv_goods_desc)).setText(data.getGoodsDesc());
        // Adds one chip per sku in list order. select relies on child index i matching
        // getGoodsSkuList index i, so chips must not be added to or removed from llSku elsewhere.
        for (DetailInfoBean.Data.GoodsSkuList s : data.getGoodsSkuList()) {
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_home_info_sku, llSku, false);
            chip.setText(s.getSpecValue());
            chip.setOnClickListener(v -> select(s));
            llSku.addView(chip);
        }
        // An empty sku list leaves sku null. buy then returns early, and setNum enforces only the
        // lower bound.
        if (!data.getGoodsSkuList().isEmpty()) {
            select(data.getGoodsSkuList().get(0));
        }
    }

    private void select(DetailInfoBean.Data.GoodsSkuList s) {
        sku = s;
        for (int i = 0; i < llSku.getChildCount(); i++) {
            // Selects only the chip whose sku is s, compared by reference. For example, picking
            // the second of three skus selects child 1 and clears children 0 and 2.
            llSku.getChildAt(i).setSelected(goods.getGoodsSkuList().get(i) == s);
        }
        tvPrice.setText("¥" + Utils.formatZeroNumber(s.getSkuPrice()) + "  库存" + s.getStock());
        // Resets the quantity so that an old count cannot exceed the new sku's stock. With a stock
        // of 0, setNum(1) is refused, the previous num and its text stay, and buy later stops on
        // its stock check.
        setNum(1);
    }

    private void setNum(int n) {
        // Rejects instead of clamping. With stock 5 and num 5, plus calls setNum(6), which returns
        // and leaves 5; minus at 1 is likewise ignored.
        if (n < 1 || (sku != null && n > sku.getStock())) {
            return;
        }
        num = n;
        tvNum.setText(String.valueOf(n));
    }

    private void buy() {
        // Ignored before show and select have run, and also for goods that have no skus.
        if (goods == null || sku == null) {
            return;
        }
        // A logged-out user is sent to LoginActivity and nothing is ordered. Tapping buy again
        // after login repeats every check.
        if (!isLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Checked here as well as in setNum, because a sku with zero stock can still be selected
        // and keep an earlier num.
        if (sku.getStock() < 1) {
            ToastUtils.show("该规格已售罄");
            return;
        }
        // Every order parameter travels as an extra under PaymentOrderActivity's keys. Quantity
        // and sku id come from this screen's state; the rest come from the loaded goods.
        Intent intent = new Intent(this, PaymentOrderActivity.class)
                .putExtra(PaymentOrderActivity.GOODSTYPE, goods.getGoodsType())
                .putExtra(PaymentOrderActivity.GOODSFORM, goods.getGoodsForm())
                .putExtra(PaymentOrderActivity.GOODSISLIMITTIME, goods.getIsLimitTime())
                .putExtra(PaymentOrderActivity.ISPRESALE, goods.getIsPresale())
                .putExtra(PaymentOrderActivity.PRESALEDAY, goods.getPresaleDay())
                .putExtra(PaymentOrderActivity.GIFTID, "")
                .putExtra(PaymentOrderActivity.GOODSID, goods.getId())
                .putExtra(PaymentOrderActivity.GOODSNUM, num)
                .putExtra(PaymentOrderActivity.GOODSSKUID, sku.getId())
                .putExtra(PaymentOrderActivity.ISPORW, goods.getIsPorW())
                .putExtra(PaymentOrderActivity.ISCENTER, goods.getIsCenter());
        startActivity(intent);
    }
}
