/*
 * Tracks whether the device is in night mode, as a "dark" or "light" name, and whether touch
 * exploration is on, exposed as a StateFlow. The flow gets the current state at construction and
 * every later change through a system listener. Extension properties turn display density and font
 * scale into a percent clamped to 0..100 and check for bold text.
 */
package com.belderex.core

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.accessibility.AccessibilityManager

import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class AccessibilityService(
    application: Application,
    coroutineScope: CoroutineScope,
) {
    /**
     * Starts from the application's configuration at construction; after that it changes only
     * through setThemeMode.
     */
    var themeMode: String = application.applicationContext.getThemeName()
        private set

    /**
     * Takes a raw Configuration.uiMode value; only its night bits are read.
     */
    fun setThemeMode(uiMode: Int) {
        themeMode = themeNameForUiMode(uiMode)
    }

    val touchExplorationFlow = MutableStateFlow(false)

    private fun emitTouchExplorationState(
        scope: CoroutineScope,
        service: AccessibilityService,
        enabled: Boolean,
    ) {
        scope.launch {
            service.touchExplorationFlow.emit(enabled)
        }
    }

    /**
     * The first launch emits the state at startup, and the listener pushes each later toggle into
     * the same flow through the shared scope.
     */
    init {
        val am = application.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        coroutineScope.launch {
            touchExplorationFlow.emit(am.isTouchExplorationEnabled)
        }
        val scope = coroutineScope
        val service = this
        am.addTouchExplorationStateChangeListener { enabled ->
            emitTouchExplorationState(scope, service, enabled)
        }
    }
}

private fun themeNameForUiMode(uiMode: Int): String {
    // Masking keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give
    // "light".
    return when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> "dark"
        else -> "light"
    }
}

private fun Context.getThemeName() = themeNameForUiMode(resources.configuration.uiMode)

/**
 * The current densityDpi is divided by DENSITY_DEVICE_STABLE and then halved, so the stable
 * density gives 50 and double the stable density or more gives 100; for example 420 / 420 / 2 *
 * 100 = 50.
 */
val Context.displayScalePercent get() = min(100, max((this.resources.displayMetrics.densityDpi / this.resources.displayMetrics.let { DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat() } / 2f * 100).toInt(), 0))
/**
 * A fontScale of 1.0 gives 50, 1.3 gives 65, and 2.0 or more is clamped to 100.
 */
val Context.fontScalePercent get() = min(100, max((resources.configuration.fontScale / 2f * 100).toInt(), 0))
/**
 * fontWeightAdjustment exists only from API 31, so the SDK check comes first and older devices
 * always report false.
 */
val Context.isBoldTextEnabled get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && resources.configuration.fontWeightAdjustment != 0
