/*
 * Pairs an optional analytics event type with its JSON parameter object.
 */
package com.belderex.newsfeature.ui.video

import com.google.gson.JsonObject

data class AnalyticsEvent(
    val event_type : String? = null,
    val params: JsonObject
)
