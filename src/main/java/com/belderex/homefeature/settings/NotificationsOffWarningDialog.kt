/*
 * Shows a confirm dialog about 200 ms after this composable enters composition if notifications
 * are off; confirming asks the view model to enable them. The enabled flag comes from the view
 * model's LiveData as Compose state, and the dialog's visibility is kept in saveable state that
 * the delayed effect sets and both dismiss callbacks clear.
 */
package com.belderex.homefeature.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.core.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.navigation.CyreZaDialog

import kotlinx.coroutines.delay

@Composable
fun NotificationsOffWarningDialog(
    model: SettingsViewModel = hiltViewModel()
) {
    // Defaults to true, so no dialog appears unless the LiveData has reported false by the time
    // the check runs.
    val notificationsEnabled by model.notificationsEnabledLiveData.observeAsState(true)
    val showNotificationsDialog = rememberSaveable("showNotificationOffDialog") {
        mutableStateOf(false)
    }

    // The constant key runs this once per entry into composition, not on each change of the flag.
    LaunchedEffect("showNotificationOffDialog") {
        // Reading the delegated state after the wait sees the latest LiveData value, not the one
        // captured at launch.
        delay(200)
        if (!notificationsEnabled)
            showNotificationsDialog.value = true
    }

    CyreZaDialog(
        showDialog = showNotificationsDialog.value,
        dismissRequest = {
            showNotificationsDialog.value = false
        },
        onDismiss = {
            showNotificationsDialog.value = false
        },
        title = stringResource(id = R.string.I0),
        text = stringResource(id = R.string.H0),
        confirmText = stringResource(id = R.string.i),
        cancelText = stringResource(id = R.string.h),
        onConfirm = {
            model.enableNotifications()
        }
    )
}
