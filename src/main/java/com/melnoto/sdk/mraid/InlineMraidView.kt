/*
 * Hosts an inline ad by adding the base class's web view as a transparent child that fills the
 * frame. When the base class has no web view, the error listener is told instead.
 */
package com.melnoto.sdk.mraid

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Inline MRAID view whose transparent [WebView] fills the whole view.
 */
class InlineMraidView(
    context: Context,
    placementType: String?,
    supportedNativeFeatures: ArrayList<*>,
    errorListener: com.melnoto.sdk.banner.ErrorCallback?,
    adViewListener: com.melnoto.sdk.banner.InlineListener?
) : MraidBaseView(context, placementType, false, supportedNativeFeatures, errorListener, adViewListener, false) {

    init {
        val view = webView
        if (view != null) {
            view.setBackgroundColor(0)
            addView(view, FrameLayout.LayoutParams(-1, -1))
        } else if (errorListener != null) {
            errorListener.onError()
        }
    }

    override fun onWebViewLoaded(view: WebView) {
        // The state is set before the base handler runs, so the new value is already in place for
        // anything that handler calls.
        state = 2
        super.onWebViewLoaded(view)
    }
}
