/*
 * Opens the system share chooser for the text in a broadcast's "share_url" extra. A broadcast
 * without that extra, or with a null context, does nothing.
 */
package com.belderex.newsfeature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

@Suppress("unused")
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        intent.getStringExtra("share_url")?.let { urlToShare ->
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, urlToShare)
                type = "text/plain"
            }
            val chooser = Intent.createChooser(shareIntent, null).apply {
                // Starting an activity from a receiver's context, which is not an activity, needs
                // a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(chooser)
        }
    }
}
