package com.cyreza.core.ui.compositionlocals

import androidx.compose.runtime.compositionLocalOf

/**
 * Pull-to-refresh stays on unless an ancestor provides false.
 */
val pullToRefreshEnabledLocal = compositionLocalOf { true }

val pullToRefreshControllerLocal = compositionLocalOf { PullToRefreshController() }
