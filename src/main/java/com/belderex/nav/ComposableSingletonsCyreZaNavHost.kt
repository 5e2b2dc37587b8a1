/*
 * Holds one composable lambda that takes a ColumnScope receiver and a NavBackStackEntry it
 * ignores, and shows ChooseFavoriteTeamModal.
 */
package com.belderex.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamModal

public val `cyreZaLambda-1`: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    ChooseFavoriteTeamModal()
}
