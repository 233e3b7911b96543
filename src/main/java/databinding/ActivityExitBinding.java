/*
 * Stores the given views as they are and does no lookup of its own. The native ad's template and
 * its shimmer placeholder sit beside the screen's four cards and its back arrow.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * View binding for activity_exit: holds the views that the screen's code reads.
 */
public final class ActivityExitBinding {
    public final ConstraintLayout root;
    public final FrameLayout adView2;
    public final ImageView back;
    public final CardView controls;
    public final CardView exitBtn;
    /**
     * A TemplateView of the native ad templates library, which renders a native ad.
     */
    public final TemplateView template;
    public final CardView remote;
    public final CardView settings;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Unlike most bindings here the order isn't alphabetical: template comes between exitBtn and
     * remote. The four CardView arguments compile in any order, so position alone decides which
     * card each field gets.
     */
    public ActivityExitBinding(ConstraintLayout root, FrameLayout adView2, ImageView back, CardView controls, CardView exitBtn, TemplateView template, CardView remote, CardView settings, ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.adView2 = adView2;
        this.back = back;
        this.controls = controls;
        this.exitBtn = exitBtn;
        this.template = template;
        this.remote = remote;
        this.settings = settings;
        this.shimmerLayout = shimmerLayout;
    }
}
