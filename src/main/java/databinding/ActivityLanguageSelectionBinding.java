/*
 * Stores the given views as they are and does no lookup of its own. After root, the fields and
 * constructor arguments follow the alphabetical order of their names: two ad containers, a
 * progress bar, the list and the select image.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for activity_language_selection: holds the views that the screen's code reads.
 */
public final class ActivityLanguageSelectionBinding {
    public final ConstraintLayout root;
    /**
     * A RelativeLayout, while adView2 is a FrameLayout; the two ad containers differ in type.
     */
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * An ImageView, not a button or a text.
     */
    public final ImageView select;

    public ActivityLanguageSelectionBinding(ConstraintLayout root, RelativeLayout adView, FrameLayout adView2, ProgressBar progressBar, RecyclerView recyclerView, ImageView select) {
        this.root = root;
        this.adView = adView;
        this.adView2 = adView2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.select = select;
    }
}
