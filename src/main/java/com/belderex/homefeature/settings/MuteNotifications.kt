/*
 * Builds a Compose screen where the user picks how long to mute notifications, then swaps it for a
 * confirmation view. Two entry points, one backed by SettingsViewModel and one by
 * DebugSettingsViewModel, render the same private view. They differ only in whether the extra
 * option grid is shown and in which view-model call receives the chosen option. The shared view
 * keeps the chosen option and a success flag in remembered state, and a tile click sets both and
 * forwards the option. The following recomposition then shows the confirmation text and a close
 * icon that pops the navigation back stack.
 */
package com.belderex.homefeature.settings

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.core.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.Grid
import com.belderex.ui.composition_locals.LocalNavigationControllerProvider
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

/**
 * Debug entry point: shows the extended options too, and hands the model only the option's
 * expirySeconds, not its label.
 */
@Composable
internal fun DebugMuteNotifications(
    model: DebugSettingsViewModel = hiltViewModel()
) {
    MuteNotificationsView(
        extendedMutes = true,
        onSelect = { model.muteNotifications(it.expirySeconds) }
    )
}

/**
 * One square, tappable tile showing an option's tinted icon above its title. The icon has a null
 * contentDescription, so the title text is the tile's only readable label. Background and tint
 * colours switch between a light and a dark value through selectByTheme.
 */
@Composable
private fun MuteButton(
    option: MuteOption,
    onClick: () -> Unit
) {
    // Use aspect ratio 1:1 only when font scale is less than 1.5
    val isScalingEnabled = LocalDensity.current.fontScale < 1.5f
    val baseModifier = Modifier.fillMaxWidth()
    // For example, at fontScale 1.2 the tile is exactly as tall as it is wide. At 1.5 or more it
    // keeps full width and its height comes from the icon and text alone.
    val modifier = if (isScalingEnabled) baseModifier.aspectRatio(1f) else baseModifier
    
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(selectByTheme(
                lightValue = Color(0xFFF2F2F2),
                darkValue = Color(0xFF2E2F31)
            ))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(option.iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    selectByTheme(
                        lightValue = Color(0xFF5C5C5C),
                        darkValue = Color(0xFFCBCBCB)
                    )
                )
            )
            Text(
                text = stringResource(option.titleRes),
                color = CyreZaTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * Regular entry point: only the three base options are shown, and the option's label is passed on
 * as analyticsDuration next to the expiry value.
 */
@Composable
internal fun MuteNotifications(
    model: SettingsViewModel = hiltViewModel()
) {
    MuteNotificationsView(
        extendedMutes = false,
        onSelect = {
            model.muteNotifications(
                timeStamp = it.expirySeconds,
                analyticsDuration = it.label
            )
        }
    )
}

@Composable
private fun MuteNotificationsView(
    extendedMutes: Boolean,
    onSelect: (MuteOption) -> Unit
) {
    val options = listOf(
        MuteOptions.ThreeHours,
        MuteOptions.Today,
        MuteOptions.OneMonth
    )
    // Held with plain remember, so both values return to their initial state whenever this view
    // leaves composition.
    val (isSuccessfulClicked, setSuccessfulClicked) = remember { mutableStateOf(false) }
    val (selectedOption, setSelectedOption) = remember { mutableStateOf<MuteOption?>(null) }
    val navController = LocalNavigationControllerProvider.current.navController
    // The selected option is stored before the success flag flips, so the confirmation view can
    // read it on the very recomposition the flag triggers. onSelect runs once for each tap.
    val onClick: (MuteOption) -> Unit = {
        setSelectedOption(it)
        onSelect(it)
        setSuccessfulClicked(true)
    }

    // Clicks on the box's own area go to an empty handler with no ripple. animateContentSize
    // animates the change in height when the selection view is replaced by the confirmation.
    Box(
        modifier = Modifier
            .animateContentSize()
            .noRippleClickable {
            // no-op
        },
        contentAlignment = Alignment.TopCenter,
    ) {
        // Once set, the flag is never cleared here, so the selection grid stays hidden until the
        // screen is left through the close icon.
        if (!isSuccessfulClicked) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.muteInstructions),
                    color = CyreZaTheme.colors.textPrimary,
                    style = CyreZaTheme.typography.style_headline_section_title,
                    textAlign = TextAlign.Center
                )
                Box(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.muteDisclaimer),
                    color = CyreZaTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
                Box(modifier = Modifier.height(24.dp))
                
                // Three columns, or one when the font scale is 1.5 or larger
                val isScalingEnabled = LocalDensity.current.fontScale < 1.5f
                // For example, fontScale 1.3 gives 3 tiles per row, while 1.5 or more gives one
                // tile per row.
                val itemsPerRow = if (isScalingEnabled) 3 else 1
                // Each grid entry is a composable lambda that captures its own option, so a tap
                // reports the tile that was actually pressed.
                val gridItems = options.map { option ->
                    @Composable { MuteButton(option) { onClick(option) } }
                }
                Grid(
                    columns = itemsPerRow,
                    spacing = 16.dp,
                    items = gridItems
                )
                
                 // The extended grid sits below the base grid and uses the same column count, so
                 // it also drops to one tile per row under large fonts.
                 if (extendedMutes) {
                     val extendedOptions = listOf(
                         MuteOptions.OneMinute,
                         MuteOptions.FiveMinutes,
                         MuteOptions.TenMinutes,
                         MuteOptions.OneWeek,
                         MuteOptions.SixMonths,
                         MuteOptions.OneYear,
                     )
                     val extendedGridItems = extendedOptions.map { option ->
                         @Composable { MuteButton(option) { onClick(option) } }
                     }
                     Grid(
                         columns = itemsPerRow,
                         spacing = 16.dp,
                         items = extendedGridItems
                     )
                 }
            }
        } else {
            // Unlike the selection column, this one has no verticalScroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.muteSuccessTitle),
                    color = CyreZaTheme.colors.textPrimary,
                    style = CyreZaTheme.typography.style_headline_section_title,
                    textAlign = TextAlign.Center
                )
                Box(modifier = Modifier.height(8.dp))
                // The chosen option's title is lower-cased with the current locale and placed into
                // the disclaimer format. If no option is recorded, R.string.NotificationsOff is
                // used in its place.
                Text(
                    text = stringResource(
                        id = R.string.muteSuccessDisclaimer,
                        stringResource(selectedOption?.titleRes ?: R.string.NotificationsOff)
                            .toLowerCase(Locale.current)
                    ),
                    color = CyreZaTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
                Box(modifier = Modifier.height(20.dp))
                Image(
                    modifier = Modifier
                        .noRippleClickable {
                            // Closing leaves the screen through the shared navigation controller
                            // taken from the composition local.
                            navController.popBackStack()
                        },
                    painter = painterResource(com.belderex.homefeature.R.drawable.ic_close),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(selectByTheme(Color(0xFF5C5C5C), Color(0xFFCBCBCB)))
                )
                Box(modifier = Modifier.height(20.dp))
            }
        }
    }
}
