/*
 * Builds TLS settings for HttpURLConnection and OkHttp that check certificates through the
 * platform's default X509 trust manager and hostnames through the default verifier. The trust
 * manager is looked up lazily on the first certificate check and kept in a static field. One TLS
 * SSLContext, built around a wrapper that delegates to that trust manager, is also cached
 * statically and shared by openTrustingConnection and setUnsafeOkHttpClient.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Utility class for service ssl connections.
 */
public class UnsafeSsl {

    private static SSLContext sslContext;

    /**
     * Captured at class load, so a later HttpsURLConnection.setDefaultHostnameVerifier call does
     * not reach this class.
     */
    private static final HostnameVerifier defaultHostnames = HttpsURLConnection.getDefaultHostnameVerifier();

    private static X509TrustManager defaultTrustManager;

    /**
     * synchronized keeps concurrent first checks from racing on the lookup. A null KeyStore makes
     * the factory use the platform's default trust store, and the first X509TrustManager it
     * returns is kept.
     */
    private static synchronized X509TrustManager getDefaultTrustManager() throws CertificateException {
        if (defaultTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        defaultTrustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // Lookup failures surface as CertificateException, the only checked exception the
                // trust callbacks may throw.
                throw new CertificateException(e);
            }
            // If no X509TrustManager came back the field stays null, so the next check retries the
            // lookup.
            if (defaultTrustManager == null) {
                throw new CertificateException("No default X509TrustManager");
            }
        }
        return defaultTrustManager;
    }

    private static final TrustManager[] defaultTrustManagers = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                    // Delegating on each call defers the trust store lookup until the first
                    // handshake instead of class loading.
                    getDefaultTrustManager().checkClientTrusted(x509Certificates, s);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                    getDefaultTrustManager().checkServerTrusted(x509Certificates, s);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }
    };

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return defaultHostnames.verify(hostname, session);
    }

    /**
     * @param url - service url
     * @return connection with certificate ssl verification.
     */
    public static URLConnection openTrustingConnection(@NonNull URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // Plain HTTP connections are returned instrumented but otherwise untouched; only HTTPS
        // ones get the shared socket factory and the default hostname verifier.
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsUrlConnection = ((HttpsURLConnection) connection);
            httpsUrlConnection.setSSLSocketFactory(getSslContext().getSocketFactory());
            httpsUrlConnection.setHostnameVerifier(getHostnameVerifier());
        }
        return connection;
    }

    /**
     * Utility class method for caching and returning ssl context with ssl certificate verification
     *
     * @return ssl context
     */
    public static SSLContext getSslContext() throws KeyManagementException, NoSuchAlgorithmException {
        // The context is built once on first use; later calls return that same instance.
        if (sslContext == null) {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, getTrustManagers(), new SecureRandom());
        }
        return sslContext;
    }

    /**
     * Modifies given okhttp client builder for certificate validation checks
     *
     * @param builder - okhttp client builder
     */
    public static void setUnsafeOkHttpClient(OkHttpClient.Builder builder) {
        try {
            // OkHttp needs the trust manager that backs the socket factory, so the wrapper at
            // index zero is passed alongside it.
            builder.sslSocketFactory(getSslContext().getSocketFactory(), ((X509TrustManager) defaultTrustManagers[0]));
            builder.hostnameVerifier(UnsafeSsl::verifyHostname);
        } catch (Exception e) {
            // Any setup failure becomes an unchecked exception, so the builder method declares no
            // checked ones.
            throw new RuntimeException(e);
        }
    }

    /**
     * Convenience method for creating connection from url string
     *
     * @param url - service url
     * @return connection with certificate verification
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws KeyManagementException
     */
    public static URLConnection openTrustingConnectionByUrl(@NonNull String url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // A malformed string throws MalformedURLException, which is an IOException.
        return UnsafeSsl.openTrustingConnection(new URL(url));
    }

    /**
     * @return prepared hostname verifier
     */
    public static HostnameVerifier getHostnameVerifier() {
        return defaultHostnames;
    }

    /**
     * @return trust manager array
     */
    public static TrustManager[] getTrustManagers() {
        // Returns the shared static array itself, the same one the cached SSLContext was built
        // with.
        return defaultTrustManagers;
    }

}
