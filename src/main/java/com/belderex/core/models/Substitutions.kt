/*
 * Holds both sides' substitutions, with JSON keys team1 and team2 mapped to home and away; either
 * side may be null.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Deprecated("")
@Parcelize
data class Substitutions(
    @SerializedName("team1")
    val homeTeamSubstitutions: TeamSubstitutions?,
    @SerializedName("team2")
    val awayTeamSubstitutions: TeamSubstitutions?
) : Parcelable
