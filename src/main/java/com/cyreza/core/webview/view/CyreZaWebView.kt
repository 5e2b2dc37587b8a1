package com.cyreza.core.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView (articles, videos, ads, legal pages): JavaScript and DOM storage are on, as
 * the pages shown need them.
 */
@SuppressLint("SetJavaScriptEnabled")
class CyreZaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
