package com.belderex.core.composables

import androidx.compose.runtime.Composable

/**
 * Empty defaults, so omitted content slots render nothing.
 */
internal val defaultContent: @Composable () -> Unit = {}

internal val defaultExpandedContent: @Composable () -> Unit = {}
