/*
 * Supplies the notifications row, a switch bound to the caller's notificationsEnabled state plus a
 * permission dialog. Switching it on calls enableNotifications directly when the permission flow
 * reports granted. Otherwise it shows the dialog, whose confirm makes the same call. Switching it
 * off raises the shared isMuteSelected flag and opens the "mute" route. The mute-duration label is
 * shown as the subtitle.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.SettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import com.belderex.ui.navigation.CyreZaDialog
import kotlin.jvm.internal.Ref
import com.belderex.core.R as CoreR

/**
 * Notifications row. notificationsEnabled drives both the switch state and the icon. isMuteSelected
 * is a flag shared with the caller and is set here before the mute screen opens.
 */
internal class SettingsScreenNotificationsItem(
    private val viewModel: SettingsViewModel,
    private val notificationsEnabled: State<Boolean>,
    private val isMuteSelected: Ref.BooleanRef,
    private val navController: NavController
) {
    /**
     * muteDuration starts from the LiveData's current value, or "" if that is null.
     * permissionGranted reads false until the flow emits. dialogVisible lives in remember and
     * resets when the item leaves composition.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val muteDuration by viewModel.muteDurationLabelLiveData.observeAsState(viewModel.muteDurationLabelLiveData.value.orEmpty())
        val permissionGranted by viewModel.permissionManager.notificationsEnabledFlow.collectAsStateWithLifecycle(false)
        var dialogVisible by remember { mutableStateOf(false) }
        CyreZaDialog(
            dialogVisible,
            { dialogVisible = false },
            onDismiss = { dialogVisible = false },
            title = stringResource(CoreR.string.notification_permission_title),
            text = stringResource(CoreR.string.notification_permission_message),
            confirmText = stringResource(CoreR.string.notification_permission_confirm),
            cancelText = stringResource(CoreR.string.notification_permission_dismiss),
            onConfirm = { viewModel.enableNotifications() }
        )
        SettingsListItem(
            title = stringResource(CoreR.string.settings_notifications),
            subtitle = muteDuration,
            icon = if (notificationsEnabled.value) R.drawable.ic_notifications_on else R.drawable.ic_notifications_off,
            toggled = notificationsEnabled.value,
            onClick = { value ->
                // Enabling needs the notification permission; disabling opens the mute options.
                if (value) {
                    // The switch shows notificationsEnabled, not its own state, so nothing flips
                    // visibly until that state changes.
                    if (permissionGranted) {
                        viewModel.enableNotifications()
                    } else {
                        // If the flow has not emitted yet, permissionGranted is still false, so
                        // the dialog appears even when the permission is granted.
                        dialogVisible = true
                    }
                } else {
                    // The flag is written before navigate. launchSingleTop keeps repeated taps
                    // from stacking a second mute destination.
                    isMuteSelected.element = true
                    navController.navigate("mute") { launchSingleTop = true }
                }
            }
        )
    }
}
