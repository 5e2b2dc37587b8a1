/*
 * Draws a 20dp square badge with 4dp rounded corners for an expandable card header. When active,
 * it shows the count on a filled background. When inactive, it shows an outlined square with a
 * centered dash. isSelected changes colors only while active.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun ExpandableCardHeaderCount(isActive: Boolean, count: Int, isSelected: Boolean = false) {
    // Active state hides the border by making it transparent. Inactive state keeps the outline
    // border and clears the fill.
    Box(
        Modifier
            .size(20.dp)
            .border(
                width = 2.dp,
                color = if (isActive) Color.Transparent else CyreZaTheme.colors.outline,
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                color = if (isActive) {
                    // An inactive badge looks the same whether or not it is selected.
                    if (isSelected) CyreZaTheme.colors.primary
                    else CyreZaTheme.colors.surfaceVariant
                }
                else Color.Transparent,
                shape = RoundedCornerShape(4.dp)
            )
    ) {
        if (isActive) {
            // The count is printed with toString and no capping, so negative or large values
            // appear in full.
            Text(
                text = count.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = if (isSelected) CyreZaTheme.colors.onPrimary else CyreZaTheme.colors.onSurface,
                style = CyreZaTheme.typography.labelLarge
            )
            // Returning early skips the dash, so the two states never draw together.
            return@Box
        }

        // Inactive state shows a short dash instead of the count
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(10.dp)
                .height(2.dp)
                .background(
                    color = CyreZaTheme.colors.outline,
                    shape = CircleShape
                )
        )
    }
}
