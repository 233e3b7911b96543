/*
 * Holds view references only. The constructor stores each argument as given, with no lookup and no
 * null check, so whoever builds it must pass the views of that layout. The pager here is
 * ViewPager2, with a dots indicator and a progress bar beside it.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for activity_on_boarding2: holds the views that the screen's code reads.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView cross;
    public final DotsIndicator dotsIndicator;
    public final TextView getStarted;
    public final ConstraintLayout main;
    public final ProgressBar progressBar;
    public final ViewPager2 slidesPager;

    /**
     * Arguments come in field order; swapping the two ConstraintLayouts, root and main, still
     * compiles but binds the wrong views.
     */
    public ActivityBinding(ConstraintLayout root, ImageView cross, DotsIndicator dotsIndicator, TextView getStarted, ConstraintLayout main, ProgressBar progressBar, ViewPager2 slidesPager) {
        this.root = root;
        this.cross = cross;
        this.dotsIndicator = dotsIndicator;
        this.getStarted = getStarted;
        this.main = main;
        this.progressBar = progressBar;
        this.slidesPager = slidesPager;
    }
}
