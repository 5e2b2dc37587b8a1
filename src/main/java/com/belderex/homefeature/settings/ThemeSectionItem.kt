/*
 * Renders the theme section of a settings list: a card behind a five-column grid of theme items,
 * then a button for building a custom theme. The grid reads the theme list from state and shows
 * nothing while that list is null. The button logs an analytics event and then navigates to the
 * league chooser.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController

import com.belderex.core.R
import com.belderex.core.models.Theme
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel
import com.belderex.ui.basics.Grid
import com.belderex.ui.basics.LargeButton
import com.cyreza.core.ui.components.card.SquareCard

/**
 * The event is logged before navigation, so it is recorded even if navigate throws.
 */
private fun onCustomThemeClick(
    model: ThemeSettingsViewModel,
    controller: NavController
) {
    model.analytics.logEvent("custom_theme_settings")
    controller.navigate("settings/themeSettings/chooseLeague")
}

@Composable
internal fun LazyItemScope.ThemeSectionItem(
    model: ThemeSettingsViewModel,
    controller: NavController,
    themeListState: MutableState<List<Theme>?>
) {
    // zIndex 10 draws this box above its siblings. Min intrinsic height makes the box as tall as
    // the column, so the card's fillMaxSize matches the column.
    Box(
        Modifier
            .zIndex(10f)
            .height(IntrinsicSize.Min)
    ) {
        // Composed first, so the empty card sits behind the column as its background.
        SquareCard(Modifier.fillMaxSize()) {}
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each theme becomes a composable lambda calling ThemeItem; a null list yields an
            // empty grid.
            Grid(
                modifier = Modifier.fillMaxWidth(),
                columns = 5,
                spacing = 16.dp,
                items = themeListState.value?.map { theme -> @Composable { ThemeItem(theme) } }
                    ?: listOf()
            )
            // The title comes from a string resource.
            LargeButton(
                title = stringResource(id = R.string.custom_theme),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                onClick = { onCustomThemeClick(model, controller) }
            )
        }
    }
}
