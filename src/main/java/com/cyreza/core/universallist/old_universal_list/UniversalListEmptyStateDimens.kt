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

/** The list's height and its top bar's height in px; an empty state fills the difference. */
data class UniversalListEmptyStateDimens(val list: Int, val topBar: Int)
