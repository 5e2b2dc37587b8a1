/*
 * Holds three composable lambdas that each render ChooseFavoriteTeamChip for the same Dortmund
 * model, one for each FavoriteTeamState: ENABLED, SELECTED and DISABLED. Each lambda calls a
 * private composable that builds the model inline.
 */
package com.cyreza.choosefavoriteteam.ui.components

import androidx.compose.runtime.Composable
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiModel
import com.cyreza.choosefavoriteteam.ui.model.FavoriteTeamState

internal object ComposableSingletonsChooseFavoriteTeamChipKt {
    @JvmField
    val lambda1: @Composable () -> Unit = { enabledChip() }
    @JvmField
    val lambda2: @Composable () -> Unit = { selectedChip() }
    @JvmField
    val lambda3: @Composable () -> Unit = { disabledChip() }

    @Composable
    private fun enabledChip(): Unit {
        // The model is rebuilt on every composition; across the three functions only its state
        // field changes.
        ChooseFavoriteTeamChip(
            ChooseFavoriteTeamUiModel("7618", "7618", null, "Dortmund", FavoriteTeamState.ENABLED, emptyList())
        )
    }

    @Composable
    private fun selectedChip(): Unit {
        ChooseFavoriteTeamChip(
            ChooseFavoriteTeamUiModel("7618", "7618", null, "Dortmund", FavoriteTeamState.SELECTED, emptyList())
        )
    }

    @Composable
    private fun disabledChip(): Unit {
        ChooseFavoriteTeamChip(
            ChooseFavoriteTeamUiModel("7618", "7618", null, "Dortmund", FavoriteTeamState.DISABLED, emptyList())
        )
    }
}
