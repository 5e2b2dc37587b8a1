/*
 * Draws a loading placeholder for a global ad: a translucent shimmering box holding two stacked
 * blocks whose heights split 3 to 1.
 */
package com.belderex.ui.global_ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.belderex.ui.list_items.ads.shimmerEffect
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toColor

@Composable
fun GlobalAdsShimmer(
    shimmerColor: Long = CyreZaTheme.colors.primaryColor
) {
    // The Long colour is converted once per shimmerColor value and kept across recompositions.
    val cardColor = remember(shimmerColor) { mutableStateOf(shimmerColor.toColor()) }

    // The whole placeholder is drawn at 16% opacity, and the shimmer gets the same shimmerColor as
    // the blocks, with 1000 as its second argument.
    Box(
        modifier = Modifier
            .alpha(0.16f)
            .shimmerEffect(shimmerColor, 1000),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weights split the column height left after the two 4 dp spacers: with 108 dp
            // available, 100 dp remain, giving 75 dp here and 25 dp to the lower block.
            Box(
                modifier = Modifier
                    .background(cardColor.value)
                    .fillMaxHeight()
                    .weight(3F)
            )
            Box(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .background(cardColor.value)
                    .fillMaxHeight()
                    .weight(1F)
            )
            // A trailing spacer keeps the same 4 dp gap below the lower block.
            Box(modifier = Modifier.height(4.dp))
        }
    }
}
