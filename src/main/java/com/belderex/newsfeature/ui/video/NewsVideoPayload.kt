/*
 * Holds one web video player message: action, event type, on-screen box and analytics event.
 */
package com.belderex.newsfeature.ui.video

data class NewsVideoPayload(
    val action: String,
    val player_event_type: String? = null,
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val analytics_event: AnalyticsEvent,
) : Payload(action)
