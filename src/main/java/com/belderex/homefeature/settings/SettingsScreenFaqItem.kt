/*
 * Supplies the FAQ row of the settings list as a composable item lambda. Its click passes the
 * context, the view model's remote config service and its analytics to Utils.openFaq.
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

internal class SettingsScreenFaqItem(
    private val context: Context,
    private val viewModel: SettingsViewModel
) {
    /**
     * The row holds no state of its own, so its only composition-time work is the string lookup
     * and building the click handler.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = stringResource(CoreR.string.settings_faq),
            icon = R.drawable.ic_faq,
            onClick = { Utils.openFaq(context, viewModel.remoteConfigService, viewModel.analytics) }
        )
    }
}
