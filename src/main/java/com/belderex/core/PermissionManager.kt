/*
 * Tracks whether the app may show notifications as observable state and passes permission requests
 * to whatever UI collects them. Callers report the outcome through notificationsAreAllowed or
 * notificationsAreBlocked, which update the Boolean flag and the state string on the injected
 * scope and can also log to analytics. askForNotificationSetting only emits an event, and a
 * collector of permissionEventFlow makes the actual request.
 */
package com.belderex.core

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.belderex.core.analytics.CyreZaAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Singleton
class PermissionManager @Inject constructor(
    private val application: Application,
    private val analytics: CyreZaAnalytics,
    private val scope: CoroutineScope
) {

    private val _notificationsEnabled = MutableStateFlow(
        // Below API 33 there is no runtime permission, so the current setting is read; otherwise start as not enabled
        if (Build.VERSION.SDK_INT < 33)
            NotificationManagerCompat.from(application.applicationContext).areNotificationsEnabled()
        else
            false
    )
    val notificationsEnabledFlow: StateFlow<Boolean>
        get() = _notificationsEnabled
    /**
     * Each read of this property wraps the flow in a new LiveData that dispatches on the main
     * thread.
     */
    val notificationsEnabled: LiveData<Boolean>
        get() = _notificationsEnabled.asLiveData(Dispatchers.Main)

    /**
     * Holds "NOTIFICATIONS_UNKNOWN" until allowed or blocked is first reported, then
     * "NOTIFICATIONS_GRANTED" or "NOTIFICATIONS_DENIED".
     */
    private val _notificationPermissionState = MutableStateFlow("NOTIFICATIONS_UNKNOWN")
    val notificationPermissionState: StateFlow<String>
        get() = _notificationPermissionState

    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while nobody
     * collects is lost.
     */
    private val _permissionEventFlow = MutableSharedFlow<Unit>()
    val permissionEventFlow = _permissionEventFlow.asSharedFlow()

    /**
     * Signals collectors of [permissionEventFlow] that the notification
     * permission should be requested
     */
    fun askForNotificationSetting() {
        scope.launch {
            _permissionEventFlow.emit(Unit)
        }
    }

    /** Opens the system notification settings of this app */
    fun openNotificationSettings() {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The application context is not an Activity, so starting an activity from it needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.provider.extra.APP_PACKAGE", application.applicationContext.packageName)
        application.applicationContext.startActivity(intent)
    }

    fun notificationsAreAllowed(shouldTrack: Boolean = false) {
        // The flow updates run in a coroutine on the injected scope, so they may land after this
        // method returns, while the analytics log below runs right away.
        scope.launch {
            _notificationsEnabled.emit(true)
            _notificationPermissionState.emit("NOTIFICATIONS_GRANTED")
        }
        if (shouldTrack)
            analytics.logPermissionEvent("notifications", "granted")
    }

    fun notificationsAreBlocked(shouldTrack: Boolean = false) {
        scope.launch {
            _notificationsEnabled.emit(false)
            _notificationPermissionState.emit("NOTIFICATIONS_DENIED")
        }
        if (shouldTrack)
            analytics.logPermissionEvent("notifications", "denied")
    }
}
