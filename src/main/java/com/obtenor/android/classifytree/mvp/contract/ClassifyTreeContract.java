package com.obtenor.android.classifytree.mvp.contract;

import com.obtenor.android.classifytree.bean.ClassisyTreeBean;
import com.obtenor.android.common.base.BaseView;
import com.obtenor.android.index.home.bean.BannerBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * Category tree screen: the view receives the tree (level-1 categories with their level-2
 * children) and a banner; the presenter requests both; the model returns each as an Observable.
 */
public interface ClassifyTreeContract {

    interface View extends BaseView {
        void getClassisyTree(ClassisyTreeBean classisyTreeBean);

        void getBanner(BannerBean bannerBean);

        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onError(String errorMsg);

        @Override
        void onEmpty(Object tag);
    }

    interface ClassifyTreePresenter {
        void getClassisyTree();

        void getBanner(int type);
    }

    interface ClassifyTreeModel {
        Observable<ClassisyTreeBean> getClassisyTree();

        Observable<BannerBean> getBanner(int type);
    }
}
