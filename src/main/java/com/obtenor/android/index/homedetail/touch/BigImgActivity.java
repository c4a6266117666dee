/*
 * Shows a list of image links in a swipeable pager and keeps a position counter in step with the
 * page. onCreate reads the extras, passes the list to ImagePagerAdapter with a tap callback that
 * finishes the activity, and then sets the starting page and the counter text.
 */
package com.obtenor.android.index.homedetail.touch;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

import java.util.ArrayList;

/**
 * Full-screen images, paged: extras "imgData" (the image links or paths) and "clickPosition" (the
 * one to show first). The counter shows "n/total"; a tap on an image closes the screen.
 */
public class BigImgActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        ArrayList<String> images = getIntent().getStringArrayListExtra("imgData");
        // A missing extra becomes an empty list, so size() and the adapter still work; the pager
        // then has no pages.
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("clickPosition", 0);
        int total = images.size();
        TextView tvIndex = findViewById(R.id.tv_big_img_index);
        ViewPager viewPager = findViewById(R.id.vp_big_img);
        viewPager.setAdapter(new ImagePagerAdapter(images, ImageView.ScaleType.FIT_CENTER, p -> finish()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                // Pages are zero-based, so the third of five images shows 3/5.
                tvIndex.setText((p + 1) + "/" + total);
            }
        });
        // An out-of-range clickPosition, such as 7 with 5 images or -1, is ignored and the pager
        // stays on its first page.
        if (position >= 0 && position < total) {
            viewPager.setCurrentItem(position, false);
        }
        // The listener only covers later changes, so the opening text is set here from the current
        // page; with no images it reads 0/0 rather than 1/0.
        tvIndex.setText(total == 0 ? "0/0" : (viewPager.getCurrentItem() + 1) + "/" + total);
    }
}
