/*
 * Subclass of OkHttp's AndroidSocketAdapter that hands its first class argument to the parent and
 * adds no behaviour of its own; its constructor is declared to throw NoSuchMethodException.
 */
package com.easy.stro.clean

import okhttp3.internal.platform.android.AndroidSocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class SslPlatformAdapter @Throws(NoSuchMethodException::class) constructor(
    sslContextClass: Class<in SSLSocket>,
    openSslSocketClass: Class<in SSLSocketFactory>,
    setUseSessionTickets: Class<*>
) : AndroidSocketAdapter(sslContextClass) {

}
