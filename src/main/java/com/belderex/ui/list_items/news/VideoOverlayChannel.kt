/*
 * Relays video-overlay commands to collectors through shared flows, with each emit run in a
 * coroutine launched on the injected scope. Opening and closing post a URL, toggling posts a play
 * state, and PiP posts a bare signal. hasVideoFlow subscribes eagerly to the URL stream and
 * replays its latest open/closed state.
 */
package com.belderex.ui.list_items.news

import com.cyreza.ads.common.model.AdBlockReason
import com.cyreza.ads.domain.usecase.BlockAdsUseCase
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@Singleton
class VideoOverlayChannel(
    private val scope: CoroutineScope,
    private val blockAdsUseCase: BlockAdsUseCase
) {

    /**
     * With no replay or buffer, emit waits for current collectors, and a value sent while none
     * collect is dropped.
     */
    private val mutableUrlFlow = MutableSharedFlow<String>()
    private val mutablePlaybackFlow = MutableSharedFlow<Boolean>()
    private val mutablePipFlow = MutableSharedFlow<Unit>()

    val urlFlow: SharedFlow<String> = mutableUrlFlow.asSharedFlow()
    val pipFlow: Flow<Unit> = mutablePipFlow

    // True while a non-blank video URL is open
    val hasVideoFlow: Flow<Boolean> = mutableUrlFlow
        .map { it.isNotBlank() }
        .shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 1
        )

    val playbackFlow: Flow<Boolean> = mutablePlaybackFlow

    fun openVideo(url: String) {
        scope.launch { mutableUrlFlow.emit(url) }
    }

    // An empty URL signals that the video is closed
    fun closeVideo(): Job = scope.launch {
        // Callers can join the returned Job to wait until this emit has returned.
        mutableUrlFlow.emit("")
    }

    fun togglePlayback(isPlaying: Boolean): Job = scope.launch {
        mutablePlaybackFlow.emit(isPlaying)
    }

    fun forceEnterPip(): Job = scope.launch { mutablePipFlow.emit(Unit) }

    fun setAdBlocked(value: Boolean) {
        // Every call is tagged with the VideoScreen reason.
        blockAdsUseCase.invoke(value, AdBlockReason.VideoScreen)
    }
}
