/*
 * Plays one audio Uri at a time with MediaPlayer and exposes the current Uri as LiveData. Each
 * play call releases the previous player first, and playback completion releases the player and
 * clears the Uri.
 */
package com.belderex.homefeature.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.belderex.core.R

class AudioPlayer {

    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    val currentUri = MutableLiveData<Uri?>()

    private fun release() {
        mediaPlayer?.release()
        currentUri.value = null
    }

    fun play(context: Context, uri: Uri) {
        release()
        mediaPlayer = MediaPlayer.create(context, uri)
        mediaPlayer?.run {
            setVolume(1F, 1F)
            setOnCompletionListener { this@AudioPlayer.release() }
            start()
        } ?: Toast.makeText(context, context.getString(R.string.E0), Toast.LENGTH_LONG).show()
        currentUri.value = uri
    }
}
