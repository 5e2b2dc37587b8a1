/*
 * A composable app-bar icon for expanding and collapsing a table. It swaps the drawable by the
 * expanded flag and tints it with the onSurface color. On each tap it plays a long-press haptic
 * and then calls onClick.
 */
package com.belderex.ui.appbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun TableExpandAction(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The composition local is read during composition so that the click lambda can use it later,
    // outside composition.
    val hapticHandle = LocalHapticFeedback.current

    val icon = painterResource(if (expanded) R.drawable.A else R.drawable.B)

    val colorFilter = ColorFilter.tint(CyreZaTheme.colors.onSurface)

    val interactionSource = remember { MutableInteractionSource() }
    // The haptic runs before onClick, so the feedback plays even if the callback triggers
    // recomposition or navigation.
    val click: () -> Unit = {
        with(hapticHandle) {
            performHapticFeedback(HapticFeedbackType.LongPress)
        }
        onClick()
    }
    // Height is filled before clickable, so the tap target spans the full height. Its width is the
    // 38dp icon plus 8dp on each side, which is 54dp.
    Image(
        painter = icon,
        contentDescription = "Expand table",
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                enabled = true,
                onClick = click
            )
            .padding(start = 8.dp, end = 8.dp)
            .size(38.dp),
        colorFilter = colorFilter
    )
}
