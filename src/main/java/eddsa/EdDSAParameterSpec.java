/*
 * Bundles a curve, a scalar-ops object and a group element with the SHA-512 hash name, and rejects
 * curves whose field size does not match the hash output. Equality and hashing use the hash name,
 * the curve and the group element.
 */
package eddsa;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import net.i2p.crypto.eddsa.math.Curve;
import net.i2p.crypto.eddsa.math.GroupElement;
import net.i2p.crypto.eddsa.math.ScalarOps;

public class EdDSAParameterSpec implements AlgorithmParameterSpec, Serializable {

    private static final long serialVersionUID = 8274987108472012L;

    public final Curve params;
    public final String hashAlgorithm;
    public final ScalarOps random;
    /**
     * EdDSAPrivateKeySpec multiplies its pruned scalar by this element to get the public point.
     */
    public final GroupElement pointCodec;

    /**
     * Construct the parameters used by the EdDSA algorithm, hashing with SHA-512.
     */
    public EdDSAParameterSpec(Curve curve, ScalarOps randomSource, GroupElement groupElement) {
        try {
            final String hashAlgorithm = "SHA-512";
            final MessageDigest hash = MessageDigest.getInstance(hashAlgorithm);
            // b/4 bytes is 2b bits; b = 256 gives 64, matching SHA-512's 64-byte digest, while b =
            // 255 gives 63 and throws.
            if (curve.getField().getb()/4 != hash.getDigestLength())
                throw new IllegalArgumentException("Hash output is not 2b-bit");

            this.hashAlgorithm = hashAlgorithm;
        } catch (NoSuchAlgorithmException ex) {
            // A missing digest provider surfaces as IllegalArgumentException, the same type the
            // length check throws.
            throw new IllegalArgumentException("Unsupported hash algorithm");
        }

        this.params = curve;
        this.random = randomSource;
        this.pointCodec = groupElement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // The instanceof test lets subclass instances compare equal to this class, and final keeps
        // that rule the same for all of them.
        if (!(obj instanceof EdDSAParameterSpec))
            return false;
        EdDSAParameterSpec otherSpec = (EdDSAParameterSpec) obj;
        // random is left out here and in hashCode, so specs that differ only in it are equal.
        return this.hashAlgorithm.equals(otherSpec.hashAlgorithm) &&
                this.params.equals(otherSpec.params) &&
                this.pointCodec.equals(otherSpec.pointCodec);
    }

    @Override
    public final int hashCode() {
        return this.hashAlgorithm.hashCode() ^ this.params.hashCode() ^ this.pointCodec.hashCode();
    }

}
