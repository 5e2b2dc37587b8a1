/*
 * Draws a loading placeholder for odds in three rows: a short title bar, three equal blocks side
 * by side, then one full-width bar, all in the theme's placeholder colour. The whole area is faded
 * and has the `shimmer` modifier applied with the card background colour.
 */
package com.belderex.ui.list_items.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun OddsLoadingShimmer() {
    val colors = CyreZaTheme.colors

    // `alpha` comes before `shimmer`, so the 0.16 opacity covers both the shimmer drawing and
    // every child.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(0.16f)
            .shimmer(colors.cardBackground, 1000),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            // The background is set before the size modifiers but still fills the final 100×11 dp
            // box.
            Box(
                modifier = Modifier.background(colors.placeholder)
                    .width(100.dp)
                    .height(11.dp)
                    .align(Alignment.Start)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Each block has `weight(1f)`, so the blocks split the width left after the two 8 dp
            // gaps. For example, 300 dp of padded width gives (300−16)/3 ≈ 94.7 dp per block.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Box(modifier = Modifier.background(colors.placeholder).weight(1f).height(28.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.background(colors.placeholder).weight(1f).height(28.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.background(colors.placeholder).weight(1f).height(28.dp))
            }
            Spacer(modifier = Modifier.height(10.dp))
            Box(modifier = Modifier.background(colors.placeholder)
                .fillMaxWidth()
                .height(32.dp)
                .align(Alignment.Start))
        }
    }
}
