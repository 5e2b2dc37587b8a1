/*
 * Maps a match event to a pair of drawables chosen from its typeV2Qualifier, then passes that pair
 * and a theme flag to DarkLightImageFromPair for display.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belderex.core.R
import com.belderex.core.models.MatchDetail
import com.belderex.matchdetails.R as MatchDetailsR
import com.belderex.ui.R as U
import com.belderex.ui.basics.DarkLightImageFromPair
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun MatchEventIcon(modifier: Modifier = Modifier, highlight: MatchDetail, darkTheme: Boolean = CyreZaTheme.colors.isDarkTheme) {
    // Qualifiers 2 to 6 each select a fixed pair; any other value, including unexpected ones,
    // falls back to the default pair.
    val iconPair = when (highlight.typeV2Qualifier) {
        2 -> Pair(MatchDetailsR.drawable.k, MatchDetailsR.drawable.l)
        // Only qualifier 3 also checks typeV2, so qualifier 3 with typeV2 3 gets a different pair
        // from qualifier 3 with any other typeV2.
        3 -> if (highlight.typeV2 == 3) Pair(MatchDetailsR.drawable.p, MatchDetailsR.drawable.q) else Pair(MatchDetailsR.drawable.n, MatchDetailsR.drawable.o)
        4 -> Pair(U.drawable.M, U.drawable.N)
        5 -> Pair(U.drawable.G, U.drawable.H)
        6 -> Pair(U.drawable.E, U.drawable.F)
        else -> Pair(R.drawable.h, R.drawable.i)
    }
     // darkTheme defaults to the current theme, but callers can override it.
     DarkLightImageFromPair(modifier = modifier, pair = iconPair, darkTheme = darkTheme)
}
