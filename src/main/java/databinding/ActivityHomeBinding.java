/*
 * Stores the given views as they are and does no lookup of its own. After root, the fields and
 * constructor arguments follow the alphabetical order of their names.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for activity_home: holds the views that the screen's code reads.
 */
public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final CardView casting;
    public final CardView controls;
    /**
     * A TextView here, whereas the casting screen's premium is a Lottie animation view.
     */
    public final TextView premium;
    public final CardView remote;
    public final CardView settings;
    public final TextView textView5;

    /**
     * The four CardViews casting, controls, remote and settings are interchangeable to the
     * compiler, so only their position binds them.
     */
    public ActivityHomeBinding(ConstraintLayout root, RelativeLayout adView, FrameLayout adView2, CardView casting, CardView controls, TextView premium, CardView remote, CardView settings, TextView textView5) {
        this.root = root;
        this.adView = adView;
        this.adView2 = adView2;
        this.casting = casting;
        this.controls = controls;
        this.premium = premium;
        this.remote = remote;
        this.settings = settings;
        this.textView5 = textView5;
    }
}
