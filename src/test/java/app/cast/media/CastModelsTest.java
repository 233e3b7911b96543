/*
 * Checks the cast model classes. Each model is written to a Parcel and rebuilt through its
 * CREATOR, and the copy is compared with the source. Other tests check how LaunchOptions derives
 * its language from the default locale, how the builder side of RequestCollapser validates AES-EAX
 * sizes, and how its request side holds back a second request with the same cache key until the
 * first is resent.
 */
package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.CacheWorker;
import app.ads.QueuedRequest;

@RunWith(RobolectricTestRunner.class)
public class CastModelsTest {
    /**
     * The creator is untyped, so the result is cast back to the source's type. Passing a creator
     * for another class would fail at that cast or later in the caller.
     */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The write leaves the position at the end, so the position is rewound for the creator to
        // read from the start.
        parcel.setDataPosition(0);
        @SuppressWarnings("unchecked")
        T read = (T) creator.createFromParcel(parcel);
        // The parcel is recycled only after the model has been read out of it.
        parcel.recycle();
        return read;
    }

    @Test
    public void modelsRoundTripThroughAParcel() throws Exception {
        LaunchOptions launch = new LaunchOptions(true, "de-DE", true, new ChannelInfo("k", "v"));
        assertEquals(launch, roundTrip(launch, LaunchOptions.CREATOR));
        assertEquals(new JoinOptions(2), roundTrip(new JoinOptions(2), JoinOptions.CREATOR));
        assertEquals(new MediaLiveSeekableRange(-5, 3000, true, false),
                roundTrip(new MediaLiveSeekableRange(0, 3000, true, false), MediaLiveSeekableRange.CREATOR));
        MediaLoadRequestData load = new MediaLoadRequestData(new MediaInfo.Builder("u").setStreamType(2).build(),
                new StreamInfo("q"), false, 7, 1.5, new long[] {3}, new JSONObject("{\"a\":1}"), "c", "url", "cr",
                "atv", 9);
        assertEquals(load, roundTrip(load, MediaLoadRequestData.CREATOR));

        MediaInfoData status = new MediaInfoData(null, 4, 1, 1.0, 3, 2, 900, 0, 1.0, false, null, 6, 0, null, 0, null, true,
                null, null, null, null);
        MediaInfoData read = roundTrip(status, MediaInfoData.CREATOR);
        // Only some fields are compared. The expected values are the constructor's 5th, 6th, 12th,
        // 17th and 7th arguments (3, 2, 6, true and 900), the last one read back as a long.
        assertEquals(Arrays.asList(3, 2, 6, true, 900L), Arrays.asList(read.playerState, read.idleReason,
                read.adBreakState, read.mediaQueueActive, read.getStreamPosition()));

        NotificationOptions notification = new NotificationOptions(NotificationOptions.DEFAULT_ACTIONS,
                NotificationOptions.DEFAULT_COMPAT_VIEW_ACTION_INDICES, 10000, null, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, null);
        // The LaunchOptions and a NotificationOptions with a 10000 ms skip step are nested inside
        // CastOptions. The checks below show that both survive inside the outer parcel.
        CastOptions options = new CastOptions("CC1AD845", new ArrayList<>(), false, launch, true,
                new CastMediaOptions("receiver", null, null, notification, false, false), true, 0.05, false);
        CastOptions readOptions = roundTrip(options, CastOptions.CREATOR);
        assertEquals(launch, readOptions.getLaunchOptions());
        assertEquals(10000, readOptions.getCastMediaOptions().getNotificationOptions().getSkipStepMs());
    }

    @Test
    public void launchOptionsTakeTheLanguageTagFromTheLocale() {
        // The default locale is process-wide, so it is saved here and restored in finally.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("en", "US", "POSIX"));
            // The language is the locale's BCP 47 tag: language, region and variant joined by
            // hyphens, or just the language when no region is set.
            assertEquals("en-US-POSIX", new LaunchOptions().language);
            Locale.setDefault(new Locale("fr"));
            assertEquals("fr", new LaunchOptions().language);
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void eaxBuilderChecksItsSizes() throws Exception {
        // A 20-byte key size is refused with InvalidAlgorithmParameterException, and a 13-byte IV
        // size with a GeneralSecurityException.
        assertThrows(InvalidAlgorithmParameterException.class, () -> new RequestCollapser().setKeySize(20));
        assertThrows(GeneralSecurityException.class, () -> new RequestCollapser().setIvSize(13));
        // Building with a key size but no IV size fails, with the exact message checked below.
        GeneralSecurityException missing = assertThrows(GeneralSecurityException.class,
                () -> new RequestCollapser().setKeySize(16).build());
        assertEquals("IV size is not set", missing.getMessage());
        // A 32-byte key, a 12-byte IV and a 16-byte tag build parameters that report those same
        // sizes back.
        AesEaxParameters parameters = new RequestCollapser().setKeySize(32).setIvSize(12).useTagSize16().build();
        assertEquals(Arrays.asList(32, 12, 16), Arrays.asList(parameters.getKeySizeBytes(), parameters.getIvSizeBytes(),
                parameters.getTagSizeBytes()));
    }

    @Test
    public void requestsOfOneCacheKeyWaitForTheFirst() throws Exception {
        LinkedBlockingQueue<QueuedRequest> queue = new LinkedBlockingQueue<>();
        RequestCollapser collapser = new RequestCollapser(new CacheWorker(), queue, null);
        QueuedRequest first = new QueuedRequest("key");
        QueuedRequest second = new QueuedRequest("key");
        // The first request for a key is not held and marks the key as in flight, so a second
        // request with that key is held.
        assertEquals(false, collapser.holdIfInFlight(first));
        assertEquals(true, collapser.holdIfInFlight(second));
        // Resending the first request releases the held one onto the queue. Resending the second
        // then clears the key, so a fresh request for it is not held.
        collapser.resendRequest(first);
        assertEquals(second, queue.poll());
        collapser.resendRequest(second);
        assertEquals(false, collapser.holdIfInFlight(new QueuedRequest("key")));
    }
}
