/*
 * Abstract cleaner for a peer certificate chain checked against a hostname. forTrustManager asks
 * Platform.get() to build the implementation for the given trust manager.
 */
package app.core;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {
  public static CertificateCleaner forTrustManager(X509TrustManager trustManager) {
    return Platform.get().buildCertificateCleaner(trustManager);
  }
  public abstract List<Certificate> cleanCertificates(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
