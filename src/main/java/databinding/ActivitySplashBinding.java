/*
 * Stores the given views as they are and does no lookup of its own: two Lottie animations and
 * three text views.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for activity_splash: holds the views that the screen's code reads.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    /**
     * A Lottie animation view despite the image-like name.
     */
    public final LottieAnimationView imageView10;
    public final LottieAnimationView loading;
    public final TextView textView;
    public final TextView textView14;
    /**
     * Differs from textView only in letter case; the two are separate fields holding separate
     * views, and the constructor's position decides which is which.
     */
    public final TextView textview;

    public ActivitySplashBinding(ConstraintLayout root, LottieAnimationView imageView10, LottieAnimationView loading, TextView textView, TextView textView14, TextView textview) {
        this.root = root;
        this.imageView10 = imageView10;
        this.loading = loading;
        this.textView = textView;
        this.textView14 = textView14;
        this.textview = textview;
    }
}
