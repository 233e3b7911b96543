// The measurement copies' name for Play services' null check (Preconditions.checkNotNull).
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceUtil {
    public static void reset(Object value) {
        Preconditions.checkNotNull(value);
    }
}
