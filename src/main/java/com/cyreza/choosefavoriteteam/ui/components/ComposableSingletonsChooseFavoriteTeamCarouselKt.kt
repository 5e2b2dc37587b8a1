/*
 * Holds composable lambdas that render ChooseFavoriteTeamCarousel in fixed states: five teams all
 * enabled, one selected among disabled ones, loading, and empty. Each lambda is a field created
 * once with the object and calls a private composable that builds its list and hands it over.
 * lambda1 instead renders a zero-size item inside a lazy list.
 */
package com.cyreza.choosefavoriteteam.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiModel
import com.cyreza.choosefavoriteteam.ui.model.FavoriteTeamState

internal object ComposableSingletonsChooseFavoriteTeamCarouselKt {
    /**
     * An extension on LazyItemScope, so it can only be invoked inside a lazy list item; the item
     * takes up no space.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { emptyItem(this) }
    @JvmField
    val lambda2: @Composable () -> Unit = { enabledTeamsCarousel() }
    @JvmField
    val lambda3: @Composable () -> Unit = { selectedTeamCarousel() }
    @JvmField
    val lambda4: @Composable () -> Unit = { loadingCarousel() }
    @JvmField
    val lambda5: @Composable () -> Unit = { emptyCarousel() }

    // Zero-size placeholder item
    @Composable
    private fun emptyItem(item: LazyItemScope): Unit {
        Box(Modifier.size(0.dp))
    }

    @Composable
    private fun enabledTeamsCarousel(): Unit {
        // Five teams, each with its id repeated in the second field, null in the third and an
        // empty list in the last; every team is ENABLED, so none is picked.
        val items = listOf(
            ChooseFavoriteTeamUiModel("7612", "7612", null, "Bayern", FavoriteTeamState.ENABLED, emptyList()),
            ChooseFavoriteTeamUiModel("7618", "7618", null, "Dortmund", FavoriteTeamState.ENABLED, emptyList()),
            ChooseFavoriteTeamUiModel("76182", "76182", null, "Schalke", FavoriteTeamState.ENABLED, emptyList()),
            ChooseFavoriteTeamUiModel("761822", "761822", null, "M'gladbach", FavoriteTeamState.ENABLED, emptyList()),
            ChooseFavoriteTeamUiModel("761382", "761382", null, "Bremen", FavoriteTeamState.ENABLED, emptyList())
        )
        ChooseFavoriteTeamCarousel(items)
    }

    @Composable
    private fun selectedTeamCarousel(): Unit {
        // Same five teams and ids as the enabled set, so the two lists differ only in state:
        // Dortmund is SELECTED and the other four are DISABLED.
        val items = listOf(
            ChooseFavoriteTeamUiModel("7612", "7612", null, "Bayern", FavoriteTeamState.DISABLED, emptyList()),
            ChooseFavoriteTeamUiModel("7618", "7618", null, "Dortmund", FavoriteTeamState.SELECTED, emptyList()),
            ChooseFavoriteTeamUiModel("76182", "76182", null, "Schalke", FavoriteTeamState.DISABLED, emptyList()),
            ChooseFavoriteTeamUiModel("761822", "761822", null, "M'gladbach", FavoriteTeamState.DISABLED, emptyList()),
            ChooseFavoriteTeamUiModel("761382", "761382", null, "Bremen", FavoriteTeamState.DISABLED, emptyList())
        )
        ChooseFavoriteTeamCarousel(items)
    }

    @Composable
    private fun loadingCarousel(): Unit {
        // Passes the same empty list as emptyCarousel, so any difference between the two renders
        // comes from isLoading alone.
        ChooseFavoriteTeamCarousel(emptyList(), isLoading = true)
    }

    @Composable
    private fun emptyCarousel(): Unit {
        ChooseFavoriteTeamCarousel(emptyList(), isLoading = false)
    }
}
