/*
 * Renders a 16:9 breaking-news card from a NewsCardUIState, stacking the image, a dark vertical
 * gradient, an optional close button, a provider badge and the kicker and title text. The
 * composable keeps no state of its own and reports every interaction as an intent object through
 * the single onIntent callback, so the caller must dispatch on the intent's type. Tapping the card
 * sends an OpenNewsArticle intent and then OnBreakingNewsCardClicked. Tapping the close button
 * sends OnClickBreakingNewsCloseBtn carrying the card's newsId.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belderex.feature.home.ui.model.NewsCardUIState
import com.belderex.feature.home.ui.model.OnBreakingNewsCardClicked
import com.belderex.feature.home.ui.model.OnClickBreakingNewsCloseBtn
import com.belderex.feature.home.ui.model.toNavModel
import com.belderex.ui.R
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.basics.FocusImage
import com.cyreza.core.ui.components.selectByTheme
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable
import com.cyreza.core.ui.util.toContrastColor
import com.cyreza.core.universallist.ui.model.OpenNewsArticle

@Composable
fun BreakingNewsCard(
    state: NewsCardUIState,
    onIntent: (Any) -> Unit,
) {
    // Read once because it sets both the badge background and the label's text color, which keeps
    // the two paired.
    val brandColor = state.brandColor
    // A value of zero means the surrounding layout adds no side spacing, so the card falls back to
    // 8dp per side; with a nonzero value, for example 16dp, the card adds none.
    val horizontalPadding = LocalHorizontalPadding.current

    // Children draw in declaration order, so each later child sits on top of the earlier ones. The
    // padding comes before aspectRatio, so the 16:9 ratio applies to the area inside it. Clickable
    // comes after clip, so the touch feedback stays inside the rounded corners.
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(
                // Only add side spacing when the surrounding layout provides none
                horizontal = if (horizontalPadding == 0.dp) 8.dp else 0.dp,
                vertical = 8.dp,
            )
            .aspectRatio(16f / 9f)
            .border(1.dp, selectByTheme(Color(0xFFE5E5E5), Color(0xFF262626)), RoundedCornerShape(8.dp))
            .shadow(4.dp, ambientColor = Color(0x14000000), spotColor = Color(0x14000000))
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // The navigation intent is sent before the click intent, and both go to the same
                // handler in this order.
                onIntent(OpenNewsArticle(state.toNavModel()))
                onIntent(OnBreakingNewsCardClicked)
            },
    ) {
        // Fills the card at the same 16:9 ratio and passes the focus hint plus placeholder and
        // error drawables for the loading and failed states.
        FocusImage(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth(),
            image = state.imageUrl,
            imageFocus = state.imageFocus,
            placeholderId = R.drawable.news_placeholder,
            errorId = R.drawable.news_error,
        )

        // Gradient overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                    ),
                ),
        )

        // Close button
        if (state.showCloseBtn) {
            // The icon is declared after the gradient so it draws above it, and it has no content
            // description for accessibility services.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp)
                    .size(20.dp)
                    .noRippleClickable {
                        // The inner click handler consumes the tap, so the card's own clickable
                        // does not also fire. The newsId tells the handler which card to close.
                        onIntent(OnClickBreakingNewsCloseBtn(state.newsId))
                    },
            )
        }

        // Media source icon badge
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(12.dp)
                .shadow(4.dp, ambientColor = Color(0x14000000), spotColor = Color(0x14000000))
                .clip(RoundedCornerShape(4.dp))
                .background(brandColor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The white backing keeps the provider icon visible whatever the brand color is.
            Box(
                modifier = Modifier
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                AsyncImage(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(16.dp),
                    image = state.providerIconUrl,
                )
            }
            // The text color is derived from brandColor so the label stays readable against the
            // badge fill.
            Text(
                text = state.label,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = brandColor.toContrastColor(),
                style = CyreZaTheme.typography.label,
            )
        }

        // Anchored to the bottom edge, where the gradient reaches full black, so the light text
        // stays readable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(12.dp),
        ) {
            // Limited to one line with an ellipsis so a long kicker cannot push the title down.
            Text(
                text = state.kicker,
                color = Color(0xFFA3A3A3),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CyreZaTheme.typography.kicker,
            )
            // Capped at two lines so a long headline stays inside the card's fixed 16:9 height.
            Text(
                text = state.title,
                color = Color.White,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = CyreZaTheme.typography.headline,
            )
        }
    }
}
