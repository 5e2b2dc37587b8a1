/*
 * Receives a broadcast carrying a current_entry string and passes it to
 * ExternalDeviceIdManager.updateEntry from the callback given to fetchDeviceId. Intents without
 * that extra do nothing.
 */
package com.belderex.core.broadcast_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belderex.core.ExternalDeviceIdManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class ExternalDeviceIdReceiver : Hilt_ExternalDeviceIdReceiver() {

    @Inject
    lateinit var externalDeviceIdManager: ExternalDeviceIdManager

    private val startTimeMillis: Long = System.currentTimeMillis()

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects fields here, so this call must run before the manager is
        // used.
        super.onReceive(context, intent)

        intent?.extras?.getString("current_entry")?.let { currentEntry ->
            externalDeviceIdManager.fetchDeviceId {
                externalDeviceIdManager.updateEntry(currentEntry)
            }
        }
    }
}
