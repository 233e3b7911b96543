package com.pelbetro.castscreenmirroring.activities;

import androidx.viewpager.widget.ViewPager;

// Page change listener for the premium pager; it ignores all events
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
