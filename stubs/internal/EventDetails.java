// Stand-in for the cast framework's sender-analytics event details (a protobuf message there).
package internal;

public final class EventDetails {
    public final int code;

    EventDetails(int code) {
        this.code = code;
    }

    public static Builder newBuilder(EventDetails details) {
        Builder builder = new Builder();
        builder.code = details == null ? 0 : details.code;
        return builder;
    }

    public static final class Builder {
        int code;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public EventDetails build() {
            return new EventDetails(code);
        }
    }
}
