package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * showFramerate.value is read inside the returned lambda, so the switch follows that state; each toggle
 * passes the new value to setShowFramerate.
 */
internal fun ShowFramerateItem(
    model: DebugSettingsViewModel,
    showFramerate: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SettingsListItem(
        toggled = showFramerate.value,
        title = "Show framerate",
        icon = R.drawable.ic_show_framerate,
        onClick = { checked: Boolean ->
            model.setShowFrameRate(checked)
        }
    )
}
