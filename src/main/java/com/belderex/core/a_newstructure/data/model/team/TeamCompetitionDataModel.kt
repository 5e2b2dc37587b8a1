/*
 * Describes one competition stage for a team, with its round, optional group, info text and
 * matches, read from JSON and sent between Android components as a Parcelable.
 */
package com.belderex.core.a_newstructure.data.model.team

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so every property, including each MatchDataModel, must be a
 * type it can write.
 */
@Parcelize
data class TeamCompetitionDataModel(
    @SerializedName("competition") val competitionName: String,
    @SerializedName("competition_id") val competitionId: Int,
    @SerializedName("round_title") val roundTitle: String,
    @SerializedName("group_title") val groupTitle: String? = null,
    @SerializedName("round_number") val roundNumber: Int,
    @SerializedName("group_number") val groupNumber: Int,
    @SerializedName("info") val info: String,
    @SerializedName("matches") val matches: List<MatchDataModel>
) : Parcelable
