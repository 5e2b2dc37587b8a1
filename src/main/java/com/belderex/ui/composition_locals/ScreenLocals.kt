package com.belderex.ui.composition_locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

// Values a screen hands down to its lists and cells (match details, competition pages).
val LocalBottomPadding = compositionLocalOf { 0 }
val LocalContentPadding = compositionLocalOf<Dp> { 0.dp }
val LocalPadding = compositionLocalOf<Dp> { 0.dp }
val LocalForcedGoals = compositionLocalOf { false }
val LocalHighlightSuffix = compositionLocalOf { "" }
val LocalSourceTag = compositionLocalOf { "" }
val LocalLanguage = compositionLocalOf { Locale.getDefault().language }
val LocalLocale = compositionLocalOf { Locale.getDefault() }
val LocalHighlightedTeamId = compositionLocalOf { -1 }
val LocalInitialScrollIndex = compositionLocalOf { 0 }
val LocalKeepDataOnSave = compositionLocalOf { false }

/** The index of the page a composable sits in ([LocalPageIndex]). */
val LocalPagerPosition get() = LocalPageIndex

/** The start/end padding of scrollable tab rows (CyreZaTabRow). */
val LocalEdgePadding = compositionLocalOf<Dp> { 0.dp }
