package ru.quadenex.vckit;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Matches a host name against the subject alternative names of a server certificate, with
 * wildcards only in the left-most label.
 */
final class SSLHostnameVerifier {
    private static final SSLHostnameVerifier STRICT = new SSLHostnameVerifier();

    private SSLHostnameVerifier() {
    }

    public static SSLHostnameVerifier strictInstance() {
        return STRICT;
    }

    public boolean verify(String host, X509Certificate certificate) {
        return OkHostnameVerifier.INSTANCE.verify(host, certificate);
    }
}
