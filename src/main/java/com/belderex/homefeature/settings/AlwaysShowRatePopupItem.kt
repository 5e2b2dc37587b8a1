package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * alwaysShowRatePopup.value is read when the item composes, so the switch reflects that state; each toggle
 * forwards the new value to setAlwaysShowRatePopup.
 */
internal fun AlwaysShowRatePopupItem(
    model: DebugSettingsViewModel,
    alwaysShowRatePopup: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SettingsListItem(
        toggled = alwaysShowRatePopup.value,
        title = "Always show rate popup if available",
        icon = R.drawable.ic_rate_popup,
        onClick = { checked: Boolean ->
            model.setRatePopupEnabled(checked)
        }
    )
}
