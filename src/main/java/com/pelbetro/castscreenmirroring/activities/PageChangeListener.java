package com.pelbetro.castscreenmirroring.activities;

import androidx.viewpager.widget.ViewPager;

// Page change listener for the premium pager; it ignores all events
public final class PageChangeListener implements ViewPager.h_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void b(int position) {
    }

    @Override
    public final void c(int position, float offset) {
    }
}
