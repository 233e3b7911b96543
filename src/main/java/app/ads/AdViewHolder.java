package app.ads;

import android.view.View;

/**
 * An ad view that keeps the Android view it shows.
 */
public final class AdViewHolder implements AdView {
    public final View view;

    public AdViewHolder(View view) {
        this.view = view;
    }
}
