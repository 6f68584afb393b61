/*
 * Rebuilds a peer certificate chain from its first certificate. Each step appends either the
 * certificate returned by the issuer lookup or the first remaining chain certificate that verifies
 * the current tail. It returns the result once a lookup hit is self-signed, or once the queue runs
 * out after at least one lookup hit. Otherwise it throws SSLPeerUnverifiedException, and it gives
 * up after nine steps.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainBuilder extends ChainCleaner {
    private final CertificateIssuerLookup trustRootIndex;

    public CertificateChainBuilder(CertificateIssuerLookup trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * The issuer name of toVerify must equal the subject name of signingCert before any signature
     * check runs, so a name mismatch fails without verifying; any GeneralSecurityException from
     * verify becomes false.
     */
    private boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        Deque<Certificate> queue = new ArrayDeque(chain);
        List<Certificate> result = new ArrayList();
        // The first certificate always starts the result; an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add((Certificate) queue.removeFirst());
        boolean foundTrustedCert = false;

        // Each step adds at most one certificate, so a chain needing more than nine steps ends in
        // the too-long exception below.
        for (int c = 0; c < 9; ++c) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate signingCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (signingCert != null) {
                // Adding is skipped only when the first certificate itself is the one found, so it
                // is not listed twice.
                if (result.size() > 1 || !toVerify.equals(signingCert)) {
                    result.add(signingCert);
                }

                // A self-signed lookup result is a root, so the chain is complete.
                if (this.verifySignedBy(signingCert, signingCert)) {
                    return result;
                }

                // A trusted but non-root certificate was reached; climbing continues, and running
                // out of queued certificates later still counts as success.
                foundTrustedCert = true;
            } else {
                Iterator queueIterator = queue.iterator();

                X509Certificate candidate;
                // Scans the remaining chain in order for the first certificate that signed the
                // tail; the match is removed from the queue so it cannot be used twice.
                do {
                    if (!queueIterator.hasNext()) {
                        if (foundTrustedCert) {
                            return result;
                        }

                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }

                    candidate = (X509Certificate) queueIterator.next();
                } while (!this.verifySignedBy(toVerify, candidate));

                queueIterator.remove();
                result.add(candidate);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public boolean equals(Object other) {
        return other == this
                || other instanceof CertificateChainBuilder
                && ((CertificateChainBuilder) other).trustRootIndex.equals(this.trustRootIndex);
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
