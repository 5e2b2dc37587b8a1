/*
 * Pairs the home and away teams' substitution data, which Gson reads from the JSON keys "team1"
 * and "team2". The class is Parcelable.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubstitutionsDataModel(
    @SerializedName("team1")
    val homeTeamSubstitutions: TeamSubstitutionsDataModel,

    @SerializedName("team2")
    val awayTeamSubstitutions: TeamSubstitutionsDataModel
) : Parcelable
