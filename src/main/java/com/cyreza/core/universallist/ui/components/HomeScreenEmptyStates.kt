/*
 * Renders one of two "no matches" empty-state layouts chosen by an EmptyStateType, or nothing for
 * NOT_EMPTY. Both private variants share the title and button-label choice, so alternateTitle
 * switches the title and the button text together. The full-size variant also decides whether to
 * draw an illustration. It does this by comparing the current font scale and display density
 * against limits picked by the display height in dp.
 */
package com.cyreza.core.universallist.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.core.base.util.Utils
import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.model.EmptyStateType

/**
 * Each limit is exclusive: the image shows only when both values are strictly below it. For
 * example, a font scale of exactly 1.4 on a tall display hides the image.
 */
private val largeScreenThresholds = Thresholds(fontScale = 1.4f, screenZoom = 3.1f)
private val mediumScreenThresholds = Thresholds(fontScale = 1.1f, screenZoom = 3.1f)
private val smallScreenThresholds = Thresholds(fontScale = 0.9f, screenZoom = 1.7f)

@Composable
fun HomeScreenEmptyStates(
    emptyStateType: EmptyStateType,
    alternateTitle: Boolean = false,
    showButton: Boolean = false,
    onAction: () -> Unit = {},
) {
    // All three options are forwarded unchanged to whichever variant is chosen, and NOT_EMPTY
    // emits no UI at all.
    when (emptyStateType) {
        EmptyStateType.NO_MATCHES_WITH_NEWS ->
            EmptyStateNoMatchesWithNews(
                showButton = showButton,
                alternateTitle = alternateTitle,
                onAction = onAction,
            )

        EmptyStateType.NO_MATCHES_NO_NEWS ->
            EmptyStateNoMatchesNoNews(
                showButton = showButton,
                alternateTitle = alternateTitle,
                onAction = onAction,
            )

        EmptyStateType.NOT_EMPTY -> Unit
    }
}

@Composable
@SuppressWarnings("LongMethod") // Composable with UI components
private fun EmptyStateNoMatchesNoNews(
    showButton: Boolean,
    alternateTitle: Boolean,
    onAction: () -> Unit,
) {
    // Full-size variant: it fills the available space inside 16dp of horizontal padding and adds a
    // subtitle. It also adds an illustration when shouldShowImage allows one.
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        EmptyState(
            modifier = Modifier.fillMaxSize(),
            imageRes = if (shouldShowImage()) {
                // The drawable comes from the two theme flags. Dark and not light gives the dark
                // image, dark and light gives the dark alternate, light and not dark gives the
                // light image, and neither gives the light alternate.
                if (CyreZaTheme.colors.isDark) {
                    if (!CyreZaTheme.colors.isLight) {
                        R.drawable.no_matches_image_dark
                    } else {
                        R.drawable.no_matches_image_dark_alternate
                    }
                } else {
                    if (CyreZaTheme.colors.isLight) {
                        R.drawable.no_matches_image_light
                    } else {
                        R.drawable.no_matches_image_light_alternate
                    }
                }
            } else {
                // Null is passed when the font scale or density is too large for the display
                // height.
                null
            },
            title = if (alternateTitle) {
                stringResource(R.string.no_matches_title_alternate)
            } else {
                stringResource(R.string.no_matches_title)
            },
            subtitle = stringResource(R.string.no_matches_subtitle),
            actionLabel = if (showButton) {
                // Null hides the button; its text follows alternateTitle rather than a separate
                // flag.
                getButtonText(alternateTitle)
            } else {
                null
            },
            onAction = onAction,
        )
    }
}

@Composable
@SuppressWarnings("LongMethod") // Composable with UI components
private fun EmptyStateNoMatchesWithNews(
    showButton: Boolean,
    alternateTitle: Boolean,
    onAction: () -> Unit,
) {
    // Compact variant: fixed 100dp height, isSmall, no image and no subtitle.
    Box(
        modifier = Modifier.height(100.dp),
    ) {
        EmptyState(
            modifier = Modifier.fillMaxSize(),
            isSmall = true,
            title = if (alternateTitle) {
                stringResource(R.string.no_matches_title_alternate)
            } else {
                stringResource(R.string.no_matches_title)
            },
            actionLabel = if (showButton) {
                getButtonText(alternateTitle)
            } else {
                null
            },
            onAction = onAction,
        )
    }
}

/**
 * This is composable because stringResource reads resources from the current composition.
 */
@Composable
private fun getButtonText(alternateButton: Boolean): String {
    return if (alternateButton) {
        stringResource(id = R.string.no_matches_button_alternate)
    } else {
        stringResource(id = R.string.no_matches_button)
    }
}

private fun isBelowThreshold(fontScale: Float, screenZoom: Float, threshold: Thresholds): Boolean {
    return fontScale < threshold.fontScale && screenZoom < threshold.screenZoom
}

@Composable
@Suppress("MagicNumber")
// The image is only shown while both the font size and the screen zoom stay below the limits for the screen height
private fun shouldShowImage(): Boolean {
    val context = LocalContext.current
    val fontScale = LocalDensity.current.fontScale
    val density = LocalDensity.current.density

    // This is the height of the whole display converted to dp, not the height of this composable.
    val heightDp =
        Utils.pxToDp(context.resources.displayMetrics.heightPixels.toFloat(), context.resources)

    // Density is checked against the screenZoom limit. At 650dp tall, font scale 1.0 and density
    // 2.0, the small limits (0.9, 1.7) give false because 1.0 is not below 0.9. At 800dp tall, 1.0
    // and 2.75 pass the medium limits (1.1, 3.1).
    return when {
        heightDp < 700f -> isBelowThreshold(
            fontScale,
            density,
            smallScreenThresholds,
        ) // Small screen
        // Both ends are inclusive, so exactly 700dp and 960dp use the medium limits; anything
        // above 960dp uses the large ones.
        heightDp in 700f..960f -> isBelowThreshold(
            fontScale,
            density,
            mediumScreenThresholds,
        ) // Medium screen
        else -> isBelowThreshold(fontScale, density, largeScreenThresholds) // Large screen
    }
}

/** Font-scale and screen-zoom limits up to which the empty-state image is shown. */
private data class Thresholds(val fontScale: Float, val screenZoom: Float)
