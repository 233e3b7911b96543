package bindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for slides_layout: holds the views that the screen's code reads.
 */
public final class SlidesLayoutBinding {
    public final ConstraintLayout root;
    public final TextView heading;
    public final ImageView image;

    public SlidesLayoutBinding(ConstraintLayout root, TextView heading, ImageView image) {
        this.root = root;
        this.heading = heading;
        this.image = image;
    }
}
