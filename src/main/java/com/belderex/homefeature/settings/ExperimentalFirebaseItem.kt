package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

/**
 * The switch is driven by experimentalFirebase.value, read inside the returned lambda; each toggle forwards
 * the checked value to setExperimentalFirebase unchanged.
 */
internal fun ExperimentalFirebaseItem(
    model: DebugSettingsViewModel,
    experimentalFirebase: State<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    SettingsListItem(
        toggled = experimentalFirebase.value,
        title = "Experimental firebase",
        icon = R.drawable.ic_experimental_firebase,
        onClick = { checked: Boolean ->
            model.setExperimentalFirebase(checked)
        }
    )
}
