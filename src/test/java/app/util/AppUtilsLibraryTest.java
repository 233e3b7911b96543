/*
 * Unit tests, run under Robolectric, for many separate AppUtils helpers: permission checks, binary
 * searches and capacities, system property parsing, completion states, device merging, property
 * list parsing, Bundle and binder helpers, Tink keyset reading and WebView feature lookup. Each
 * test pins results on small inputs and checks the exception a helper throws on bad input. Each
 * test builds its own inputs; only the system properties l3.value and l3.flag stay set after a
 * test.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;

import com.dd.plist.BinaryPropertyListWriter;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import app.ads.KeysetContainer;
import app.ads.KeysetInput;
import app.ads.LegacyKey;
import app.device.Device;
import app.device.DeviceRoute;
import coroutines.CompletedWithHandler;
import coroutines.FailedState;
import functions.CancellationCallback;
import outcome.Outcomes;
import plist.PlistFormatException;
import result.Failures;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsLibraryTest {

    @Test
    public void checkSelfPermissionTellsGrantedFromDenied() {
        Application app = RuntimeEnvironment.getApplication();
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED; Robolectric
        // denies the camera until the shadow grants it.
        assertEquals(-1, AppUtils.checkSelfPermission(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, AppUtils.checkSelfPermission(app, Manifest.permission.CAMERA));
    }

    @Test
    public void searchesAndCapacities() {
        // Read as a used length of 3 and a key of 4: 4 would go at index 2, between 3 and 5, and
        // -(2)-1 gives -3.
        assertEquals(-3, AppUtils.binarySearchInt(new int[]{1, 3, 5}, 3, 4));
        // Here the key 3 is found, at index 1.
        assertEquals(1, AppUtils.binarySearchLong(new long[]{1, 3, 5}, 3, 3));
        assertEquals(5, AppUtils.idealIntCapacity(5));
        // 5 is kept but 6 becomes 13, so the capacity is not simply the next power of two.
        assertEquals(13, AppUtils.idealIntCapacity(6));
        assertEquals(6, AppUtils.idealLongCapacity(3));
        // Characters alternate starting with the first string, so a first string one longer than
        // the second fills the last slot: a, b, c, d, e.
        assertEquals("abcde", AppUtils.interleaveChars("ace", "bd"));
        try {
            // A 1-character first string with a 3-character second one cannot alternate and throws
            // IllegalArgumentException.
            AppUtils.interleaveChars("a", "bcd");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void systemPropertiesAreParsedAndRangeChecked() {
        // An unset property yields the given default.
        assertEquals(7L, AppUtils.getLongProperty("l3.unset", 7L));
        System.setProperty("l3.value", "-12");
        // With bounds from Long.MIN_VALUE to 0, the negative -12 is accepted.
        assertEquals(-12L, AppUtils.getLongPropertyInRange("l3.value", 0, Long.MIN_VALUE, 0));
        assertEquals(1, AppUtils.getIntProperty("l3.unset", 1, 0, 10, 0));
        // A trailing letter, a lone minus sign and an empty value all fail; only
        // IllegalStateException is caught, so a NumberFormatException would fail the test.
        for (String bad : new String[]{"12x", "-", ""}) {
            System.setProperty("l3.value", bad);
            try {
                AppUtils.getLongProperty("l3.value", 1);
                fail(bad);
            } catch (IllegalStateException expected) {
            }
        }
        System.setProperty("l3.value", "-12");
        try {
            // -12 parses but the two-argument form rejects it, so its own range excludes -12,
            // unlike the explicit bounds above.
            AppUtils.getLongProperty("l3.value", 1);
            fail();
        } catch (IllegalStateException expected) {
        }
        System.setProperty("l3.flag", "TRUE");
        // Boolean parsing ignores case, so TRUE reads as true.
        assertTrue(AppUtils.getBooleanProperty("l3.flag", false));
    }

    @Test
    public void completionStatesKeepTheHandlerOrTheFailure() {
        CancellationCallback callback = cause -> { };
        // A value with a cancellation callback is wrapped in CompletedWithHandler, which keeps the
        // value as its result.
        CompletedWithHandler done = (CompletedWithHandler) AppUtils.toCompletionState("v", callback);
        assertEquals("v", done.result);
        // Without a callback the value itself is the completion state, with no wrapper.
        assertEquals("v", AppUtils.toCompletionState("v", null));
        RuntimeException error = new RuntimeException();
        // A failure from Failures.createFailure becomes a FailedState holding the same exception
        // object, and unwrapFailure turns it back into an outcome whose exception is again that
        // object.
        FailedState failed = (FailedState) AppUtils.toCompletionState(Failures.createFailure(error), callback);
        assertSame(error, failed.cause);
        assertSame(error, Outcomes.exceptionOrNull(AppUtils.unwrapFailure(failed)));
    }

    @Test
    public void amazonTypeAndRoutesMerge() {
        Device device = new Device();
        // The call returns the type held before it: null at first, still null when tv is stored,
        // then tv on the third call.
        assertNull(AppUtils.setAmazonDeviceType(device, null));
        assertNull(AppUtils.setAmazonDeviceType(device, "tv"));
        assertEquals("tv", AppUtils.setAmazonDeviceType(device, null));
        Device other = new Device();
        DeviceRoute route = new DeviceRoute();
        route.ipv4 = "127.0.0.1";
        other.putRoute("inet", route);
        // mergeEntry reports whether the target changed: the first merge copies the inet route in,
        // an identical second merge changes nothing, and a new hostname on the source route
        // reports a change again and is copied.
        assertTrue(AppUtils.mergeEntry(device, other, "inet"));
        assertFalse(AppUtils.mergeEntry(device, other, "inet"));
        route.hostname = "tv.local";
        assertTrue(AppUtils.mergeEntry(device, other, "inet"));
        assertEquals("tv.local", device.routes.get("inet").hostname);
        // Merging a null route reports no change.
        assertFalse(AppUtils.mergeRoute(route, null));
    }

    @Test
    public void propertyListsOfEachFormatAreRead() throws Exception {
        NSDictionary dict = new NSDictionary();
        dict.put("name", "tv");
        dict.put("ports", new NSArray(NSObject.fromJavaObject(8009), NSObject.fromJavaObject(true)));
        // The XML, XML with a UTF-8 byte order mark, binary and ASCII forms below all describe the
        // same dict, so each must parse to an equal NSDictionary.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
                + "<plist version=\"1.0\"><dict><key>name</key><string>tv</string><key>ports</key><array><integer>8009</integer><true/></array></dict></plist>";
        assertEquals(dict, AppUtils.parsePropertyList(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(dict, AppUtils.parsePropertyList(("\uFEFF" + xml).getBytes(StandardCharsets.UTF_8)));
        assertEquals(dict, AppUtils.parsePropertyList(BinaryPropertyListWriter.writeToArray(dict)));
        // In the ASCII form <*I...> marks an integer and <*BY> a true boolean, which lets it carry
        // the number and flag the dict holds.
        assertEquals(dict, AppUtils.parsePropertyList(" {name = tv; ports = (<*I8009>, <*BY>);}".getBytes(StandardCharsets.UTF_8)));
        // Whitespace alone parses to null rather than throwing.
        assertNull(AppUtils.parsePropertyList("  \n".getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, AppUtils.detectPlistFormat(new ByteArrayInputStream("bplist00".getBytes(StandardCharsets.UTF_8)), 0));
        try {
            // Text that fits none of the formats throws PlistFormatException.
            AppUtils.parsePropertyList("hello".getBytes(StandardCharsets.UTF_8));
            fail();
        } catch (PlistFormatException expected) {
        }
    }

    @Test
    public void bundleAndBinderHelpers() {
        Bundle bundle = new Bundle();
        // putValue stores under the key value, which the next line reads back.
        AppUtils.putValue(bundle, 3L);
        assertEquals(3L, AppUtils.getConditionalValue(bundle, "value", Long.class, 0L));
        // A missing key returns the default.
        assertEquals("d", AppUtils.getConditionalValue(bundle, "missing", String.class, "d"));
        try {
            // A stored value of another type throws IllegalStateException instead of falling back
            // to the default.
            AppUtils.getConditionalValue(bundle, "value", String.class, "d");
            fail();
        } catch (IllegalStateException expected) {
        }
        // A one-element array lets the lambda count its calls, since captured locals must be
        // effectively final.
        final int[] calls = {0};
        // The callable throws SecurityException on its first run and returns ok on its second, so
        // callAsSelf runs it again after that exception.
        assertEquals("ok", AppUtils.callAsSelf(() -> {
            if (calls[0]++ == 0) {
                throw new SecurityException();
            }
            return "ok";
        }));
        assertArrayEquals(new byte[]{1, 2}, readAll(new byte[]{1, 2}));
    }

    /**
     * Builds a keyset key with one byte of SYMMETRIC data under a test type URL, with the given
     * id, status and output prefix.
     */
    private static Keyset.Key key(int id, KeyStatusType status, OutputPrefixType prefix) {
        KeyData data = KeyData.newBuilder().setTypeUrl("type.googleapis.com/test.Key").setValue(ByteString.copyFrom(new byte[]{1}))
                .setKeyMaterialType(KeyData.KeyMaterialType.SYMMETRIC).build();
        return Keyset.Key.newBuilder().setKeyId(id).setStatus(status).setOutputPrefixType(prefix).setKeyData(data).build();
    }

    @Test
    public void keysetKeysWithoutParserAreLegacyAndUnknownStatusGivesNoEntry() throws Exception {
        // Key 1 is enabled and primary, key 2 is disabled with a RAW prefix, and key 3 has
        // UNKNOWN_STATUS.
        Keyset keyset = Keyset.newBuilder().setPrimaryKeyId(1).addKey(key(1, KeyStatusType.ENABLED, OutputPrefixType.TINK))
                .addKey(key(2, KeyStatusType.DISABLED, OutputPrefixType.RAW)).addKey(key(3, KeyStatusType.UNKNOWN_STATUS, OutputPrefixType.TINK)).build();
        KeysetContainer read = AppUtils.readKeyset(new KeysetInput(new ByteArrayInputStream(keyset.toByteArray())));
        // Both the enabled and the disabled key come back as LegacyKey, whatever their prefix
        // type.
        assertTrue(read.entries.get(0).key instanceof LegacyKey);
        assertTrue(read.entries.get(1).key instanceof LegacyKey);
        // The UNKNOWN_STATUS key keeps its slot as a null entry, so indexes still follow the
        // keyset's order.
        assertNull(read.entries.get(2));
        try {
            // An empty stream holds no keyset and throws GeneralSecurityException.
            AppUtils.readKeyset(new KeysetInput(new ByteArrayInputStream(new byte[0])));
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void webViewFeaturesAreFoundByName() {
        // Features are looked up by their string name; a known one reports true here.
        assertTrue(AppUtils.hasFeature("VISUAL_STATE_CALLBACK"));
        try {
            AppUtils.hasFeature("NO_SUCH_FEATURE");
            fail();
        } catch (RuntimeException expected) {
            // An unknown name throws with a message that names it.
            assertEquals("Unknown feature NO_SUCH_FEATURE", expected.getMessage());
        }
    }

    /**
     * Wraps the checked IOException in AssertionError, so the calling test needs no throws clause.
     */
    private static byte[] readAll(byte[] data) {
        try {
            return AppUtils.readAllBytes(new ByteArrayInputStream(data));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
