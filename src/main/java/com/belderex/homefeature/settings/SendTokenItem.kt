/*
 * Renders a settings row that opens a confirmation dialog, where confirming launches the view
 * model's sendTokenToSupport on the supplied coroutine scope and shows a snackbar. Dialog
 * visibility lives in a remembered MutableState that the row's click sets to true and both dismiss
 * callbacks set to false, all through setStateValue.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.composition_locals.SnackbarController
import com.belderex.ui.navigation.CyreZaDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A preference item, that sends the device token to support.
 */
class SendTokenItem(
    private val scope: CoroutineScope,
    private val model: DebugSettingsViewModel,
    private val controller: SnackbarController
) {
    /**
     * Shows a dialog to ask for the confirmation for sending the token.
     */
    @Composable
    fun renderItem(itemScope: LazyItemScope) {

        // Remembered so the open flag survives recomposition, and it resets to false if this item
        // leaves the composition.
        val showDialog = remember { mutableStateOf(false) }

        SettingsListItem(
            title = "Send device token to support",
            icon = R.drawable.ic_send,
            showDivider = false,
            onClick = { showSendTokenDialog(it, showDialog) },
        )

        CyreZaDialog(
            showDialog = showDialog.value,
            dismissRequest = {
                hideSendTokenDialog(showDialog)
            },
            onDismiss = {
                hideSendTokenDialog(showDialog)
            },
            title = "Send token",
            text = "Token will be sent to support",
            confirmText = "Send",
            cancelText = "Cancel",
            onConfirm = {
                sendTokenToSupport(scope, controller,model)
            }
        )
    }

    private fun showSendTokenDialog(checked: Boolean, showDialog: MutableState<Boolean>) {
        setStateValue(showDialog, true)
    }

    private fun hideSendTokenDialog(showDialog: MutableState<Boolean>) {
        setStateValue(showDialog, false)
    }

    private fun setStateValue(showDialog: MutableState<Boolean>, value: Boolean) {
        showDialog.value = value
    }



    private fun sendTokenToSupport(scope:CoroutineScope, controller:SnackbarController,model: DebugSettingsViewModel) {
        // The send runs in a coroutine on the constructor's scope, so its lifetime follows that
        // scope.
        scope.launch {
            model.sendTokenToSupport()
        }
        // This line runs as soon as launch returns, so the snackbar appears without waiting for
        // the send to finish or checking its result.
        controller.show("Token sent to support")
    }
}
