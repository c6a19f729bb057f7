// Stand-in harness for the device's network and key store: starts the back-end stand-in
// (StubServer) on 127.0.0.1 with free ports and points this JVM at it through settings only: the
// HTTP(S) proxy properties, the trust store (stubs/server/stubs.p12, whose certificate names every
// host the app calls), the default host name check an Android device has, and the
// "AndroidKeyStore" provider. Used by the tests and by the start, before any app code runs.
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class StandIns {
    static final String PASSWORD = "stubpass";
    private static StubServer s_server;

    private StandIns() { }

    /** Starts the stand-ins once per JVM and returns the server; later calls return the same one. */
    public static synchronized StubServer start() {
        if (s_server != null) return proxy(s_server);
        try {
            File keystore = file("stubs.p12");
            System.setProperty("javax.net.ssl.trustStore", keystore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // A device checks host names with its platform verifier; a bare JVM's default refuses every name.
            HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreProvider());

            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keystore)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, PASSWORD.toCharArray());
            // Under Robolectric, Conscrypt is the first provider and the JDK's own TLS can't start beside it.
            SSLContext tls = Security.getProvider("Conscrypt") != null
                    ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(kmf.getKeyManagers(), null, null);
            s_server = new StubServer(file("seed.json"), tls);
            return proxy(s_server);
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins failed to start", e);
        }
    }

    /** Points the JVM's proxy at the server: each Robolectric sandbox (e.g. another graphics mode) has its own StandIns and server. */
    private static StubServer proxy(StubServer server) {
        String port = String.valueOf(server.port());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return server;
    }

    /** The app's signing certificate (DER) as the server has it registered (seed.json "app_cert" is its SHA-256):
     *  the device gives it to the app's package, e.g. as new android.content.pm.Signature(bytes). */
    public static byte[] signingCertificate() {
        try (FileInputStream in = new FileInputStream(file("stubs.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            return keys.getCertificate("server").getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of stubs/server, found from the working directory or above it. */
    static File file(String name) {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/" + name);
            if (f.exists()) return f;
        }
        throw new IllegalStateException("stubs/server/" + name + " not found");
    }
}
