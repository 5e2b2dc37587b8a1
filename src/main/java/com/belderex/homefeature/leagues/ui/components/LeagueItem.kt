/*
 * Renders one competition row inside a swipe container: a start swipe calls onToggleFavorite, an
 * end swipe calls onNavigateToNotifications with the competition id, and a tap on the row calls
 * onNavigateToCompetition. Three remembered values supply the start icon, the start overlay color
 * and the end color. A LaunchedEffect recomputes them when isFavorite changes or when the
 * container reports a visibility change through snapBack.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belderex.core.models.coredata.Competition
import com.belderex.homefeature.R
import com.belderex.ui.basics.SwipeContainer
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LeagueItem(
    showDivider: Int,
    competition: Competition,
    isFavorite: Boolean,
    onNavigateToNotifications: (Int) -> Unit,
    onNavigateToCompetition: (competitionId: Int, competitionName: String) -> Unit,
    onToggleFavorite: (Competition) -> Unit,
) {
    WithinBounds(maxHeight = 64.dp) {
        val base = CyreZaTheme.colors.cardBackground
        val accent = CyreZaTheme.colors.accent
        val muted = CyreZaTheme.colors.surfaceVariant
        // These values are set from isFavorite only on first composition, because remember has no
        // key. Later changes to isFavorite reach them only through the LaunchedEffect below.
        var starIcon by remember {
            mutableIntStateOf(if (isFavorite) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected)
        }
        var backgroundColor by remember { mutableStateOf(if (!isFavorite) base else muted) }
        var clickableColor by remember { mutableStateOf(if (!isFavorite) accent else Color.Unspecified) }
        var snapBack by remember { mutableStateOf(false) }

        // The effect is keyed on both inputs, so it restarts on each change. For example,
        // isFavorite false with snapBack true gives showAsFavorite true, which shows the selected
        // star, the muted overlay and Color.Unspecified; when snapBack goes back to false, the
        // unselected star, base and accent return.
        LaunchedEffect(isFavorite, snapBack) {
            // While a swipe has passed its threshold, preview the toggled favorite state
            val showAsFavorite = if (snapBack) !isFavorite else isFavorite
            starIcon = if (showAsFavorite) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected
            backgroundColor = if (showAsFavorite) muted else base
            clickableColor = if (showAsFavorite) Color.Unspecified else accent
        }
        // snapBack is assigned only when the reported visibility differs, and each change restarts
        // the effect above. endIcon gets -1 instead of a drawable id when the competition has no
        // team settings.
        SwipeContainer(
            endAction = { onNavigateToNotifications(competition.id) },
            content =
                {
                    Box(
                        modifier =
                            Modifier
                                .background(CyreZaTheme.colors.background)
                                .fillMaxWidth()
                                .height(64.dp),
                    ) {
                        // The row gets the isFavorite parameter itself, not the swipe preview
                        // state.
                        LeagueCompetition(
                            competition = competition,
                            isFavoriteHidden = false,
                            isFavorite = isFavorite,
                            onClick = onNavigateToCompetition,
                        )
                        // Any nonzero showDivider draws the divider; only 0 leaves it out.
                        if (showDivider != 0) {
                            Divider()
                        }
                    }
                },
            startAction = { onToggleFavorite(competition) },
            onVisibilityChanged = { if (snapBack != it) snapBack = it },
            endIcon = if (competition.hasTeamSettings) R.drawable.ic_notifications else -1,
            startIcon = starIcon,
            startColor =
                Color(if (!CyreZaTheme.colors.isDark) 0xFF9E9E9E else 0xFF737475),
            startOverlayColor = backgroundColor,
            endColor = clickableColor,
        )
    }
}
