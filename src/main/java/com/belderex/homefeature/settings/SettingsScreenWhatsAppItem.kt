/*
 * Builds the WhatsApp row of the settings list as a composable lambda for a lazy list item. The
 * row shows a localized title and icon, and a tap passes the context, the view model's WhatsApp
 * URL and its analytics to Utils.openWhatsApp.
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

/**
 * The view model and context are held only for the click lambda, which reads the URL at tap time
 * rather than when content is built.
 */
internal class SettingsScreenWhatsAppItem(
    private val viewModel: SettingsViewModel,
    private val context: Context
) {
    /**
     * The badge shows while firstSocialUrl differs from whatsAppUrl. The click always opens
     * whatsAppUrl, whatever the badge shows.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = stringResource(CoreR.string.settings_whatsapp),
            icon = R.drawable.ic_whatsapp,
            onClick = { Utils.openWhatsApp(context, viewModel.whatsAppUrl, viewModel.analytics) }
        )
    }
}
