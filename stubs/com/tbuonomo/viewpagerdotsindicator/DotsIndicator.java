// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (dotsindicator 5.1.0 can't be
// resolved here: its POM imports androidx.compose's BOM, which the registry lacks). A row of
// dots, one per page of the attached pager; the current page's dot is dark and wider.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {
    private static final int DOT_COLOR = Color.rgb(0xB0, 0xBE, 0xC5);
    private static final int SELECTED_DOT_COLOR = Color.rgb(0x1A, 0x23, 0x7E);

    /**
     * The library's attributes, such as dotsColor and selectedDotColor, are not read from attrs.
     * The colours and the 8 dp size are fixed.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void attachTo(ViewPager pager) {
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount(), position);
            }
        };
        pager.addOnPageChangeListener(listener);
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> listener.onPageSelected(pager.getCurrentItem()));
        listener.onPageSelected(pager.getCurrentItem());
    }

    public void attachTo(ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showDots(pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount(), position);
            }
        });
        showDots(pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount(), pager.getCurrentItem());
    }

    /**
     * Unlike the library, the dots do not animate while the pager scrolls. Tapping a dot does not
     * change the page.
     */
    private void showDots(int count, int selected) {
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        for (int i = 0; i < count; i++) {
            View dot = getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(size / 2f);
            shape.setColor(i == selected ? SELECTED_DOT_COLOR : DOT_COLOR);
            dot.setBackground(shape);
            dot.getLayoutParams().width = i == selected ? size * 2 : size;
            dot.setSelected(i == selected);
        }
        requestLayout();
    }
}
