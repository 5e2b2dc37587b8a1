/*
 * Draws a 19 dp circle filled with the theme's error color, with a thin horizontal bar in the
 * theme's onPrimary color centred on it. The result reads as a minus sign.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun DeleteIcon(modifier: Modifier = Modifier) {
    // The caller's modifier comes before size(19.dp) in the chain, so any size the caller sets
    // constrains the circle ahead of this default.
    Box(
        modifier = modifier
            .size(19.dp)
            .background(
                CyreZaTheme.colors.errorColor,
                shape = CircleShape,
            ),
    ) {
        // requiredWidth keeps the bar at 11 dp even if the parent's constraints are tighter. That
        // leaves 4 dp of circle on each side of a 19 dp icon.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .requiredWidth(11.dp)
                .height(1.5.dp)
                .background(CyreZaTheme.colors.onPrimary),
        )
    }
}
