/*
 * Stores the given views as they are and does no lookup of its own.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for activity_on_boarding: holds the views that the screen's code reads.
 */
public final class ActivityOnBoardingBinding {
    public final ConstraintLayout root;
    public final DotsIndicator dotsIndicator;
    public final TextView getStarted;
    /**
     * The older ViewPager, while the activity_on_boarding2 binding holds a ViewPager2.
     */
    public final ViewPager slider;

    /**
     * Each argument has a distinct type after root, so a swap fails to compile.
     */
    public ActivityOnBoardingBinding(ConstraintLayout root, DotsIndicator dotsIndicator, TextView getStarted, ViewPager slider) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.getStarted = getStarted;
        this.slider = slider;
    }
}
