package com.cyreza.core.news.ui

import com.cyreza.ads.common.model.AdBlockReason
import com.cyreza.ads.domain.usecase.BlockAdsUseCase

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * VideoOverlayChannel - flow-based video overlay management
 *
 * Manages video overlay state and playback control via shared flows.
 *
 * **Observable state:**
 * - `sharedVideoUrls`: Current video URL (empty = no video)
 * - `isVideoShownFlow`: Boolean indicating if video is open
 * - `pipRequests`: PIP trigger events
 * - `playbackStates`: Playback toggle events
 *
 * @property isVideoOpen Boolean indicating if video is currently open
 */
@Singleton
class VideoOverlayChannel(
    private val scope: CoroutineScope,
    private val blockAdsUseCase: BlockAdsUseCase,
) {
    /**
     * No replay or buffer: a value emitted with no active collector is lost, and emit suspends
     * until collectors take it.
     */
    private val _videoUrlFlow = MutableSharedFlow<String>()
    private val _togglePlayback = MutableSharedFlow<Boolean>()
    private val _pipFlow = MutableSharedFlow<Unit>()

    /** Shared flow of current video URL (empty string = no video) */
    val sharedVideoUrls = _videoUrlFlow.asSharedFlow()
    
    /** Flow of playback toggle values */
    val playbackStates: Flow<Boolean> = _togglePlayback
    
    /** Flow indicating PIP trigger events */
    val pipRequests: Flow<Unit> = _pipFlow    
    /** Whether a video overlay is currently open */
    var isVideoOpen: Boolean = false
        /**
         * Changed only by openVideo and closeVideo.
         */
        private set
    
    /**
     * Open video overlay
     * 
     * Emits the video URL to the flow.
     */
    fun openVideo(url: String) {
        // Set synchronously, so it is already current before collectors see the launched emission.
        isVideoOpen = true
        scope.launch {
            _videoUrlFlow.emit(url)
        }
    }
       
    /**
     * Close video overlay
     * 
     * Emits empty string to the _videoUrlFlow, signaling the overlay to close.
     */
    fun closeVideo() {
        isVideoOpen = false
        scope.launch {
            // The empty string is the close signal, and isVideoShownFlow maps it to false.
            _videoUrlFlow.emit("")
        }
    }
    
    /**
     * Enter Picture-in-Picture mode
     * 
     * Emits Unit to signal a PIP trigger.
     */
    fun forceEnterPIP() = scope.launch {
        // A one-shot event, so collectors that subscribe later never receive it.
        _pipFlow.emit(Unit)
    }
       
    /** Whether a video is shown (non-blank URL), replaying the latest value */
    val isVideoShownFlow: Flow<Boolean> = _videoUrlFlow.map { it.isNotBlank() }.shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /**
     * Block or unblock ads for specific screen scenarios
     * 
     * Uses BlockAdsUseCase to manage ad visibility state.
     */
    fun blockAds(block: Boolean) {
        // Passes VideoScreen as the reason for both blocking and unblocking.
        blockAdsUseCase.blockAds(block, AdBlockReason.VideoScreen)
    }
    
    /**
     * Toggle playback state
     * 
     * Emits playback state to the playback flow.
     */
    fun togglePlayback(isPlaying: Boolean) = scope.launch { _togglePlayback.emit(isPlaying) }
    
}
