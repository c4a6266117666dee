/*
 * Main screen that hosts four fragments in a non-swiping pager driven by a bottom tab bar, and
 * runs the app-update check. onCreate attaches a LoginPresenter, sets up the X5 web engine and the
 * tabs, and asks for forced-update info. That callback stores the forced version and status, then
 * asks for the normal update info. A newer version opens UpdatePopup, which reads the stored
 * forced fields to decide whether the user may close it, and downloads the APK through AppUpdater
 * while a shared progress bar shows progress. Other parts handle a one-shot location fix stored in
 * SPUtils, a login-gated cart tab, EventBus tab switches, a double-press back key, and package and
 * process checks.
 */
package com.obtenor.android;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.smtt.sdk.QbSdk;
import com.obtenor.android.cart.CartFragment;
import com.obtenor.android.cart.bean.TabEvent;
import com.obtenor.android.common.base.BaseApplication;
import com.obtenor.android.common.base.BaseFullScreenActivity;
import com.obtenor.android.common.base.Global;
import com.obtenor.android.common.bean.LoginBean;
import com.obtenor.android.common.bean.OpenScreenLuanchBean;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LSToast;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.PxUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;
import com.obtenor.android.common.utils.Utils;
import com.obtenor.android.common.widget.NotScrollViewPager;
import com.obtenor.android.common.widget.NumberProgressBar;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.index.IndexNewFragment;
import com.obtenor.android.index.home.bean.IndexAdBean;
import com.obtenor.android.supplychain.SupplyFragment;
import com.obtenor.android.user.bean.UpdateBean;
import com.obtenor.android.user.fragment.UserFragment;
import com.obtenor.android.user.login.LoginActivity;
import com.obtenor.android.user.login.mvp.contract.LoginContract;
import com.obtenor.android.user.login.mvp.presenter.LoginPresenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页入口
 * 底部导航栏+Vp
 */
public class MainActivity extends BaseFullScreenActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Bound in onCreate; pages only change through setCurrentItem calls in this class.
     */
    NotScrollViewPager mainViewPager;

    CommonTabLayout mainTablayout;

    /**
     * Location permission banner; it is hidden once the permission request returns, whether
     * granted or denied.
     */
    LinearLayout llQuanxian;

    public String GaodeTitle;//高德地图定位返回的地址名称

    /**
     * Version string from the forced-update reply. UpdatePopup compares it with the installed
     * version to decide whether to hide the close button.
     */
    private String forceVersioncode;
    private int forceStatus;//升级状态码 1强制升级
    ComnonPagerAdapter mComnonPagerAdapter;
    private UpdatePopup updatePopup;
    private String[] mTitles = null;
    /**
     * Index of the last tab actually shown. A blocked cart tap falls back to it, so it is set only
     * when a switch is allowed.
     */
    private int tabPosition = 0;
    /**
     * Must stay in the same order and length as mTitles and the fragment list, because
     * initFragment indexes all three with one counter.
     */
    private int[] mTabIcon = {R.drawable.tab_bar_index, R.drawable.tab_bar_supply, R.drawable.tab_bar_envelopes, R.drawable.tab_bar_my};
    private int[] mTabIconSelected = {R.drawable.tab_bar_index_h, R.drawable.tab_bar_supply_h, R.drawable.tab_bar_envelopes_h, R.drawable.tab_bar_my_h};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the exit
     * hint.
     */
    private long firstPressedTime;
    /**
     * Assigned in UpdatePopup.onCreate and read by the download progress callback, which skips
     * updates while it is still null.
     */
    private NumberProgressBar updatePregress;
    private Callback mCallback;
    boolean isUpdate = true;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainViewPager = findViewById(R.id.main_view_pager);
        mainTablayout = findViewById(R.id.main_tablayout);
        llQuanxian = findViewById(R.id.ll_quanxian);

        // The presenter must be attached before initView, because initView calls mPresenter to
        // start the update check.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        initView();
    }

    /**
     * 定位 权限申请
     * 精确权限和模糊权限
     */
    private void requestPermission() {
        // Both callbacks reset ISLOCATION and hide the banner. Only onGranted starts locating, and
        // it ignores the all flag, so one granted permission of the two is enough to begin.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //首次定位 开关状态--Flase
                        SPUtils.setBoolean("ISLOCATION", false);
                        llQuanxian.setVisibility(View.GONE);
                        //获取定位地址信息
                        getCurrentLocationLatLng();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        //首次定位 开关状态--Flase
                        SPUtils.setBoolean("ISLOCATION", false);
                        llQuanxian.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 单次高精度定位
     */
    private void getCurrentLocationLatLng() {
        try {
            // A new client is built on every call, and the listener and options below are attached
            // to it before startLocation.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode delivers a single fix to mLocationListener and then stops, so setInterval has
        // no repeating effect here.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(3500L);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 声明AMapLocationClient类对象
     */
    AMapLocationClient mLocationClient = null;

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a usable fix. Any other code is only logged, and the stored
                // position from an earlier fix is left as it was.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    //定位类型
                    int type = amapLocation.getLocationType();
                    //维度
                    double currentLat = amapLocation.getLatitude();
                    //经度
                    double currentLon = amapLocation.getLongitude();

                    //赋值高德地图名称
                    GaodeTitle = amapLocation.getCity() + "." + amapLocation.getPoiName();

                    // Latitude and longitude are saved as decimal strings, so readers must parse
                    // them back with Double.parseDouble.
                    SPUtils.setString("POSITIONTILTE",GaodeTitle);
                    SPUtils.setString("CURRENTLAT",Double.toString(currentLat));//保存经纬度
                    SPUtils.setString("CURRENTLON",Double.toString(currentLon));//保存经纬度

                    LatLonPoint position= new LatLonPoint(currentLat, currentLon);
                    LogUtils.i("currentLat : " +currentLat + " currentLon : "+currentLon + "gaode:" + GaodeTitle);
                    //获取精度信息
                    float accuracy = amapLocation.getAccuracy();

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    LogUtils.e("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }

        }
    };

    public AMapLocationClientOption mLocationOption = null;

    /**
     * The X5 engine is set up first, then the tabs and pages. The update check comes last, so its
     * popup appears over a ready UI.
     */
    protected void initView() {
        //首先启动x5内核
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
        //x5内核设置
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Both loader flags go to QbSdk.initTbsSettings as one map.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        initFragment();

        mPresenter.getUpdateForcedInfoVersion("nativeAndroid");
        // searchstatus is reset here and again on every onResume, so returning to this screen
        // always clears it to 0.
        SPUtils.setInt("searchstatus",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtils.setInt("searchstatus",0);
    }

    /**
     * initFragmemt
     */
    private void initFragment() {
        // The second tab title is configurable through SUPPLYNAME and falls back to the default
        // string if nothing is stored.
        mTitles = new String[]{"首页", SPUtils.getString("SUPPLYNAME", "促销场"), "购物车", "我的"};
        //viewpager加载adapter
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(IndexNewFragment.newInstance());
        fragmentList.add(SupplyFragment.newInstance());
        fragmentList.add(CartFragment.newInstance(false));
        fragmentList.add(UserFragment.newInstance());

        // mTabEntities is only appended to, so each call adds another full set of four tab
        // entries.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mTabIconSelected[i], mTabIcon[i]));
        }
        //为Tab赋值
        mainTablayout.setTabData(mTabEntities);
        //为viewpager赋值
        mComnonPagerAdapter = new ComnonPagerAdapter(getSupportFragmentManager(), fragmentList);
        mainViewPager.setAdapter(mComnonPagerAdapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs never
        // recreates them.
        mainViewPager.setOffscreenPageLimit(fragmentList.size());
        //默认显示首页
        mainTablayout.setCurrentTab(0);
        mainViewPager.setCurrentItem(0, false);

        //底部导航监听
        mainTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Each case keeps the pager and the tab bar in step by setting both to the same index.
            // Only the cart case can refuse the switch.
            @Override
            public void onTabSelect(int position) {
                LogUtils.e("mainTablayout- position:" + position);
                //判断位置
                switch (position) {
                    case 0://首页
                        //viewpager监听
                        tabPosition = position;
                        mainViewPager.setCurrentItem(position, false);
                        mainTablayout.setCurrentTab(position);
                        break;
                    case 1://供应链
                        tabPosition = position;
                        mainViewPager.setCurrentItem(position, false);
                        mainTablayout.setCurrentTab(position);
                        break;
                    case 2://购物车
                        // The cart needs ISLOGIN. Logged out, the pager and tab are reset to
                        // tabPosition; for example, tapping the cart from tab 1 leaves tab 1
                        // showing and opens login.
                        isLogin = SPUtils.getBoolean("ISLOGIN", false);
                        if (isLogin) {
                            tabPosition = position;
                            mainViewPager.setCurrentItem(position, false);
                            mainTablayout.setCurrentTab(position);
                        } else {
                            //未登录 停留在当前页并跳转登录
                            mainViewPager.setCurrentItem(tabPosition, false);
                            mainTablayout.setCurrentTab(tabPosition);
                            // The requested tab index (2) goes to LoginActivity as
                            // EXTRA_TABPOSITION.
                            startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("EXTRA_TABPOSITION",position));
                        }
                        break;
                    case 3://个人中心
                        //viewpager监听
                        tabPosition = position;
                        mainViewPager.setCurrentItem(position, false);
                        mainTablayout.setCurrentTab(position);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Runs on the main thread because it changes views. It switches tabs with no login check and
     * does not update tabPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(TabEvent event) {
        LogUtils.d("eventbus" + event.getTab());
        mainTablayout.setCurrentTab(event.getTab());
        //viewpager监听
        mainViewPager.setCurrentItem(event.getTab(), false);
    }

    /**
     * 获取广告接口
     */
    @Override
    public void getIndexAd(IndexAdBean bean) {
        // A popup is shown only when the ad data is present. setBean must come before show,
        // because CustomPopup.onCreate reads the bean.
        if (bean.getData() != null) {
            CustomPopup customPopup = new CustomPopup(this);
            customPopup.setBean(bean);
            new XPopup.Builder(this).asCustom(customPopup)
                    .show();
        }
    }

    /**
     * 版本更新
     *
     * @param updateBean
     */
    @Override
    public void getUpdateVersion(UpdateBean updateBean) {
        // Both versions are trimmed before comparison. The popup appears only if the server
        // version is strictly newer; for example, server "1.10" against installed "1.9" gives a
        // positive result.
        String version = updateBean.getData().getVersion().trim();
        String nowVersion = Utils.getVersionName(context).trim();

        if (compareVersion(version, nowVersion) > 0){
            showUpdate(updateBean);
        }
    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0, and so do a
     * part's non-digits from the first one on ("1.2" equals "1.2.0", "1.10" is newer than "1.9").
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // split("\\D", 2)[0] keeps the leading digit run, so "3rc1" becomes "3" and "rc1"
            // becomes "" (treated as 0). A digit run too long for a long makes parseLong throw
            // NumberFormatException.
            String p = i < x.length ? x[i].trim().split("\\D", 2)[0] : "";
            String q = i < y.length ? y[i].trim().split("\\D", 2)[0] : "";
            // Example: "2.0.1" against "2.0". Parts 2 and 0 are equal, then 1 is compared with the
            // missing part (0), so the method returns 1.
            int c = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 是否有强制更新
     * 是否强制升级 1：强制升级
     * @param updateBean
     */
    @Override
    public void getUpdateForcedInfoVersion(UpdateBean updateBean) {
        // Both forced fields are stored before the normal update request below. UpdatePopup reads
        // them only when it is created, which happens after that second reply arrives.
        forceVersioncode = updateBean.getData().getVersion();
        forceStatus = updateBean.getData().getIsForced();

        LogUtils.d("进到强制更新");

        mPresenter.getUpdateVersion("nativeAndroid");
    }

    /**
     * 显示更新弹窗
     *
     * @param updateBean
     */
    private void showUpdate(UpdateBean updateBean) {
        updatePopup = new UpdatePopup(this);
        updatePopup.setUpdateBean(updateBean);
        // Neither an outside touch nor the back key dismisses this popup, so the close icon is the
        // only way to close it.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).
                asCustom(updatePopup)
                .show();
    }

    /**
     * 更新版本
     *
     * @param updateBean
     * @param ivDismiss
     */
    private void updateVersion(UpdateBean updateBean, ImageView ivDismiss) {
        // With no download URL, a toast is shown and no download starts.
        if (TextUtils.isEmpty(updateBean.getData().getUrl())) {
            ToastUtils.show("地址错误，请重新上传");
            return;
        }
        AppUpdater appUpdater = new AppUpdater.Builder(this)
                .setUrl(updateBean.getData().getUrl())//新版app下载地址
                .setNotificationIcon(R.drawable.chenglogo)//通知栏的小图标
                .setInstallApk(true)//下载完成后自动跳转安装界面
                .build();
        appUpdater.setUpdateCallback(new AppUpdateCallback() {

            @Override
            public void onProgress(long progress, long max, boolean b) {
                // Progress is scaled to a percentage; for example, 512 of 2048 bytes gives 25. If
                // max is 0, the double division gives NaN or Infinity, and the int cast then gives
                // 0 or Integer.MAX_VALUE.
                if (updatePregress != null) {
                    updatePregress.setMax(100);
                    updatePregress.setProgress((int) ((double) progress / max * 100));
                }
            }

            @Override
            public void onFinish(File file) {
                // The close icon, hidden when the download began, reappears only when the file is
                // finished.
                ivDismiss.setVisibility(View.VISIBLE);
                LogUtils.d("下载完成");
            }
        });
        appUpdater.start();
    }

    @Override
    public void getOpenScreenAdvertisingConfig(OpenScreenLuanchBean bean) {

    }

    @Override
    public void getSupplyName(RedBaoBean redBaoBean) {

    }

    @Override
    public void onRefreshLogin(LoginBean bean) {

    }

    @Override
    public void onSuccess(LoginBean bean) {

    }

    /**
     * Ad popup for one goods item. Its bean must be set before it is shown, because onCreate reads
     * bean.getData() without a null check.
     */
    class CustomPopup extends CenterPopupView {
        protected IndexAdBean bean;

        public CustomPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.index_layout_ad;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView iv = findViewById(R.id.iv_index_ad);
            TextView tvName = findViewById(R.id.tv_index_syname);
            ImageView ivPic = findViewById(R.id.iv_index_pictrue);
            TextView tvPrice = findViewById(R.id.tv_index_price);
            TextView tvGoodName = findViewById(R.id.tv_index_name);
            Button btn = findViewById(R.id.btn_index_detail);
            TextView tvClose = findViewById(R.id.tv_index_no);

            // The logo gets a 45 dp corner radius, converted to pixels, while the product image
            // goes through GlideUtils with a radius argument of 8.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(PxUtils.dp2px(45)));
            Glide.with(this).load(R.drawable.logo).apply(options).into(iv);

            GlideUtils.setImageView(MainActivity.this.context, bean.getData().getGoodsImg(), ivPic, 8);

            tvName.setText(bean.getData().getGoodsSn());
            // Price text is "¥" followed by Utils.formatZeroNumber of the goods price.
            tvPrice.setText("¥" + Utils.formatZeroNumber(bean.getData().getGoodsPrice()));
            tvGoodName.setText(bean.getData().getGoodsName());

            tvClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public IndexAdBean getBean() {
            return bean;
        }

        public void setBean(IndexAdBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Popup形式的View
     */
    class UpdatePopup extends CenterPopupView {
        /**
         * Set through setUpdateBean before show. onCreate reads its version for the headline and
         * passes it to updateVersion.
         */
        private UpdateBean updateBean;

        public UpdatePopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_update_versin;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView btnUpdate = findViewById(R.id.btn_update);
            ImageView ivDismiss = findViewById(R.id.iv_update_dismiss);
            TextView tvVercode = findViewById(R.id.tv_version_code);
            tvVercode.setText("发现V" + updateBean.getData().getVersion() + "新版本啦,快点去升级吧！");
            // This assigns the activity-level progress bar, so from now on the AppUpdater progress
            // callback drives this view.
            updatePregress = findViewById(R.id.update_progress);
            updatePregress.setProgressTextSize(Global.dp2px(14));
            updatePregress.setReachedBarHeight(16);

            String currentVersion = Utils.getVersionName(MainActivity.this.context);

            // The close icon is hidden only when status is 1 and the installed version is older
            // than the forced version; for example, installed "1.2" with forced "1.3" hides it,
            // while installed "1.3" keeps it.
            if(forceStatus == 1 ){//强制升级
                //当前版本小于 更新版本
                if(compareVersion(currentVersion, forceVersioncode) < 0) {
                    ivDismiss.setVisibility(GONE);//隐藏关闭按钮
                }
            }
            btnUpdate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("一直去点击");
                    updatePregress.setVisibility(View.VISIBLE);
                    // Hiding the close icon here blocks dismissal during the download. onFinish
                    // shows it again.
                    ivDismiss.setVisibility(GONE);
                    updateVersion(getUpdateBean(), ivDismiss);
                }
            });
            ivDismiss.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public UpdateBean getUpdateBean() {
            return updateBean;
        }

        public void setUpdateBean(UpdateBean updateBean) {
            this.updateBean = updateBean;
        }
    }

    private void initIndexAd() {
    }

    /**
     * An empty override stops the default back handling from running through this method. Back
     * presses are handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d("myapp", "" + isTaskRoot());
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms send the app to the background. For example, presses at 0
            // ms and 1500 ms background it, while a second press at 2500 ms only shows the hint
            // again and restarts the window.
            if ((System.currentTimeMillis() - firstPressedTime) > 2000) {
                LSToast.getInstance(context).show("再按一次退出应用", 1000);
                firstPressedTime = System.currentTimeMillis();
            } else {
                BaseApplication.i().isbackup = true;
                // moveTaskToBack keeps the activity alive rather than finishing it. isbackup on
                // the application object records that this happened.
                moveTaskToBack(true);
            }
            // Returning true consumes the back key, so super.onKeyDown never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the callback in mCallback; nothing in this class calls it.
     */
    public void setmCallback(Callback callback){
        this.mCallback = callback;
    }

    /*
     * 判断有虚拟应用
     */
    public boolean isMyApplicationCloned() {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            String packageName = this.getApplicationContext().getPackageName();
            // The size check does not depend on the loop variable. The result is true as soon as
            // any recent task belongs to this package and the list has at least two entries,
            // whichever app those entries belong to.
            List<ActivityManager.RecentTaskInfo> appTaskList = am.getRecentTasks(Integer.MAX_VALUE, 0);
            for (ActivityManager.RecentTaskInfo appTask : appTaskList) {
                if (appTask.baseIntent.getComponent().getPackageName().equals(packageName)
                        && appTaskList.size() > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkPkg(Context context) {
        if (context == null) {
            return false;
        }

        try {
            String pkgName = context.getPackageName();

            int pkgCount = 0;
            // Counts installed entries whose package name equals this app's own. A count above 1
            // returns true, while a null context or any exception returns false.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo pi : packages) {
                if (pkgName.equals(pi.packageName)) {
                    pkgCount++;
                }
            }

            if (pkgCount > 1) {
                return true;
            }
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    /**
     * Substrings matched against each line of the process memory map by check.
     */
    Set<String> virtualPkgs;
    private boolean check() {

        BufferedReader br = null;
        try {
            // /proc/self/maps lists the files mapped into this process, one mapping per line. The
            // scan stops at the first line that contains any string from virtualPkgs.
            br = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while ((line = br.readLine()) != null) {
                for (String pkg : virtualPkgs) {
                    if (line.contains(pkg)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Any exception during the read or the match gives false rather than an error.
            return false;
        } finally {
            // The finally block closes the reader on every path, including the early return true
            // from inside the loops.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // Empty
                }
            }
        }
    }

    /**
     * Single-method listener held in mCallback through setmCallback.
     */
    public interface Callback{
        void setLocationTitle();
    }
}
