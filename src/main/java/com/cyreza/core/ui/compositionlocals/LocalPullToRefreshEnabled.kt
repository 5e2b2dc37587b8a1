/*
 * Lets screens turn pull-to-refresh off (it is on by default) and lets composables reach a
 * PullToRefreshController.
 */
package com.cyreza.core.ui.compositionlocals

import androidx.compose.runtime.compositionLocalOf

val PullToRefreshEnabledLocal = compositionLocalOf { true }

val PullToRefreshControllerLocal = compositionLocalOf { PullToRefreshController() }
