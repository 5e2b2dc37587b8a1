package com.cyreza.core.ui.components.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A horizontal 1dp [Divider] across the full width. */
@Composable
fun DividerHorizontal(modifier: Modifier = Modifier) = Divider(modifier = modifier)
