/*
 * Broadcast receiver for picture-in-picture controls. It reads the "action" string extra and
 * forwards play, pause or close to the VideoOverlayChannel. Hilt injects that channel before
 * onReceive runs.
 */
package com.belderex.newsfeature.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belderex.ui.list_items.news.VideoOverlayChannel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NativePIPBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var videoOverlayChannel: VideoOverlayChannel

    companion object {
        const val PLAY_ACTION = "PLAY"
        const val PAUSE_ACTION = "PAUSE"
        const val CLOSE_ACTION = "CLOSE"
        /**
         * Request codes paired with the play and pause actions; this receiver never reads them.
         */
        const val PLAY_REQUEST = 1001
        const val PAUSE_REQUEST = 1002
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.extras?.getString("action")

        // If the extras bundle or the key is missing, this yields null and no branch runs, so the
        // broadcast is ignored. PLAY passes true to togglePlayback and PAUSE passes false.
        when (intent.extras?.getString("action")) {
            PLAY_ACTION -> {
                videoOverlayChannel.togglePlayback(true)
            }

            PAUSE_ACTION -> {
                videoOverlayChannel.togglePlayback(false)
            }

            CLOSE_ACTION -> {
                videoOverlayChannel.closeVideo()
            }
        }
    }
}
