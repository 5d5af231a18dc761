/*
 * Rebuilds a TLS peer's certificate list into an ordered path from the leaf to a trusted root, for
 * OkHttp's certificate checks. clean() appends issuers one at a time. It takes each issuer from
 * the trust index when the index knows one, and otherwise from the certificates the peer sent that
 * are not yet used. It stops at the first self-signed trusted certificate whose signature
 * verifies. Equality and hashing depend only on the trust index.
 */
package com.easy.stro.clean;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
    public final TrustRootIndex trustedCertIndex;

    public CertificateChainCleaner(TrustRootIndex trustedCertIndex) {
        this.trustedCertIndex = trustedCertIndex;
    }

    // Walks from the leaf certificate towards a self-signed trusted root, at most 9 steps
    @Override
    public final List clean(List list, String str) throws SSLPeerUnverifiedException {
        boolean verified;
        // The deque holds sent certificates not yet placed in the chain. An empty input list makes
        // removeFirst throw NoSuchElementException.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrustedCertificate = false;
        // Example: the peer sends [leaf, intermediate] and only the root is in the index. Pass 0
        // finds no trusted issuer for the leaf and moves the intermediate over from the deque.
        // Pass 1 gets the root from the index, appends it, verifies its self-signature and returns
        // [leaf, intermediate, root]. A chain that needs more than 9 passes falls through to the
        // too-long exception.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustedCert = this.trustedCertIndex.findByIssuerAndSignature(x509Certificate);
            if (trustedCert != null) {
                // Appending is skipped only when the chain is still just the leaf and the index
                // returned that same certificate, so a trusted leaf is not listed twice.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                // A trusted certificate that is not self-signed, or whose self-signature fails,
                // does not end the walk; the next pass looks for its issuer.
                if (trustedCert.getIssuerDN().equals(trustedCert.getSubjectDN())) {
                    try {
                        trustedCert.verify(trustedCert.getPublicKey());
                        verified = true;
                    } catch (GeneralSecurityException unused) {
                        verified = false;
                    }
                    if (verified) {
                        return arrayList;
                    }
                }
                // Once any trusted certificate is in the chain, running out of sent issuers
                // returns the chain instead of failing.
                foundTrustedCertificate = true;
            } else {
                Iterator iterator = arrayDeque.iterator();
                X509Certificate x509Certificate2;
                while (true) {
                    if (!iterator.hasNext()) {
                        if (foundTrustedCertificate) {
                            return arrayList;
                        }
                        StringBuilder message = StringUtils.newStringBuilder("Failed to find a trusted cert that signed ");
                        message.append((Object) x509Certificate);
                        throw new SSLPeerUnverifiedException(message.toString());
                    }
                    x509Certificate2 = (X509Certificate) iterator.next();
                    // A candidate must name the right subject and also hold the key that verifies
                    // the current certificate's signature. A subject match with a bad signature is
                    // passed over.
                    if (x509Certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
                        try {
                            x509Certificate.verify(x509Certificate2.getPublicKey());
                            verified = true;
                        } catch (GeneralSecurityException unused2) {
                            verified = false;
                        }
                        if (verified) {
                            break;
                        }
                    }
                }
                // Removing the match from the deque means each sent certificate can join the chain
                // at most once.
                iterator.remove();
                arrayList.add(x509Certificate2);
            }
        }
        StringBuilder message2 = StringUtils.newStringBuilder("Certificate chain too long: ");
        message2.append(arrayList);
        throw new SSLPeerUnverifiedException(message2.toString());
    }

    @Override
    public final boolean equals(Object obj) {
        // Two cleaners are equal when their trust indexes are equal, which matches hashCode below.
        return obj == this || ((obj instanceof CertificateChainCleaner) && ((CertificateChainCleaner) obj).trustedCertIndex.equals(this.trustedCertIndex));
    }

    @Override
    public final int hashCode() {
        return this.trustedCertIndex.hashCode();
    }
}
