/*
 * A composable app-bar icon for the live toggle. It chooses a tint from the enabled flag and an
 * optional fraction. It draws the icon with an unbounded ripple and forwards taps to onClick.
 */
package com.belderex.ui.appbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LiveToggleAction(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    fraction: Float? = null,
    onClick: () -> Unit
) {
    val icon = painterResource(R.drawable.s)

    // Disabled: dimmed content color; with a fraction: blend from dimmed to primary
    val tint =
        if (!enabled) CyreZaTheme.colors.textSecondary.copy(alpha = 0.38f)
        else if (fraction != null)
            // With a fraction, lerp blends the dimmed color toward primary. For example, 0 gives
            // the dimmed color, 1 gives primary, and 0.5 gives their midpoint, so a caller can
            // animate the transition.
            lerp(
                CyreZaTheme.colors.textSecondary.copy(alpha = 0.38f),
                CyreZaTheme.colors.primary,
                fraction
            )
        else CyreZaTheme.colors.primary

    val colorFilter = ColorFilter.tint(tint)

    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Clickable sits before the padding, so the tap target spans the full height and the 24dp icon
    // plus 16dp on each side, which makes it 56dp wide. The click handler is attached whether or
    // not enabled is set, and only the tint reflects that flag.
    Image(
        painter = icon,
        contentDescription = "Live",
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick
            )
            .fillMaxHeight()
            .padding(start = 16.dp, end = 16.dp)
            .size(24.dp),
        colorFilter = colorFilter
    )
}
