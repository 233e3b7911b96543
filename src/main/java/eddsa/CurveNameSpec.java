/*
 * Parameter spec that only names a curve, fixed to Ed25519 by its sole constructor.
 */
package eddsa;

import java.security.spec.AlgorithmParameterSpec;

public final class CurveNameSpec implements AlgorithmParameterSpec {
    public final String curveName;

    public CurveNameSpec() {
        this.curveName = "Ed25519";
    }
}
