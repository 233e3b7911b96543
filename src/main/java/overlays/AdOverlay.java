package overlays;

import android.view.View;
import android.view.ViewGroup;

/**
 * An overlay that shows an ad's content view inside its container.
 */
public final class AdOverlay {
    public final ViewGroup container;
    public final View contentView;

    public AdOverlay(ViewGroup container, View contentView) {
        this.container = container;
        this.contentView = contentView;
    }

    /**
     * Hides the container; the flag tells whether the close came from the user.
     */
    public void close(boolean byUser) {
        container.setVisibility(View.GONE);
    }
}
