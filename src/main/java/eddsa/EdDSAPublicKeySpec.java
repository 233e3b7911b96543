package eddsa;

import java.security.spec.KeySpec;

import net.i2p.crypto.eddsa.math.GroupElement;

/**
 * Public key given either as encoded bytes or as a ready point.
 */
public final class EdDSAPublicKeySpec implements KeySpec {

    public final EdDSAParameterSpec params;
    public final GroupElement publicKeyPoint;

    /**
     * Construct a new public key specification.
     *
     * @param pubkey the public-key point represented as a byte array
     * @param params the parameter specification for this key
     * @throws IllegalArgumentException if the point encoding length does not match the curve
     */
    public EdDSAPublicKeySpec(byte[] pubkey, EdDSAParameterSpec params) {
        // The encoding must be v.A/8 bytes, which is 32 when v.A is 256.
        if (pubkey.length != params.params.getField().getb() / 8)
            throw new IllegalArgumentException("public-key length is wrong");

        this.publicKeyPoint = new GroupElement(params.params, pubkey, false);

        this.params = params;
    }

    /**
     * No length check is done on this path. The point is stored as given.
     */
    public EdDSAPublicKeySpec(GroupElement publicKeyPoint, EdDSAParameterSpec params) {
        this.publicKeyPoint = publicKeyPoint;
        this.params = params;
    }
}
