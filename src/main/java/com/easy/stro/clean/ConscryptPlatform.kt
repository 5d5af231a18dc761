/*
 * Adapter that lets OkHttp configure TLS on sockets from Conscrypt. Each socket method first
 * checks that the socket is a Conscrypt one. For any other socket, the protocol getter returns
 * null and configuration changes nothing.
 */
package com.easy.stro.clean

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol as TransportProtocol
import okhttp3.internal.platform.ConscryptPlatform.Companion as ConscryptAvailability
import okhttp3.internal.platform.android.SocketAdapter as SocketPlatform

object ConscryptPlatform : SocketPlatform {
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun matchesSocket(socket: SSLSocket): Boolean =
        org.conscrypt.Conscrypt.isConscrypt(socket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<TransportProtocol>) {
        if (matchesSocket(sslSocket)) {
            if (hostname != null) {
                // Session tickets and the hostname are set only when a hostname is given.
                Conscrypt.setUseSessionTickets(sslSocket, true)
                Conscrypt.setHostname(sslSocket, hostname)
            }

            // The ALPN list is set on every matching socket, with OkHttp converting the Protocol
            // values to their wire names.
            Conscrypt.setApplicationProtocols(
                sslSocket,
                okhttp3.internal.platform.Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    /**
     * Support is decided by OkHttp's own Conscrypt platform check.
     */
    override fun isSupported(): Boolean = ConscryptAvailability.isSupported
}
