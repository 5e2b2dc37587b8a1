/*
 * Draws one cup final round as a clickable list item with a title, formatted times and a 28dp
 * leading icon. A click sets the analytics previous origin to "home", then navigates to the cup
 * final route for the round, clearing the stack relative to the current navigation depth. The icon
 * comes from the icon URL adjusted for light or dark theme. When that URL is blank, a bundled
 * drawable chosen by the round's icon key is used instead.
 */
package com.belderex.homefeature.cup.cells

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.CupFinal
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.homefeature.R
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.invertUrl
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

@Composable
fun FinalListItem(final: CupFinal) {
    val navigationController = LocalNavController.current.navController
    // The view model is taken from Hilt only so the click handler can reach its analytics object.
    val model: UniversalListViewModel = hiltViewModel()
    val depth = localNavigationStackDepth.current
    SimpleListItem(
        modifier = Modifier.clickable {
            model.analytics.previousOrigin = "home"
            // The depth passed here is the value read from the composition local when this item
            // was composed.
            navigationController.navigateClearingStack(ScreenRoutes.cupFinalRoute(final.roundNumber.toInt()), depth)
        },
        title = final.title,
        subtitle = final.getFormattedTimes(),
        leadingContent = {
            val isLightMode = !CyreZaTheme.colors.isDark
            val modifier = Modifier.size(28.dp)
            val modifiedImageURL = final.icon.invertUrl(isLightMode)
            // Fall back to a bundled drawable for the round when no icon URL is available
            val url = if (modifiedImageURL.isBlank()) {
                // The icon key picks the fallback drawable: for example, "semi-final" gives
                // R.drawable.d, and any key not listed gives R.drawable.h.
                when (final.iconKey) {
                    "round-of-sixteen" -> R.drawable.f
                    "quarter-final" -> R.drawable.e
                    "semi-final" -> R.drawable.d
                    "match-for-third-place" -> R.drawable.g
                    else -> R.drawable.h
                }
            } else {
                // The url is either an Int drawable id or a String address, and the Coil painter
                // loads either kind.
                modifiedImageURL
            }
            Image(
                painter = rememberAsyncImagePainter(url),
                contentDescription = null,
                modifier = modifier,
                colorFilter = if (final.icon.isNullOrBlank()) {
                    // The tint depends on the raw icon value, not on the adjusted URL. Only a null
                    // or blank icon is tinted with the theme's icon colour.
                    ColorFilter.tint(color = CyreZaTheme.colors.iconTint)
                } else {
                    null
                }
            )
        },
    )
}
