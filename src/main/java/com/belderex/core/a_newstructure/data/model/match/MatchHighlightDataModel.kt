package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.belderex.core.a_newstructure.domain.model.MatchHighlightDomainModel
import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One match event of the `details` / `details_penalties` items (same keys as core.models.MatchDetail).
 */
@Parcelize
data class MatchHighlightDataModel(
    @SerializedName("minute") val minute: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("team_id") val teamId: Int? = null,
    @SerializedName("team_name") val teamName: String? = null,
    @SerializedName("event_text_v2") val eventTextV2: String? = null,
    @SerializedName("event_sub_text_v2") val eventSubText: String? = null,
    @SerializedName("team1_goals") val homeTeamGoals: Int? = null,
    @SerializedName("team2_goals") val awayTeamGoals: Int? = null,
    @SerializedName("match_event_id") val matchEventId: Int? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("type_v2") val typeV2: Int? = null,
    @SerializedName("type_v2_qualifier") val typeV2Qualifier: Int? = null,
    @SerializedName("player_id") val playerId: Int? = null,
    @SerializedName("provider_player_id") val providerPlayerId: String? = null,
    @SerializedName("assist_provider_player_id") val assistProviderPlayerId: String? = null,
) : Parcelable

/**
 * Missing numbers become -1 and missing texts "", like the other asDomain mappers; matchEventId
 * stays null when absent.
 */
fun MatchHighlightDataModel.asDomain() = MatchHighlightDomainModel(
    minute = minute.intOrNegativeOne(),
    status = status.intOrNegativeOne(),
    teamId = teamId.intOrNegativeOne(),
    teamName = teamName.stringOrEmpty(),
    eventTextV2 = eventTextV2.stringOrEmpty(),
    eventSubText = eventSubText.stringOrEmpty(),
    homeTeamGoals = homeTeamGoals.intOrNegativeOne(),
    awayTeamGoals = awayTeamGoals.intOrNegativeOne(),
    matchEventId = matchEventId,
    type = type.intOrNegativeOne(),
    typeV2 = typeV2.intOrNegativeOne(),
    typeV2Qualifier = typeV2Qualifier.intOrNegativeOne(),
    playerId = playerId.intOrNegativeOne(),
    providerPlayerId = providerPlayerId.stringOrEmpty(),
    assistProviderPlayerId = assistProviderPlayerId.stringOrEmpty(),
)
