/*
 * Draws one centred column for the seasonal-view prompt: the team's icon, a headline, a
 * description and a single button. Items run top to bottom with fixed spacers between them. All
 * texts come from string resources and all colours from the theme. The page's only output is the
 * intent the button sends to the callback. That callback defaults to an empty lambda, so if a
 * caller leaves it out, the button does nothing.
 */
package com.cyreza.choosefavoriteteam.ui.model

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belderex.ui.basics.LargeButton
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.feature.choosefavoriteteam.R

@Composable
internal fun ExploreSeasonalViewPage(
    team: ChooseFavoriteTeamUiModel,
    onExploreSeasonalViewClicked: (ChooseFavoriteTeamIntent) -> Unit = {},
) {
    // Back presses are consumed and ignored on this page
    BackHandler {}
    // Only top padding is set here; side spacing comes from each child's own padding.
    Column(
        modifier = Modifier
            .padding(top = 52.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The third argument is passed by position, so its meaning depends on the parameter order
        // of teamIcon.
        teamIcon(
            modifier = Modifier
                .size(size = 56.dp),
            teamId = team.teamId,
            true,
        )
        Spacer(
            modifier = Modifier.size(size = 16.dp),
        )
        // The 40dp horizontal padding makes long titles wrap and centre within a band narrower
        // than the column.
        Text(
            text = stringResource(R.string.explore_seasonal_view_title),
            modifier = Modifier.padding(horizontal = 40.dp),
            color = CyreZaTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = CyreZaTheme.typography.headline,
        )
        Spacer(
            modifier = Modifier.size(size = 8.dp),
        )
        Text(
            text = stringResource(R.string.explore_seasonal_view_description),
            modifier = Modifier.padding(horizontal = 40.dp),
            color = CyreZaTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = CyreZaTheme.typography.body,
        )
        Spacer(
            modifier = Modifier.size(size = 4.dp),
        )
        LargeButton(
            title = stringResource(R.string.explore_seasonal_view_button),
            paddingValues = PaddingValues(16.dp),
            onClick = {
                onExploreSeasonalViewClicked.invoke(
                    ChooseFavoriteTeamIntent.ExploreSeasonalViewClicked,
                )
            },
        )
    }
}
