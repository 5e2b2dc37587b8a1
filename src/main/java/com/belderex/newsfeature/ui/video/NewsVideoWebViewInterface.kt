/*
 * Turns messages from the web video player into app callbacks. Each incoming JSON string is parsed
 * into a NewsVideoPayload by getPayload, and each override answers one kind of message by invoking
 * the matching constructor lambda. Player events become fullscreen, play, picture-in-picture or
 * coordinate callbacks. Analytics events are forwarded as a Bundle, and play events that carry a
 * video id also mark that video as watched in the background.
 */
package com.belderex.newsfeature.ui.video

import android.os.Bundle
import com.google.gson.Gson
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsVideoWebViewInterface(
    val close: () -> Unit,
    val onTogglePlay: (Boolean) -> Unit,
    val onNewDimensions: (x: Int, y: Int, w: Int, h: Int) -> Unit,
    val triggerPIP: () -> Unit,
    val onToggleFullscreen: (Boolean) -> Unit,
    val onPaywallTriggered: () -> Unit,
    val hasPremium: () -> Unit,
    val trackAnalytics: (String, Bundle) -> Unit,
    val toggleAdBlock: (Boolean) -> Unit,
    val onHide: () -> Unit,
    val markVideoAsWatchedUseCase: MarkVideoAsWatchedUseCase,
) : WebViewInterface<NewsVideoPayload>() {
    override fun init() {
    }

    override fun closeWindow() {
        close()
    }

    override fun allowAds() {
        toggleAdBlock(true)
    }

    override fun disallowAds() {
        toggleAdBlock(false)
    }

    override fun onHideWindow() {
        onHide()
    }

    override fun fentenoStart() = onPaywallTriggered.invoke()

    override fun userHasPremium() = hasPremium.invoke()

    /**
     * Every param is copied into the Bundle as a string and sent under the event type. A null or
     * blank event type drops the whole message, so nothing is marked as watched either.
     */
    override fun analytics(payload: NewsVideoPayload) {
        val eventName = payload.analytics_event.event_type
        if (!eventName.isNullOrBlank()) {
            val bundle = Bundle().apply {
                val params = payload.analytics_event.params
                params
                    .keySet()
                    .map { putString(it, params[it].asString) }
            }
            trackAnalytics(eventName, bundle)

            // Only a params entry event_type equal to "play" counts as a watch. A play event
            // without video_id is still tracked but marks nothing.
            if (payload.analytics_event.params.has("event_type") && payload.analytics_event.params["event_type"].asString == "play") {
                if (payload.analytics_event.params.has("video_id")) {
                    val videoId = payload.analytics_event.params["video_id"].asString
                    // The use case runs off the calling thread, and runCatching keeps its
                    // exceptions from propagating out of the launched coroutine.
                    CoroutineScope(Dispatchers.Default).launch {
                        runCatching {
                            markVideoAsWatchedUseCase(videoId)
                        }
                    }
                }
            }
        }
    }

    override fun String.getPayload(): NewsVideoPayload {
        return Gson().fromJson(this, NewsVideoPayload::class.java).also {
            // payloadAction is set here from the parsed action, so it always matches the JSON.
            it.payloadAction = it.action
        }
    }

    /**
     * Unknown or null event types match no branch and do nothing. Coordinates arrive as doubles
     * and toInt truncates them toward zero, so x = 12.9 gives 12 and -0.5 gives 0.
     */
    override fun playerEvent(payload: NewsVideoPayload) {
        when (payload.player_event_type) {
            "enter-fullscreen-custom" -> onToggleFullscreen(true)
            "leave-fullscreen-custom" -> onToggleFullscreen(false)
            "play-custom" -> onTogglePlay(true)
            "pause-custom" -> onTogglePlay(false)
            "enter-picture-in-picture-custom" -> {
                triggerPIP()
            }

            "player_coordinates" -> onNewDimensions(
                payload.x.toInt(),
                payload.y.toInt(),
                payload.width.toInt(),
                payload.height.toInt()
            )
        }
    }
}
