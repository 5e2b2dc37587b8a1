package com.cyreza.core.ui.theme.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Background of the small badges on line-up players (cards, goals). */
@Composable
fun backgroundBadge(): Color = CyreZaTheme.colors.surface

/** Border of the small badges on line-up players. */
@Composable
fun badgeBorder(): Color = CyreZaTheme.colors.border
