/*
 * Singleton that coordinates native picture-in-picture. onUserLeaveHint emits on triggerNativePIP
 * through the injected scope for collectors to act on. isNativePIPActive is shared state that this
 * class never writes. Two helpers check whether the system allows PIP for this app and open its
 * PIP settings page.
 */
package com.belderex.newsfeature.video

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class NativePIPHandler @Inject constructor(
    @ApplicationContext val context: Context,
    private val scope: CoroutineScope
) {
    /**
     * This flow has no replay or buffer. An emission with no collector is dropped, and emit
     * suspends until every active collector takes it.
     */
    val triggerNativePIP = MutableSharedFlow<Unit>()

    val isNativePIPActive = MutableStateFlow(false)

    fun onUserLeaveHint(): Job = scope.launch {
        triggerNativePIP.emit(Unit)
    }

    fun isNativePIPSettingEnabled(): Boolean {
        // The picture-in-picture app-op check needs API 26, so older devices report it as
        // disabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false

        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(),
            context.packageName
        )
        // Only MODE_ALLOWED counts; ignored, errored or default modes return false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun openPIPSettings() {
        // The application context is not an activity, so starting this intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        val intent =
            Intent(
                "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                Uri.parse("package:" + context.getPackageName())
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
