package com.belderex.homefeature.settings

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belderex.core.base.util.Utils
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * Provides the "Open TCF Decoder" entry within the debug consent settings.
 *
 * @property context The Android [Context] passed on when opening the decoder.
 * @property model The [DebugSettingsViewModel] which provides access to the
 * [sourcePointConsentManager] to retrieve the consent string.
 */
class TcfDecoderItem(
    private val context: Context,
    private val model: DebugSettingsViewModel
) {
    /**
     * The consent string is fetched here, at tap time, so each tap opens the decoder with the
     * latest value rather than one captured at composition.
     */
    private fun openTcfDecoder(context: Context, model: DebugSettingsViewModel, checked: Boolean) {
        Utils.openIabTcfDecoder(context, model.sourcePointConsentManager.tcString)
    }

    /**
     * Renders the TCF decoder item within the settings list.
     *
     * Tapping the item opens the TCF decoder with the current consent string.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderTcfDecoderItem(scope: LazyItemScope) {

        // The row has no switch, so a tap acts purely as an action that opens the decoder.
        SettingsListItem(
            icon = R.drawable.ic_open_tcf_decoder,
            title = "Open TCF Decoder",
            onClick = { checked ->
                openTcfDecoder(context, model, checked)
            }
        )

    }
}
