package com.belderex.ui.basics

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/** An image loaded by Coil from [model] (a URL, a resource id or an ImageRequest). */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = coil.compose.AsyncImage(
    model = model,
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    colorFilter = colorFilter,
)

/** A team's logo by its id (the old lists' form of [CyreZaTeamIcon]). */
@Composable
fun AsyncImage(modifier: Modifier, teamId: String, large: Boolean = false) =
    CyreZaTeamIcon(modifier = modifier, teamId = teamId, large = large)

/** [CyreZaTeamIcon] under the name the match header uses. */
@Composable
fun TeamLogo(modifier: Modifier, teamId: String, large: Boolean = false) =
    CyreZaTeamIcon(modifier = modifier, teamId = teamId, large = large)

/** A team logo by id, or any other Coil model ([BasicAsyncImage]). */
@Composable
fun asyncImage(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
) = if (model is String && model.isNotEmpty() && model.all { it.isDigit() }) {
    CyreZaTeamIcon(modifier = modifier, teamId = model)
} else {
    BasicAsyncImage(modifier = modifier, data = model, contentScale = contentScale, contentDescription = contentDescription)
}

/** The Coil request for [url], built once per URL. */
@Composable
fun rememberAsyncImageModel(url: String): ImageRequest = url.toImageRequest()

@Composable
fun String.toImageRequest(): ImageRequest = ImageRequest.Builder(LocalContext.current).data(this).build()

/** Of a (dark, light) pair of drawables, the one for the theme. */
@Composable
fun DarkLightImageFromPair(modifier: Modifier = Modifier, pair: Pair<Int, Int>, darkTheme: Boolean = CyreZaTheme.colors.isDark) =
    Image(
        painter = painterResource(if (darkTheme) pair.first else pair.second),
        contentDescription = null,
        modifier = modifier,
    )

/** A tappable text in the primary colour. */
@Composable
fun TextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit = {}) =
    Text(
        text = text,
        color = CyreZaTheme.colors.primary,
        modifier = modifier.clickable(onClick = onClick).padding(8.dp),
    )

/** Calls [onResume]/[onPause] as the screen shows and hides, [onDispose] when this leaves. */
@Composable
fun AppearAwareComponent(onResume: () -> Unit = {}, onPause: () -> Unit = {}, onDispose: () -> Unit = {}) =
    ComposeLifecycle(onResume = onResume, onPause = onPause, onDispose = onDispose)

/** A list row: optional leading content, a title with an optional subtitle, optional trailing content. */
@Composable
fun SimpleListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leading != null) {
            leading()
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(text = title, color = CyreZaTheme.colors.textPrimary)
            if (!subtitle.isNullOrEmpty()) Text(text = subtitle, color = CyreZaTheme.colors.textSecondary)
        }
        if (trailing != null) trailing()
    }
}
