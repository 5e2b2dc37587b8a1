package com.cyreza.core.universallist.old_universal_list

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The default throws, so reading LocalDimens without a provider fails instead of falling back to
 * guessed sizes.
 */
val LocalDimens: ProvidableCompositionLocal<UniversalListEmptyStateDimens> =
    compositionLocalOf<UniversalListEmptyStateDimens> { missingDimens() }

private fun missingDimens(): UniversalListEmptyStateDimens {
    throw IllegalStateException("UniversalListEmptyState not found")
}
