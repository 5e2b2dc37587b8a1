/*
 * A WebView subclass whose constructors all chain into the four-argument one, which passes a
 * derived configuration context to the superclass instead of the caller's context.
 */
package com.belderex.core.util.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class WebViewFix: WebView {
    /**
     * Omitted arguments default to null attrs and zero style values.
     */
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): this(context, attrs, defStyleAttr, 0)
    // The WebView is created with a context built from an empty configuration
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context.createConfigurationContext(
        Configuration()
    ), attrs, defStyleAttr, defStyleRes)
}
