/*
 * Supplies a header slot that renders the passed text as a TextButton, callable only within an
 * AnimatedContentScope.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.belderex.ui.basics.TextButton

object FavoritesHeaderComposables {
    val headerText: @Composable AnimatedContentScope.(text: String) -> Unit = { text ->
        TextButton(
            text = text,
        )
    }
}
