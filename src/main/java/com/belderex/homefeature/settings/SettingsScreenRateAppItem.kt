/*
 * Supplies the rate-app row of the settings list as a composable item lambda. Its click passes the
 * context, this app's own package name and the view model's analytics to Utils.openPlayStore.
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
import com.belderex.core.R as CoreR

internal class SettingsScreenRateAppItem(
    private val context: Context,
    private val viewModel: SettingsViewModel
) {
    /**
     * The package name is read from the context at click time and is not hard-coded, so each
     * build's application id is the one passed.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = stringResource(CoreR.string.settings_rate_app),
            icon = R.drawable.ic_rate_app,
            onClick = { Utils.openPlayStore(context, context.packageName, viewModel.analytics) }
        )
    }
}
