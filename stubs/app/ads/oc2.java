package app.ads;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the engine policy of the Tink copy inside the Google Mobile Ads SDK (not served): gives the engine for an algorithm.
 */
public interface oc2 {
    Object n(String algorithm) throws GeneralSecurityException;
}
