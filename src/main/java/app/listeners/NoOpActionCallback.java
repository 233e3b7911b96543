/*
 * A single shared, stateless consent-form dismissal listener that ignores the outcome, including
 * any FormError, so closing the form triggers no follow-up.
 */
package app.listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

public final class NoOpActionCallback implements ConsentForm.OnConsentFormDismissedListener {

    public static final NoOpActionCallback INSTANCE = new NoOpActionCallback();

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
    }
}
