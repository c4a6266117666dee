/*
 * Shrinks pages vertically by their distance from the centred position during a ViewPager swipe.
 */
package com.obtenor.android.supplychain.mzbanner.trans;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.2f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Example: position 0.3 gives scale 0.7, and position 0.9 is clamped to 0.2.
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else {//画面右侧
            page.setScaleY(MIN_SCALE);
        }
    }
}
