/*
 * Draws a 28dp icon that shows one of two drawables depending on isAdded, and wraps it in a
 * tooltip whose visibility is kept in local state. The icon takes clicks only when enabled or
 * isAdded is true, and its tint follows the same rule. The tooltip starts out visible or hidden
 * according to showTooltip. Pressing its call-to-action hides it locally and then calls
 * onTooltipDismissed.
 */
package com.belderex.ui.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.ui.tooltip.tooltip
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun AddMatchToWidgetButton(
    isAdded: Boolean,
    enabled: Boolean,
    onTooltipDismissed: () -> Unit,
    showTooltip: Boolean,
    onClick: () -> Unit
) {
    // remember has no keys, so showTooltip is read only on the first composition and later changes
    // to it are ignored; once dismissed here, the parent cannot show the tooltip again.
    var visibleTooltip by remember { mutableStateOf(showTooltip) }
    val modifier = Modifier
        .size(28.dp)
        .composed {
            // An added item stays clickable while disabled. For example, enabled=false and
            // isAdded=true still calls onClick, but enabled=false and isAdded=false returns the
            // modifier unchanged, so taps do nothing.
            if (enabled || isAdded) {
                clickable {
                    onClick()
                }
            } else this
        }

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.tooltip(
            ctaText = stringResource(com.belderex.core.R.string.h3),
            title = stringResource(com.belderex.core.R.string.g3),
            text = stringResource(com.belderex.core.R.string.d3),
            showPopup = visibleTooltip,
            onClick = {
                visibleTooltip = false
                onTooltipDismissed()
            }
        )
    ) {
        Image(
            painter = if (isAdded) painterResource(com.belderex.core.R.drawable.x)
            else painterResource(com.belderex.core.R.drawable.y),
            contentDescription = stringResource(com.belderex.R.string.add_match_to_widget),
            colorFilter = if (!enabled && !isAdded) ColorFilter.tint(CyreZaTheme.colors.disabledText)
            else ColorFilter.tint(CyreZaTheme.colors.primary)
        )
    }
}
