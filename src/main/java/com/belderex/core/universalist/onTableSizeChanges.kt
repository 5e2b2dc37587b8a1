/*
 * List intent carrying a table size as a Compose Dp value.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

import androidx.compose.ui.unit.Dp

data class onTableSizeChanges(val size: Dp) : UniversalListIntent
