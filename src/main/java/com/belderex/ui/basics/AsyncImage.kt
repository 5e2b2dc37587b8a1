/*
 * Renders images through Coil requests whose placeholder and error drawable follow the current
 * theme, and builds competition, team and association icons on top of that. Each icon composable
 * picks a URL for its id at size 256 or 64 and passes it to CyreZaIcon. CyreZaIcon may add an
 * "inverted" suffix to the URL, either forced or only in dark theme, before handing it to
 * BasicAsyncImage.
 */
package com.belderex.ui.basics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.belderex.ui.basics.AsyncImage
import coil.request.ImageRequest
import com.belderex.core.Constants
import com.belderex.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun BasicAsyncImage(
    modifier: Modifier = Modifier,
    data: Any?,
    onRequestBuilding: ImageRequest.Builder.() -> Unit = { },
    colorFilter: ColorFilter? = null,
    darkPlaceholder: Int = -1,
    lightPlaceholder: Int = -1,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null
) {
    val isDark = CyreZaTheme.colors.isDark
    val builder = ImageRequest.Builder(LocalContext.current)
        .data(data)
    // The caller's builder block runs first, so the placeholder and error set below for the active
    // theme replace any the caller set.
    onRequestBuilding(builder)
    // A placeholder of -1 means none is set for that theme
    if (!isDark && lightPlaceholder != -1) {
        builder.placeholder(lightPlaceholder)
        // The same drawable serves as the error image, so a failed load looks like an unfinished
        // one.
        builder.error(lightPlaceholder)
    }
    if (isDark && darkPlaceholder != -1) {
        builder.placeholder(darkPlaceholder)
        builder.error(darkPlaceholder)
    }
    val request = builder.build()
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}



@Composable
fun CyreZaCompetitionIcon(
    modifier: Modifier = Modifier,
    competitionId: Int,
    large: Boolean = false,
    crossFade: Boolean = true,
    url: String = "",
    forceInvert: Boolean = false,
) {
    // A non-empty url is used as given, which leaves competitionId and large unused.
    var _url = url
    if (_url.isEmpty()) {
        _url = Constants.competitionImageUrl(
            competitionId,
            iconSize(large)
        )
    }
    CyreZaIcon(
        modifier,
        _url,
        crossFade,
        forceInvert
    )
}

@Composable
fun CyreZaTeamIcon(
    modifier: Modifier = Modifier,
    teamId: String,
    large: Boolean = false,
    crossFade: Boolean = true,
    forceInvert: Boolean = false,
) {
    val url = Constants.teamImageUrl(teamId,
        iconSize(large)
    )
    CyreZaIcon(
        modifier,
        url,
        crossFade,
        forceInvert
    )
}


@Composable
fun CyreZaAssociationIcon(
    modifier: Modifier = Modifier,
    associationId: Int,
    large: Boolean = false,
) {
    val url = Constants.associationImageUrl(associationId,
        iconSize(large)
    )
    // Association icons always crossfade and follow the theme for inversion.
    CyreZaIcon(
        modifier,
        url,
    )
}

@Composable
private fun CyreZaIcon(
    modifier: Modifier = Modifier,
    url: String,
    crossFade: Boolean = true,
    forceInvert: Boolean = false,
) {
    // A forced inversion passes isLight = false, which adds the suffix in any theme; otherwise it
    // is added only in dark theme.
    val newUrl = if (forceInvert) url.invertUrl(false) else autoInvertUrl(url)
    BasicAsyncImage(
        modifier = modifier,
        data = newUrl,
        onRequestBuilding = remember(crossFade) { {
            crossfade(crossFade)
        } },
        darkPlaceholder = R.drawable.J,
        lightPlaceholder = R.drawable.K,
        contentDescription = "",
    )
}




private fun iconSize(large: Boolean): Int {
    return if (large) {
        256
    } else {
        64
    }
}



@Composable
fun autoInvertUrl(url: String): String {
    // In light theme isLight is true and the URL comes back unchanged; in dark theme "x/icon"
    // becomes "x/icon/inverted".
    return url.invertUrl(!CyreZaTheme.colors.isDark)
}

// Appends "/inverted" when not in light mode; null becomes an empty string
fun String?.invertUrl(
    isLight: Boolean,
): String {
    // A blank URL is returned unchanged even when inversion applies.
    return this?.let { url ->
        if (!isLight && url.isNotBlank()) {
            // The slash is only added when the URL does not end in one, so both "abc" and "abc/"
            // become "abc/inverted".
            val suffix = if (!url.endsWith("/")) "/inverted" else "inverted"
            return "$url$suffix"
        }
        return url
    } ?: ""
}
