/*
 * Renders one row of a top-scorers table: a position badge, the team crest, the player name and a
 * goal count, with a tap on the row running the handler built by playerClickHandler. The indicator
 * value decides how the badge looks. A value of 1 fills it with theme green, and any other value
 * leaves it transparent. The badge text color then switches to contrast with that fill. A bottom
 * divider is drawn only when showDivider is true.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.competitionfeature.model.playerClickHandler
import com.belderex.core.models.Scorer
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.composition_locals.LocalLanguage
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun Scorer(scorer: Scorer, indicator: Int, showDivider: Boolean = false, model: UniversalListViewModel = hiltViewModel()) {
    // The scope, context and language are read here only so they can be handed to
    // playerClickHandler below.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lang = LocalLanguage.current

    // Only an indicator of 1 gets a fill, so 0, -1 or any other value gives a transparent
    // background.
    val indicatorColor = when (indicator) {
        1 -> CyreZaTheme.color.green
        else -> Color.Transparent
    }
    // The resolved color is compared against Transparent. For example, indicator 1 gives
    // textImportantBackground over green, and indicator 0 gives textImportant.
    val textColor = if (indicatorColor == Color.Transparent) CyreZaTheme.color.textImportant
    else CyreZaTheme.color.textImportantBackground
    SquareCard {
        // A null playerId is passed as a null Long, and a null providerPlayerId becomes an empty
        // string.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable(onClick = playerClickHandler(scorer.playerId?.toLong(), scorer.providerPlayerId ?: "", model, lang, CyreZaTheme.color.aHrefColor, scope, context)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An indicator of -1 hides the position badge
            Box(
                modifier = Modifier
                    .alpha(if (indicator == -1) 0f else 1f)
                    .background(indicatorColor, RoundedCornerShape(4.dp))
                    .size(28.dp)
            ) {
                // Hiding uses alpha rather than removal, so the 28dp box still takes space and
                // crest and name columns stay aligned across rows.
                Text(scorer.position.toString(), modifier = Modifier.align(Alignment.Center), color = textColor, style = CyreZaTheme.typography.league)
            }
            Spacer(Modifier.width(16.dp))
            // The team id, converted to text, is the only source handed to AsyncImage.
            AsyncImage(Modifier
                .padding(vertical = 12.dp)
                .size(27.dp), scorer.teamId.toString())
            // weight(1f) gives the name all the width left by the fixed-size badge, crest and
            // goals columns, and longer names are cut to one line with an ellipsis.
            Text(scorer.playerName, modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The fixed 28dp width matches the badge size, so goal counts line up in a column.
            Text(scorer.goals.toString(),
                modifier = Modifier.width(28.dp),
                textAlign = TextAlign.Center,
                style = CyreZaTheme.typography.subhead)
        }
        if (showDivider) Divider(Modifier.align(Alignment.BottomCenter))
    }
}
