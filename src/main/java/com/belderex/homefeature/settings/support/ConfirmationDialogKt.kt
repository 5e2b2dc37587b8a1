/*
 * Shows a confirmation dialog only while a state is present, turning the state's string resource
 * ids into title, body and cancel text and sending every dismissal to one callback.
 */
@file:JvmName("ConfirmationDialogKt")

package com.belderex.homefeature.settings.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.belderex.core.manager.ConfirmationDialogState
import com.belderex.ui.navigation.CyreZaDialog

@Composable
fun showConfirmationDialog(
    state: ConfirmationDialogState?,
    onDismiss: () -> Unit,
) {
    // A null state emits nothing, and showDialog is fixed to true, so the caller hides the dialog
    // by clearing the state.
    if (state != null) {
        CyreZaDialog(
            showDialog = true,
            dismissRequest = onDismiss,
            onDismiss = onDismiss,
            title = stringResource(state.title),
            text = stringResource(state.text),
            cancelText = stringResource(state.negativeButtonText),
        )
    }
}
