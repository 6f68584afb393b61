/*
 * Makes the Play Services OpenSSL security provider available, then gives the SSL configuration a
 * TLS context from it before a connection goes ahead. installProviderOnce runs the install under a
 * static lock at most once per process. It places the provider last in the provider list and
 * restores the earlier default SSLContext and HttpsURLConnection socket factory. connect calls
 * applyTls, which swaps the context once per instance and only while the configuration still holds
 * the default context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

import java.security.Provider;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/** Installs the Play Services OpenSSL provider and hands its TLS context to the SSL configuration. */
public class SslProviderInstaller extends BaseMiddleware {

    /**
     * Static lock that serialises installProviderOnce across all instances.
     */
    static final Object lock = new Object();

    // protected by lock
    static boolean providerInstalled = false;
    static boolean openSslAvailable;

    Context context;
    SslMiddleware sslConfig;
    boolean tlsApplied;
    boolean enabled = true;

    public SslProviderInstaller(Context context, SslMiddleware sslConfig) {
        this.sslConfig = sslConfig;
        this.context = context.getApplicationContext();
    }

    public static void installProviderOnce(Context context) {
        try {
            synchronized (lock) {
                if (providerInstalled) {
                    return;
                }
                // The flag is set before the install is tried, so a call that throws is not
                // retried and openSslAvailable stays false.
                providerInstalled = true;
                if (Security.getProvider("GmsCore_OpenSSL") != null) {
                    openSslAvailable = true;
                    return;
                }
                // The default context and socket factory are captured before installIfNeeded so
                // they can be put back afterwards, leaving existing HTTPS defaults unchanged.
                SSLContext context1 = SSLContext.getDefault();
                SSLSocketFactory defaultSocketFactory =
                        HttpsURLConnection.getDefaultSSLSocketFactory();
                ProviderInstaller.installIfNeeded(context);
                Provider[] providers = Security.getProviders();
                // keep the installed provider, but move it to the last position
                Provider tls12Provider = Security.getProvider("GmsCore_OpenSSL");
                Security.removeProvider("GmsCore_OpenSSL");
                // insertProviderAt counts from 1, so after removal the slot providers.length is
                // the last one. For example, five providers including this one leave four, and it
                // goes in at slot 5.
                Security.insertProviderAt(tls12Provider, providers.length);
                SSLContext.setDefault(context1);

                //restore the socket factory HttpsURLConnection used before the install
                HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);

                openSslAvailable = true;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public ConnectionHandle connect(ClientMiddleware.ConnectRequest chain) {
        if (!enabled) return null;
        applyTls();
        return super.connect(chain);
    }

    public void applyTls() {
        installProviderOnce(context);
        // tlsApplied is set before the attempt, so the swap runs at most once per instance even if
        // it returns early or throws.
        if (openSslAvailable && !tlsApplied && enabled) {
            tlsApplied = true;
            try {
                SSLContext tls12_context = SSLContext.getInstance("TLS", "GmsCore_OpenSSL");
                tls12_context.init(null, null, null);
                // The context is replaced only when sslConfig still holds the library default, so
                // a context set elsewhere is kept.
                if (sslConfig.getSslContext()!= SslDefaults.getDefaultSslContext()) return;
                sslConfig.setSslContext(tls12_context);
            } catch (Exception ignored) {
            }
        }
    }
}
