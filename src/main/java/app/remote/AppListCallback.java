package app.remote;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import oh.f_2;

/**
 * Handles the app list reply: a successful body is decoded to a string and passed to
 * parseStoreApps.
 */
public final class AppListCallback implements f_2 {
    public final AppsFragment fragment;

    /**
     * Request failures are dropped, and storeApps and the grid stay unchanged.
     */
    @Override
    public final void b(IOException e) {
    }

    @Override
    public final void a(oh.c0 response) {
        try {
            oh.e0 body = response.B;
            // Non-success responses are ignored without parsing.
            if (response.d()) {
                AppsFragment target = fragment;

                zh.g_2 source = body.d();
                String s;
                try {
                    oh.u_2 contentType = body.c();
                    Charset charset = StandardCharsets.UTF_8;
                    if (contentType != null) {
                        try {
                            String str = contentType.c;
                            // An unknown or malformed charset name throws
                            // IllegalArgumentException, which leaves UTF-8 in place.
                            if (str != null) charset = Charset.forName(str);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    // e0 returns -1 or an index from 0 to 4 that picks a fixed charset. Only -1
                    // keeps the header charset.
                    int index = source.e0(ph.e_2.e);
                    Charset resolvedCharset;
                    switch (index) {
                        case -1:
                            resolvedCharset = charset;
                            break;
                        case 0:
                            resolvedCharset = StandardCharsets.UTF_8;
                            break;
                        case 1:
                            resolvedCharset = StandardCharsets.UTF_16BE;
                            break;
                        case 2:
                            resolvedCharset = StandardCharsets.UTF_16LE;
                            break;
                        case 3:
                            resolvedCharset = ph.e_2.f;
                            break;
                        case 4:
                            resolvedCharset = ph.e_2.g;
                            break;
                        default:
                            throw new AssertionError();
                    }
                    s = source.b0(resolvedCharset);
                } catch (Throwable t) {
                    // On failure the source is closed, any close error is attached as suppressed,
                    // and the original is rethrown.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (Throwable closeError) {
                            t.addSuppressed(closeError);
                        }
                    }
                    throw t;
                }
                source.close();
                target.parseStoreApps(s);
            }
        } catch (Throwable t) {
            // sneakyThrow throws by itself; the throw keyword only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    public AppListCallback(AppsFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
