/*
 * Provides one shared instance whose certificate cleaner rebuilds a server chain from its first
 * certificate: at each step it stops once a trust-manager certificate signed the last one,
 * otherwise it takes the chain certificate that did and goes on. It fails with
 * SSLPeerUnverifiedException when no signer is found or the step limit runs out.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * The platform's TLS helpers. The certificate cleaner walks from the server's certificate to one
 * that the trust manager accepts, through the signers the chain holds, and drops the rest.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();
    /**
     * Caps the steps, so a chain with loops or many intermediates ends after at most nine
     * searches.
     */
    private static final int MAX_SIGNERS = 9;

    public static Platform get() {
        return PLATFORM;
    }

    public CertificateCleaner buildCertificateCleaner(final X509TrustManager trustManager) {
        return new CertificateCleaner() {
            @Override
            public List<Certificate> cleanCertificates(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
                // Works on a copy; certificates leave it as they join the result, so none is used
                // twice. The chain must be non-empty, its first entry being the server's own.
                List<Certificate> rest = new ArrayList<>(chain);
                List<Certificate> result = new ArrayList<>();
                result.add(rest.remove(0));
                nextSigner:
                for (int i = 0; i < MAX_SIGNERS; i++) {
                    X509Certificate last = (X509Certificate) result.get(result.size() - 1);
                    // Trusted certificates are checked first, so the walk ends as soon as any of
                    // them signs the current one; a trusted certificate that is itself the last
                    // one is not added again.
                    for (X509Certificate trusted : trustManager.getAcceptedIssuers()) {
                        if (signedBy(last, trusted)) {
                            if (!last.equals(trusted)) {
                                result.add(trusted);
                            }
                            return result;
                        }
                    }
                    // Otherwise a chain certificate that signed the current one moves to the
                    // result and the search restarts from it; e.g. server, intermediate and a
                    // trusted root give server, intermediate, root.
                    for (Iterator<Certificate> it = rest.iterator(); it.hasNext(); ) {
                        X509Certificate signer = (X509Certificate) it.next();
                        if (signedBy(last, signer)) {
                            it.remove();
                            result.add(signer);
                            continue nextSigner;
                        }
                    }
                    // No signer in the trust manager or the chain: leave the loop and fail.
                    break;
                }
                throw new SSLPeerUnverifiedException("No trusted certificate signs the chain for " + hostname);
            }
        };
    }

    private static boolean signedBy(X509Certificate cert, X509Certificate signer) {
        // Names are compared first: the certificate's issuer must equal the signer's subject
        // before the signature is checked.
        if (!cert.getIssuerX500Principal().equals(signer.getSubjectX500Principal())) {
            return false;
        }
        try {
            // verify throws when the signature doesn't match the key or can't be checked; either
            // case counts as not signed.
            cert.verify(signer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
