package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for fragment_casting: holds the views that the screen's code reads.
 */
public final class CastingBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final LottieAnimationView premiumButton;

    public CastingBinding(ConstraintLayout root, ImageView backButton, LottieAnimationView premiumButton) {
        this.root = root;
        this.backButton = backButton;
        this.premiumButton = premiumButton;
    }
}
