/*
 * Thin wrappers over WebViewCompat that register a WebView message listener under a JavaScript
 * object name and origin rules, and remove it again by passing the same name string.
 */
package com.iab.omid.library.smartadserver1.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;

import java.util.Set;

public class i {

    public void a(@NonNull WebView webView, @NonNull String script) {
        WebViewCompat.removeWebMessageListener(webView, script);
    }

    public void a(@NonNull WebView webView, @NonNull String jsObjName,
                                   @NonNull Set<String> allowedOriginRules,
                                   @NonNull WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, jsObjName, allowedOriginRules, listener);
    }
}
