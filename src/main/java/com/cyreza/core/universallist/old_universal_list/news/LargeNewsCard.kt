/*
 * Draws a large news card: a wide cropped article image with optional video-length and premium
 * badges, followed by a row with the provider icon, an optional kicker line and the title. Tapping
 * the card runs the handler returned by createNewsClickHandler. That handler receives the article,
 * the view model, the screen name from screenNameLocal, the nav controller, a composition-scoped
 * coroutine scope, the context and the current ads-allowed result. The image crop is steered by a
 * focus point from the article plus the image's own measured pixel size. That size is held in
 * local state and fed back into the image request each time the layout reports it.
 */
package com.cyreza.core.universallist.old_universal_list.news

import android.graphics.PointF
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.belderex.core.models.news.NewsArticle
import com.belderex.ui.R
import com.belderex.ui.basics.AsyncImage
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.list_items.news.NewsImageFocusTransformation
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.createDimens
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import androidx.compose.ui.platform.LocalContext

/**
 * The view model defaults to the Hilt-provided instance for the current navigation scope, so
 * callers normally pass only the article.
 */
@Composable
fun LargeNewsCard(
    news: NewsArticle,
    viewModel: UniversalListViewModel = hiltViewModel(),
) {
    // The context is needed twice: to build the Coil image request and to hand to the click
    // handler.
    val context = LocalContext.current
    val league: String = screenNameLocal.current
    val controller: NavController = LocalNavController.current.navController
    val coroutineScope = rememberCoroutineScope()

    // The click handler is rebuilt on every recomposition. areAdsAllowedUseCase is invoked here
    // during composition, so the handler sees the value from that moment, not a value read at tap
    // time.
    SquareCard(
        modifier = Modifier
            .clickable(
                onClick = createNewsClickHandler(
                    news,
                    viewModel,
                    league,
                    controller,
                    coroutineScope,
                    context,
                    viewModel.areAdsAllowedUseCase()
                )
            )
    ) {
        Column {
            // Measured image size, used to focus the image crop
            var width by remember { mutableStateOf(0) }
            var height by remember { mutableStateOf(0) }
            // The width and height state values are read when the request is built during
            // composition. The first request therefore carries 0 by 0. Once onSizeChanged stores
            // the real size, the state change recomposes this block and a new request is built
            // with the measured pixels.
            fun ImageRequest.Builder.imageRequestBuilder() {
                data(news.imageURL)
                allowHardware(true)
                transformations(
                    NewsImageFocusTransformation(
                        PointF(news.pointX, news.pointY),
                        width,
                        height
                    )
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // Written fully qualified because a different AsyncImage from the UI basics
                // package is imported under the same simple name.
                coil.compose.AsyncImage(
                    modifier = Modifier
                        .aspectRatio(1.77f)
                        .fillMaxWidth()
                        .onSizeChanged {
                            width = it.width
                            height = it.height
                        },
                    model = ImageRequest.Builder(context).apply { imageRequestBuilder() }.build(),
                    placeholder = painterResource(R.drawable.news_image_placeholder),
                    error = painterResource(R.drawable.news_image_error),
                    contentScale = ContentScale.Crop,
                    contentDescription = "",
                )

                val video = news.video
                if (video != null) {
                    Box(
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.56f))
                            .padding(6.dp, 4.dp)
                            .align(Alignment.CenterEnd)
                            .align(Alignment.BottomEnd)
                    ) {
                        // With an integer duration of 125 seconds, this gives 2 minutes and 5
                        // seconds. The seconds are padded to two digits, producing "2:05".
                        val duration = video.duration / 60
                        val durationSec = video.duration % 60
                        val durationText = "$duration:${"$durationSec".padStart(2, '0')}"
                        Text(
                            text = durationText,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.labelSmall
                        )
                    }
                }

                // isPremium is compared with true, so both null and false hide the badge.
                if (news.isPremium == true) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .background(CyreZaTheme.colors.primary)
                            .padding(10.dp, 6.dp)
                    ) {
                        // The icon size comes from the theme's dimension set rather than a fixed
                        // dp value, so it follows whatever createDimens returns.
                        Icon(
                            modifier = Modifier
                                .size(createDimens().iconSize)
                                .align(Alignment.CenterVertically),
                            painter = painterResource(R.drawable.ic_premium),
                            contentDescription = null,
                            tint = CyreZaTheme.colors.onPrimary
                        )

                        Text(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .align(Alignment.CenterVertically),
                            text = "Premium",
                            color = CyreZaTheme.colors.onPrimary,
                            style = CyreZaTheme.typography.labelLarge
                        )
                    }
                }
            }

            // Start padding is zero because the provider icon below adds its own 16 dp on both
            // sides, which lines it up with the text's right margin.
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .size(25.dp),
                    painter = rememberAsyncImagePainter(
                        if (CyreZaTheme.colors.isDarkMode) news.provider.provider_icon_inverted_url else news.provider.iconURL
                    ),
                    contentDescription = ""
                )
                Column {
                    // The kicker line is rendered only when it is non-null and not blank.
                    // Otherwise the title sits alone beside the icon.
                    news.kicker?.let { kicker ->
                        if (kicker.isNotBlank()) {
                            Text(
                                text = kicker,
                                color = CyreZaTheme.colors.secondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = CyreZaTheme.typography.labelMedium
                            )
                        }
                    }
                    // The title has no line limit or overflow setting, so long titles wrap onto as
                    // many lines as they need and the card grows with them.
                    Text(
                        text = news.title,
                        color = CyreZaTheme.colors.onSurface,
                        style = CyreZaTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}
