/*
 * Declares composition locals with default values that readers get when no provider is present;
 * for the index locals, the default is -1.
 */
package com.belderex.ui.composition_locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow

val LocalSelectedIndex= compositionLocalOf { -1 }
val LocalStartIndex= compositionLocalOf { -1 }
val LocalSelectedPosition= compositionLocalOf { -1 }
val LocalItemSpacing= compositionLocalOf { 0.dp }
/**
 * This local has no usable default, so reading it without a provider throws IllegalStateException.
 */
val LocalUniversalListState= compositionLocalOf<String> { throw IllegalStateException("Universal list state not found") }
val LocalIsEnabled = compositionLocalOf { false }
val LocalItemSpacingFlow = compositionLocalOf { MutableStateFlow(0.dp) }
val LocalItemPadding = compositionLocalOf { 0.dp }
val LocalHapticEnabled = compositionLocalOf { true }
