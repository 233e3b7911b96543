/*
 * Can build itself. inflate loads the layout and looks up the four child views by id, and the
 * constructor only stores them. The start, disconnect and info views are TextViews next to the
 * back ImageView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbetro.castscreenmirroring.R;

/**
 * View binding for activity_screen_mirror: holds the views that the screen mirroring screen reads.
 */
public final class ActivityScreenMirrorBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final TextView startMirroring;
    public final TextView disconnect;
    public final TextView info;

    public ActivityScreenMirrorBinding(ConstraintLayout root, ImageView back, TextView startMirroring, TextView disconnect, TextView info) {
        this.root = root;
        this.back = back;
        this.startMirroring = startMirroring;
        this.disconnect = disconnect;
        this.info = info;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must set root as content view
     * itself. An id missing from the layout leaves its field null. If the layout's top view isn't
     * a ConstraintLayout, the cast throws ClassCastException.
     */
    public static ActivityScreenMirrorBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_screen_mirror, null, false);
        // Lookups run in the constructor's argument order; the three TextView results are told
        // apart only by position.
        return new ActivityScreenMirrorBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.start_mirroring),
                root.findViewById(R.id.disconnect), root.findViewById(R.id.info));
    }
}
