package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController

/**
 * A preference item, that copies the external device id.
 */
class CopyExternalDeviceIdItem(
    private val controller: SnackbarController,
    private val model: DebugSettingsViewModel
){


    /**
     * Renders the item and shows the result of the copy in a snackbar on click.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "Copy external device id",
            icon = R.drawable.ic_device_id,
            showDivider = false,
            onClick = {
                copyExternalDeviceId(controller,model, it)
            }
        )
    }

    private fun copyExternalDeviceId(
        controller: SnackbarController,
        model: DebugSettingsViewModel,
        checked: Boolean
    ) {
        // The snackbar text is the model's return value. This item adds no message of its own, so
        // the model decides what the user reads.
        controller.show(model.copyExternalDeviceId())
    }


}
