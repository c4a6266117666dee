/*
 * Shows the user's cart and lets them select, change quantities, delete and check out items, with
 * results arriving through presenter callbacks. onResume loads the cart through CartPresenter when
 * logged in; getCart hands the rows to CartManager and refreshes CartAdapter, and each selection
 * change goes through manager, then setNewData plus notifyDataSetChanged. Checkout is a chain of
 * asynchronous steps: settle captures the selected ids, asks for the order price limit config,
 * optionally fetches user info, then opens PaymentOrderActivity with the ids. The fields
 * aaccessToken, orderConfirm, payLimitBean and totalMoney carry state between those steps, so each
 * step relies on an earlier one having stored its value.
 */
package com.obtenor.android.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenor.android.R;
import com.obtenor.android.cart.adapter.CartAdapter;
import com.obtenor.android.cart.adapter.CartManager;
import com.obtenor.android.cart.bean.CartBean;
import com.obtenor.android.cart.bean.CartUpdateBean;
import com.obtenor.android.cart.bean.TabEvent;
import com.obtenor.android.cart.mvp.contract.CartContract;
import com.obtenor.android.cart.mvp.presenter.CartPresenter;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.utils.BigDecimalUtil;
import com.obtenor.android.common.utils.NetworkUtil;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.widget.dialog.AppDialog;
import com.obtenor.android.common.widget.dialog.OnButtonClickListener;
import com.obtenor.android.supplychain.bean.PayLimitBean;
import com.obtenor.android.supplychain.payment.PaymentOrderActivity;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.login.LoginActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CartContract.View so the presenter can deliver cart, update, removal, limit and
 * user-info results to the callbacks below.
 */
public class CartFragment extends BaseMvpFragment<CartPresenter> implements CartContract.View {


    @BindView(R.id.tv_right_title)
    TextView tvCartEdit;
    @BindView(R.id.index_recyclerview)
    RecyclerView indexRecyclerview;
    @BindView(R.id.btn_to_home)
    Button btnToHome;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.cb_cart_all)
    CheckBox cbCartAll;
    @BindView(R.id.tv_cart_all)
    TextView tvCartAll;
    @BindView(R.id.ll_cart_check_all)
    LinearLayout llCartCheckAll;
    @BindView(R.id.tv_cart_sum)
    TextView tvCartSum;
    @BindView(R.id.btn_cart_settleaccounts)
    Button btnCartSettleaccounts;
    @BindView(R.id.btn_cart_delete)
    Button btnCartDelete;
    @BindView(R.id.ll_cart_all)
    LinearLayout llCartAll;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    private CartAdapter adapter;
    /**
     * Read from SPUtils on each logged-in onResume and passed to every presenter request; null
     * until that first happens.
     */
    private String aaccessToken;
    /**
     * Owns the cart rows and their selection state; after each change here the adapter is re-fed
     * from manager.getList().
     */
    private CartManager manager;
    /**
     * True while in delete mode, where the delete button replaces the settle button; getCart
     * resets it to false.
     */
    private boolean isEdit = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Kept by getOrderPriceLimitConfig so getUserInfo can read the limit and the remark.
     */
    private PayLimitBean payLimitBean;
    /**
     * Last raw sum given to setSum, compared in getUserInfo against the order limit and the user's
     * money; null until setSum is first called.
     */
    private String totalMoney;
    /**
     * Read from the fragment's own arguments in initView, so each instance keeps the mode it was
     * created with.
     */
    private boolean type;
    /**
     * Selected cart ids captured when settle is tapped, so the payment intent built later in a
     * callback uses the selection from that moment.
     */
    private ArrayList<String> orderConfirm;

    public CartFragment() {

    }

    /**
     * standalone true shows the back row and hides the go-home button, false does the reverse; the
     * flag travels in the arguments bundle, which Android restores when it recreates the fragment.
     */
    public static CartFragment newInstance(boolean standalone) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putBoolean("type", standalone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carts;
    }

    /**
     * Creates and attaches the presenter, builds the adapter, then applies the mode; a missing
     * arguments bundle counts as false.
     */
    @Override
    protected void initView() {
        mPresenter = new CartPresenter();
        mPresenter.attachView(this);
        llRight.setVisibility(View.VISIBLE);
        initAdapter();
        type = getArguments() != null && getArguments().getBoolean("type");
        if (type) {
            btnToHome.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);
        } else {
            btnToHome.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is given manager's list at creation; the only child click handled is the seller
     * checkbox, which passes the clicked row's seller id to checkManager.
     */
    private void initAdapter() {
        manager = new CartManager(this);
        adapter = new CartAdapter(this, R.layout.item_carts, manager.getList());
        indexRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        indexRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_cart_seller:


                        checkManager(manager.getList().get(position).getSellerId());

                        break;
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the cart on every resume; when not logged in it opens LoginActivity instead and
     * leaves the token and list as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        setImmeersionBarFragment();
        if (isLogin) {
            aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
            mPresenter.getCart(aaccessToken);
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    /**
     * Modal dialog, since touches outside don't dismiss it, whose single button opens
     * LoginActivity; shown from onError.
     */
    private void showToLoginDialog() {
        AppDialog appDialog = new AppDialog.Builder(getContext()).setCanceledOnTouchOutside(false)
                .setTitle("提示")
                .setContent("登录已过期,请重新登录")
                .setSingleButton("确定")
                .setSingleButton(new OnButtonClickListener() {
                    @Override
                    public void onClick(String val) {


                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }).create();
        appDialog.show();
    }

    /**
     * One handler for the eight views wired in CartFragment_ViewBinding; each case acts on its
     * own.
     */
    @OnClick({R.id.tv_right_title, R.id.btn_cart_settleaccounts, R.id.btn_cart_delete, R.id.ll_cart_check_all,
            R.id.cb_cart_all, R.id.ll_back, R.id.btn_to_home, R.id.tv_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry from the no-data view: when offline it only shows the no-network toast and
            // sends no request.
            case R.id.tv_no_data:
                if (mPresenter != null) {
                    if (!NetworkUtil.isNetworkEnabled(context)) {
                        ToastUtils.show(context.getResources().getString(R.string.network_error_no_net));
                    } else {
                        mPresenter.getCart(aaccessToken);
                    }
                }
                break;
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.btn_to_home:
                // Posts tab index 0 over EventBus for whatever host listens; the button is visible
                // only when the fragment is not standalone.
                EventBus.getDefault().post(new TabEvent(0));
                break;
            case R.id.tv_right_title:

                // Flips between edit mode (delete shown) and normal mode (settle shown); within
                // this class the two buttons are never visible together.
                if (isEdit) {
                    isEdit = false;
                    tvCartEdit.setText("编辑");
                    btnCartDelete.setVisibility(View.GONE);
                    btnCartSettleaccounts.setVisibility(View.VISIBLE);
                } else {
                    isEdit = true;
                    tvCartEdit.setText("完成");
                    btnCartDelete.setVisibility(View.VISIBLE);
                    btnCartSettleaccounts.setVisibility(View.GONE);

                }

                break;
            case R.id.btn_cart_settleaccounts:
                // Stored in the field rather than a local because the intent is built later, in
                // getOrderPriceLimitConfig or getUserInfo.
                orderConfirm = manager.getOrderConfirm();
                if (orderConfirm.size() == 0) {
                    ToastUtils.show("请选择一个商品");

                } else {
                    if (orderConfirm.size() > 0) {

                        // Checkout continues in getOrderPriceLimitConfig once the presenter
                        // replies.
                        mPresenter.getOrderPriceLimitConfig(aaccessToken);


                    }
                }

                break;
            case R.id.btn_cart_delete:
                // Checked ids as a single string; empty means nothing is selected.
                String ids = manager.getCartChecked();
                if (ids.isEmpty()) {
                    ToastUtils.show("请选择一个商品");

                } else {
                    // Removal is sent only when the right button is tapped; ids is captured by the
                    // listener, and success reloads the whole cart through onRemoveSuccess.
                    AppDialog appDialog = new AppDialog.Builder(this.getContext())
                            .setTitle("提示")
                            .setContent("是否删除选中的商品？")

                            .setRightButton(new OnButtonClickListener() {
                                @Override
                                public void onClick(String val) {
                                    mPresenter.getCartRemove(aaccessToken, ids);
                                }
                            })
                            .create();
                    appDialog.show();

                }
                break;
            case R.id.ll_cart_check_all:
            case R.id.cb_cart_all:
                // the row toggles the checkbox itself; the checkbox has already changed its own state
                if (view.getId() == R.id.ll_cart_check_all) {
                    cbCartAll.setChecked(!cbCartAll.isChecked());
                }
                // Applies the select-all checkbox's current state to every row in manager, then
                // redraws the list.
                manager.checkAll(cbCartAll.isChecked());
                adapter.setNewData(manager.getList());
                adapter.notifyDataSetChanged();
                break;


        }
    }

    /**
     * Resets the screen to normal mode with select-all unchecked and a sum of ¥0.00 before showing
     * data, so a reload never shows a selection or total left over from before; an empty data list
     * switches to the empty view instead.
     */
    @Override
    public void getCart(CartBean bean) {
        // Brings the data container back and hides the no-data container, undoing what an earlier
        // failed load left on screen.
        llLoadingData.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);
        cbCartAll.setChecked(false);
        isEdit = false;
        tvCartEdit.setText("编辑");
        btnCartDelete.setVisibility(View.GONE);
        btnCartSettleaccounts.setVisibility(View.VISIBLE);
        tvCartSum.setText("¥0.00");
        if (bean.getData().size() == 0) {
            showCartEmptyView();
        } else {
            llEmptyView.setVisibility(View.GONE);
            indexRecyclerview.setVisibility(View.VISIBLE);
            llCartAll.setVisibility(View.VISIBLE);
            tvCartEdit.setVisibility(View.VISIBLE);
            manager.setList(bean.getData());
            adapter.setNewData(manager.getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the list, the bottom bar and the edit toggle so no select, settle or delete action is
     * reachable on an empty cart.
     */
    private void showCartEmptyView() {
        llEmptyView.setVisibility(View.VISIBLE);
        indexRecyclerview.setVisibility(View.GONE);
        llCartAll.setVisibility(View.GONE);
        tvCartEdit.setVisibility(View.GONE);
    }

    /**
     * Runs after the server accepts a quantity change: cartUpdate stored cartId and num on manager
     * before the request, setCartNum is called only now, and getTotalMoney is called before the
     * redraw.
     */
    @Override
    public void onUpdateSuccess(CartUpdateBean bean) {
        manager.setCartNum();
        manager.getTotalMoney();
        adapter.setNewData(manager.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Refetches the cart instead of editing the list locally, which also resets edit mode,
     * selection and sum through getCart.
     */
    @Override
    public void onRemoveSuccess(CartUpdateBean bean) {
        mPresenter.getCart(aaccessToken);
    }

    /**
     * Second checkout step: status 1 routes through getUserInfo for the comparisons, and any other
     * status opens PaymentOrderActivity straight away with the ids captured at settle time.
     */
    @Override
    public void getOrderPriceLimitConfig(PayLimitBean bean) {
        this.payLimitBean = bean;
        if (bean.getData().getStatus() == 1) {
            mPresenter.getUserInfo(aaccessToken);
        } else {
            Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
            intent.putStringArrayListExtra("cartIds", orderConfirm);
            getActivity().startActivity(intent);
        }

    }

    /**
     * Final checkout step: compares the configured order price limit with totalMoney, then the
     * user's money with totalMoney, via BigDecimalUtil.compare; either returning true opens
     * payment with orderConfirm, otherwise the config's remark is shown as a toast.
     */
    @Override
    public void getUserInfo(UserInfoBean bean) {
        if (BigDecimalUtil.compare(payLimitBean.getData().getOrderPriceLimit(), totalMoney)) {
            Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
            intent.putStringArrayListExtra("cartIds", orderConfirm);
            getActivity().startActivity(intent);

        } else if (BigDecimalUtil.compare(bean.getData().getMoney(), totalMoney)) {

            Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
            intent.putStringArrayListExtra("cartIds", orderConfirm);
            getActivity().startActivity(intent);

        } else {
            ToastUtils.show(payLimitBean.getData().getRemark());


        }
    }

    /**
     * Every presenter error is treated as an expired login: isLogin is cleared so the next
     * onResume opens LoginActivity, the cart is hidden and the login dialog is shown.
     */
    @Override
    public void onError(String errorMsg) {
        isLogin = false;
        showCartEmptyView();
        showToLoginDialog();

    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // Passes the loading and no-data views to Utils.noNetWork; tapping tvNoData afterwards
        // retries the load through onViewClicked.
        Utils.noNetWork(context, llLoadingData, llLoadingNoData, ivNoData, tvNoData);
    }

    /**
     * Takes the new quantity for one cart row, stores cartId and num on manager for
     * onUpdateSuccess, and sends them as a JSON body, e.g. cartId "12" and num 3 give
     * {"cartId":"12","goodsNumber":3}.
     */
    public void cartUpdate(String cartId, int num) {
        manager.cartId = cartId;
        manager.num = num;
        JSONObject object = new JSONObject();
        try {
            object.put("cartId", cartId);
            object.put("goodsNumber", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getCartUpadet(aaccessToken, mPresenter.getRequestBody(object));
    }

    public void toGoodDetils(String goodsId) {
    }

    /**
     * Toggles selection in manager for the given id, then redraws the whole list.
     */
    public void checkManager(String id) {
        manager.setCartCheck(id);
        adapter.setNewData(manager.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only sets the checkbox state; setChecked does not fire the click listener, so
     * onViewClicked's check-all path does not run.
     */
    public void setAllSelect(boolean checked) {
        cbCartAll.setChecked(checked);
    }

    /**
     * Shows the sum with a ¥ prefix and keeps the raw string for the limit checks, e.g. "12.50"
     * displays as ¥12.50 and totalMoney becomes "12.50".
     */
    public void setSum(String sum) {
        tvCartSum.setText("¥" + sum);
        totalMoney = sum;
    }
}
