// Stand-in for Connect SDK's MediaInfo (Connect SDK is not served): a media URL, its type and title.
package com.connectsdk.core;

public class MediaInfo {
    public final String url;
    public final String mimeType;
    public final String title;

    MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
    }

    public static class Builder {
        final String url;
        final String mimeType;
        String title;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
