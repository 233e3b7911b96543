/*
 * Reads the Cast options provider's class name from the app's manifest meta-data and builds that
 * class reflectively with its no-argument constructor. It then checks the CastOptions it returns:
 * the receiver application id, the media intent receiver, the notification's skip step and no
 * additional session providers.
 */
package com.pelbetro.castscreenmirroring.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.cast.framework.CastOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cast.session.SessionProvider;

@RunWith(RobolectricTestRunner.class)
public class CastOptionsProviderTest {

    @Test
    public void theManifestNamesTheProviderThatGivesTheCastOptions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        // The lookup fails if the meta-data names no existing class, and the cast fails if the
        // class is not a SessionProvider, so both are checked before any option.
        SessionProvider provider = (SessionProvider) Class.forName(name).getDeclaredConstructor().newInstance();

        CastOptions options = provider.getCastOptions(context);
        assertEquals("CC1AD845", options.getReceiverApplicationId());
        assertEquals("com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                options.getCastMediaOptions().getMediaIntentReceiverClassName());
        // 10000 ms is the step the media notification's skip buttons move playback by.
        assertEquals(10000, options.getCastMediaOptions().getNotificationOptions().getSkipStepMs());
        assertNull(provider.getAdditionalSessionProviders(context));
    }
}
