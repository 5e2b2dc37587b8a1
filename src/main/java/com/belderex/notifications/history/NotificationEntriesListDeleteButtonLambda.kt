/*
 * Draws a full-height row filled with the theme's error color. A delete icon sits at its end,
 * tinted with a color picked to contrast that fill. The function is a RowScope extension, so it
 * can only be called inside a Row, as the entries-list lambda does through with.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.pickContrastingColor

internal object NotificationEntriesListDeleteButtonLambda {
    @Composable
    fun RowScope.drawDeleteButton() {
        Row(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .background(CyreZaTheme.colors.errorColor)
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all free width, so despite Start arrangement the icon ends
            // at the trailing edge, 16dp in from it.
            Spacer(Modifier.weight(1f))
            Icon(
                imageVector = Icons.Rounded.Delete,
                tint = CyreZaTheme.colors.errorColor.pickContrastingColor(),
                contentDescription = null,
            )
        }
    }
}
