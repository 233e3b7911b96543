package eddsa;

import lh.b_2;
import lh.e_2;

import app.ads.gg_2;

/**
 * Holds the specification parameters for an Ed25519 curve.
 */
public final class Ed25519ParameterSpec extends EdDSAParameterSpec {

    public final String algorithmName;

    /**
     * Fixed name. The superclass still rejects a curve whose v.A/4 differs from the SHA-512
     * length.
     */
    public Ed25519ParameterSpec(b_2 curve, gg_2 randomSource, e_2 groupElement) {
        super(curve, randomSource, groupElement);
        this.algorithmName = "Ed25519";
    }
}
