/*
 * Draws the Facebook row of the settings list. drawPairItem, callable only inside a LazyItemScope,
 * renders a SettingsListItem whose click goes through onPairChanged to Utils.openFacebookPage,
 * using the context and view model stored at construction.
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

class SettingsScreenFacebookItem(
    val viewModel: SettingsViewModel,
    val context: Context
) {
    private fun onPairChanged(
        currentContext: Context,
        currentViewModel: SettingsViewModel,
        checked: Boolean
    ) {
        // Both facebookProfileUrl and facebookUrl are passed on each tap, along with the view
        // model's analytics object.
        Utils.openFacebookPage(
            currentContext,
            currentViewModel.facebookProfileUrl,
            currentViewModel.facebookUrl,
            currentViewModel.analytics
        )
    }

    @Composable
    fun LazyItemScope.drawPairItem() {
        // The click lambda reads the class's context and viewModel when it runs, not when the item
        // is composed.
        SettingsListItem(
            icon = R.drawable.ic_settings_facebook,
            title = stringResource(id = com.belderex.core.R.string.settings_facebook),
            onClick = { checked ->
                onPairChanged(
                    this@SettingsScreenFacebookItem.context,
                    this@SettingsScreenFacebookItem.viewModel,
                    checked
                )
            }
        )
    }
}
