/*
 * Renders a compact news teaser inside a SquareCard: a 64dp thumbnail with optional overlays, a
 * text column with an optional kicker and a title, and a small icon picked by theme at the bottom
 * end of the row. Every value shown is read from NewsCardUIState, and the composable keeps no
 * state of its own. A tap anywhere on the card goes through dispatchCardClick, which sends two
 * intents to onIntent in a fixed order.
 */
package com.cyreza.core.news.ui.components

import com.cyreza.core.universallist.ui.model.UniversalListIntent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.universallist.ui.model.OnSmallNewsCardClicked
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.belderex.ui.R
import com.belderex.ui.basics.FocusImage
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.toNavModel
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Stateless, so the caller owns NewsCardUIState and must handle both intents that a single tap
 * emits.
 */
@Composable
fun SmallNewsCard(
    state: NewsCardUIState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // The clickable modifier is on the card itself, so the whole card, padding included, is the
    // tap target.
    SquareCard(
        modifier = Modifier.clickable {
            dispatchCardClick(onIntent, state)
        },
    ) {
        Column {
            Row(modifier = Modifier.padding(8.dp)) {
                // Box stacks its children in declaration order, so the badges declared after
                // FocusImage draw on top of the thumbnail.
                Box {
                    FocusImage(
                        modifier = Modifier.size(64.dp),
                        imageUrl = state.thumbnailImageUrl,
                        imageFocus = state.imageFocus,
                        defaultviewerDrawable = R.drawable.D,
                        defaultDrawable = R.drawable.C,
                    )

                    // Video duration badge
                    if (state.videoDuration > 0) {
                        // Shown only when videoDuration is strictly positive, so zero or a
                        // negative value hides the badge; the visible text comes from
                        // formatVideoDuration, not from videoDuration. defaultMinSize keeps the
                        // badge at least 30 by 16dp even for a short string.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .background(Color.Black.copy(alpha = 0.56f))
                                .defaultMinSize(minWidth = 30.dp, minHeight = 16.dp),
                        ) {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(horizontal = 4.dp),
                                text = state.formatVideoDuration,
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = CyreZaTheme.typography.labelSmall,
                            )
                        }
                    }

                    // Premium marker
                    if (state.isPremium) {
                        // Pinned to the top-start corner while the duration badge sits at
                        // bottom-end, so both can appear on the same thumbnail.
                        Row(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .background(CyreZaTheme.colors.secondary)
                                .padding(4.dp),
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.I),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(12.dp)
                                    .align(Alignment.CenterVertically),
                                tint = CyreZaTheme.colors.textPrimary,
                            )
                        }
                    }
                }

                // Fixed 8dp gap between the thumbnail and the text column.
                Box(modifier = Modifier.width(8.dp))

                // weight(1f) gives this column only the width left after the thumbnail, the gap
                // and the trailing icon, so long text is ellipsized instead of pushing the icon
                // out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                ) {
                    // A blank kicker, meaning empty or whitespace only, is skipped entirely rather
                    // than drawn as an empty line, so the title moves up.
                    state.kicker.let { kicker ->
                        if (kicker.isNotBlank()) {
                            Text(
                                text = kicker,
                                color = CyreZaTheme.colors.secondary,
                                style = CyreZaTheme.typography.paragraphLarge,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }

                    // The title is capped at three lines and ends with an ellipsis when it is
                    // longer.
                    Text(
                        text = state.title,
                        color = CyreZaTheme.colors.textSecondary,
                        style = CyreZaTheme.typography.paragraphMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }

                // The URL chosen by selectByTheme from iconUrl and iconUrlDark is loaded
                // asynchronously by Coil, drawn at 12dp and aligned to the bottom of the row.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = selectByTheme(state.iconUrl, state.iconUrlDark),
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.Bottom),
                )
            }
        }
    }
}

/**
 * Sends OpenNewsArticle, built from state.toNavModel(), first and OnSmallNewsCardClicked second,
 * both in the same click callback, so a handler receives them in that order.
 */
private fun dispatchCardClick(onIntent: (UniversalListIntent) -> Unit, state: NewsCardUIState) {
    onIntent(OpenNewsArticle(state.toNavModel()))
    onIntent(OnSmallNewsCardClicked)
}
