package app.ads;

import java.io.InputStream;

/**
 * A keyset in Tink's binary form, read from stream.
 */
public final class KeysetInput {
    public final InputStream stream;

    public KeysetInput(InputStream stream) {
        this.stream = stream;
    }
}
