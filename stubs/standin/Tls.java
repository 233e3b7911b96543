// Part of the stand-in TVs on this machine (no TV can be had here): the TLS identity a stand-in TV
// presents, as TVs do, a self-signed certificate made when first needed.
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {
    private static SSLContext context;

    private Tls() {
    }

    static synchronized SSLContext context() {
        if (context == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // X.509 v1: serial, sha256WithRSA, issuer = subject = CN=TV, validity, public key
                byte[] algorithm = der(0x30, der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 11}), der(0x05));
                byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[]{0x55, 4, 3}), der(0x0c, "TV".getBytes(StandardCharsets.UTF_8)))));
                byte[] validity = der(0x30, der(0x17, "240101000000Z".getBytes(StandardCharsets.US_ASCII)),
                        der(0x17, "491231235959Z".getBytes(StandardCharsets.US_ASCII)));
                byte[] tbs = der(0x30, der(0x02, BigInteger.valueOf(System.currentTimeMillis()).toByteArray()), algorithm, name,
                        validity, name, pair.getPublic().getEncoded());
                Signature signer = Signature.getInstance("SHA256withRSA");
                signer.initSign(pair.getPrivate());
                signer.update(tbs);
                byte[] signature = signer.sign();
                byte[] bits = new byte[signature.length + 1];
                System.arraycopy(signature, 0, bits, 1, signature.length);
                Certificate certificate = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, algorithm, der(0x03, bits))));
                KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
                store.load(null, null);
                store.setKeyEntry("tv", pair.getPrivate(), new char[0], new Certificate[]{certificate});
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, new char[0]);
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                context = tls;
            } catch (Exception e) {
                throw new IllegalStateException("No TLS identity for the stand-in TV", e);
            }
        }
        return context;
    }

    /** One DER element: tag, length, then the contents. */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.size();
        if (length < 128) {
            out.write(length);
        } else if (length < 256) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xff);
        }
        out.write(content.toByteArray(), 0, content.size());
        return out.toByteArray();
    }
}
