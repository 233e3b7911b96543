package web;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * The WebView features known, each variant registered in ALL as it is made.
 */
public final class Feature {
    public static final Set<FeatureInfo> ALL = new HashSet<>();

    private Feature() {
    }

    /** A variant of a feature that the framework's WebView has from API level minSdk. */
    public static final class Variant implements FeatureInfo {
        private final String name;
        private final int minSdk;

        public Variant(String name, int minSdk) {
            this.name = name;
            this.minSdk = minSdk;
            ALL.add(this);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isSupported() {
            return Build.VERSION.SDK_INT >= minSdk;
        }
    }
}
