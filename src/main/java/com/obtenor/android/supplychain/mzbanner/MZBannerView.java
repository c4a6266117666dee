/*
 * Wraps one ViewPager that fills the frame, and replaces its adapter on each setPages call. datas
 * and creator are the shared state: setPages copies the items and stores the creator, and the
 * adapter reads both whenever the pager asks for a page. Each page instantiation gets a fresh
 * holder, so holders are not reused across pages.
 */
package com.obtenor.android.supplychain.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtenor.android.supplychain.mzbanner.holder.MZHolderCreator;
import com.obtenor.android.supplychain.mzbanner.holder.MZViewHolder;
import com.obtenor.android.supplychain.mzbanner.trans.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel in which the pages beside the current one shrink in height (ScaleYTransformer). Each
 * page's view comes from a holder made by the MZHolderCreator passed to setPages.
 */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager viewPager;
    /**
     * An owned copy of the caller's list. Later changes to the caller's list do not reach the
     * pager until setPages runs again.
     */
    private final List<T> datas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> creator;

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A view id lets the ViewPager save and restore its state, which it cannot do without one.
        viewPager.setId(View.generateViewId());
        // false keeps the default drawing order. ScaleYTransformer is applied to each page as it
        // scrolls.
        viewPager.setPageTransformer(false, new ScaleYTransformer());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one page per item, built and bound by the creator's holders.
     */
    public void setPages(List<T> pages, MZHolderCreator<? extends MZViewHolder<T>> holderCreator) {
        datas.clear();
        datas.addAll(pages);
        creator = holderCreator;
        // A new adapter per call resets the pager to the new list. An empty list gives a count of
        // 0 and no pages.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Creates a new holder for this position, then creates its view, binds the item
                // and adds the view to the container. That view is the key object, which is why
                // isViewFromObject compares by identity and destroyItem can cast the object back
                // to View.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
