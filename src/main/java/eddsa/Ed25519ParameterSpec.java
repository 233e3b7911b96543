/*
 * EdDSA parameters tagged with a fixed algorithm name; the superclass constructor still checks the
 * hash length before the name is set.
 */
package eddsa;

import net.i2p.crypto.eddsa.math.Curve;
import net.i2p.crypto.eddsa.math.GroupElement;
import net.i2p.crypto.eddsa.math.ScalarOps;

/**
 * Holds the specification parameters for an Ed25519 curve.
 */
public final class Ed25519ParameterSpec extends EdDSAParameterSpec {

    /**
     * Not part of the inherited equals or hashCode, so this spec equals a plain EdDSAParameterSpec
     * with the same fields.
     */
    public final String algorithmName;

    public Ed25519ParameterSpec(Curve curve, ScalarOps randomSource, GroupElement groupElement) {
        super(curve, randomSource, groupElement);
        this.algorithmName = "Ed25519";
    }
}
