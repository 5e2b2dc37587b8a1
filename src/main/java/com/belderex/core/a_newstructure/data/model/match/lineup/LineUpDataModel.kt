/*
 * Groups a match's referee, both team colours and both line-ups decoded from JSON, mapping the
 * team1 keys to home and the team2 keys to away.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field may be null, and only the two colours are var, so they can be reassigned after
 * decoding.
 */
@StabilityInferred(parameters = 8)
@Parcelize
data class LineUpDataModel(
    @SerializedName("referee")
    val referee: String?,
    @SerializedName("team1_color")
    var homeTeamColor: String?,
    @SerializedName("team2_color")
    var awayTeamColor: String?,
    @SerializedName("team1")
    val homeTeamLineUp: TeamLineUpDataModel?,
    @SerializedName("team2")
    val awayTeamLineUp: TeamLineUpDataModel?,
) : Parcelable
