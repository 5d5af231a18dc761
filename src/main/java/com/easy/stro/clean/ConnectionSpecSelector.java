/*
 * Picks, for each connection attempt, the next TLS ConnectionSpec from an ordered list that the
 * socket can use, narrows it to what the socket has enabled, and applies the result to the socket.
 * State carries across attempts: nextModeIndex moves past each spec chosen, so after
 * connectionFailed approves a retry, the next configureSocket call resumes at the following spec
 * and treats the attempt as a fallback.
 */
package com.easy.stro.clean;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.security.cert.CertificateException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;

public final class ConnectionSpecSelector {//  HTTPS 连接配置兼容性选择器（负责选择合适的 TLS 版本/加密套件）
    public boolean fallbackAllowed;// 是否允许降级回落
    public boolean isFallback;// 选择器是否处于降级状态
    public int nextModeIndex = 0;// 候选协议列表的下一个检查索引
    public final List<ConnectionSpec> connectionSpecs;// 允许的 TLS 配置列表
    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }
    public ConnectionSpec configureSocket(SSLSocket sslSocket) throws IOException {//// 核心处理是根据当前 SSLSocket 的能力选择最合适的 TLS 配置
        // 寻找第一个与当前 SSLSocket 兼容的 ConnectionSpec
        ConnectionSpec tlsConfiguration = null;
        // Starting at nextModeIndex skips specs already tried; e.g. with specs [A, B, C] where A
        // was chosen before, nextModeIndex is 1 and this call begins at B.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec;
                nextModeIndex = i + 1;
                break;
            }
        }
        if (tlsConfiguration == null) {
            // 没有找到合适的协议
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback
                            + ", modes=" + connectionSpecs
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // Runs after nextModeIndex has moved past the chosen spec, so it asks only whether a later
        // spec would also fit this socket; with [A, B, C] and A chosen, it checks B and C.
        fallbackAllowed = isFallbackPossible(sslSocket);// 检查是否可降级
        // 与 socket 已启用的加密套件/协议版本取交集
        String[] cipherSuites = tlsConfiguration.cipherSuites() != null
                ? HttpUtils.intersect(HttpUtils.ORDER_BY_NAME, sslSocket.getEnabledCipherSuites(), HttpUtils.cipherSuiteNames(tlsConfiguration))
                : sslSocket.getEnabledCipherSuites();
        String[] tlsVersions = tlsConfiguration.tlsVersions() != null
                ? HttpUtils.intersect(HttpUtils.STRING_ORDER, sslSocket.getEnabledProtocols(), HttpUtils.tlsVersionNames(tlsConfiguration))
                : sslSocket.getEnabledProtocols();
        String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        Comparator nameOrder = HttpUtils.ORDER_BY_NAME;
        byte[] emptyBytes = HttpUtils.EMPTY_BYTE_ARRAY;
        int fallbackScsvIndex = -1;
        // The signal suite is searched among the supported suites, not the enabled ones, so it can
        // be added even when the socket does not enable it; the name comparator does the match.
        for (int i = 0; i < supportedCipherSuites.length; i++) {
            if (nameOrder.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                fallbackScsvIndex = i;
                break;
            }
        }
        // 降级连接时追加 TLS_FALLBACK_SCSV
        if (isFallback && fallbackScsvIndex != -1) {
            String fallbackScsv = supportedCipherSuites[fallbackScsvIndex];
            // The signal suite is placed last, after every suite kept from the spec, so their
            // order is preserved.
            String[] expanded = new String[cipherSuites.length + 1];
            System.arraycopy(cipherSuites, 0, expanded, 0, cipherSuites.length);
            expanded[expanded.length - 1] = fallbackScsv;
            cipherSuites = expanded;
        }
        ConnectionSpec.Builder builder = new ConnectionSpec.Builder(tlsConfiguration);
        builder.cipherSuites(cipherSuites);
        builder.tlsVersions(tlsVersions);
        ConnectionSpec specToApply = builder.build();
        // A null list leaves the socket's current setting untouched rather than clearing it.
        if (specToApply.tlsVersions() != null) {
            sslSocket.setEnabledProtocols(HttpUtils.tlsVersionNames(specToApply));
        }
        if (specToApply.cipherSuites() != null) {
            sslSocket.setEnabledCipherSuites(HttpUtils.cipherSuiteNames(specToApply));
        }
        // Returns the spec as listed, not the narrowed copy that was applied to the socket.
        return tlsConfiguration;
    }
    /**
     * Reports a failed connection attempt: later attempts are fallbacks (they add
     * TLS_FALLBACK_SCSV). True when another spec may be tried, i.e. a fallback is possible and
     * the failure was a TLS failure other than a protocol, interruption or certificate failure.
     */
    public boolean connectionFailed(IOException e) {
        // Set before any check, so even a failure that returns false makes later configureSocket
        // calls append the fallback signal.
        isFallback = true;
        // fallbackAllowed comes from the last configureSocket call; without a compatible later
        // spec, no retry is offered.
        if (!fallbackAllowed) {
            return false;
        }
        if (e instanceof ProtocolException || e instanceof InterruptedIOException) {
            return false;
        }
        if (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) {
            return false;
        }
        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }
        return e instanceof SSLException;
    }

    private boolean isFallbackPossible(SSLSocket socket) {
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }
}
