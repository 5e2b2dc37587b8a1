/*
 * Receives a broadcast with a "current_entry" string extra, asks the injected manager to fetch the
 * device id, and passes the entry to the manager once that fetch callback runs.
 */
package com.belderex.core

import android.content.Context
import android.content.Intent
import android.util.Log
import javax.inject.Inject

class ExternalDeviceIdReceiver : AppBroadcastReceiver() {

    @Inject
    lateinit var externalDeviceIdManager: ExternalDeviceIdManager

    private val createdAt = System.currentTimeMillis()

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        Log.d("ExternalDeviceIdManager", "[$createdAt] onReceive -> com.example.scores")

        // A missing intent, extras or extra skips the fetch entirely.
        intent?.extras?.getString("current_entry")?.let { entry ->
            externalDeviceIdManager.fetchDeviceId {
                externalDeviceIdManager.updateEntry(entry)
            }
        }
    }
}
