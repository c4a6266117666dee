/*
 * Shows product categories as a vertical tab list, with the subcategories of the selected tab in a
 * RecyclerView, plus an image banner. On the first onResume it asks the presenter for the category
 * tree. getClassisyTree then builds the tabs from the top-level data and fills one shared list
 * from the selected category's children. getBanner feeds the image URLs into the banner and starts
 * autoplay. Any error reported to the view is treated as an expired login: the login flag is
 * cleared and a popup is shown whose button opens the login screen.
 */
package com.obtenor.android.classifytree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.obtenor.android.R;
import com.obtenor.android.classifytree.adapter.ClassifyTwoAdapter;
import com.obtenor.android.classifytree.bean.ClassisyTreeBean;
import com.obtenor.android.classifytree.mvp.contract.ClassifyTreeContract;
import com.obtenor.android.classifytree.mvp.presenter.ClassifyTreePresenter;
import com.obtenor.android.common.base.BaseMvpFragment;
import com.obtenor.android.common.utils.GlideUtils;
import com.obtenor.android.common.utils.LogUtils;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.index.home.bean.BannerBean;
import com.obtenor.android.user.login.LoginActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 商品分类
 */
public class ClassifyTreeFragment extends BaseMvpFragment<ClassifyTreePresenter> implements ClassifyTreeContract.View {
    private String aaccessToken;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private ClassifyTwoAdapter classifyTwoAdapter;
    @BindView(R.id.banner)
    Banner banner; //轮播b图
    @BindView(R.id.tablayout1)
    VerticalTabLayout tablayout1;
    /**
     * Lets onResume request the tree only on the first resume; later resumes keep what is already
     * shown.
     */
    boolean isfirstShow = true;
    public static ClassifyTreeFragment newInstance() {
        ClassifyTreeFragment fragment = new ClassifyTreeFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // onResume uses mPresenter, so it is created and attached here.
        mPresenter = new ClassifyTreePresenter();
        mPresenter.attachView(this);
    }

    private void initAdapter() {
        List<ClassisyTreeBean.Data.ChildrenX> list = new ArrayList<>();
        classifyTwoAdapter = new ClassifyTwoAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(classifyTwoAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_tree;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isfirstShow) {
            mPresenter.getClassisyTree();
            isfirstShow = false;
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Every error reaching this view is handled as a lost session. The flag is cleared both in
        // the field and under the "ISLOGIN" preference, an empty placeholder is shown, and the
        // login popup opens.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }


    @Override
    public void getClassisyTree(ClassisyTreeBean bean) {
        // A new list and adapter are created on each call. twoList is captured by the tab listener
        // below, so later tab selections refill this same list instance.
        List<ClassisyTreeBean.Data.ChildrenX> twoList = new ArrayList<>();
        classifyTwoAdapter = new ClassifyTwoAdapter(context, twoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(classifyTwoAdapter);
        // Count and titles are read from bean.getData() when the tab view asks. The orange color
        // is the selected text color and black is the normal one.
        tablayout1.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return bean.getData().size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                return new ITabView.TabTitle.Builder()
                        .setContent(bean.getData().get(position).getTitle())
                        .setTextColor(Color.parseColor("#F87E09"), Color.BLACK)
                        .setTextSize(14)//size in sp
                        .build();
            }

            @Override
            public int getBackground(int position) {
                return R.color.color_f8f8f8;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                // No badge and no icon are supplied for any tab.
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }
        });
        tablayout1.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                ClassisyTreeBean.Data data = bean.getData().get(position);
                // The list is cleared before refilling. A category whose getHasChildren is false
                // leaves it empty, so the right side shows no rows. For example, selecting a tab
                // with 3 children leaves twoList at size 3.
                twoList.clear();
                if (data.getHasChildren()) {
                    for (int i = 0; i < data.getChildren().size(); i++) {
                        ClassisyTreeBean.Data.ChildrenX childrenX = data.getChildren().get(i);
                        twoList.add(childrenX);
                    }
                }
                classifyTwoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        /**默认显示第一个分类的子分类**/
        if (!bean.getData().isEmpty() && bean.getData().get(0).getHasChildren()) {
            for (int i = 0; i < bean.getData().get(0).getChildren().size(); i++) {
                ClassisyTreeBean.Data.ChildrenX childrenX = bean.getData().get(0).getChildren().get(i);
                twoList.add(childrenX);
            }
            LogUtils.d("集合的数据" + twoList.size());

        }
        // The notify runs even when nothing was added, so the new adapter shows the empty list.
        classifyTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBanner(BannerBean bean) {
        List<String> images = new ArrayList<>();
        initBannerData(bean, banner, images);
    }

    /**
     * The banner calls displayImage once per slide, with path set to the image string collected in
     * initBannerData.
     */
    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtils.setImageView(context, path, imageView, 8); //8圆角
        }
    }

    /**
     * 初始化数据并开启轮播
     *
     * @param images
     */
    private void initBannerData(BannerBean item, Banner banner, List<String> images) {
        // Image strings are collected in data order. An empty data list still starts the banner,
        // but with no images.
        for (BannerBean.Data data : item.getData()) {
            images.add(data.getImg());
        }
        //设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否启动自动播放
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置轮播样式
        banner.setBannerStyle(1);
        // The outline is a rectangle over the banner's current size with corner radius 15 px.
        // setClipToOutline below is what makes the content follow it; without that, the outline
        // would not clip drawing.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);
            }
        });
        banner.setClipToOutline(true);
        //开始调用
        banner.start();
    }

    /**
     * Holds the most recent login popup; each showXPopupView call replaces it.
     */
    CustomPopup popupView;

    /**
     * 显示弹框
     */
    public void showXPopupView(Context context, String title, String content, String btnTxt) {
        // The texts are set before show() because CustomPopup.onCreate reads these fields when it
        // fills its layout.
        popupView = new CustomPopup(context);
        popupView.title = title;
        popupView.content = content;
        popupView.comfrim = btnTxt;
        // With outside touches disabled, the popup is left through its button, which opens the
        // login screen.
        final BasePopupView customPopupView = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(popupView);
        customPopupView.show();
    }

    /**
     * The inner class needs the enclosing fragment, because its click handler uses the fragment's
     * context, startActivity and getActivity.
     */
    class CustomPopup extends CenterPopupView {
        public String content;
        public String title;
        public String comfrim;

        public CustomPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_content = findViewById(R.id.tv_dialog_content);
            TextView tv_dialog_comfirm = findViewById(R.id.tv_dialog_comfirm);
            tv_dialog_title.setText(title);
            tv_dialog_content.setText(content);
            tv_dialog_comfirm.setText(comfrim);
            tv_dialog_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LoginActivity is started from the fragment's context, and then the hosting
                    // activity is finished so the user does not return to it with an expired
                    // login.
                    Intent intent = new Intent(ClassifyTreeFragment.this.context, LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_login_layout;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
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
    }
}
