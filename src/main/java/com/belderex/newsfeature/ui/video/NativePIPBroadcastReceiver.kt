/*
 * Receives broadcasts carrying an "action" string extra and turns PLAY, PAUSE and CLOSE into calls
 * on the injected VideoOverlayChannel.
 */
package com.belderex.newsfeature.ui.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyreza.core.news.ui.VideoOverlayChannel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class NativePIPBroadcastReceiver : Hilt_NativePIPBroadcastReceiver() {
    @Inject
    lateinit var videoOverlayChannel : VideoOverlayChannel

    companion object {
        const val PLAY_REQUEST = 1001
        const val PAUSE_REQUEST = 1002
        /**
         * These three values are compared against the "action" extra in onReceive.
         */
        const val PLAY_ACTION = "PLAY"
        const val PAUSE_ACTION = "PAUSE"
        const val CLOSE_ACTION = "CLOSE"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because the Hilt base class injects videoOverlayChannel here, and
        // reading the lateinit field before that throws.
        super.onReceive(context, intent)
        intent.extras?.getString("action")
        // Missing extras or any other action string match no branch, so the broadcast is ignored.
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
