/*
 * Checks three Compose states on each Unit signal and, if they allow it, puts the activity into
 * system picture-in-picture using the params held in a shared reference.
 */
package com.belderex.newsfeature.ui.video

import android.app.Activity
import android.app.PictureInPictureParams
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Enters system picture-in-picture only while the video is shown, not obscured and playing.
internal class PipEntryCollector(
    private val pipParams: Ref.ObjectRef<PictureInPictureParams>,
    private val showVideo: State<Boolean>,
    private val isVideoObscured: State<Boolean>,
    private val properties: State<WebVideoProperties>,
    private val activity: Activity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (
            showVideo.value &&
            !isVideoObscured.value &&
            properties.value.isPlaying
        ) {
            // If the reference holds no params yet, the safe call skips entry and the signal is
            // dropped.
            pipParams.element?.let {
                activity.enterPictureInPictureMode(it)
            }
        }
    }
}
