/*
 * Drives one goods' detail page around a small piece of state. The spec picks in selected decide
 * currentSku, which sets the shown price and stock, caps the quantity, keys the coupon requests
 * and is sent with add-to-cart and checkout. Once getDetailInfo delivers the goods, it rebuilds
 * pictures, specs, gifts and groups, then starts independent requests whose callbacks fill the
 * other sections in whatever order they arrive. Checkout is a chain: buyNow's local checks, then
 * the price-limit config, then optionally the user's balance, then startPayment. A refused token
 * in onError drops the login state both on the screen and in saved preferences.
 */
package com.obtenor.android.index.homedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseActivity;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.utils.BigDecimalUtil;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.utils.WeChatShareUtils;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.home.bean.AddCartShopBean;
import com.obtenor.android.index.home.bean.CartNumberBean;
import com.obtenor.android.index.home.bean.CommentBean;
import com.obtenor.android.index.home.bean.CouponInfoBean;
import com.obtenor.android.index.home.bean.CouponUserBean;
import com.obtenor.android.index.home.bean.DetailInfoBean;
import com.obtenor.android.index.home.bean.DynamicInfoBean;
import com.obtenor.android.index.home.bean.ProductCouponBean;
import com.obtenor.android.index.home.bean.RedBaoCouponBean;
import com.obtenor.android.index.home.bean.SearchBean;
import com.obtenor.android.index.homedetail.adapter.DetailShopFlowAdapter3;
import com.obtenor.android.index.homedetail.adapter.DetailTagAdapter;
import com.obtenor.android.index.homedetail.adapter.DialogGiftsAdapter;
import com.obtenor.android.index.homedetail.adapter.GroupAdapter;
import com.obtenor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.obtenor.android.index.homedetail.mvp.presenter.HomeDetailPresenter;
import com.obtenor.android.index.homedetail.touch.BigImgActivity;
import com.obtenor.android.index.homedetail.touch.ImagePagerAdapter;
import com.obtenor.android.index.search.adapter.SearchListAdapter;
import com.obtenor.android.order.bean.SupplyWarehouseBean;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.orderInfo.OrderInfoUtils;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.customerservice.bean.WechatRoomBean;
import com.obtenor.android.user.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail, the view of HomeDetailPresenter. Extra "id": the goods. Shows the pictures (a tap
 * opens BigImgActivity), price, service tags, the latest purchase, the coupons to claim, spec and
 * gift pick with quantity, group buyers, comments (paged), the description and a recommended list.
 * Add to cart refreshes the cart badge; buy now runs the order price-limit check (as the cart does)
 * and opens the confirm-order screen; the customer-service button opens the user's WeChat
 * customer-service room.
 */
public class HomeDetailActivity extends BaseFullScreenActivity<HomeDetailPresenter> implements HomeDetailContract.View {

    /** Dictionary of the service tags under the price. */
    public static final String DICT_SERVICE_TAG = "goods_service_tag";
    /** Config key of the delivery/return notice. */
    public static final String CONFIG_NOTICE = "goods.detail.notice";
    /**
     * Used by the first comment load and by the More tap, and getComment multiplies by it to
     * decide whether More stays visible, so all three stay consistent only through this constant.
     */
    private static final int COMMENT_SIZE = 2;

    /**
     * Read once from the intent and sent with most goods requests; getDetailData also compares it
     * against each recommendation id.
     */
    private String goodsId;
    /**
     * Null until getDetailInfo runs; checkSku tests it before add and buy, while updateSku and
     * startPayment require it to be set already.
     */
    private DetailInfoBean.Data detail;
    /**
     * Filled in place by getDetailInfo and read by the page index text and the big-image intent.
     */
    private final List<String> images = new ArrayList<>();
    /** Selected value position of each spec key, in goodsSpecKeyList order. */
    private int[] selected = new int[0];
    private final List<DetailShopFlowAdapter3> specAdapters = new ArrayList<>();
    /**
     * Null before the details load or when the picked values match no SKU. The plus-button stock
     * cap, loadCoupons, addCart, buyNow and totalMoney all depend on it.
     */
    private DetailInfoBean.Data.GoodsSkuList currentSku;
    private DialogGiftsAdapter giftsAdapter;
    private final List<DetailInfoBean.Data.GoodsGiftList> gifts = new ArrayList<>();
    private final List<DetailInfoBean.Data.GroupBuyList> groups = new ArrayList<>();
    private final List<DictbizBean.Data> tags = new ArrayList<>();
    private final List<CouponUserBean.Data> coupons = new ArrayList<>();
    private final List<SearchBean.Data.Records> recommends = new ArrayList<>();
    private DetailTagAdapter tagAdapter;
    private GroupAdapter groupAdapter;
    private CouponAdapter couponAdapter;
    private SearchListAdapter recommendAdapter;
    /**
     * Kept at or above startShopNum by the minus button and getSupplyWarehouseConfig; the plus
     * button caps it at the current SKU's stock.
     */
    private int goodsNum = 1;
    /**
     * Starts at 1 and is only raised by getSupplyWarehouseConfig, whose Math.max keeps it at least
     * 1.
     */
    private int startShopNum = 1;
    /**
     * The last comment page loaded, as reported by the reply's current field rather than counted
     * locally.
     */
    private int commentPage = 1;
    /**
     * Kept between the two checkout replies: getOrderPriceLimitConfig stores it and getUserInfo
     * reads the limit and remark from it.
     */
    private PayLimitBean payLimitBean;

    private ViewPager vpImg;
    private TextView tvImgIndex, tvPrice, tvMarketPrice, tvName, tvSales, tvNotice, tvDynamic;
    private TextView tvCouponInfo, tvCouponCount, tvSelected, tvStartNum, tvNum, tvCommentTitle, tvCommentMore;
    private TextView tvDesc, tvCartBadge;
    private LinearLayout llSpec, llGift, llGroup, llComment, llCouponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        // Created and attached before initView and the request, because the listeners and the call
        // below both go through mPresenter.
        mPresenter = new HomeDetailPresenter();
        mPresenter.attachView(this);
        goodsId = getIntent().getStringExtra("id");
        initView();
        // With a login the detail goes through the token endpoint, else the plain one.
        mPresenter.getSearch(goodsId, "", 1, 6, isLogin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge is refreshed after visits to other
        // screens; a logged-out user sees no badge at all.
        if (isLogin) {
            mPresenter.getCartNumber();
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_center_title)).setText("商品详情");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        vpImg = findViewById(R.id.vp_detail_img);
        tvImgIndex = findViewById(R.id.tv_img_index);
        tvPrice = findViewById(R.id.tv_detail_price);
        tvMarketPrice = findViewById(R.id.tv_detail_market_price);
        tvName = findViewById(R.id.tv_detail_name);
        tvSales = findViewById(R.id.tv_detail_sales);
        tvNotice = findViewById(R.id.tv_detail_notice);
        tvDynamic = findViewById(R.id.tv_detail_dynamic);
        tvCouponInfo = findViewById(R.id.tv_detail_coupon_info);
        tvCouponCount = findViewById(R.id.tv_detail_coupon_count);
        llCouponList = findViewById(R.id.ll_detail_coupon_list);
        tvSelected = findViewById(R.id.tv_detail_selected);
        llSpec = findViewById(R.id.ll_detail_spec);
        tvStartNum = findViewById(R.id.tv_detail_start_num);
        tvNum = findViewById(R.id.tv_detail_num);
        llGift = findViewById(R.id.ll_detail_gift);
        llGroup = findViewById(R.id.ll_detail_group);
        llComment = findViewById(R.id.ll_detail_comment_list);
        tvCommentTitle = findViewById(R.id.tv_detail_comment_title);
        tvCommentMore = findViewById(R.id.tv_detail_comment_more);
        tvDesc = findViewById(R.id.tv_detail_desc);
        tvCartBadge = findViewById(R.id.tv_detail_cart_badge);

        vpImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the second of five pictures shows 2/5.
                tvImgIndex.setText((position + 1) + "/" + images.size());
            }
        });

        RecyclerView rvTag = findViewById(R.id.rv_detail_tag);
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new DetailTagAdapter(this, tags);
        rvTag.setAdapter(tagAdapter);
        // Any child tap on any tag opens the same combined popup; the tapped position is not used.
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> showTags());

        RecyclerView rvCoupon = findViewById(R.id.rv_detail_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(coupons);
        rvCoupon.setAdapter(couponAdapter);
        // The claim button registered in CouponAdapter.convert arrives here and claims that row's
        // coupon.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> receiveCoupon(coupons.get(position)));
        // Tapping the coupon header toggles the coupon list between shown and hidden.
        findViewById(R.id.ll_detail_coupon).setOnClickListener(v ->
                llCouponList.setVisibility(llCouponList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        RecyclerView rvGift = findViewById(R.id.rv_detail_gift);
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        giftsAdapter = new DialogGiftsAdapter(this, gifts, 0);
        rvGift.setAdapter(giftsAdapter);
        // The tapped gift becomes the adapter's position, which giftId reads when adding to cart
        // or paying.
        giftsAdapter.setOnItemClickListener((adapter, view, position) -> giftsAdapter.setThisPosition(position));

        RecyclerView rvGroup = findViewById(R.id.rv_detail_group);
        rvGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupAdapter = new GroupAdapter(this, groups);
        rvGroup.setAdapter(groupAdapter);

        RecyclerView rvRecommend = findViewById(R.id.rv_detail_recommend);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new SearchListAdapter(this, recommends);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBean.Data.Records r = recommends.get(position);
            // Opens the screen OrderInfoUtils picks for the record's goodsForm, which need not be
            // this activity.
            OrderInfoUtils.startInfoActivity(context, r.getGoodsForm(), r.getId());
        });

        findViewById(R.id.tv_detail_num_minus).setOnClickListener(v -> {
            // The count cannot drop below the start quantity: with startShopNum 3 and goodsNum 3,
            // the tap only shows the minimum toast.
            if (goodsNum > startShopNum) {
                setGoodsNum(goodsNum - 1);
            } else {
                ToastUtils.show("该商品起购数量最小为：" + startShopNum);
            }
        });
        findViewById(R.id.tv_detail_num_plus).setOnClickListener(v -> {
            // Without a matched SKU there is no cap, so the count can rise until add or buy is
            // refused for the missing spec. With stock 5, goodsNum stops at 5.
            if (currentSku != null && goodsNum >= currentSku.getStock()) {
                ToastUtils.show("库存不足");
            } else {
                setGoodsNum(goodsNum + 1);
            }
        });
        // Requests the page after the last one loaded; getComment appends it because its current
        // is above 1.
        tvCommentMore.setOnClickListener(v -> mPresenter.getComment(goodsId, commentPage + 1, COMMENT_SIZE));
        findViewById(R.id.ll_detail_kefu).setOnClickListener(v -> {
            if (checkLogin()) {
                // The reply goes to getUserRoomLink, which opens the chat.
                mPresenter.getUserRoomLink(getToken());
            }
        });
        findViewById(R.id.btn_detail_add_cart).setOnClickListener(v -> addCart());
        findViewById(R.id.btn_detail_buy).setOnClickListener(v -> buyNow());
    }

    /** A logged-out tap opens the login screen first. */
    private boolean checkLogin() {
        // Returns false after starting LoginActivity, so callers simply stop; the interrupted
        // action is not retried after login.
        if (!isLogin) {
            startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Keeps goodsNum and its label in step; every quantity change goes through here.
     */
    private void setGoodsNum(int num) {
        goodsNum = num;
        tvNum.setText(String.valueOf(num));
    }

    @Override
    public void getDetailInfo(DetailInfoBean detailInfoBean) {
        // Reloads everything derived from the goods, so earlier spec picks, gift pick and group
        // list are replaced, not merged.
        detail = detailInfoBean.getData();
        images.clear();
        // Prefers the picture list, falls back to the single main picture, and leaves the pager
        // empty (and the index text blank) when neither is set.
        if (detail.getGoodsImgList() != null && !detail.getGoodsImgList().isEmpty()) {
            images.addAll(detail.getGoodsImgList());
        } else if (!TextUtils.isEmpty(detail.getGoodsImg())) {
            images.add(detail.getGoodsImg());
        }
        // A new adapter is set on each load, so the pager always shows the current images list.
        vpImg.setAdapter(new ImagePagerAdapter(images, ImageView.ScaleType.CENTER_CROP, position -> {
            Intent intent = new Intent(context, BigImgActivity.class);
            // Copied into an ArrayList because putStringArrayListExtra takes that type and images
            // is declared as List.
            intent.putStringArrayListExtra("imgData", new ArrayList<>(images));
            intent.putExtra("clickPosition", position);
            startActivity(intent);
        }));
        tvImgIndex.setText(images.isEmpty() ? "" : "1/" + images.size());
        tvName.setText(detail.getGoodsName());
        tvMarketPrice.setText("¥" + Utils.formatZeroNumber(detail.getMarketPrice()));
        tvSales.setText("已售" + detail.getSalesVolume() + detail.getUnit() + "  库存" + detail.getGoodsStocksTotal());
        tvDesc.setText(detail.getGoodsDesc());
        tvCommentTitle.setText("商品评价(" + detail.getCommentTotal() + ")");
        // Must run before the loadCoupons call at the end, since loadCoupons does nothing until
        // updateSku has set currentSku.
        initSpec();
        gifts.clear();
        if (detail.getGoodsGiftList() != null) {
            gifts.addAll(detail.getGoodsGiftList());
        }
        llGift.setVisibility(gifts.isEmpty() ? View.GONE : View.VISIBLE);
        // Resets the gift pick to the first entry for the newly loaded list.
        giftsAdapter.setThisPosition(0);
        groups.clear();
        if (detail.getGroupBuyList() != null) {
            groups.addAll(detail.getGroupBuyList());
        }
        llGroup.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        groupAdapter.notifyDataSetChanged();

        // These requests are independent and answer in their own callbacks in any order. Until
        // getSupplyWarehouseConfig answers, startShopNum stays at its previous value.
        mPresenter.getComment(goodsId, 1, COMMENT_SIZE);
        mPresenter.getDictbizListType(DICT_SERVICE_TAG);
        mPresenter.getDynamicInfo(goodsId);
        mPresenter.getCouponInfo();
        mPresenter.getSupplyWarehouseConfig();
        mPresenter.getRedbao(CONFIG_NOTICE);
        loadCoupons();
    }

    /** One row of value chips per spec key; the first value of each is picked. */
    private void initSpec() {
        // Cleared first so a reload does not stack a second set of spec rows.
        llSpec.removeAllViews();
        specAdapters.clear();
        // A null key list is treated as empty, which leaves selected empty and the joined spec
        // text empty in updateSku.
        List<DetailInfoBean.Data.GoodsSpecKeyList> keys = detail.getGoodsSpecKeyList() == null
                ? new ArrayList<>() : detail.getGoodsSpecKeyList();
        // Java zero-fills the array, which is what makes the first value of each key the default
        // pick; its length must match the key count because updateSku indexes keys by it.
        selected = new int[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            // A final copy of i for the click listener, which must capture which key's pick it
            // updates.
            final int keyIndex = i;
            View row = LayoutInflater.from(this).inflate(R.layout.item_detail_spec_key, llSpec, false);
            ((TextView) row.findViewById(R.id.tv_spec_key)).setText(keys.get(i).getSpecKey());
            RecyclerView rv = row.findViewById(R.id.rv_spec_values);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            DetailShopFlowAdapter3 adapter = new DetailShopFlowAdapter3(this, keys.get(i).getGoodsSpecList(), 0);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((a, view, position) -> {
                // The pick is stored before updateSku runs, because updateSku rebuilds the spec
                // text from selected.
                selected[keyIndex] = position;
                adapter.setThisPosition(position);
                updateSku();
            });
            specAdapters.add(adapter);
            llSpec.addView(row);
        }
        // Run once after all rows exist so the price and the chosen text reflect the default
        // picks.
        updateSku();
    }

    /** The SKU whose specValue is the picked values joined by ",". */
    private void updateSku() {
        StringBuilder joined = new StringBuilder();
        List<DetailInfoBean.Data.GoodsSpecKeyList> keys = detail.getGoodsSpecKeyList();
        // Picks red under Color and L under Size give "red,L", which must equal a SKU's specValue
        // exactly, including order and separator.
        for (int i = 0; i < selected.length; i++) {
            joined.append(i == 0 ? "" : ",").append(keys.get(i).getGoodsSpecList().get(selected[i]).getSpecValue());
        }
        currentSku = null;
        if (detail.getGoodsSkuList() != null) {
            // The loop does not break, so if two SKUs share the same specValue the last one wins.
            for (DetailInfoBean.Data.GoodsSkuList sku : detail.getGoodsSkuList()) {
                if (joined.toString().equals(sku.getSpecValue())) {
                    currentSku = sku;
                }
            }
        }
        // No SKU matches: the goods-level price and a choose-spec prompt are shown, and the
        // quantity is left as is.
        if (currentSku == null) {
            tvPrice.setText("¥" + Utils.formatZeroNumber(detail.getGoodsPrice()));
            tvSelected.setText("请选择规格");
            return;
        }
        tvPrice.setText("¥" + Utils.formatZeroNumber(currentSku.getSkuPrice()));
        tvSelected.setText("已选：" + joined + (currentSku.getStock() > 0 ? "  库存" + currentSku.getStock() + "件" : "  已售罄"));
        // Clamps the count to the new SKU's stock but not below the start quantity. Stock 4, count
        // 6 and start 2 give 4. Stock 2 with start 3 gives 3, which buyNow later refuses.
        if (currentSku.getStock() > 0 && goodsNum > currentSku.getStock()) {
            setGoodsNum(Math.max(currentSku.getStock(), startShopNum));
        }
    }

    private String giftId() {
        // An empty string when the goods has no gifts; otherwise the id of the gift at the
        // adapter's picked position.
        return gifts.isEmpty() ? "" : gifts.get(giftsAdapter.getthisPosition()).getId();
    }

    private void loadCoupons() {
        if (currentSku == null) {
            return;
        }
        // A logged-in user's coupons are fetched with the token, and a logged-out user gets the
        // plain list keyed only by SKU.
        if (isLogin) {
            mPresenter.getCouponUserList(getToken(), currentSku.getId());
            // Product-area and red-packet goods also show how many of the user's coupons apply.
            if (detail.getGoodsType() == 5) {
                mPresenter.getProductCoupoList(getToken());
            } else if (detail.getGoodsType() == 6) {
                mPresenter.getRedCoupoList(getToken());
            }
        } else {
            mPresenter.getCouponUserList(currentSku.getId());
        }
    }

    private void receiveCoupon(CouponUserBean.Data coupon) {
        if (!checkLogin()) {
            return;
        }
        // The request body is a single couponId field; a JSONException ends the call silently with
        // no request sent.
        JSONObject json = new JSONObject();
        try {
            json.put("couponId", coupon.getId());
        } catch (JSONException e) {
            return;
        }
        mPresenter.getCouponReceive(getToken(), Utils.getRequestBody(json));
    }

    private void addCart() {
        // checkLogin runs first, so a logged-out user is sent to login without also seeing the
        // spec toast.
        if (!checkLogin() || !checkSku()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
            json.put("goodsSkuId", currentSku.getId());
            json.put("goodsNum", goodsNum);
            // giftId is an empty string when the goods has no gifts.
            json.put("giftId", giftId());
        } catch (JSONException e) {
            return;
        }
        // The reply arrives in getAddCartShop, which shows the message and refreshes the badge.
        mPresenter.getAddCartShop(Utils.getRequestBody(json));
    }

    private boolean checkSku() {
        if (detail == null || currentSku == null) {
            ToastUtils.show("请选择商品规格");
            return false;
        }
        return true;
    }

    private void buyNow() {
        if (!checkLogin() || !checkSku()) {
            return;
        }
        // The start quantity and stock are checked locally before any request; the price-limit
        // check continues in getOrderPriceLimitConfig.
        if (goodsNum < startShopNum) {
            ToastUtils.show("该商品起购数量最小为：" + startShopNum);
            return;
        }
        if (currentSku.getStock() < goodsNum) {
            ToastUtils.show("库存不足");
            return;
        }
        mPresenter.getOrderPriceLimitConfig(getToken());
    }

    private String totalMoney() {
        // Multiplies the SKU price string by the quantity through BigDecimalUtil: 12.5 and 3
        // pieces give 37.5.
        return BigDecimalUtil.mul(currentSku.getSkuPrice(), String.valueOf(goodsNum));
    }

    private void startPayment() {
        // Every extra comes from detail or the current pick, so both must be set; buyNow's
        // checkSku guarantees that before this is reached.
        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra(PaymentOrderActivity.GOODSTYPE, detail.getGoodsType());
        intent.putExtra(PaymentOrderActivity.GOODSFORM, detail.getGoodsForm());
        intent.putExtra(PaymentOrderActivity.GOODSISLIMITTIME, detail.getIsLimitTime());
        intent.putExtra(PaymentOrderActivity.ISPRESALE, detail.getIsPresale());
        intent.putExtra(PaymentOrderActivity.PRESALEDAY, detail.getPresaleDay());
        intent.putExtra(PaymentOrderActivity.ISPORW, detail.getIsPorW());
        intent.putExtra(PaymentOrderActivity.ISCENTER, detail.getIsCenter());
        intent.putExtra(PaymentOrderActivity.GIFTID, giftId());
        intent.putExtra(PaymentOrderActivity.GOODSID, goodsId);
        intent.putExtra(PaymentOrderActivity.GOODSNUM, goodsNum);
        intent.putExtra(PaymentOrderActivity.GOODSSKUID, currentSku.getId());
        startActivity(intent);
    }

    /** The visible service tags with what they promise. */
    private void showTags() {
        StringBuilder sb = new StringBuilder();
        for (DictbizBean.Data tag : tags) {
            // Only tags whose remark is "1" are listed, one per line with no leading newline,
            // though the tag row shows all of them.
            if ("1".equals(tag.getRemark())) {
                sb.append(sb.length() == 0 ? "" : "\n").append("· ").append(tag.getDictValue());
            }
        }
        BaseActivity.CommonTipPopup popup = new BaseActivity.CommonTipPopup(context);
        popup.setTitle("服务说明");
        popup.setContent(sb.toString());
        new XPopup.Builder(context).asCustom(popup).show();
    }

    @Override
    public void getDetailData(SearchBean detailData) {
        // Rebuilt from scratch on each reply, skipping the goods being viewed; the section hides
        // when nothing remains.
        recommends.clear();
        for (SearchBean.Data.Records r : detailData.getData().getRecords()) {
            if (!r.getId().equals(goodsId)) {
                recommends.add(r);
            }
        }
        findViewById(R.id.ll_detail_recommend).setVisibility(recommends.isEmpty() ? View.GONE : View.VISIBLE);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean supplyWarehouseBean) {
        // Math.max keeps the start quantity at least 1: a configured 0 gives 1, and a configured 3
        // gives 3 and raises a count of 1 to 3.
        startShopNum = Math.max(1, supplyWarehouseBean.getData().getStartShopNum());
        tvStartNum.setText("起购数量：" + startShopNum + "件");
        if (goodsNum < startShopNum) {
            setGoodsNum(startShopNum);
        }
    }

    @Override
    public void getAddCartShop(AddCartShopBean addCartShopBean) {
        ToastUtils.show(addCartShopBean.getMsg());
        // Refreshes the badge right away instead of waiting for the next onResume.
        mPresenter.getCartNumber();
    }

    @Override
    public void getComment(CommentBean commentBean) {
        CommentBean.Data data = commentBean.getData();
        // Taken from the reply, so the More tap always asks for the page after the one the server
        // says it returned.
        commentPage = data.getCurrent();
        // Page 1 replaces the shown rows; later pages append below them.
        if (commentPage <= 1) {
            llComment.removeAllViews();
        }
        for (CommentBean.Data.Records r : data.getRecords()) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_detail_comment, llComment, false);
            GlideUtils.setImageView(context, r.getAvatar(), row.findViewById(R.id.iv_comment_avatar), 15);
            ((TextView) row.findViewById(R.id.tv_comment_name)).setText(r.getNickName());
            ((TextView) row.findViewById(R.id.tv_comment_time)).setText(r.getCreateTime());
            ((TextView) row.findViewById(R.id.tv_comment_content)).setText(r.getContent());
            llComment.addView(row);
        }
        // The title takes the reply's total. With total 5 and size 2, More stays after page 2 (4 <
        // 5) and hides after page 3 (6 ≥ 5).
        tvCommentTitle.setText("商品评价(" + data.getTotal() + ")");
        // A zero total adds a placeholder row instead of leaving the list blank.
        if (data.getTotal() == 0) {
            TextView none = new TextView(this);
            none.setText("暂无评价");
            llComment.addView(none);
        }
        // Pages are COMMENT_SIZE long: more remain while the pages shown do not cover the total.
        tvCommentMore.setVisibility(commentPage * COMMENT_SIZE < data.getTotal() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCartNumber(CartNumberBean cartNumberBean) {
        int n = cartNumberBean.getData();
        // Counts above 99 show as 99+, and zero hides the badge.
        tvCartBadge.setText(n > 99 ? "99+" : String.valueOf(n));
        tvCartBadge.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDictbizListType(DictbizBean dictbizBean) {
        tags.clear();
        // The tag list is replaced wholesale by the dictionary reply.
        tags.addAll(dictbizBean.getData());
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDynamicInfo(DynamicInfoBean dynamicInfoBean) {
        // The latest-purchase text is whatever the reply's data prints as; a null hides the line.
        Object data = dynamicInfoBean.getData();
        tvDynamic.setVisibility(data == null ? View.GONE : View.VISIBLE);
        tvDynamic.setText(data == null ? "" : data.toString());
    }

    @Override
    public void getCouponInfo(CouponInfoBean couponInfoBean) {
        tvCouponInfo.setText(couponInfoBean.getData() == null ? "" : couponInfoBean.getData().toString());
    }

    @Override
    public void getProductCoupoList(ProductCouponBean productCouponBean) {
        // Only the count of usable product coupons is shown, and a count of zero clears the text.
        int n = productCouponBean.getData().getProductCouponUser().size();
        tvCouponCount.setText(n > 0 ? n + "张产品券可用" : "");
    }

    @Override
    public void getRedCoupoList(RedBaoCouponBean redCouponBean) {
        // Same as the product-coupon count, for red-packet coupons.
        int n = redCouponBean.getData().getRedCouponUser().size();
        tvCouponCount.setText(n > 0 ? n + "张红包券可用" : "");
    }

    @Override
    public void getCouponUserList(CouponUserBean couponUserBean) {
        coupons.clear();
        if (couponUserBean.getData() != null) {
            coupons.addAll(couponUserBean.getData());
        }
        // The coupon header hides when there is nothing to claim.
        findViewById(R.id.ll_detail_coupon).setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCouponReceive(ExitLoginBean receiveCouponBean) {
        ToastUtils.show(receiveCouponBean.getMsg());
        // Reloads the coupon list so the claimed coupon turns to its claimed state.
        loadCoupons();
    }

    @Override
    public void getUserRoomLink(WechatRoomBean wechatRoomBean) {
        WeChatShareUtils.getInstance(context).openCustomerServiceChat(wechatRoomBean.getData());
    }

    @Override
    public void getRedbao(RedBaoBean redBaoBean) {
        tvNotice.setText(redBaoBean.getData());
        // An empty notice hides the line.
        tvNotice.setVisibility(TextUtils.isEmpty(redBaoBean.getData()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // As the cart checks out: under the configured limit, or within the user's balance.
        String total = totalMoney();
        // Example: limit 500 and total 300 go to payment; limit 500 and total 800 go to payment
        // only if the balance covers 800, otherwise the config's remark is shown.
        if (BigDecimalUtil.compare(payLimitBean.getData().getOrderPriceLimit(), total)
                || BigDecimalUtil.compare(userInfoBean.getData().getMoney(), total)) {
            startPayment();
        } else {
            ToastUtils.show(payLimitBean.getData().getRemark());
        }
    }

    @Override
    public void getOrderPriceLimitConfig(PayLimitBean payLimitBean) {
        // Stored for getUserInfo, which reads it when the balance reply arrives.
        this.payLimitBean = payLimitBean;
        // Status 1 means the limit applies, so the user's balance is fetched first; otherwise
        // payment opens straight away.
        if (payLimitBean.getData().getStatus() == 1) {
            mPresenter.getUserInfo(getToken());
        } else {
            startPayment();
        }
    }

    @Override
    public void onError(String e) {
        // The token was refused: the login has expired.
        super.onError(e);
        // Clears the login both on this screen and in the saved ISLOGIN flag, so later checkLogin
        // calls send the user to login.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void onEmpty(Object o) {
        super.onEmpty(o);
        // Shows whatever object the base class passed for an empty or no-network result, as text.
        ToastUtils.show(String.valueOf(o));
    }

    /** The goods' coupons: amount, threshold, name and a claim button (claimed ones are greyed). */
    static class CouponAdapter extends BaseQuickAdapter<CouponUserBean.Data, BaseViewHolder> {

        CouponAdapter(List<CouponUserBean.Data> data) {
            super(R.layout.item_detail_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponUserBean.Data item) {
            // Amount and threshold go through formatZeroNumber; a status of 1 marks the coupon as
            // claimed and disables its button.
            helper.setText(R.id.tv_coupon_money, "¥" + Utils.formatZeroNumber(item.getCouponMoney()));
            helper.setText(R.id.tv_coupon_name, item.getCouponName() + "\n满" + Utils.formatZeroNumber(item.getFullMoney()) + "可用");
            TextView receive = helper.getView(R.id.tv_coupon_receive);
            receive.setText(item.getStatus() == 1 ? "已领取" : "领取");
            receive.setEnabled(item.getStatus() != 1);
            // Registers the claim button for the child-click listener set in initView.
            helper.addOnClickListener(R.id.tv_coupon_receive);
        }
    }
}
