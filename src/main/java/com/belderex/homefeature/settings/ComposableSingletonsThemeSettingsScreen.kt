/*
 * Keeps the theme-settings composable lambdas as values on an object, so each lambda is built once
 * and the same instance is passed every time. The first four forward their receiver scope to the
 * matching ThemeSettings objects.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsThemeSettingsScreen {
    val lambda1: @Composable () -> Unit = { ThemeSettingsEmptyContent.renderEmptyContent() }

    val lambda2: @Composable LazyItemScope.() -> Unit = { ThemeSettingsHeaderTitle2.renderHeaderTitle(this) }

    val lambda3: @Composable BoxScope.() -> Unit = { ThemeSettingsEmptyBox.renderEmptyBoxContent(this) }

    val lambda4: @Composable LazyItemScope.() -> Unit = { ThemeSettingsHeaderTitle4.renderHeaderTitle(this) }

    val themeRowsLambda: @Composable BoxScope.() -> Unit = { with(ThemeSettingsScreenRowLambda) { render() } }

    /**
     * Draws a card whose content is themeRowsLambda, so these two lambdas are used together.
     */
    val cardLambda: @Composable LazyItemScope.() -> Unit = { with(ThemeSettingsScreenCardLambda) { render() } }
}
