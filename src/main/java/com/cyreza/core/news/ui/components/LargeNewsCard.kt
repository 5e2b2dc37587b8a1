/*
 * Renders a news teaser as a square card with two parts: a full-width image area with optional
 * video-duration and premium overlays, and below it a row holding a source icon, an optional
 * kicker and the title. All content comes from one NewsCardUIState, and the card keeps no state of
 * its own. A tap anywhere on the card goes through onCardClick, which sends two intents to the
 * caller's onIntent handler, the navigation intent first and then the click notification.
 */
package com.cyreza.core.news.ui.components

import com.cyreza.core.universallist.ui.model.UniversalListIntent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.universallist.ui.model.OnLargeNewsCardClicked
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.belderex.ui.R
import com.belderex.ui.basics.FocusImage
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.toNavModel
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.createDimens
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LargeNewsCard(
    state: NewsCardUIState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // The clickable modifier sits on the card itself, so the whole surface, image and text
    // included, is a single tap target.
    SquareCard(
        modifier = Modifier.clickable {
            onCardClick(onIntent, state)
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Box draws its children in declaration order, so the badges declared after FocusImage
            // appear on top of the image.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // aspectRatio takes width over height, so 1.77 keeps the image roughly 16:9 at any
                // card width; for example, a 354 dp wide card gives an image about 200 dp tall.
                // Crop fills that frame.
                FocusImage(
                    modifier = Modifier
                        .aspectRatio(1.77f)
                        .fillMaxWidth(),
                    url = state.imageUrl,
                    alt = "",
                    contentScale = ContentScale.Crop,
                    focus = state.imageFocus,
                    placeholder = R.drawable.image_placeholder,
                    fallback = R.drawable.image_fallback,
                )
                // The duration badge appears only for a positive videoDuration, so zero or a
                // negative value shows no badge. The badge shows the preformatted
                // formatVideoDuration text rather than the raw number, in white on 56% black so it
                // stays readable over any picture.
                if(state.videoDuration > 0)
                    Box(
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.56f))
                            .padding(horizontal = 6.dp, vertical = 4.dp)
                            .align(Alignment.BottomEnd)
                            .align(Alignment.Center)
                    ) {
                        Text(
                            text = state.formatVideoDuration,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.labelMedium,
                        )
                    }
                // Uses primary as the background and onPrimary for the icon and label, so the
                // badge's contrast follows the theme.
                if (state.isPremium)
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .background(CyreZaTheme.colors.primary)
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_premium),
                            contentDescription = null,
                            modifier = Modifier.size(createDimens().size).align(Alignment.CenterVertically),
                            tint = CyreZaTheme.colors.onPrimary
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
                            text = "Premium",
                            color = CyreZaTheme.colors.onPrimary,
                            style = CyreZaTheme.typography.labelSmall,
                        )
                    }
            }
            // There is no start padding here because the icon adds 16 dp on each side of itself.
            // That places it 16 dp from the card edge and 16 dp before the text column.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            ) {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = selectByTheme(state.iconUrl, state.iconUrlDark),
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .size(25.dp),
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The kicker line is left out entirely for empty or whitespace-only text, so
                    // the title moves up instead of leaving a gap. When it is shown, it is cut to
                    // one line with an ellipsis, while the title has no line limit.
                    if (state.kicker.isNotBlank())
                        Text(
                            text = state.kicker,
                            color = CyreZaTheme.colors.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = CyreZaTheme.typography.bodySmall,
                        )
                    Text(
                        text = state.title,
                        color = CyreZaTheme.colors.onSurface,
                        style = CyreZaTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}

/**
 * Both intents go through the same callback in a fixed order, so the receiver gets
 * OpenNewsArticle, carrying the article mapped by toNavModel, before OnLargeNewsCardClicked on
 * every tap.
 */
private fun onCardClick(
    onIntent: (UniversalListIntent) -> Unit,
    state: NewsCardUIState,
) {
    onIntent(OpenNewsArticle(state.toNavModel()))
    onIntent(OnLargeNewsCardClicked)
}
