/*
 * Draws a one-row header for a competition, with its crest, its name and its round title at the
 * far end, and opens that competition's screen when the row is tapped. The composable reads the
 * nav controller and context from composition locals and gets the view model from Hilt by default.
 * It then passes all three, with the competition, to openCompetition, which only maps fields onto
 * the navigation call.
 */
package com.cyreza.favoriteteam.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.models.TodayCompetition
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import com.cyreza.favoriteteam.ui.FavoriteTeamViewModel

@Composable
fun FavoriteTeamCompetitionHeader(competition: TodayCompetition, model: FavoriteTeamViewModel = hiltViewModel()) {
    val navigationController = LocalNavController.current.navController
    val context = LocalContext.current
    // The row is 52dp high with 16dp padding on every side, which leaves 52 − 2×16 = 20dp of
    // content height, the same as the image size.
    val headerHeight = 52.dp

    Row(
        modifier = Modifier
            .height(headerHeight)
            .padding(16.dp)
            .noRippleClickable {
                // The click lambda captures the controller, context and model read during this
                // composition.
                openCompetition(navigationController, context, model, competition)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is given the competition id as its source, not a URL.
        AsyncImage(
            Modifier
                .padding(end = 16.dp)
                .size(20.dp),
            competition.competitionId
        )

        Text(
            text = competition.name,
            color = CyreZaTheme.colors.onSurface,
            style = CyreZaTheme.typography.titleMedium
        )

        // weight(1f) takes all the width left in the Row, which pushes the round title to the
        // right edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        Text(
            text = competition.roundTitle,
            color = CyreZaTheme.colors.onSurface,
            style = CyreZaTheme.typography.titleMedium
        )
    }
}

private fun openCompetition(navigationController: NavController, context: Context, model: FavoriteTeamViewModel, match: TodayCompetition) {
    // With ScreenRoutes as the implicit receiver, members declared inside that object can be
    // called on navigationController.
    with(ScreenRoutes) {
        // roundTitle is passed as roundNameStrings and roundNumber as currentRound, and the view
        // model supplies only its remoteConfigService.
        navigationController.navigateToCompetition(
            context = context,
            remoteConfigService = model.remoteConfigService,
            competitionId = match.competitionId,
            competitionName = match.name,
            currentRound = match.roundNumber,
            roundNameStrings = match.roundTitle
        )
    }
}
