/*
 * Declares one lookup returning an X509Certificate for a given X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateIssuerLookup {

    X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}
