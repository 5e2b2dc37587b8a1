/*
 * Describes one match statistic row read by Gson: a name, then for each side a display string and
 * a Float share, with the team1 keys mapped to home and team2 to away.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchStatDataModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("team1_value")
    val homeTeamValue: String,
    @SerializedName("team1_percentage")
    val homeTeamPercentage: Float,
    @SerializedName("team2_value")
    val awayTeamValue: String,
    @SerializedName("team2_percentage")
    val awayTeamPercentage: Float,
) : Parcelable
