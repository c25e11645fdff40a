/*
 * Checks server certificate chains in two stages, first the leaf's validity dates and then the
 * platform's default X509 trust manager, while accepting any client chain. getTrustManagers lazily
 * builds one shared single-element array under the class lock, so every caller receives the same
 * instance.
 */
package com.alibaba.mtl.log.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
	public static TrustManager[] trustManagers;

	public synchronized static TrustManager[] getTrustManagers() {
		if (trustManagers == null) {
			trustManagers = new TrustManager[] { new TrustAllManager() };
		}
		return trustManagers;
	}

    public TrustAllManager() {}

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, String authType) throws CertificateException {}

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        // Null or empty inputs raise an unchecked IllegalArgumentException rather than a
        // CertificateException.
        if (chain == null || chain.length == 0) {throw new IllegalArgumentException("parameter is not used");}
        if (authType == null || authType.length() == 0) {throw new IllegalArgumentException("parameter is not used");}

        try {
            // Only the leaf, chain[0], has its dates checked; expired and not-yet-valid both
            // become the same generic CertificateException.
            chain[0].checkValidity();
        }catch (final Exception e) {
            throw new CertificateException("Certificate not valid or trusted.");
        }
        // The chain must also be trusted by the platform's default trust store
        getDefaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no acceptable issuers are advertised.
        return new X509Certificate[0];
    }

    /**
     * Builds a new default factory on each call, and the null KeyStore makes it use the system's
     * default root certificates. A lookup error and finding no X509 manager both end in the same
     * CertificateException.
     */
    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException("Certificate not valid or trusted.");
        }
        throw new CertificateException("Certificate not valid or trusted.");
    }
}
