/*
 * Sets up ALPN on TLS sockets for OkHttp through two reflected methods supplied by the caller.
 * configureTlsExtensions writes the protocol names into the socket's SSLParameters.
 * getSelectedProtocol reads back the protocol the handshake chose. Both turn reflection failures
 * into AssertionError.
 */
package com.easy.stro.clean;

import okhttp3.internal.platform.Platform;

import okhttp3.Protocol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidAlpnPlatform extends Platform {
    public final Method setParametersMethod;
    public final Method getAlpnSelectedMethod;

    public AndroidAlpnPlatform(Method setParametersMethod, Method getAlpnSelectedMethod) {
        this.setParametersMethod = setParametersMethod;
        this.getAlpnSelectedMethod = getAlpnSelectedMethod;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        try {
            SSLParameters parameters = sslSocket.getSSLParameters();

            List<String> names = Platform.Companion.alpnProtocolNames(protocols);
            // The String array is wrapped in an Object[] so invoke passes it as the single
            // argument instead of spreading it as varargs.
            setParametersMethod.invoke(parameters, new Object[]{names.toArray(new String[names.size()])});

            // The edited parameters are written back to the socket, and this call is how the new
            // protocol list reaches it.
            sslSocket.setSSLParameters(parameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to set ssl parameters", e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            // The reflected getter is expected to return a String; any other type fails this cast
            // with ClassCastException, which is not caught here.
            String protocol = (String) getAlpnSelectedMethod.invoke(socket);

            // An empty protocol name is reported as no protocol.
            if (protocol == null || protocol.equals("")) return null;

            return protocol;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to get selected protocols", e);
        }
    }
}
