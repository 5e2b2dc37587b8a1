package com.cyreza.core.webview

import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.webkit.WebViewCompat

/**
 * Apply [config] to this WebView's settings.
 */
internal fun WebView.applyConfig(config: CyreZaWebViewConfig) {
    settings.apply {
        javaScriptEnabled = config.javascriptEnabled
        domStorageEnabled = config.domStorageEnabled
        databaseEnabled = config.databaseEnabled
        mediaPlaybackRequiresUserGesture = config.mediaPlaybackRequiresGesture
        javaScriptCanOpenWindowsAutomatically = config.javaScriptCanOpenWindowsAutomatically
    }
    // Third-party cookie acceptance is set per WebView instance, not through its settings.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, config.acceptThirdPartyCookies)
    // Installs a default chrome client only when none has been set.
    if (WebViewCompat.getWebChromeClient(this) == null) webChromeClient = WebChromeClient()
}

/**
 * Load a URL if not blank, otherwise load raw HTML with [baseUrl].
 */
internal fun WebView.loadUrlOrHtml(url: String, html: String, baseUrl: String) {
    // A non-blank url wins over html; when both are blank nothing loads and the current page
    // stays.
    when {
        url.isNotBlank() -> loadUrl(url)
        html.isNotBlank() -> loadHtml(html, baseUrl)
    }
}

/**
 * Load raw HTML into the WebView.
 */
internal fun WebView.loadHtml(html: String, baseUrl: String) {
    loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
}
