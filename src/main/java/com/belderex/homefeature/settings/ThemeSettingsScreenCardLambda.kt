/*
 * Inside a lazy list item, draws a SquareCard filled with the shared themeRowsLambda, which lays
 * out the two color picker buttons.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyreza.core.ui.components.card.SquareCard

internal object ThemeSettingsScreenCardLambda {
    @Composable
    fun LazyItemScope.render() {
        SquareCard(
            content = ComposableSingletonsThemeSettingsScreen.themeRowsLambda,
        )
    }
}
