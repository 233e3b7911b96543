package app.remote;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// No-op callback for the form shown by ConsentFormClick
public final class NoOpFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public static final NoOpFormListener INSTANCE = new NoOpFormListener();

    @Override
    public final void onConsentFormDismissed(FormError formError) {
    }
}
