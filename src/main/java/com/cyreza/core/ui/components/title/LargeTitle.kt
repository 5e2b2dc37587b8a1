/*
 * Draws a full-width header row with a one-line title and optional content on the left, and a
 * trailing slot on the right that is the only clickable part. The left group takes all the width
 * the trailing box leaves. The top 24dp and bottom 12dp padding is repeated on each part so their
 * contents line up.
 */
package com.cyreza.core.ui.components.title

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
fun LargeTitle(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
    trailing: @Composable () -> Unit = {},
) {
    // Min intrinsic height sizes the row to its tallest child, so the fillMaxHeight boxes inside
    // match that height rather than the incoming maximum.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 12.dp, end = 8.dp),
                text = title,
                color = CyreZaTheme.colors.onSurface,
                style = CyreZaTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Bottom alignment keeps short content level with the lower edge of the title text.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 12.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.BottomCenter
            ) {
                content()
            }
        }
        // The click modifier comes before padding, so the padded margins also count as part of the
        // tap area.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .noRippleClickable { onClick.invoke() }
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            trailing()
        }
    }
}
