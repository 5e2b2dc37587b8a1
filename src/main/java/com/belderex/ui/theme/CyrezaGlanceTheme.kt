/*
 * Gives widget code the theme's color set and decides whether the device should be treated as
 * being in dark mode. The colors getter reads a composition local, so it can only be called from
 * composable code.
 */
package com.belderex.ui.theme

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable

object CyrezaGlanceTheme {
    val colors: CyrezaWidgetColors
        @Composable
        get() = LocalCyrezaWidgetColors.current

    /**
     * The JvmName is needed because the colors getter also compiles to getColors, and two methods
     * with that signature would clash on the JVM.
     */
    @Composable
    @JvmName("colorsFun")
    fun getColors(): CyrezaWidgetColors = colors

    /**
     * Explicit night modes decide directly; any other mode falls back to the
     * current configuration's night flag.
     */
    @Suppress("WrongConstant")
    fun isDarkMode(context: Context): Boolean {
        val manager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val mode = manager.nightMode
        if (mode == UiModeManager.MODE_NIGHT_NO) {
            return false
        }
        if (mode == UiModeManager.MODE_NIGHT_YES) {
            return true
        }
        val flags = context.resources.configuration.uiMode
        // The mask keeps only the night bits of uiMode, so other mode flags stored in the same
        // field do not affect the result.
        return flags and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
