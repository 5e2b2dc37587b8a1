/*
 * Renders the home screen's empty-state card for an EmptyStateType, as either a compact 100dp
 * banner or a taller card that may include an illustration. HomeScreenEmptyStates picks the
 * variant, and both variants use getButtonText for the action label and useAltMessage for the
 * headline or title. The taller card shows its image only when shouldShowImage finds the font
 * scale and display density under the limits for the screen's height tier. Nothing is stored, so
 * every value is read again from composition locals and resources on each recomposition.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.core.base.util.Utils
import com.belderex.feature.home.ui.model.EmptyStateType
import com.belderex.ui.R
import com.cyreza.core.ui.components.NewEmptyStateContent
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun HomeScreenEmptyStates(
    emptyStateType: EmptyStateType,
    useAltMessage: Boolean = false,
    showAction: Boolean = false,
    onClick: () -> Unit = {},
) {
    with(emptyStateType) {
        when (this) {
            EmptyStateType.NO_MATCHES_WITH_NEWS -> {
                EmptyStateNoMatchesWithNews(showAction, useAltMessage, onClick)
            }
            EmptyStateType.NO_MATCHES_NO_NEWS -> {
                EmptyStateNoMatchesNoNews(showAction, useAltMessage, onClick)
            }
            // NOT_EMPTY emits nothing, so callers can invoke this composable unconditionally.
            EmptyStateType.NOT_EMPTY -> {}
        }
    }
}

@Composable
private fun EmptyStateNoMatchesWithNews(showAction: Boolean, useAltMessage: Boolean, onClick: () -> Unit) {
    // The fixed 100dp height keeps this variant compact, and the content is centred vertically
    // inside it.
    Box(modifier = Modifier.height(100.dp), contentAlignment = Alignment.Center) {
        NewEmptyStateContent(
            modifier = Modifier.fillMaxWidth(),
            contentModifier = Modifier.padding(
                horizontal = 16.dp, vertical = 10.dp
            ),
            headline = if (useAltMessage) stringResource(
                id = R.string.j
            ) else stringResource(R.string.n),
            buttonText = getButtonText(showAction, useAltMessage),
            buttonAction = onClick,
            spaceBetween = 12.dp,
        )
    }
}

@Composable
private fun EmptyStateNoMatchesNoNews(showAction: Boolean, useAltMessage: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
        NewEmptyStateContent(
            modifier = Modifier.fillMaxWidth(),
            contentModifier = Modifier.padding(all = 16.dp).fillMaxHeight(),
            title = if (useAltMessage) stringResource(
                id = R.string.j
            ) else stringResource(R.string.n),
            subtitle = stringResource(id = R.string.t),
            imageRes = if (shouldShowImage()) {
                // When the app follows the system theme, lightness is read from MaterialTheme;
                // otherwise CyreZaTheme's own isDark flag decides.
                if (CyreZaTheme.colors.usesSystemTheme) {
                    if (MaterialTheme.colors.isLight) {
                        R.drawable.r
                    } else {
                        R.drawable.p
                    }
                } else {
                    if (CyreZaTheme.colors.isDark) {
                        R.drawable.o
                    } else {
                        R.drawable.q
                    }
                }
            } else {
                // A null imageRes passes no image, which keeps the card usable on cramped screens.
                null
            },
            imageSize = 200.dp,
            buttonText = getButtonText(showAction, useAltMessage),
            buttonAction = onClick,
            subtitleStyle = CyreZaTheme.typography.emptyStateSubtitle,
        )
    }
}

/**
 * This returns an empty string whenever showAction is false; otherwise useAltMessage chooses
 * between the two labels.
 */
@Composable
private fun getButtonText(showAction: Boolean, useAltMessage: Boolean): String =
    if (showAction) if (useAltMessage) stringResource(R.string.k) else stringResource(R.string.e) else ""

// The image is hidden when font scale or display density is too large for the screen height.
@Composable
private fun shouldShowImage(): Boolean {
    val context = LocalContext.current
    val fontScale = LocalDensity.current.fontScale
    val screenZoom = LocalDensity.current.density
    // This is the full display height in pixels, converted to dp below so the tiers are
    // independent of density.
    val screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
    val screenHeightDp = Utils.pixelsToDp(screenHeight, context.resources)

    // Below 700dp is small, 700 to 960dp inclusive is medium, and above that is large. For
    // example, an 800dp screen with fontScale 1.0 and density 2.75 is checked against 1.1 and 3.1,
    // so the image is shown.
    return when {
        screenHeightDp < 700 -> isBelowThresholds(fontScale, screenZoom, smallScreenThresholds)
        screenHeightDp in 700.0f..960.0f -> isBelowThresholds(fontScale, screenZoom, mediumScreenThresholds)
        else -> isBelowThresholds(fontScale, screenZoom, largeScreenThresholds)
    }
}

/**
 * Both comparisons are strict, so a value equal to its limit hides the image; for example,
 * fontScale exactly 1.1 on a medium screen.
 */
private fun isBelowThresholds(fontScale: Float, screenZoom:Float, threshold: Thresholds): Boolean {
    return fontScale < threshold.fontScale && screenZoom < threshold.screenZoom
}

/**
 * These are exclusive upper bounds, and shorter screens get tighter limits.
 */
private val largeScreenThresholds = Thresholds(fontScale = 1.4f,screenZoom = 3.1f)
private val mediumScreenThresholds = Thresholds(fontScale = 1.1f,screenZoom = 3.1f)
private val smallScreenThresholds = Thresholds(fontScale = 0.9f,screenZoom = 1.7f)
