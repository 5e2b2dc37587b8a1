/*
 * Renders one player of a line-up as a small tappable tile: a 32×26 dp box with two centred
 * images, the shirt number laid over them and optional badges in its bottom corners, then a 4 dp
 * gap and a row holding the player's name. The passed color tints the lower image and fills the
 * captain badge. A contrasting color derived from it is reused for the number, the badge border
 * and the badge icon. A tap anywhere on the tile runs the handler that playerActions builds from
 * the player's ids, the view model, the source tag, the theme flag, a coroutine scope and the
 * context.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.BottomStart
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.competitionfeature.model.playerActions
import com.belderex.core.R
import com.belderex.core.models.Player
import com.belderex.ui.basics.WithinBounds
import com.belderex.ui.composition_locals.LocalSourceTag
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.theme.designsystem.numberFontFamily
import com.cyreza.core.ui.util.bestContrastingColor

/**
 * The view model defaults to a Hilt-provided instance, so callers pass one only to supply a
 * different instance.
 */
@Composable
fun LineUpPlayer(modifier: Modifier = Modifier,  color: Color, player: Player, model: UniversalListViewModel = hiltViewModel()) {
    // Context, source tag and a composition-scoped coroutine scope are read here because
    // playerActions needs them when it builds the click handler.
    val context = LocalContext.current
    val sourceTag = LocalSourceTag.current
    val scope = rememberCoroutineScope()
    // playerActions is called on every composition, and its return value becomes the onClick of
    // the whole tile.
    WithinBounds(
        modifier.clickable(
            onClick = playerActions(
                player.id,
                player.providerPlayerId?:"",
                model,
                sourceTag,
                CyreZaTheme.colors.isDarkTheme,
                scope,
                context
            )
        ),
        47.dp,
    ) {
        Column(horizontalAlignment = CenterHorizontally, verticalArrangement = Top, modifier = Modifier.fillMaxWidth()) {
            // Computed once and shared by the number, the captain badge border and the badge icon,
            // so all three contrast with the same background color.
            val textColor = color.bestContrastingColor()
            Box(modifier = Modifier.size(width = 32.dp, height = 26.dp)) {
                // Drawn first and tinted with the passed color, so the next image lies above it.
                Image(painter = painterResource(id = R.drawable.r), contentDescription = "", contentScale = ContentScale.FillBounds, modifier = Modifier
                    .size(32.dp, 26.dp)
                    .align(Center), colorFilter = ColorFilter.tint(color = color))
                // Same size and centre as the tinted image but untinted, so it keeps its own
                // colors on top.
                Image(painter = painterResource(id = R.drawable.s), contentDescription = "", contentScale = ContentScale.FillBounds, modifier = Modifier
                    .size(32.dp, 26.dp)
                    .align(Center))
                // A shirt number of 0 shows no text, while 7 shows "7".
                Text(text = if (player.shirtNumber != 0) player.shirtNumber.toString() else "",
                    modifier = Modifier
                        .align(Center),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = CyreZaTheme.typography.numberLabel.copy(fontSize = 10.sp, fontFamily = numberFontFamily))

                // The indicator appears when there is at least one goal, a non-zero card type or
                // at least one own goal.
                if (player.scored > 0 || player.cardType != 0 || player.scoredOwnGoal > 0) {

                    // Horizontal offset examples: no goal gives 3 dp; a goal alone gives 3 − 1 = 2
                    // dp; a goal plus a card gives 3 − 1 − 4 = −2 dp.
                    ScoreCardIndicator(modifier = Modifier
                        .offset(x = 3.dp - (if (player.scored > 0) 1.dp else 0.dp) - if (player.scored > 0 && player.cardType != 0) 4.dp else 0.dp, y = 1.5.dp)
                        .align(BottomStart), player = player, captainIndicator = true)
                }

                // isCaptain is compared with true, so both null and false skip the badge.
                if (player.isCaptain == true) {
                    // Padding comes before background and border, so the 2 dp end gap stays
                    // outside the filled, outlined 12×10 dp badge.
                    Box(
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .background(color = color, shape = RoundedCornerShape(2.dp))
                            .border(
                                border = BorderStroke(1.dp, textColor),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .size(12.dp, 10.dp)
                            .align(BottomEnd)
                    ) {
                        // Tinted with the contrasting color so the icon stays readable on the
                        // badge fill.
                        Image(
                            painter = painterResource(id = R.drawable.k),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(textColor),
                            modifier = Modifier.align(Center),
                        )
                    }
                }
            }
            // Fixed 4 dp spacer between the image box and the name row.
            Box(modifier = Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A substitution adds a 12 dp icon before the name.
                if (player.isSubstitution) {
                    Image(
                        painter = painterResource(id = R.drawable.F),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(12.dp),
                    )
                }
                // The name is limited to one line and ends with an ellipsis when too long;
                // Color.Unspecified makes the text use the color from the nameLabel style.
                Text(
                    text = player.name,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    overflow = TextOverflow.Ellipsis, maxLines = 1, color = Color.Unspecified,
                    style = CyreZaTheme.typography.nameLabel.copy(fontSize = 11.sp)
                )
            }
        }
    }
}
