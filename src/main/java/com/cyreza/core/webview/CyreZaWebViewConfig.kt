/*
 * Holds WebView settings, a third-party cookie flag and a base URL as one immutable value with
 * defaults.
 */
package com.cyreza.core.webview

/**
 * As a data class, copy() can change single fields and keep the other defaults.
 */
data class CyreZaWebViewConfig(
    val javascriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val databaseEnabled: Boolean = true,
    val mediaPlaybackRequiresGesture: Boolean = false,
    val javaScriptCanOpenWindowsAutomatically: Boolean = true,
    val acceptThirdPartyCookies: Boolean = true,
    val baseUrl: String = "http://localhost"
)
