/*
 * Bridges the view model's update streams to the UI. Progress messages from getProgress are shown
 * as snackbars, while each AppUpdateManager from getUpdateDialog hides any snackbar, is stored,
 * and opens a restart dialog. Confirming that dialog calls completeUpdate on the stored manager.
 */
package com.belderex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.belderex.ui.composition_locals.SnackbarController
import com.belderex.ui.navigation.CyreZaDialog
import com.google.android.play.core.appupdate.AppUpdateManager

@Composable
fun InAppUpdateManager(
    viewModel: CyreZaActivityViewModel,
    snackbarController: SnackbarController,
) {
    // The key is a constant string, so this collector starts once and is not restarted on
    // recomposition.
    LaunchedEffect(key1 = "updateProgress") {
        viewModel.getProgress().collect { message ->
            snackbarController.show(newMessage = message)
        }
    }
    var manager by remember { mutableStateOf<AppUpdateManager?>(null) }
    var showDialog by remember { mutableStateOf(false) }
    LaunchedEffect(key1 = "updateDialog") {
        viewModel.getUpdateDialog().collect {
            snackbarController.hide()
            manager = it
            showDialog = true
        }
    }
    // The dialog shows only after a manager has arrived; dismissing it clears showDialog but keeps
    // the manager for the next emission.
    CyreZaDialog(
        showDialog = showDialog && manager != null,
        dismissRequest = { showDialog = false },
        title = stringResource(R.string.update_ready_title),
        text = stringResource(R.string.update_ready),
        cancelText = stringResource(R.string.install_later),
        confirmText = stringResource(R.string.restart),
        onConfirm = { manager?.completeUpdate() }
    )
}
