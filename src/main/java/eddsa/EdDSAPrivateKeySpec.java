package eddsa;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import net.i2p.crypto.eddsa.math.GroupElement;

public final class EdDSAPrivateKeySpec implements KeySpec {

    public final byte[] seed;
    public final byte[] scalar;
    public final byte[] digest;
    public final GroupElement publicKeyPoint;
    public final EdDSAParameterSpec params;

    /**
     * Create a new key specification.
     *
     * @param seed the private key seed
     * @throws IllegalArgumentException if the seed length does not match the curve
     * @throws NullPointerException     if any of the input parameters are {@code null}
     */
    public EdDSAPrivateKeySpec(byte[] seed, EdDSAParameterSpec params)  {
        // The seed must be v.A/8 bytes, which is 32 when v.A is 256. A null seed or params throws
        // NullPointerException.
        if (seed.length != params.params.getField().getb() / 8)
            throw new IllegalArgumentException("seed length is wrong");

        this.params = params;
        this.seed = seed;

        try {
            final MessageDigest hash = MessageDigest.getInstance(params.hashAlgorithm);
            final int b = params.params.getField().getb();

            // Step 1: Hash the 32-byte private key using SHA-512, storing the digest in a
            // 64-octet
            // large buffer, denoted h.
            // Only the lower 32 bytes are used for generating the public key.
            digest = hash.digest(seed);

            // Step 2: Prune the lower 32 bytes of the SHA-512 digest to generate a secret scalar s.
            digest[0] &= 248;
            // Together with the earlier &= 248, which clears the low three bits of byte 0, this
            // clears the top two bits of byte b/8-1 (63 = 0b00111111), and the next line sets bit
            // 6 (64).
            digest[b/8 - 1] &= 63;
            // The pruning changes digest in place, so the stored digest is pruned too. scalar must
            // be copied after this step.
            digest[b/8 - 1] |= 64;

            // Step 3: Interpret the buffer as the little-endian integer, forming a
            // secret scalar s.
            scalar = Arrays.copyOfRange(digest, 0, b / 8);

            // Step 4: Publickey A = [s]B
            publicKeyPoint = params.pointCodec.scalarMultiply(scalar);
        } catch (NoSuchAlgorithmException ex) {
            // Reported as IllegalArgumentException, like a wrong seed length.
            throw new IllegalArgumentException("Unsupported hash algorithm");
        }
    }
}
