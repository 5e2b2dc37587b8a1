/*
 * Renders one player entry: a shimmering skeleton while the title is blank, otherwise a round
 * player photo with a badge slot on its edge beside a title and subtitle. The photo's model is not
 * the raw URL. A LaunchedEffect passes it through safePlayerImage and stores the result in Compose
 * state that FocusImage reads, so the row recomposes once that check finishes. safePlayerImage
 * loads the URL once through a Coil ImageLoader whose OkHttp client does not follow redirects. A
 * 302 answer makes it return a placeholder drawable matching the theme instead of the URL.
 */
package com.cyreza.core.match.ui.components.ticker

import android.content.Context
import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belderex.ui.basics.FocusImage
import com.belderex.ui.list_items.ads.shimmer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import coil.ImageLoader
import coil.request.ImageRequest
import com.belderex.core.R
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Composable
fun PlayerRow(
    modifier: Modifier = Modifier,
    playerImage: String,
    title: String,
    subtitle: String,
    content: @Composable () -> Unit = {},
    shape: Shape = CircleShape,
    padding: Dp = 2.dp
) {
    // A blank title is treated as the loading state: the skeleton mirrors the real layout with a
    // 54dp circle and two text bars, and the whole block is drawn at 16% alpha under the shimmer.
    if (title.isBlank()) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .alpha(.16f)
                .shimmer(CyreZaTheme.colors.highlight, 1000)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(modifier = Modifier.width(6.dp))
                Box(
                    modifier = Modifier
                        .background(color = CyreZaTheme.colors.placeholder, CircleShape)
                        .size(54.dp)
                )
                Box(modifier = Modifier.width(26.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The two-space text gives the bar the height of a text line, while widthIn
                    // gives it a visible width (90dp here, 140dp below) despite having almost no
                    // content.
                    Text(
                        "  ", modifier = Modifier
                            .widthIn(min = 90.dp)
                            .background(CyreZaTheme.colors.placeholder)
                    )
                    Box(modifier = Modifier.height(2.dp))
                    Text(
                        "  ",
                        modifier = Modifier
                            .widthIn(min = 140.dp)
                            .background(CyreZaTheme.colors.placeholder)
                    )
                }
            }
        }
    } else {
        // Typed Any because safePlayerImage yields either the URL String or a drawable resource
        // Int, and FocusImage receives whichever is current.
        val imageData = remember { mutableStateOf<Any>("") }
        // Read during composition so that a theme switch changes the effect key below and the
        // placeholder variant is chosen again.
        val isDarkMode = CyreZaTheme.colors.isDark
        val context = LocalContext.current
        // Keyed on playerImage and dark mode, so a change to either re-resolves the image.
        LaunchedEffect(playerImage, isDarkMode) {
            imageData.value = safePlayerImage(playerImage, isDarkMode, context)
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            ConstraintLayout(
                Modifier
            ) {
                // The image is centred in the ConstraintLayout, and the badge is anchored against
                // it.
                val (image_ref, color_ref) = createRefs()
                FocusImage(
                    modifier = Modifier
                        .constrainAs(image_ref) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .size(54.dp)
                        .aspectRatio(1f, matchHeightConstraintsFirst = false)
                        .clip(CircleShape),
                    model = imageData.value,
                    focusPoint = PointF(.5f, 0f)
                )
                // Start and end are both linked to the image's end, so the badge is centred on the
                // photo's right edge and vertically on its middle, overlapping the photo; the
                // shape and padding parameters only style this badge.
                Box(
                    modifier = Modifier
                        .constrainAs(color_ref) {
                            top.linkTo(image_ref.top)
                            bottom.linkTo(image_ref.bottom)
                            start.linkTo(image_ref.end)
                            end.linkTo(image_ref.end)
                        }
                        .background(CyreZaTheme.colors.highlight, shape)
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    content()
                }
            }
            Box(modifier = Modifier.width(20.dp))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Both lines are capped at one line with an ellipsis, so long names never change
                // the row's height.
                Text(
                    text = title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = CyreZaTheme.typography.body
                )
                Text(
                    text = subtitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = CyreZaTheme.colors.textSecondary,
                    style = CyreZaTheme.typography.body
                )
            }
        }
    }
}

// Returns a bundled placeholder drawable when the image URL answers with a redirect, otherwise the URL itself.
suspend fun safePlayerImage(
    imagePath: String,
    isDark: Boolean,
    context: Context
): Any {
    // Written from inside the interceptor and read only after execute has returned.
    var haveRedirect = false;
    val clientBuilder = OkHttpClient.Builder()
    // Redirects are disabled so that a 302 arrives at the interceptor as the final response
    // instead of being followed to its target.
    clientBuilder.followRedirects(false)
    clientBuilder.followSslRedirects(false)
    val imageLoader = ImageLoader.Builder(context)
        .okHttpClient {
            // Only status 302 sets the flag; the response is passed on unchanged, so the loader
            // still finishes the request normally.
            clientBuilder.addInterceptor(Interceptor {
                val response = it.proceed(it.request())
                if (response.code == 302)
                    haveRedirect = true
                response
            }).build()
        }
        .build()
    // The target callbacks do nothing because the image itself is not used here; the request
    // exists only to observe the status code.
    val request = ImageRequest.Builder(context)
        .data(imagePath)
        .target(
            onStart = { },
            onSuccess = { },
            onError = { }
        )
        .build()
    // execute suspends until the request completes, which is why the flag can be checked
    // immediately after it.
    imageLoader.execute(request)
    // For example, if the URL answers 302 while isDark is true, the result is the dark placeholder
    // resource; any other outcome, including a failed load, returns imagePath so FocusImage loads
    // the URL itself.
    return if (haveRedirect) {
        if (isDark) {
            R.drawable.ic_player_placeholder_dark
        } else {
            R.drawable.ic_player_placeholder
        }
    } else {
        imagePath
    }
}
