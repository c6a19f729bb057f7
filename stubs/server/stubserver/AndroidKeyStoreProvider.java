// Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks and which
// EncryptedSharedPreferences (security-crypto MasterKeys, Tink's Android keystore client) needs: an
// in-memory KeyStore "AndroidKeyStore" and a KeyGenerator "AES" that takes a
// android.security.keystore.KeyGenParameterSpec and keeps a plain AES key under its alias.
package stubserver;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AndroidKeyStoreProvider extends Provider {
    /** The keys of this JVM's "device", by alias. */
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the Android key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static class Store extends KeyStoreSpi {
        /**
         * Keys come back as plain SecretKeySpec objects whose bytes can be read, unlike the device
         * key store, whose keys give no encoded bytes.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Gives the time of the call rather than the time the entry was made, which is what the
         * device key store reports.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, (SecretKey) key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { KEYS.put(alias, new SecretKeySpec(key, "AES")); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Writing does nothing here, while the device key store refuses it with
         * UnsupportedOperationException.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static class Generator extends KeyGeneratorSpi {
        private String m_alias;
        private int m_bits = 256;
        private SecureRandom m_random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) { m_random = random; }
        @Override protected void engineInit(int keysize, SecureRandom random) { m_bits = keysize; m_random = random; }

        /** Reads the alias and key size of a KeyGenParameterSpec (by name: it lives in the Android class path). */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                m_alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int bits = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (bits > 0) m_bits = bits;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("KeyGenParameterSpec expected", e);
            }
            if (random != null) m_random = random;
        }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[m_bits / 8];
            m_random.nextBytes(bytes);
            // The new key holds plain, readable bytes and, when an alias was given, goes into the
            // shared map, so any Store in this JVM can read it back.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            if (m_alias != null) KEYS.put(m_alias, key);
            return key;
        }
    }
}
