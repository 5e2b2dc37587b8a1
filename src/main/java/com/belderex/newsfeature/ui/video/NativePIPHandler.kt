/*
 * App-wide singleton for the system picture-in-picture mode: it signals a PIP request through a
 * shared flow, opens the PIP settings screen for this package, and checks whether the PIP app op
 * is allowed. isNativePIPActive starts false and nothing here writes it.
 */
package com.belderex.newsfeature.ui.video

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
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
     * Created with no replay or buffer, so an emission with no subscriber is dropped, and emit
     * otherwise suspends until every subscriber takes it.
     */
    val triggerNativePIP = MutableSharedFlow<Unit>()
    val isNativePIPActive = MutableStateFlow<Boolean>(false)

    /**
     * Emits on the injected scope so the caller never suspends; the returned Job lets it await or
     * cancel the emission.
     */
    fun onUserLeaveHint(): Job {
        return scope.launch {
            triggerNativePIP.emit(Unit)
        }
    }

    fun openPIPSettings() {
        val settingsIntent = Intent(
            Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS,
            Uri.parse("package:" + context.packageName)
        ).apply {
            // The context is the application context, not an Activity, so starting an activity
            // from it without NEW_TASK is rejected.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(settingsIntent)
    }

    fun isNativePIPSettingEnabled(): Boolean {
        // The PIP app op exists only from API 26, so older devices always report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED counts, so
            // ignored, errored or default modes give false.
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                context.packageName
            )
            mode == AppOpsManager.MODE_ALLOWED
        } else {
            false
        }
    }
}
