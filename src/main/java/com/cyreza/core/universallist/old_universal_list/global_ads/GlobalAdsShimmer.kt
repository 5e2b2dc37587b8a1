/*
 * Draws a loading placeholder for an ad slot: a faded box with a shimmer effect in the given
 * color, holding a column of two filled bars sized 3:1 and each followed by a 4dp gap. Both bars
 * use one fill color derived from the input color through pickContrastingColor.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belderex.ui.list_items.ads.shimmer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.pickContrastingColor

@Composable
fun GlobalAdsShimmer(
    color: Color = CyreZaTheme.colors.progressTrack,
) {
    // Keyed on color, so the contrasting fill is recomputed only when the color argument changes;
    // nothing writes to this state afterwards.
    val backgroundColor = remember(color) {
        mutableStateOf(color.pickContrastingColor())
    }
    // Alpha 0.16 fades the whole placeholder, including the shimmer, which gets the input color
    // and a duration of 1_000.
    Box(
        modifier = Modifier
            .alpha(0.16f)
            .shimmer(
                cardColor = color,
                duration = 1_000,
            ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Weights 3 and 1 split the height left after the two 4dp gaps: in a 200dp column,
            // 192dp remain, giving 144dp here and 48dp below.
            Box(
                modifier = Modifier
                    .background(backgroundColor.value)
                    .fillMaxWidth()
                    .weight(3f),
            )
            Box(
                modifier = Modifier
                    .height(4.dp),
            )
            Box(
                modifier = Modifier
                    .background(backgroundColor.value)
                    .fillMaxWidth()
                    .weight(1f),
            )
            // A trailing gap with no background, so the lower bar does not reach the bottom edge.
            Box(
                modifier = Modifier
                    .height(4.dp),
            )
        }
    }
}
