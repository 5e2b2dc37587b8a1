package com.belderex.ui.basics

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

/** A drawable or mipmap by its resource id, loaded like the other images ([BasicAsyncImage]). */
@Composable
fun AsyncResourceImage(modifier: Modifier = Modifier, resId: Int) =
    BasicAsyncImage(modifier = modifier, data = resId)

/**
 * A team's logo by its id ([CyreZaTeamIcon], which always fits the image inside its bounds);
 * [clip] cuts it to a circle.
 */
@Composable
fun AsyncTeamImage(modifier: Modifier = Modifier, teamId: String, clip: Boolean = false, fitBounds: Boolean = true) =
    CyreZaTeamIcon(modifier = if (clip) modifier.clip(CircleShape) else modifier, teamId = teamId)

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

/** Empty slot content for list rows. */
val DefaultSlotContent: @Composable () -> Unit = {}

/** A list row: leading content, a title with an optional subtitle, trailing content. */
@Composable
fun SimpleListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    leadingContent: @Composable () -> Unit = DefaultSlotContent,
    trailingContent: @Composable () -> Unit = DefaultSlotContent,
    enabled: Boolean = true,
    selectable: Boolean = false,
    onClick: () -> Unit = {},
    supportItemClick: Boolean = false,
    onItemClick: (() -> Unit)? = null,
    onItemLongClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .then(if (selectable) Modifier.clickable(onClick = onClick) else Modifier)
            .then(if (supportItemClick) Modifier.combinedClickable(onClick = onItemClick ?: onClick, onLongClick = onItemLongClick) else Modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(text = title, color = if (enabled) CyreZaTheme.colors.textPrimary else CyreZaTheme.colors.disabledText)
            if (subtitle.isNotEmpty()) Text(text = subtitle, color = CyreZaTheme.colors.textSecondary)
        }
        trailingContent()
    }
}

/** [CyreZaTeamIcon] under the names the lists call it by. */
@Composable
fun teamIcon(modifier: Modifier = Modifier, teamId: String, showPlaceholder: Boolean = false, isThumbnail: Boolean = false, crossfade: Boolean = true) =
    CyreZaTeamIcon(modifier = modifier, teamId = teamId, crossFade = crossfade)

/** [CyreZaCompetitionIcon] under the name the lists call it by. */
@Composable
fun competitionIcon(modifier: Modifier = Modifier, competitionId: Int) =
    CyreZaCompetitionIcon(modifier = modifier, competitionId = competitionId)

/** [CyreZaAssociationIcon] under the name the lists call it by. */
@Composable
fun associationIcon(modifier: Modifier = Modifier, associationId: Int) =
    CyreZaAssociationIcon(modifier = modifier, associationId = associationId)

/** The star that adds a competition to the favourites or removes it (LeaguesViewModel.changeFavorite). */
@Composable
fun FavoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    isEnabled: Boolean,
    competition: com.belderex.core.models.coredata.Competition,
    model: com.belderex.homefeature.viewmodels.LeaguesViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
) = androidx.compose.material.IconButton(onClick = { model.changeFavorite(competition) }, modifier = modifier, enabled = isEnabled) {
    androidx.compose.material.Icon(
        imageVector = if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
        contentDescription = "favorite",
        tint = if (isEnabled) CyreZaTheme.colors.primary else CyreZaTheme.colors.disabledText,
    )
}

/** A heart icon button (the leagues list shows it for favourites while editing is off). */
@Composable
fun FavoriteHeartButton(onClick: () -> Unit) =
    androidx.compose.material.IconButton(onClick = onClick) {
        androidx.compose.material.Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = "favorite",
            tint = CyreZaTheme.colors.primary,
        )
    }
