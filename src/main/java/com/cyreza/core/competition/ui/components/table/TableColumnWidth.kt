package com.cyreza.core.competition.ui.components.table

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A table column of fixed [width], so header and rows line up. */
fun Modifier.tableColumnWidth(width: Dp): Modifier = this.width(width)
