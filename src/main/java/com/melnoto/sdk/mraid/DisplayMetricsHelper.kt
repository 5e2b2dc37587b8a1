package com.melnoto.sdk.mraid

import android.content.Context

/**
 * Reads the device screen size and display density for the MRAID layer.
 */
class DisplayMetricsHelper(context: Context) {

    /**
     * Can be null; updateScreenSize checks it before reading the display density.
     */
    val applicationContext: Context? = context.applicationContext

    init {
        updateScreenSize()
    }

    /**
     * Reads the current screen size and display density.
     */
    fun updateScreenSize() {
        val size = com.melnoto.sdk.util.ScreenSizeUtils.getScreenSize(applicationContext)
        size.x.toString()
        size.y.toString()
        if (applicationContext != null) {
            val density = applicationContext.resources.displayMetrics.density
        }
    }
}
