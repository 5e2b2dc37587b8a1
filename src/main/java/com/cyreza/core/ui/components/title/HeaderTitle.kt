/*
 * Draws a section header as one row: the title text at the left, then a 1dp divider line. The line
 * fills the rest of the row's width and is centered vertically against the title. The title is
 * clipped to one line with an ellipsis. The divider takes only the width the title leaves over.
 */
package com.cyreza.core.ui.components.title

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun HeaderTitle(modifier: Modifier = Modifier, title: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied before height, so the 22dp height is the content area and the 16dp
        // padding sits outside it, making the box 22 + 16 + 16 = 54dp tall.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(16.dp)
                .height(22.dp), contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = CyreZaTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CyreZaTheme.typography.title
            )
        }
        // This Box is weighted and the title box is not, so the title is measured first. A very
        // long title can leave this divider with little or no width.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .background(CyreZaTheme.colors.divider)
        )
    }
}
