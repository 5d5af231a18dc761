/*
 * A no-argument function returning the peer certificates as X509Certificate, first passed with the
 * hostname through the pinner's cleaner when one is set; any other certificate type makes invoke
 * throw ClassCastException.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import java.security.cert.Certificate
import java.security.cert.X509Certificate

public class HandshakeCertificates(
    public val handshake: CertificatePinner,
    public val peerCertificates: List<Certificate>,
    public val hostname: String
) : Lambda<List<X509Certificate>>(0), Function0<List<X509Certificate>> {
    public override fun invoke(): List<X509Certificate> {
        val wrapped = handshake.cleaner?.clean(peerCertificates, hostname) ?: peerCertificates
        return wrapped.map { it as X509Certificate }
    }
}
