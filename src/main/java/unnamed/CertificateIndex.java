/*
 * Indexes certificates by subject principal, keeping insertion order. findByIssuerAndSignature
 * takes the certificates whose subject equals the given certificate's issuer and returns the first
 * one whose public key verifies its signature. equals and hashCode compare only the map, so two
 * indexes built from the same certificates are equal.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateIndex implements TrustRootIndex {

  private final Map<X500Principal, Set<X509Certificate>> certificatesByPrincipal = new LinkedHashMap<>();

  public CertificateIndex(X509Certificate... certificates) {
    for (X509Certificate certificate : certificates) {
      X500Principal subject = certificate.getSubjectX500Principal();
      Set<X509Certificate> set = certificatesByPrincipal.get(subject);
      if (set == null) {
        // Several certificates may share a subject. The set keeps all of them in insertion order
        // and stores an equal certificate only once.
        set = new LinkedHashSet<>(1);
        certificatesByPrincipal.put(subject, set);
      }
      set.add(certificate);
    }
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
    X500Principal issuer = certificate.getIssuerX500Principal();
    Set<X509Certificate> set = certificatesByPrincipal.get(issuer);
    if (set == null)
      return null;
    for (X509Certificate issuerCertificate : set) {
      PublicKey key = issuerCertificate.getPublicKey();
      try {
        // verify throws on a wrong key or any other failure. The exception is swallowed so the
        // next candidate is tried, and null is returned when none verifies.
        certificate.verify(key);
        return issuerCertificate;
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object other) {
    // LinkedHashMap equality ignores insertion order, so the order in which certificates were
    // passed in does not matter.
    return (other == this) ||
           ((other instanceof CertificateIndex) &&
            ((CertificateIndex) other).certificatesByPrincipal.equals(certificatesByPrincipal));

  }

  @Override
  public int hashCode() {
    return certificatesByPrincipal.hashCode();
  }

}
