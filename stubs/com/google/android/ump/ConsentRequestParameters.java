// Stand-in for UMP's ConsentRequestParameters (see UserMessagingPlatform): nothing in them
// changes the answer here.
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
