/*
 * Groups MatchInfo items under a kick_off Long from one JSON object.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class MatchInfoObject(
        @SerializedName("kick_off")
        val kickOff: Long,
        @SerializedName("info_items")
        val items: List<MatchInfo>? = null
)
