/*
 * Verifies a server certificate chain handed over as DER byte arrays. The bytes are parsed into
 * X509Certificate objects, the leaf is matched against the host with a strict hostname verifier,
 * and the chain is then checked by the platform's default trust manager. The verifier and trust
 * manager are built once, on first use, in the Lazy holder. A compat wrapper uses the host-aware
 * platform check on API 17 and up and the plain check below that.
 */
package ru.quadenex.vckit;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLHandshake {

    public static class Native {
        public static native void init();
    }

    /**
     * The empty-chain test must come first because it guards peerCertChain[0]. Every Exception
     * raised inside, including the CertificateExceptions thrown here, reaches the caller as the
     * cause of one new CertificateException.
     */
    public static void verifyCertificateChain(final byte[][] derCertChain, final String authType, final String host)
            throws CertificateException {
        try {
            // Verify peer certificate chain.
            if (derCertChain == null || derCertChain.length == 0) {
                throw new CertificateException("Peer sent no certificate");
            }
            final X509Certificate[] peerCertChain = SSLHandshake.createCertChain(derCertChain);

            // Only the first certificate, the leaf, is matched against the host.
            if (!Lazy.hostnameVerifier.verify(host, peerCertChain[0])) {
                throw new CertificateException("No subjectAltNames on the certificate match");
            }

            Lazy.defaultTrustManagerExtensions.checkServerTrusted(peerCertChain, authType, host);
        } catch (Exception e) {
            throw new CertificateException("Failed to verify server certificate chain.", e);
        }
    }

    /**
     * Fields initialize when Lazy is first touched, that is on the first verifyCertificateChain
     * call; a RuntimeException from createDefaultX509TrustManager then surfaces as
     * ExceptionInInitializerError, an Error that the catch in verifyCertificateChain does not
     * wrap.
     */
    private static class Lazy {
        private static final SSLHostnameVerifier hostnameVerifier = SSLHostnameVerifier.strictInstance();
        private static final X509TrustManager defaultTrustManager = createDefaultX509TrustManager();
        private static final X509TrustManagerExtensionsCompat defaultTrustManagerExtensions =
                X509TrustManagerExtensionsCompat.from(defaultTrustManager);
    }

    private static X509TrustManager createDefaultX509TrustManager()
    {
        X509TrustManager x509Tm = null;
        try
        {
            final TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);

            // The first X509TrustManager returned is used; if none is found, the method throws
            // below.
            for (final TrustManager tm : tmf.getTrustManagers())
            {
                if (tm instanceof X509TrustManager)
                {
                    x509Tm = (X509TrustManager) tm;
                    break;
                }
            }
        }
        catch (final NoSuchAlgorithmException nsae)
        {
            throw new RuntimeException("X.509 TrustManagerFactory must be available", nsae);
        }
        catch (final KeyStoreException kse)
        {
            throw new RuntimeException("X.509 TrustManagerFactory cannot be initialized", kse);
        }

        if (x509Tm == null) {
            throw new RuntimeException("Default X509TrustManager not found.");
        } else {
            return x509Tm;
        }
    }

    /**
     * Keeps the input order, so index 0 stays the leaf; bytes that are not a valid certificate
     * make generateCertificate throw CertificateException.
     */
    private static X509Certificate[] createCertChain(final byte[][] derCertChain) throws CertificateException
    {
        final X509Certificate[] x509CertChain = new X509Certificate[derCertChain.length];
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

        for (int i = 0; i < derCertChain.length; ++i)
        {
            x509CertChain[i] =
                    (X509Certificate) certificateFactory.generateCertificate(
                            new ByteArrayInputStream(derCertChain[i]));
        }

        return x509CertChain;
    }

    private static class X509TrustManagerExtensionsCompat
    {
        X509TrustManagerExtensionsCompat(X509TrustManagerExtensionsApi api)
        {
            this.api = api;
        }

        public static X509TrustManagerExtensionsCompat from(X509TrustManager tm)
        {
            // Chooses by SDK level at call time, so the API 17 class is only instantiated where
            // X509TrustManagerExtensions exists.
            return Build.VERSION.SDK_INT >= 17 ?
                new X509TrustManagerExtensionsCompat(new X509TrustManagerExtensionsApi17Impl(tm)) :
                new X509TrustManagerExtensionsCompat(new X509TrustManagerExtensionsApiImpl(tm));
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, String host)
                throws CertificateException
        {
            api.checkServerTrusted(chain, authType, host);
        }

        public interface X509TrustManagerExtensionsApi
        {
            void checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException;
        }

        private static class X509TrustManagerExtensionsApiImpl implements X509TrustManagerExtensionsApi
        {
            private X509TrustManagerExtensionsApiImpl(X509TrustManager tm)
            {
                delegate = tm;
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, String host)
                    throws CertificateException
            {
                // Below API 17 the host argument is dropped and only the chain and auth-type check
                // runs.
                delegate.checkServerTrusted(chain, authType);
            }

            private final X509TrustManager delegate;
        }

        @RequiresApi(api = 17)
        private static class X509TrustManagerExtensionsApi17Impl implements X509TrustManagerExtensionsApi
        {
            X509TrustManagerExtensionsApi17Impl(X509TrustManager tm) {
                this.extensions = new X509TrustManagerExtensions(tm);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, String host)
                    throws CertificateException {
                // X509TrustManagerExtensions also receives the host, so the platform check can
                // take it into account.
                extensions.checkServerTrusted(chain, authType, host);
            }

            private final X509TrustManagerExtensions extensions;
        }

        private final X509TrustManagerExtensionsApi api;
    }
}
