/*
 * Holds a competition's summary for today, read from JSON by Gson and passed between Android
 * components as a Parcelable. Match counts and the started flag sit beside the match list, while
 * the group and round fields may be null.
 */
package com.belderex.core.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are written to the Parcel, so cardId is skipped and is set again
 * from competitionId when the object is rebuilt.
 */
@Parcelize
data class TodayCompetitionV2(

    @SerializedName("competition")
    val name: String,

    @SerializedName("competition_id")
    val competitionId: Int,

    @SerializedName("association_shortcut")
    val associationShortcut: String,

    @SerializedName("count_matches")
    val matchCount: Int,

    @SerializedName("count_live_matches")
    val liveMatchCount: Int,

    @SerializedName("matches_started")
    val matchesStarted: Boolean,

    @SerializedName("group_title")
    val groupTitle: String? = null,

    @SerializedName("round_title")
    val roundTitle: String? = null,

    @SerializedName("group_number")
    val groupNumber: Int? = null,

    @SerializedName("round_number")
    val roundNumber: Int? = null,

    @SerializedName("matches")
    val matches: List<Matches>

) : Parcelable {
    // Stable card identifier, taken from the competition id at construction
    @IgnoredOnParcel
    val cardId: Int = competitionId
}
