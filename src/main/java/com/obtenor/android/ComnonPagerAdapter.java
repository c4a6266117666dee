package com.obtenor.android;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen. Only the page on screen is resumed, so the tabs kept off screen
 * (the cart and mine tabs check the login in onResume) act only when they are shown.
 */
public class ComnonPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ComnonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
