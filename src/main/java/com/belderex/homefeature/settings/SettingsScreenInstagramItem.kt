/*
 * Draws the Instagram row of the settings list. drawSettingItem, usable only within a
 * LazyItemScope, shows a SettingsListItem, and each click calls onSettingChanged, which opens
 * Instagram through Utils with the stored context and the view model's URL and analytics.
 */
package com.belderex.homefeature.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.core.base.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem

class SettingsScreenInstagramItem(
    val viewModel: SettingsViewModel,
    val context: Context
) {
    private fun onSettingChanged(
        currentContext: Context,
        currentViewModel: SettingsViewModel,
        checked: Boolean
    ) {
        // Only instagramUrl and the analytics object are taken from the view model, and they are
        // read fresh on every tap.
        Utils.openInstagram(
            currentContext,
            currentViewModel.instagramUrl,
            currentViewModel.analytics
        )
    }

    @Composable
    fun LazyItemScope.drawSettingItem() {
        // The icon comes from this module's resources, while the title string comes from the core
        // module's resources.
        SettingsListItem(
            icon = R.drawable.ic_settings_instagram,
            title = stringResource(id = com.belderex.core.R.string.settings_instagram),
            onClick = { checked ->
                onSettingChanged(
                    this@SettingsScreenInstagramItem.context,
                    this@SettingsScreenInstagramItem.viewModel,
                    checked
                )
            }
        )
    }
}
