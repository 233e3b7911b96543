/*
 * Click listener for the casting screen's back button that hands the click to the host activity's
 * back handling.
 */
package app.remote;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final CastingFragment host;

    public BackButtonListener(CastingFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.requireActivity().onBackPressed();
    }
}
