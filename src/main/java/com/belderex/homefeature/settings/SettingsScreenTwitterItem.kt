/*
 * Draws the Twitter row of the settings list. drawOptionItem, usable only within a LazyItemScope,
 * shows a SettingsListItem, and each click passes through onOptionChanged to Utils.openTwitter
 * with the stored context and the view model's URL and analytics.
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

class SettingsScreenTwitterItem(
    val viewModel: SettingsViewModel,
    val context: Context
) {
    private fun onOptionChanged(
        currentContext: Context,
        currentViewModel: SettingsViewModel,
        checked: Boolean
    ) {
        // twitterUrl and the analytics object are read from the view model at click time, so later
        // changes to them take effect on the next tap.
        Utils.openTwitter(
            currentContext,
            currentViewModel.twitterUrl,
            currentViewModel.analytics
        )
    }

    @Composable
    fun LazyItemScope.drawOptionItem() {
        // The icon comes from this module's resources, while the title is resolved from the core
        // module's strings.
        SettingsListItem(
            icon = R.drawable.ic_settings_twitter,
            title = stringResource(id = com.belderex.core.R.string.settings_twitter),
            onClick = { checked ->
                onOptionChanged(
                    this@SettingsScreenTwitterItem.context,
                    this@SettingsScreenTwitterItem.viewModel,
                    checked
                )
            }
        )
    }
}
