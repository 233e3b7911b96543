/*
 * Compares the package's own EdDSA key spec classes with the net.i2p EdDSA library's Ed25519
 * specs. params() rebuilds the library's named curve, scalar ops and base point as the package's
 * Ed25519ParameterSpec, and each test feeds the same inputs to both sides. A seed must give the
 * same public point, scalar a and digest, and encoded public key bytes must decode to the same
 * point. The other tests check the constructors' argument checks and that parameter equality
 * leaves out the scalar ops.
 */
package eddsa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.i2p.crypto.eddsa.math.Curve;
import net.i2p.crypto.eddsa.math.Field;
import net.i2p.crypto.eddsa.math.ed25519.Ed25519LittleEndianEncoding;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;

import org.junit.Test;

public class EdDSAKeySpecTest {
    /**
     * The library's named Ed25519 spec is the reference that every test compares against.
     */
    private static final EdDSANamedCurveSpec ED25519 = EdDSANamedCurveTable.getByName("Ed25519");

    private static EdDSAParameterSpec params() {
        return new Ed25519ParameterSpec(ED25519.getCurve(), ED25519.getScalarOps(), ED25519.getB());
    }

    @Test
    public void seedGivesTheLibrarysPublicKey() {
        byte[] seed = new byte[32];
        Arrays.fill(seed, (byte) 7);
        // The package's spec gets a clone, so each side receives its own array holding the same 32
        // bytes.
        EdDSAPrivateKeySpec spec = new EdDSAPrivateKeySpec(seed.clone(), params());
        net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec expected =
                new net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec(seed, ED25519);
        assertArrayEquals(expected.getA().toByteArray(), spec.publicKeyPoint.toByteArray());
        assertArrayEquals(expected.geta(), spec.scalar);
        assertArrayEquals(expected.getH(), spec.digest);
    }

    @Test
    public void publicKeyBytesGiveTheLibrarysPoint() {
        // Multiplying the base point by the little-endian scalar 9 gives a real point, whose
        // encoding both specs must decode.
        byte[] encoded = ED25519.getB().scalarMultiply(new byte[] {9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}).toByteArray();
        EdDSAPublicKeySpec spec = new EdDSAPublicKeySpec(encoded, params());
        assertEquals(new net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec(encoded, ED25519).getA(),
                spec.publicKeyPoint);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesASeedOfTheWrongLength() {
        // Ed25519 seeds are 32 bytes; one byte short must be refused.
        new EdDSAPrivateKeySpec(new byte[31], params());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesACurveWhoseSizeIsNotTheHashs() {
        // A 128-bit field makes the curve's size differ from the hash length the parameter spec
        // expects, which the constructor must reject.
        Field small = new Field(128, new byte[32], new Ed25519LittleEndianEncoding());
        new EdDSAParameterSpec(new Curve(small, new byte[32], small.ONE), ED25519.getScalarOps(), ED25519.getB());
    }

    @Test
    public void equalityLeavesOutTheScalarOps() {
        // Equality holds even though params() is the Ed25519ParameterSpec subclass with scalar ops
        // and this one has none, and the hash codes match as well, as equals requires.
        EdDSAParameterSpec other = new EdDSAParameterSpec(ED25519.getCurve(), null, ED25519.getB());
        assertEquals(params(), other);
        assertEquals(params().hashCode(), other.hashCode());
    }
}
