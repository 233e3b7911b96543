package qa;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for an internal piece of the Cast framework / Play services (not served): the feature-usage tracker: b its preferences, g the features used, e/d the handler and task that save them.
 */
public final class x4_2 {
    public static final u9.b_2 i = new u9.b_2("FeatureUsageAnalytics");
    public static x4_2 k;
    public final SharedPreferences b;
    public final u_2 logger;
    public final String packageName;
    public final Set<r0_2> g = new HashSet<>();
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Runnable d = new Runnable() {
        @Override
        public void run() {
            b.edit().putString(c("features"), g.toString()).apply();
        }
    };

    public x4_2(SharedPreferences prefs, u_2 logger, String packageName) {
        this.b = prefs;
        this.logger = logger;
        this.packageName = packageName;
    }

    public String c(String key) {
        return "feature_usage_timestamp_" + key;
    }
}
