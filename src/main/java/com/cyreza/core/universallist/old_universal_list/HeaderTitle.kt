/*
 * Draws a section header as a row: a single-line title on the left, then a thin divider line
 * filling the remaining width, with both vertically centred. The caller's modifier styles only the
 * outer row.
 */
package com.cyreza.core.universallist.old_universal_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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

// --- Composable with Modifier param ---
@Composable
fun HeaderTitle(
    modifier: Modifier = Modifier,
    title: String
) {
    Row(
        modifier = modifier
    ) {
        // The title box has no weight, so the row measures it first. Its 16dp padding surrounds a
        // fixed 22dp height.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(16.dp)
                .height(22.dp)
        ) {
            // A long title is cut to one ellipsized line inside the 22dp box.
            Text(
                text = title,
                color = CyreZaTheme.colors.primary,
                style = CyreZaTheme.typography.labelXXSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // weight(1f) gives this 1dp-high divider only the width the title leaves over, so a very
        // wide title can shrink it to nothing.
        Box(
            Modifier
                .weight(1f)
                .height(1.dp)
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .background(color = CyreZaTheme.colors.divider)
        )
    }
}
