/*
 * Builds one full-size ImageView for each position when the pager asks for it, loads that
 * position's image through GlideUtils, and removes the view when the pager drops the page. The
 * view returned by instantiateItem is itself the page key, which is why isViewFromObject compares
 * by identity.
 */
package com.obtenor.android.index.homedetail.touch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obtenor.android.common.utils.GlideUtils;

import java.util.List;

/**
 * One page per image (a link or a local path); a tap on a page reports its position.
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Receives the zero-based position of the tapped page.
     */
    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final List<String> images;
    private final ImageView.ScaleType scaleType;
    private final OnImageClickListener listener;

    public ImagePagerAdapter(List<String> images, ImageView.ScaleType scaleType, OnImageClickListener listener) {
        this.images = images;
        this.scaleType = scaleType;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list passed in is held as is, so its size at each call decides the page count.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page is a fresh ImageView that fills the pager; the scale type passed in
        // (FIT_CENTER on the big-image screen) decides how the picture fits.
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(scaleType);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GlideUtils.setImageView(container.getContext(), images.get(position), iv);
        // position is captured per view, so each page reports its own index.
        iv.setOnClickListener(v -> listener.onImageClick(position));
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pairs with addView in instantiateItem; object is the ImageView returned there.
        container.removeView((View) object);
    }
}
