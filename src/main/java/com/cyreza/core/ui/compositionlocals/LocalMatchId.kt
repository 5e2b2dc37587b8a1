/*
 * Match id for descendant composables, which read -1 when no ancestor provides one.
 */
package com.cyreza.core.ui.compositionlocals

import androidx.compose.runtime.compositionLocalOf

val matchIdLocal = compositionLocalOf { -1 }
