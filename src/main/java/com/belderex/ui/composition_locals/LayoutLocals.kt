package com.belderex.ui.composition_locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/** Horizontal padding that centres content in a 560 dp column on wide screens (AppScaffold provides it). */
val LocalHorizontalPadding = compositionLocalOf { 0.dp }

/** A shared Dp flow that AppScaffold provides to its content. */
val LocalDpFlow = compositionLocalOf { MutableStateFlow(0.dp) }

// The same horizontal content padding under the names the settings screens read it by.
val LocalDefaultPadding get() = LocalHorizontalPadding
val localSpacing get() = LocalHorizontalPadding
val dpLocal get() = LocalHorizontalPadding
fun getContentHorizontalPadding() = LocalHorizontalPadding
