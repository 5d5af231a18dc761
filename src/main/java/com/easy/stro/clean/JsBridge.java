/*
 * Exposes invokeMethod to WebView JavaScript and forwards the method name to a WebViewHost held
 * weakly; calls are dropped once that host has been garbage-collected.
 */
package com.easy.stro.clean;

import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public final class JsBridge {
    public WeakReference<WebViewHost> target;

    public JsBridge(WebViewHost webViewHost) {
        this.target = new WeakReference<>(webViewHost);
    }

    @JavascriptInterface
    public void invokeMethod(String method) {
        WeakReference<WebViewHost> weakReference = this.target;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        this.target.get().invokeMethod(method);
    }
}
