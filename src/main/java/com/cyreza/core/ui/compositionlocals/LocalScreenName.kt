/*
 * Screen name for descendant composables, which read an empty string when no ancestor provides
 * one.
 */
package com.cyreza.core.ui.compositionlocals

import androidx.compose.runtime.compositionLocalOf

val screenNameLocal = compositionLocalOf { "" }
