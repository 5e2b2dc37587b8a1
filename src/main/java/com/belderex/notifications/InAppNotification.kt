/*
 * Shows the current in-app notification as a dialog driven by the LiveData of
 * InAppNotificationHandler, observed here as Compose state. Confirming hands the notification to
 * the view model's NotificationNavigator with the "popup_notification" origin. Cancelling logs a
 * "closed" analytics event, and dismissing asks the handler to hide the notification. The dialog
 * body is rendered by InAppNotificationContent.
 */
package com.belderex.notifications

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.notifications.NotificationData
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.belderex.ui.navigation.CyreZaDialog

@Composable
fun InAppNotification(
    model: InAppNotificationViewModel = hiltViewModel(),
    controller: NavController = getLocalNavigationController().current.navController,
    context: Context = LocalContext.current,
) {
    // Starts hidden with no notification, so nothing is shown until the handler's LiveData emits.
    val visible = model.notificationHandler.notificationVisible.observeAsState(initial = false)
    val notification = model.notificationHandler.notification.observeAsState(initial = null)

    // The dialog opens only when the visible flag is true and a notification is present, so a true
    // flag with a null notification keeps it closed. Content padding drops to zero when the remote
    // service's image URL is non-blank and is 16dp otherwise.
    CyreZaDialog(
        showDialog = visible.value && notification.value != null,
        dismissRequest = {
            model.notificationHandler.hideNotification()
        },
        confirmText = stringResource(R.string.dialog_open),
        cancelText = stringResource(R.string.dialog_close),
        onConfirm = {
            val notificationData = notification.value
            if (notificationData != null) {
                // The notification is read again at click time, so if it has become null by then,
                // confirming does nothing.
                model.notificationNavigator.openNotification(
                    context = context,
                    navController = controller,
                    notificationData = notificationData,
                    origin = "popup_notification",
                )
            }
        },
        onCancel = {
            notification.value?.let {
                // Logs with the shown notification's own push id and type, so the close event can
                // be matched to that push.
                model.analytics.logNotificationEvent(
                    eventType = "closed",
                    pushId = it.pushId,
                    pushType = it.type
                )
            }
        },
        contentPadding = if (CyreZaRemoteService.imageUrl.isNotBlank()) 0.dp else 16.dp,
        content = {
            val nd: NotificationData? = notification.value
            if (nd != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    InAppNotificationContent(
                        nd
                    )
                    Spacer(Modifier.size(24.dp))
                }
            }
        }
    )
}
