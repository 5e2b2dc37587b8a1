/*
 * Renders a tappable 16:9 breaking-news card that stacks a sharp image, a blurred copy of the same
 * image, an optional close button, a provider badge and a bottom text block over a gradient.
 * During layout, the text column reports its height into a remembered Dp state, and a derived
 * state reads it. The blurred layer's draw step clips itself to a bottom strip of that height, so
 * the blur sits only behind the text. Taps become UniversalListIntent values passed to onIntent.
 */
package com.cyreza.core.news.ui.components

import com.cyreza.core.universallist.ui.model.UniversalListIntent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.feature.home.ui.model.OnBreakingNewsCardClicked
import com.belderex.feature.home.ui.model.OnClickBreakingNewsCloseBtn
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.belderex.ui.R
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.basics.focusImage
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.toNavModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.shadowLevelOne
import com.cyreza.core.ui.util.rippleClickable

/**
 * Box children are drawn in declaration order, so later ones sit on top: sharp image, blurred
 * image, close button, badge, then the text block.
 */
@Composable
fun BreakingNewsCard(
    state: NewsCardUIState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // Holds the text column's measured height. It stays 0.dp until the first layout pass reports a
    // size.
    val cardHeight = remember { mutableStateOf(0.dp) }
    // Read during composition because the onGloballyPositioned callback runs outside it and needs
    // the density to turn pixels into dp.
    val localDensity = LocalDensity.current
    // Remembered without keys, so it lives as long as this card. The blurred layer reads it only
    // while drawing, so a height change redraws that layer.
    val clipHeight = remember { derivedStateOf { cardHeight.clipHeight } }
    // Modifiers before clip, including the border, are not cut by it. Everything after it,
    // children included, is cut to the 12.dp corners.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .aspectRatio(16f / 9f)
            .shadowLevelOne(borderRadius = 12.dp)
            .border(width = 1.dp, color = CyreZaTheme.colors.border, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onCardClicked(onIntent, state) },
    ) {
        focusImage(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth(),
            imageUrl = state.imageUrl,
            focusPoint = state.imageFocus,
            placeholderRes = R.drawable.image_placeholder,
            errorRes = R.drawable.image_error,
        )
        // The same image as above, blurred, and shown only in the bottom strip whose height is
        // clipHeight. Before the first measurement that height is 0, so the strip is empty and
        // only the sharp image shows.
        focusImage(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .blur(10.dp)
                .drawWithContent { drawClippedContent(clipHeight, this) },
            imageUrl = state.imageUrl,
            focusPoint = state.imageFocus,
            placeholderRes = R.drawable.image_placeholder,
            errorRes = R.drawable.image_error,
        )
        if (state.showCloseBtn) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp)
                    .size(20.dp)
                    .rippleClickable { onCloseClicked(onIntent, state) },
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(12.dp)
                .shadow(
                    elevation = 4.dp,
                    ambientColor = Color(0x14000000),
                    spotColor = Color(0x14000000),
                )
                .clip(RoundedCornerShape(4.dp))
                .background(state.brandColor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier.background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                AsyncImage(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(16.dp),
                    model = state.providerIconUrl,
                    contentDescription = null,
                )
            }
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {
            // matchParentSize sizes the gradient to the Column below without taking part in
            // measuring the parent, so the scrim follows the text block's height. Four evenly
            // spaced stops fade from transparent to 0.54 black and back.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0f),
                                Color.Black.copy(alpha = .54f),
                                Color.Black.copy(alpha = .54f),
                                Color.Black.copy(alpha = 0f),
                            ),
                        ),
                    ),
            )
            Column(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 24.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // The callback's size is in pixels and excludes the Column's padding,
                        // because this modifier sits after padding. For example, 120 px at density
                        // 2 is stored as 60.dp.
                        cardHeight.setHeight(localDensity.run { it.size.height.toDp().value })
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.kicker,
                    style = CyreZaTheme.typography.labelXXSmall,
                    color = CyreZaTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = state.title,
                    style = CyreZaTheme.typography.labelMedium,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Sends two intents in this order: first the navigation intent built from the state, then the
 * click notice.
 */
private fun onCardClicked(
    onIntent: (UniversalListIntent) -> Unit,
    state: NewsCardUIState
) {
    onIntent(OpenNewsArticle(state.toNavModel()))
    onIntent(OnBreakingNewsCardClicked)
}

/**
 * Only the item's newsId is passed, so the receiver identifies the card by that id.
 */
private fun onCloseClicked(
    onIntent: (UniversalListIntent) -> Unit,
    state: NewsCardUIState
) {
    onIntent(OnClickBreakingNewsCloseBtn(state.newsId))
}

/**
 * Treats the Float as a dp amount, not pixels. Callers must convert first, as the layout callback
 * does.
 */
private fun MutableState<Dp>.setHeight(height: Float) {
    value = height.dp
}

private fun MutableState<Dp>.height(): Float {
    return value.value
}

/**
 * Any non-positive height becomes 0.dp. A measured 60.dp is returned as is, and drawClippedContent
 * then turns it into pixels.
 */
private val MutableState<Dp>.clipHeight: Dp
    get() {
        return if (this.height() > 0) this.value else 0.dp
    }

// Draws the blurred copy only in the bottom strip covered by the text block.
private fun DrawScope.drawClippedContent(clipHeight: State<Dp>, drawScope: ContentDrawScope) {
    // Distance from the top where the blurred strip starts. For example, a 360 px tall layer with
    // a 60.dp clip at density 2 gives 360 - 120 = 240, so the copy is drawn from y 240 to 360. A
    // zero clip gives size.height, which is an empty strip.
    val pixelsToClip = size.height - currentClip(clipHeight).toPx()
    with(drawScope) {
        // Intersect keeps only the part of the content inside the rectangle, which spans the full
        // width.
        clipRect(
            left = 0f,
            top = pixelsToClip,
            right = size.width,
            bottom = size.height,
            ClipOp.Intersect
        ) {
            // Draws the blurred image itself. Without this call the layer would draw nothing,
            // since drawWithContent replaces the default drawing.
            this@with.drawContent()
        }
    }
}

/**
 * Reads the state's value here, inside the draw phase, which ties redrawing to changes in the
 * measured height.
 */
private fun currentClip(height: State<Dp>): Dp {
    return height.value
}
