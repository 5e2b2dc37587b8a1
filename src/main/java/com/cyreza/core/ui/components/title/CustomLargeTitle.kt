/*
 * Lays out a full-width title row with two parts. On the left, a single-line heading and an
 * indicator slot share all the width left over. On the right, a trailing slot calls onClick when
 * tapped. Only the trailing box takes clicks; taps on the title or indicator do nothing.
 */
package com.cyreza.core.ui.components.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

@Composable
fun CustomLargeTitle(
    modifier: Modifier = Modifier,
    title: String,
    indicator: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
    trailing: @Composable () -> Unit = {},
) {
    // The extra top padding (24dp against 16dp at the bottom) sets this title apart from the
    // content above it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the trailing slot be measured first, so a long title ellipsizes instead
        // of pushing the trailing content off screen.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = title,
                color = CyreZaTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CyreZaTheme.typography.headingLarge,
            )
            Box(modifier = Modifier.padding(start = 8.dp)) {
                indicator()
            }
        }
        // With the default empty trailing lambda this Box has no size, so there is nothing to tap
        // and onClick is never reached.
        Box(modifier = Modifier.noRippleClickable { onClick() }, contentAlignment = Alignment.Center) {
            trailing()
        }
    }
}
