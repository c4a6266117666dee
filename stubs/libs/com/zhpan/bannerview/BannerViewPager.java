// Stand-in for BannerViewPager (com.zhpan.bannerview, not served here): a ViewPager2 of pages from
// a BaseBannerAdapter, shown by create(list). Page margin, reveal width (neighbours peeking in) and
// the scaled multi-page style (8) shape the pages; with more than one page it turns to the next
// page every 3 s while on screen, wrapping to the first. Indicator options are kept but no
// indicator is drawn (every caller hides it).
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    /**
     * The turn interval is fixed here, while the library makes it settable with setInterval.
     */
    private static final long INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int pageStyle;
    private int revealWidth;
    private int pageMargin;
    private int indicatorGravity;
    private int indicatorHeight;
    private int indicatorSliderWidth;
    private int indicatorVisibility = VISIBLE;
    private int indicatorStyle;
    private int indicatorSliderGap;
    private int indicatorSlideMode;
    private boolean looping;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            looping = false;
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1 && isAttachedToWindow()) {
                int next = viewPager.getCurrentItem() + 1;
                // Wrapping from the last page jumps back to the first without scrolling, while the
                // library loops by giving the pager a much larger item count so it keeps moving
                // forward.
                viewPager.setCurrentItem(next % count, next < count);
                startLoop();
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        indicatorSliderWidth = width;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        indicatorSlideMode = mode;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    /** Shows the pages of this list, from the first. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalArgumentException("You must set adapter for BannerViewPager");
        }
        adapter.setPageClickListener(pageClickListener);
        adapter.setData(data);
        applyPageStyle();
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        viewPager.setCurrentItem(0, false);
        stopLoop();
        startLoop();
    }

    private void applyPageStyle() {
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        int side = revealWidth > 0 ? revealWidth + pageMargin : 0;
        pages.setPadding(side, 0, side, 0);
        pages.setClipToPadding(side == 0);
        viewPager.setOffscreenPageLimit(side > 0 ? 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            transformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Only the height shrinks here, by up to 15% one page away, while the
                    // library's scale style shrinks neighbouring pages in both directions.
                    float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                    page.setScaleY(scale);
                }
            });
        }
        viewPager.setPageTransformer(transformer);
    }

    /**
     * Touching the pager does not pause the loop here, while the library stops it on touch down
     * and restarts it on release.
     */
    private void startLoop() {
        if (!looping && adapter != null && adapter.getItemCount() > 1 && isAttachedToWindow()) {
            looping = true;
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
