/*
 * Holds one schedule card that Gson reads from JSON, matching each field by its snake_case
 * serialized name, and that Parcelize makes Parcelable so it can be passed in a Bundle.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only cardType, title and groupNumber are required; teams, both schedule strings and finals
 * default to null.
 */
@Parcelize
data class MatchSchedule(
    @SerializedName("card_type") val cardType: String,
    @SerializedName("title") val title: String,
    @SerializedName("group_number") val groupNumber: Long,
    @SerializedName("teams") val teams: List<Team>? = null,
    @SerializedName("schedule_start") val scheduleStart: String? = null,
    @SerializedName("schedule_end") val scheduleEnd: String? = null,
    @SerializedName("finals") val finals: List<CupFinal>? = null
) : Parcelable
