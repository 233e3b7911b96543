package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back arrow; the type picks the action. 1: the same as the system Back button.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public BackClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 1) {
            activity.onBackPressed();
        }
    }
}
