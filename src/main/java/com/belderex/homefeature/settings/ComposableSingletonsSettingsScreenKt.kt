/*
 * Holds prebuilt composable lambdas of type (LazyItemScope) -> Unit, each forwarding its scope to
 * one renderer object, so a lazy list can pass a stored value as item content. Each val is created
 * once, when the object is first accessed.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsSettingsScreenKt {
    /**
     * Forwards to SettingsScreenItem1.renderItem, not to a header-title renderer, unlike the next
     * six lambdas.
     */
    val headerTitleLambda1: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenItem1.renderItem(it)
    }
    val headerTitleLambda2: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle4.renderHeaderTitle(it)
    }
    val headerTitleLambda3: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle5.renderHeaderTitle(it)
    }
    /**
     * Lambdas 4, 5 and 6 reach renderers that all resolve section_title_secondary, so these three
     * show the same title text.
     */
    val headerTitleLambda4: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle6.renderHeaderTitle(it)
    }
    val headerTitleLambda5: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle7.renderHeaderTitle(it)
    }
    val headerTitleLambda6: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle8.renderHeaderTitle(it)
    }
    val headerTitleLambda7: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle9.renderHeaderTitle(it)
    }
    val extraHeaderLambda1: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenItem10.renderItem(it)
    }
    val extraHeaderLambda2: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenItem11.renderItem(it)
    }
    val headerTitleLambda10: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle2.renderHeaderTitle(it)
    }
    val headerTitleLambda11: @Composable (LazyItemScope) -> Unit = {
        SettingsScreenHeaderTitle3.renderHeaderTitle(it)
    }
}
