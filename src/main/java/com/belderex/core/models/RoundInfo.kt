/*
 * Describes one round: kick-off time, round label and its matches.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class RoundInfo(
    val type: String,
    @SerializedName("time")
    val kickOffTime: Long,
    @SerializedName("round_text")
    val matchRound: String,
    @SerializedName("matches")
    val matchList: List<Match>,
    @SerializedName("odds_e2")
    var odds: Odds? = null,
    val info: InfoType
)
