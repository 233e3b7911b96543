/*
 * Mostly static helpers used across the app: turning a serialized keyset into parsed key entries,
 * checking a runtime permission together with its app op, reading boolean and numeric system
 * properties with range checks, merging device route records, and detecting and parsing property
 * lists in XML, binary and ASCII form. parsePropertyList relies on detectPlistFormat receiving a
 * mark-capable stream and resetting it, so the chosen parser reads the data from its first byte.
 * The class also holds shared instances, empty arrays and single-attribute id arrays.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.pelbetro.castscreenmirroring.R;

import platform.PropertyHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import app.ads.AdsAdapter;
import app.ads.AdsCallback;
import app.ads.AdsTransformer;
import app.ads.KeySerialization;
import app.ads.KeysetContainer;
import app.ads.KeysetData;
import app.ads.KeysetEntry;
import app.ads.KeysetInput;
import app.ads.KeysetKey;
import app.ads.LegacyKey;
import app.ads.ParserKey;
import app.ads.PrefixType;
import app.ads.ProtoExtensions;
import app.ads.SerializerRegistry;
import app.ads.SerializerRegistryHolder;

import app.device.Device;
import app.device.ExtraInfo;
import app.device.DeviceExInfo;
import app.device.DeviceRoute;

import common.Lists;
import compat.AppOpsHelper;
import compat.AppOpsHelper29;
import coroutines.CompletedWithHandler;
import coroutines.FailedState;
import crypto.CryptoKey;
import functions.CancellationCallback;
import lang.Comparisons;
import app.common.Logger;
import measurement.BinderCall;
import measurement.UploadFlags;
import outcome.Outcomes;
import com.dd.plist.ASCIIPropertyListParser;
import plist.BinaryPlistParser;
import plist.PlistFormatException;
import com.dd.plist.NSObject;
import plist.XmlPlistParser;
import result.Failures;
import strings.StringConcat;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import text.Radix;
import web.Feature;
import web.FeatureInfo;
import web.KnownFeatures;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public final class AppUtils implements ValueSupplier, Continuation, PurchasesUpdatedListener {

    public static String firstString = "";
    public static String secondString = "";
    public static String thirdString = "";
    public static String fourthString = "";
    public static String fifthString = "";
    public static boolean enabled = true;

    /**
     * Shared instance; altInstance and otherInstance below are further separate instances of the
     * same class.
     */
    public static final AppUtils instance = new AppUtils();

    public static final AdsCallback callback = new AdsCallback();
    public static final AdsTransformer transformer = new AdsTransformer(1);
    public static final AdsAdapter adapter = new AdsAdapter(0);

    public static final AppUtils altInstance = new AppUtils();
    public static final AppUtils otherInstance = new AppUtils();

    /**
     * Shared zero-length arrays, so callers can hand back an empty result without allocating one.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final int[] NAME_ATTRS = new int[]{
            android.R.attr.name
    };
    public static final int[] NAME_ATTRS_COPY = new int[]{
            android.R.attr.name
    };
    public static final int[] NAV_HOST_ATTRS = {
            R.attr.defaultNavHost
    };

    /**
     * Parses a keyset from input.stream and closes the stream even if parsing throws, then turns
     * each listed key into a KeysetEntry. A key whose conversion throws GeneralSecurityException,
     * including one with an unaccepted status, is kept as a null entry, so the entry list matches
     * the keyset's key list in size and order. A keyset with no keys throws instead of giving an
     * empty container.
     */
    public static KeysetContainer readKeyset(KeysetInput input) throws IOException, GeneralSecurityException {
        KeysetData keyset;
        try {
            keyset = KeysetData.parseFrom((InputStream) input.stream, ProtoExtensions.EMPTY);
        } finally {
            ((InputStream) input.stream).close();
        }
        if (keyset.getKeyCount() > 0) {
            ArrayList<KeysetEntry> entries = new ArrayList<KeysetEntry>(keyset.getKeyCount());
            Iterator<KeysetKey> iterator = keyset.getKeyList().iterator();

            while (iterator.hasNext()) {
                KeysetKey next = iterator.next();
                next.getKeyId();
                try {
                    int keyId = next.getKeyId();
                    // RAW-prefixed keys carry no id requirement, and any other prefix type binds
                    // the serialization to the key's id; for example key id 42 with a non-RAW
                    // prefix gives idRequirement 42.
                    Integer idRequirement = next.getOutputPrefixType() == PrefixType.RAW ? null : Integer.valueOf(keyId);
                    KeySerialization serialization = KeySerialization.create(next.getKeyData().getTypeUrl(),
                            next.getKeyData().getValue(),
                            next.getKeyData().getKeyMaterialType(),
                            next.getOutputPrefixType(),
                            idRequirement
                    );
                    // A null global registry stops the whole read with NullPointerException from
                    // requireNonNull, because only GeneralSecurityException is caught per key.
                    SerializerRegistryHolder holder = SerializerRegistryHolder.GLOBAL;
                    SerializerRegistry registry = (SerializerRegistry) holder.registry.get();
                    Objects.requireNonNull(registry);
                    ParserKey parserKey = new ParserKey(KeySerialization.class, serialization.objectIdentifier);
                    // keys without a registered parser are wrapped as legacy keys
                    CryptoKey key = !registry.parserMap.containsKey(parserKey)
                            ? new LegacyKey(serialization)
                            : holder.parseKey(serialization);
                    // Only ordinals 1, 2 and 3 of the status enum are accepted; any other, such as
                    // 0, makes this key fail and become a null entry.
                    int status = next.getStatus().ordinal();
                    if (status != 1 && status != 2 && status != 3) {
                        throw new GeneralSecurityException("Unknown key status");
                    }
                    keyset.getPrimaryKeyId();
                    entries.add(new KeysetEntry(key));
                } catch (GeneralSecurityException e) {
                    entries.add(null);
                }
            }
            // The entry list is wrapped unmodifiable before it goes into the container with the
            // parsed keyset.
            return new KeysetContainer(keyset, Collections.unmodifiableList(entries));
        }
        throw new GeneralSecurityException("empty keyset");
    }

    // returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied
    public static int checkSelfPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A denied permission returns -1 at once; the app op is looked at only when the permission
        // itself is granted.
        int checkPermission = context.checkPermission(permission, pid, uid);
        int result = -1;
        if (checkPermission != -1) {
            // A permission with no app op mapping counts as granted once checkPermission passes.
            String op = AppOpsHelper.permissionToOp(permission);
            if (op != null) {
                // With no package name on the context, the first package registered for this uid
                // is used; a uid with no packages gives -1.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackage = context.getPackageName();
                int opResult;
                // For this app's own uid and package on API 29 and later, the op is checked for
                // the binder calling uid first and then for this uid under the context's op
                // package name, and both must give 0; every other case notes the op through a
                // proxy call.
                if (currentUid == uid && Objects.equals(currentPackage, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = AppOpsHelper29.getAppOpsManager(context);
                        opResult = AppOpsHelper29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName);
                        if (opResult == 0) {
                            opResult = AppOpsHelper29.checkOpNoThrow(manager, op, uid, AppOpsHelper29.getOpPackageName(context));
                        }
                    } else {
                        opResult = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), op, packageName);
                    }
                } else {
                    opResult = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), op, packageName);
                }
                // Any non-zero op mode maps to -2, whatever the reason for the refusal.
                if (opResult != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    /**
     * Returns the current value of the upload flags held by UploadFlags.INSTANCE, read fresh on
     * each call.
     */
    @Override
    public Object getValue() {
        FlagContext context = FlagContexts.DEFAULT;
        return UploadFlags.INSTANCE.flags().currentValue();
    }

    /**
     * Returns other when name is absent or mapped to null. A present value must be an instance of
     * clazz or a subclass of it, otherwise IllegalStateException names the field, the expected
     * type and the actual type; for example a Long stored where String is expected throws.
     */
    public static Object getConditionalValue(Bundle bundle, String name, Class clazz, Object other) {
        Object value = bundle.get(name);
        if (value == null) {
            return other;
        }
        if (clazz.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{name, clazz.getCanonicalName(), value.getClass().getCanonicalName()}));
    }

    /**
     * Runs the call once under the current binder identity. Only if that throws SecurityException
     * is it run again with the calling identity cleared, so it runs as this process; the earlier
     * identity is restored even if the retry throws. Any other exception from the first call
     * propagates.
     */
    public static Object callAsSelf(BinderCall task) {
        try {
            return task.call();
        } catch (SecurityException ignored) {
            long identity = Binder.clearCallingIdentity();
            try {
                return task.call();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }

    /**
     * Stores value under the fixed key "value": Double and Long keep their numeric type, and
     * anything else, including Integer, is stored as its toString text. A null value throws
     * NullPointerException at toString.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Searches the first size elements of a, which must be sorted ascending, and returns a
     * matching index, any one of several duplicates. When absent it returns the complement of the
     * insertion point, so a negative result always means not found; searching 5 in {1, 3, 7} ends
     * with lo 2 and returns ~2, which is -3.
     */
    public static int binarySearchInt(int[] a, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid; // value found
            }
        }
        return ~lo; // value not present
    }

    /**
     * Same search as binarySearchInt over a long array, with the same negative encoding of the
     * insertion point.
     */
    public static int binarySearchLong(long[] a, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = a[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid; // value found
            }
        }
        return ~lo; // value not present
    }

    /**
     * Null-tolerant equality: two nulls are equal, and a null first argument equals nothing else.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }

    /**
     * Rounds a requested int count up to whatever fits in a power-of-two byte block less 12 bytes.
     * Need 5 is 20 bytes: 16-12=4 is too small, 32-12=20 fits, so the result is 5. Need 6 is 24
     * bytes, passes over 20 and lands on 64-12=52, giving 13. If nothing fits before the shift
     * reaches 32, the unrounded byte count is used.
     */
    public static int idealIntCapacity(int need) {
        int bytes = need * 4;
        int shift = 4;
        while (true) {
            if (shift >= 32) {
                break;
            }
            int capacity = (1 << shift) - 12;
            if (bytes <= capacity) {
                bytes = capacity;
                break;
            }
            shift++;
        }

        return bytes / 4;
    }

    /**
     * Same rounding as idealIntCapacity with 8-byte elements; need 2 is 16 bytes, which first fits
     * 32-12=20, and 20/8 gives 2.
     */
    public static int idealLongCapacity(int need) {
        int bytes = need * 8;
        int shift = 4;
        while (true) {
            if (shift >= 32) {
                break;
            }
            int capacity = (1 << shift) - 12;
            if (bytes <= capacity) {
                bytes = capacity;
                break;
            }
            shift++;
        }
        return bytes / 8;
    }

    /**
     * 0 is the input type with no class set, so any other value means the field accepts some kind
     * of input.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Every bit of source must be set in the event's source, not just one of them.
     */
    public static boolean hasSource(MotionEvent ev, int source) {
        return (ev.getSource() & source) == source;
    }

    /**
     * Alternates characters starting with input1, which must be as long as input2 or exactly one
     * longer; otherwise IllegalArgumentException. For example "ace" and "bd" give "abcde".
     */
    public static String interleaveChars(String input1, String input2) {
        int difference = input1.length() - input2.length();
        if (!(difference >= 0 && difference <= 1)) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(input1.length() + input2.length());
        for (int i = 0; i < input1.length(); ++i) {
            builder.append(input1.charAt(i));
            if (input2.length() > i) {
                builder.append(input2.charAt(i));
            }
        }

        return builder.toString();
    }

    /**
     * Reads in 2048-byte chunks until read returns -1 and returns everything read; the stream is
     * left open.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int read;
        while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, read);
        }
        return baos.toByteArray();
    }

    /**
     * Turns a FailedState into a failure result carrying its cause and returns any other object
     * unchanged, reversing toCompletionState's failure wrapping.
     */
    public static final Object unwrapFailure(Object obj) {
        return obj instanceof FailedState ? Failures.createFailure(((FailedState) obj).cause) : obj;
    }

    /**
     * Returns null both when the property is unset and when reading it throws SecurityException,
     * so callers fall back to their defaults in either case.
     */
    public static final String getSystemProperty(String propertyName) {
        int init = PropertyHelper.INIT;
        try {
            return System.getProperty(propertyName);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Any present value other than "true" in any letter case gives false; only an absent property
     * gives defaultVal.
     */
    public static final boolean getBooleanProperty(String name, boolean defaultVal) {
        String prop = getSystemProperty(name);
        return prop != null ? Boolean.parseBoolean(prop) : defaultVal;
    }

    /**
     * Flag bit 4 raises the lower bound to 1 and flag bit 8 lifts the upper bound to
     * Integer.MAX_VALUE. The parsed long is range-checked against int bounds, so the cast cannot
     * lose a checked value.
     */
    public static int getIntProperty(String name, int defaultVal, int min, int max, int flags) {
        min = (flags & 4) != 0 ? 1 : min;
        max = (flags & 8) != 0 ? Integer.MAX_VALUE : max;
        return (int) getLongPropertyInRange(name, defaultVal, min, max);
    }

    /**
     * Fixes the range to 1..Long.MAX_VALUE, so a set value of 0 or less throws.
     */
    public static long getLongProperty(String name, long defaultVal) {
        return getLongPropertyInRange(name, defaultVal, 1, Long.MAX_VALUE);
    }

    /**
     * An unset property returns defaultVal without any range check. A set one must be a decimal
     * long, with an optional sign, inside min..max; otherwise IllegalStateException names the
     * property and the value.
     */
    public static final long getLongPropertyInRange(String name, long defaultVal, long min, long max) {
        long value = defaultVal;
        String prop = getSystemProperty(name);
        if (prop != null) {
            Radix.check(10);
            int length = prop.length();
            Long parsed = null;
            if (length != 0) {
                // digits are accumulated as a negative number so that Long.MIN_VALUE fits
                long limit = -9223372036854775807L;
                char charAt = prop.charAt(0);
                boolean negative = false;
                boolean valid = true;
                int start = 0;
                // A first character below '0' must be a sign with at least one more character
                // after it: '-' widens the limit to Long.MIN_VALUE and '+' is just skipped. "-"
                // alone or a leading space is rejected.
                if (Comparisons.compare(charAt, 48) < 0) {
                    if (length == 1) {
                        valid = false;
                    } else if (charAt == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                        start = 1;
                    } else if (charAt == '+') {
                        start = 1;
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    long result = 0;
                    // This sentinel is replaced by limit / 10 the first time result drops below
                    // it. Once result is under that bound, another multiply by 10 would pass
                    // limit, so the value is rejected; after the multiply, the value is also
                    // rejected if subtracting the digit would pass limit.
                    long limitBeforeMultiply = -256204778801521550L;

                    for (int index = start; index < length; index++) {
                        int digit = Character.digit((int) prop.charAt(index), 10);
                        if (digit < 0 ||
                                (result < limitBeforeMultiply && (limitBeforeMultiply != -256204778801521550L || result < (limitBeforeMultiply = limit / 10))) ||
                                (result *= 10) < limit + digit) {
                            valid = false;
                            break;
                        }
                        result -= digit;
                    }
                    if (valid) {
                        // result holds the negated magnitude, so it is kept as is after '-' and
                        // negated otherwise; "12" builds -1 then -12 and yields 12.
                        parsed = negative ? result : -result;
                    }
                }
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + prop + "'").toString());
            }
            value = parsed;
            if (!(min <= value && value <= max)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'").toString());
            }
        }
        return value;
    }

    /**
     * A failed outcome becomes a FailedState holding its exception. A success with a cancellation
     * callback is wrapped in CompletedWithHandler, and a success without one is returned as is.
     */
    public static final Object toCompletionState(Object result, CancellationCallback onCancellation) {
        Throwable failure = Outcomes.exceptionOrNull(result);
        if (failure == null) {
            if (onCancellation != null) {
                result = new CompletedWithHandler(result, onCancellation);
            }
        } else {
            result = new FailedState(failure);
        }
        return result;
    }

    /**
     * A null type removes the device-type entry and returns its old value; if the extra info, its
     * inner object or its map is missing, it returns null without creating anything. A non-null
     * type creates any missing DeviceExInfo, ExtraInfo and map, stores the type, and returns the
     * previous value or null.
     */
    public static String setAmazonDeviceType(Device device, String type) {
        if (type == null) {
            DeviceExInfo extendedInfo = device.exInfo;
            if (extendedInfo == null) {
                return null;
            }
            ExtraInfo amazonInfo = extendedInfo.extraInfo;
            if (amazonInfo == null) {
                return null;
            }
            Map<String, String> aplusInfos = amazonInfo.entries;
            if (aplusInfos == null) {
                return null;
            }
            return aplusInfos.remove("dev.amazon.device.type");
        } else {
            DeviceExInfo extendedInfo = device.exInfo;
            if (extendedInfo == null) {
                extendedInfo = new DeviceExInfo();
                device.exInfo = extendedInfo;
            }
            ExtraInfo amazonInfo = extendedInfo.extraInfo;
            if (amazonInfo == null) {
                amazonInfo = new ExtraInfo();
                extendedInfo.extraInfo = amazonInfo;
            }
            Map<String, String> aplusInfos = amazonInfo.entries;
            if (aplusInfos == null) {
                aplusInfos = new HashMap<>();
                amazonInfo.entries = aplusInfos;
            }
            return aplusInfos.put("dev.amazon.device.type", type);
        }
    }

    /**
     * Reports whether device changed. An existing route under key is updated field by field
     * through mergeRoute. A missing one is added as a new DeviceRoute built from other's route.
     * other.routes is read without a null check, so it must be non-null.
     */
    public static boolean mergeEntry(Device device, Device other, String key) {
        boolean mergeRoute;

        if (device.routes != null && device.routes.containsKey(key)) {
            mergeRoute = mergeRoute(device.routes.get(key), other.routes.get(key));
        } else {
            DeviceRoute newData = other.routes.get(key);
            if (newData != null) {
                device.putRoute(key, new DeviceRoute(newData));
                mergeRoute = true;
            } else {
                mergeRoute = false;
            }
        }
        return mergeRoute;
    }

    /**
     * Copies each differing field from updatedRoute onto route and returns true if any changed.
     * Null ipv4, ipv6 and uri values and an empty hostname in the update leave the existing values
     * in place, while the two ports are copied whenever they differ.
     */
    public static boolean mergeRoute(DeviceRoute route, DeviceRoute updatedRoute) {
        boolean changed = false;

        // A missing route on either side is logged and counted as no change.
        if (updatedRoute == null || route == null) {
            Logger.error("WPDeviceUtil", "Routes are not complete.", null);
            return false;
        }

        if (updatedRoute.ipv4 != null) {
            if (!updatedRoute.ipv4.equals(route.ipv4)) {
                route.ipv4 = updatedRoute.ipv4;
                changed = true;
            }
        }
        if (updatedRoute.ipv6 != null) {
            if (!updatedRoute.ipv6.equals(route.ipv6)) {
                route.ipv6 = updatedRoute.ipv6;
                changed = true;
            }
        }
        if (updatedRoute.uri != null) {
            if (!updatedRoute.uri.equals(route.uri)) {
                route.uri = updatedRoute.uri;
                changed = true;
            }
        }
        if (updatedRoute.unsecurePort != route.unsecurePort) {
            route.setUnsecurePort(updatedRoute.unsecurePort);
            changed = true;
        }
        if (updatedRoute.securePort != route.securePort) {
            route.setSecurePort(updatedRoute.securePort);
            changed = true;
        }

        if (!(Lists.isEmpty(updatedRoute.hostname) || updatedRoute.hostname.equals(route.hostname))) {
            route.hostname = updatedRoute.hostname;
            changed = true;
        }

        return changed;
    }

    // returns 0 for XML, 1 for binary, 2 for ASCII, 10 for empty and 11 for unknown data
    public static int detectPlistFormat(InputStream is, int ind) throws IOException {
        // Each call scans at most 1024 bytes past ind, and the mark limit t covers the skipped
        // bytes plus that scan, so reset can return to the marked position.
        int t = ind + 1024;
        if (is.markSupported()) {
            is.mark(t);
        }
        // skip the bytes already examined
        is.skip(ind);
        int startByte = 0;
        int index = ind;
        boolean bom = false;

        // read first few bytes and try to determine file format
        while (++index <= t) {
            int data = is.read();

            // UTF-8 byte order mark
            bom = index < 4 && (index == 1 && data == 0xEF || bom && (index == 2 && data == 0xBB || index == 3 && data == 0xBF));

            // Whitespace and the three byte order mark bytes at positions 1 to 3 are passed over;
            // the first other byte decides the format.
            if (data != -1 && (data == 0x20 || data == 0x09 || data == 0x0D || data == 0x0A || data == 0x0C || bom)) {
                continue;
            }
            if (data == -1) {
                return 10;
            }
            // The deciding byte and up to 7 more are read and trimmed before matching. "bplist00"
            // gives 1, "<?xml" gives 0, and "{" or "(" gives 2.
            byte[] buffer = new byte[8];
            buffer[0] = (byte) data;
            final int read = is.read(buffer, 1, 7);
            final String str = new String(buffer, 0, read).trim();
            if (str.length() == 0) {
                startByte = 10;
            } else if (str.startsWith("bplist")) {
                startByte = 1;
            } else if (str.startsWith("(") || str.startsWith("{") || str.startsWith("/")) {
                startByte = 2;
            } else if (str.startsWith("<")) {
                startByte = 0;
            } else {
                startByte = 11;
            }
            // Rewinds to the mark so the caller's parser starts from the first byte.
            if (is.markSupported()) {
                is.reset();
            }

            return startByte;
        }
        // only whitespace so far, continue with the next block
        is.reset();
        // The next call skips the whitespace already scanned, so long leading whitespace is
        // handled in 1024-byte steps.
        return detectPlistFormat(is, t);
    }

    /**
     * Gathers every known feature whose name matches and returns true if any of them is supported.
     * A name matching no known feature throws RuntimeException rather than returning false.
     */
    public static boolean hasFeature(String name) {
        Feature.Variant initial = KnownFeatures.INITIAL;
        final Set features = Collections.unmodifiableSet(Feature.ALL);

        final HashSet hashSet = new HashSet();
        for (final FeatureInfo feature : (Set<FeatureInfo>) features) {
            if (feature.getName().equals(name)) {
                hashSet.add(feature);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException(StringConcat.concat("Unknown feature ", name));
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            if (((FeatureInfo) it.next()).isSupported()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on detectPlistFormat's code to the XML, binary or ASCII parser. Empty or
     * whitespace-only data returns null, and any other format throws PlistFormatException. A
     * ByteArrayInputStream supports mark, so detection can rewind it before parsing.
     */
    public static NSObject parsePropertyList(byte[] data) throws IOException, ParseException, ParserConfigurationException, SAXException, PlistFormatException {
        InputStream inputStream = new ByteArrayInputStream(data);
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        int detectedFormat = AppUtils.detectPlistFormat(inputStream, 0);
        if (detectedFormat == 0) {
            final DocumentBuilder newDocumentBuilder = XmlPlistParser.FACTORY.newDocumentBuilder();
            newDocumentBuilder.setEntityResolver(new XmlPlistParser.PlistEntityResolver());
            final Document parse = newDocumentBuilder.parse(inputStream);
            // The document is accepted when its DOCTYPE name is plist or, with no DOCTYPE, when
            // its root element is plist.
            DocumentType documentType = parse.getDoctype();
            if (documentType == null) {
                if (!parse.getDocumentElement().getNodeName().equals("plist")) {
                    throw new UnsupportedOperationException("The given XML document is not a property list.");
                }
            } else {
                if (!documentType.getName().equals("plist")) {
                    throw new UnsupportedOperationException("The given XML document is not a property list.");
                }
            }

            Node child = parse.getDocumentElement();
            // Under a plist root exactly one element child is allowed, and it becomes the parsed
            // value. With a plist DOCTYPE but some other root element, that root is parsed
            // directly.
            if (parse.getDocumentElement().getNodeName().equals("plist")) {
                List children = (ArrayList) XmlPlistParser.filterElementNodes(child.getChildNodes());
                if (children.isEmpty()) {
                    throw new PlistFormatException("The given XML property list has no root element!");
                }
                if (children.size() != 1) {
                    throw new PlistFormatException("The given XML property list has more than one root element!");
                }

                child = (Node) children.get(0);
            }

            return XmlPlistParser.parseObject(child);
        } else if (detectedFormat == 1) {
            // Binary data is read whole because the trailer and the offset table are addressed
            // from the end and by absolute position.
            byte[] bytes = readAllBytes(inputStream);
            BinaryPlistParser parser = new BinaryPlistParser();
            parser.bytes = bytes;
            // The 8-byte header is the magic followed by two version digits; "bplist00" gives
            // version 0.0, and any major version above 0 is rejected.
            String magic = new String(BinaryPlistParser.copyOfRange(bytes, 0, 8));
            if (magic.startsWith("bplist")) {
                parser.majorVersion = magic.charAt(6) - '0';
                parser.minorVersion = magic.charAt(7) - '0';
                if (parser.majorVersion > 0) {
                    throw new PlistFormatException("Unsupported binary property list format: v" + parser.majorVersion + "." + parser.minorVersion + ". " + "Version 1.0 and later are not yet supported.");
                } else {
                    byte[] content = parser.bytes;
                    // 40 bytes is the 8-byte header plus the 32-byte trailer, the least a readable
                    // binary list can have.
                    if (content.length < 40) {
                        throw new PlistFormatException("The binary property list does not contain a complete object offset table.");
                    } else {
                        // the last 32 bytes hold the trailer
                        byte[] trailer = BinaryPlistParser.copyOfRange(content, content.length - 32, content.length);
                        // Trailer byte 6 gives the offset entry size and byte 7 the object
                        // reference size; bytes 8-16, 16-24 and 24-32 give the object count, the
                        // top object index and the offset table position.
                        int offsetSize = (int) BinaryPlistParser.parseUnsignedInt(trailer, 6, 7);
                        parser.objectRefSize = (int) BinaryPlistParser.parseUnsignedInt(trailer, 7, 8);
                        int numObjects = (int) BinaryPlistParser.parseUnsignedInt(trailer, 8, 16);
                        int topObject = (int) BinaryPlistParser.parseUnsignedInt(trailer, 16, 24);
                        int offsetTableOffset = (int) BinaryPlistParser.parseUnsignedInt(trailer, 24, 32);
                        // The offset table has to fit inside the data, and topObject is checked
                        // against the length before the trailer before any object is read.
                        if ((numObjects + 1) * offsetSize + offsetTableOffset > parser.bytes.length || topObject >= parser.bytes.length - 32) {
                            throw new PlistFormatException("The binary property list contains a corrupted object offset table.");
                        } else {
                            parser.offsetTable = new int[numObjects];
                            // Each table entry spans offsetSize bytes; with offsetSize 2 and the
                            // table at 100, entry 3 is read from bytes 106 to 108.
                            for (int index = 0; index < numObjects; index++) {
                                parser.offsetTable[index] = (int) BinaryPlistParser.parseUnsignedInt(parser.bytes, index * offsetSize + offsetTableOffset, (index + 1) * offsetSize + offsetTableOffset);
                            }
                            return parser.parseObject(topObject);
                        }
                    }
                }
            } else {
                throw new IllegalArgumentException("The given data is no binary property list. Wrong magic bytes: " + magic);
            }
        } else if (detectedFormat == 2) {
            byte[] bytes = readAllBytes(inputStream);
            try {
                // pick the charset from the byte order mark
                if (bytes.length > 2) {
                    // Bytes -2, -1 are the FE FF big-endian UTF-16 mark.
                    if (bytes[0] == -2 && bytes[1] == -1) {
                        return ASCIIPropertyListParser.parse(bytes, "UTF-16");
                    }
                    // FF FE starts both little-endian UTF-16 and, when two zero bytes follow,
                    // little-endian UTF-32, so the longer mark is tested first.
                    if (bytes[0] == -1 && bytes[1] == -2) {
                        if (bytes.length > 4 && bytes[2] == 0 && bytes[3] == 0) {
                            return ASCIIPropertyListParser.parse(bytes, "UTF-32");
                        }
                        return ASCIIPropertyListParser.parse(bytes, "UTF-16");
                    }
                    // 00 00 FE FF selects UTF-32 unless the data opens with the UTF-8 mark EF BB
                    // BF. Data with no recognized mark, or only 2 bytes or fewer, falls back to
                    // UTF-8.
                    if (bytes.length > 3 && (bytes[0] != -17 || bytes[1] != -69 || bytes[2] != -65) && bytes.length > 4
                            && bytes[0] == 0 && bytes[1] == 0 && bytes[2] == -2 && bytes[3] == -1) {
                        return ASCIIPropertyListParser.parse(bytes, "UTF-32");
                    }
                }
                return ASCIIPropertyListParser.parse(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Unsupported property list encoding: " + e.getMessage());
            }
        } else if (detectedFormat == 10) {
            return null;
        } else {
            throw new PlistFormatException("The given data is not a property list of a supported format.");
        }
    }

    @Override
    public Object then(Task task) {
        return null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {

    }
}
