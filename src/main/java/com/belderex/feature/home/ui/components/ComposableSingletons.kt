/*
 * Holds fixed composable lambdas that each render one home-screen component with hard-coded sample
 * data and empty callbacks, so interaction does nothing. Each lambda is created once with the
 * object and shared by every caller, and can only be invoked inside a composition.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Suppress("unused")
object ComposableSingletons {
    /**
     * Selected variant; paired with the next lambda so both icon states can be shown side by side.
     */
    val `lambda-1`: @Composable (() -> Unit) = {
        VerticalVideoFlameIcon(isSelected = true, onClick = { })
    }
    val `lambda-2`: @Composable (() -> Unit) = {
        VerticalVideoFlameIcon(isSelected = false, onClick = { })
    }

    val `lambda-3`: @Composable (() -> Unit) = {
        GoToTodayButton()
    }

    /**
     * Only the favorite team is passed, so the carousel is shown with its default competition
     * data.
     */
    val `lambda-4`: @Composable (() -> Unit) = {
        FavoritesCarousel(
            state =
                HomeScreenUIState(
                    FavoriteTeamUiModel("12", -1, Color(0xFF0E80CA), "Dortmund"),
                ),
            onIntent = { },
        )
    }
    /**
     * The all-default state shows how the carousel looks with no favorite team supplied.
     */
    val `lambda-5`: @Composable (() -> Unit) = {
        FavoritesCarousel(
            state = HomeScreenUIState(),
            onIntent = {  },
        )
    }

    /**
     * The three cards differ only in color, so the lambda shows how the carousel lays out several
     * competitions.
     */
    val `lambda-6`: @Composable (() -> Unit) = {
        FavoritesCarousel(
            state =
                HomeScreenUIState(
                    FavoriteTeamUiModel("123", -1, Color(0xFF0E80CA), "Dortmund"),
                    listOf(
                        CompetitionCardUIState(name = "Competition", roundName = "Round", color = Color(0xFF1F1F1F)),
                        CompetitionCardUIState(name = "Competition", roundName = "Round", color = Color(0xFF801F1F)),
                        CompetitionCardUIState(name = "Competition", roundName = "Round", color = Color(0xFF977C1B)),
                    ),
                ),
            onIntent = { },
        )
    }

    val `lambda-7`: @Composable (() -> Unit) = {
        FavoriteTeamChip(
            model = FavoriteTeamUiModel("12", 929047, Color(0xFFCC000B), "Dortmund"),
        )
    }

    /**
     * Same model as the previous chip except for its color, isolating the effect of color on the
     * chip.
     */
    val `lambda-8`: @Composable (() -> Unit) = {

        FavoriteTeamChip(
            model = FavoriteTeamUiModel("12", 929047, Color(0xFF004BCC), "Dortmund"),
        )
    }

    /**
     * The "add" string is the icon's content description for accessibility services; the tint
     * comes from the theme's primary text color.
     */
    val `lambda-9`: @Composable (() -> Unit) = {
        Icon(
            Icons.Default.Add,
            "add",
            Modifier.size(24.dp),
            CyreZaTheme.colors.textPrimary,
        )
    }
}
