package app.splash;

import android.widget.Toast;

import com.pelbetro.castscreenmirroring.R;
import com.pelbetro.castscreenmirroring.activities.HomeActivity;
import com.pelbetro.castscreenmirroring.activities.PremiumActivity;

/**
 * Delayed step of a screen; the type picks it. 4: Home's double-back window closes. 5: the
 * restore asked by a user who was not premium is answered from what the purchase query found.
 */
public final class DelayedStarter implements Runnable {
    public final Object owner;
    public final int type;

    public DelayedStarter(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 4) {
            ((HomeActivity) owner).backPressCount = 0;
        } else {
            PremiumActivity activity = (PremiumActivity) owner;
            if (activity.isPremiumPurchased) {
                Toast.makeText(activity, activity.getString(R.string.toast), Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
            } else {
                Toast.makeText(activity, activity.getString(R.string.nopurchases), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
