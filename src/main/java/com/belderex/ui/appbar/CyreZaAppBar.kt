/*
 * Builds the shared top bar around Material's TopAppBar, taking colours from CyreZaTheme unless a
 * caller passes its own background. The back button takes the analytics instance from its view
 * model, which hiltViewModel() supplies by default. addMatchToWidgetButton renames the match
 * header's parameters for AddMatchToWidgetButton: isFavorite becomes isAdded, and isLoading
 * disables the button.
 */
package com.belderex.ui.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * The screens' top bar: the title, an optional back arrow that pops [navController] (and tracks
 * "go_back"), and the screen's [actions] at the end.
 */
@Composable
fun CyreZaAppBar(
    navController: NavController,
    title: String = "",
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    showBackButton: Boolean = false,
    elevation: Dp = 0.dp,
    backgroundColor: Color = Color.Unspecified,
    model: CyreZaAppBarViewModel = hiltViewModel(),
) {
    // Color.Unspecified acts as the "no override" value, so the theme's toolbar colour is used. A
    // null navigationIcon leaves TopAppBar without a navigation slot.
    TopAppBar(
        title = { Text(text = title, color = CyreZaTheme.colors.textPrimary) },
        modifier = modifier,
        navigationIcon = if (showBackButton) {
            {
                // The event is logged before popping. popBackStack's result is ignored, so a tap
                // with nothing to pop still logs "go_back".
                IconButton(onClick = {
                    model.analytics.logEvent("go_back")
                    navController.popBackStack()
                }) {
                    // The arrow uses the title's colour, so both stay readable on the same toolbar
                    // background.
                    Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = CyreZaTheme.colors.textPrimary)
                }
            }
        } else null,
        actions = actions,
        backgroundColor = if (backgroundColor == Color.Unspecified) CyreZaTheme.colors.toolbar else backgroundColor,
        elevation = elevation,
    )
}

/** [AddMatchToWidgetButton] under the name the match header calls. */
@Composable
fun addMatchToWidgetButton(
    isFavorite: Boolean,
    isLoading: Boolean,
    onTooltipDismissed: () -> Unit,
    showTooltip: Boolean,
    onClick: () -> Unit,
) = AddMatchToWidgetButton(
    isAdded = isFavorite,
    enabled = !isLoading,
    onTooltipDismissed = onTooltipDismissed,
    showTooltip = showTooltip,
    onClick = onClick,
)
