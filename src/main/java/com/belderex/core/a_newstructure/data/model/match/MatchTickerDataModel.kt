/*
 * Holds one ticker entry of a match, read from JSON whose snake_case keys map through
 * @SerializedName and passed between Android components as a Parcelable; only id is required, and
 * every other field may be null.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchTickerDataModel(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("event_status") val eventStatus: String? = null,
    @SerializedName("minute") val minute: Int? = null,
    @SerializedName("timestamp") val timestamp: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("player") val player: TickerPlayerDataModel? = null,
    @SerializedName("team") val team: TickerTeamDataModel? = null,
    @SerializedName("sub_in") val subIn: TickerPlayerDataModel? = null,
    @SerializedName("sub_out") val subOut: TickerPlayerDataModel? = null,
    @SerializedName("team1_score") val team1Score: Int? = null,
    @SerializedName("team2_score") val team2Score: Int? = null,
    @SerializedName("is_home_event") val isHomeEvent: Boolean? = null,
    @SerializedName("is_welcome_text") val isWelcomeText: Boolean? = null,
    @SerializedName("event_type_v2") val eventTypeV2: Int? = null,
    @SerializedName("event_type_qualifier_v2") val eventTypeQualifierV2: Int? = null,
    @SerializedName("match_event_id") val matchEventId: Int? = null
): Parcelable {
    /**
     * True only when team exists and its thirdColor has a non-whitespace character: a null team or
     * thirdColor, or "  ", gives false, while "x" gives true.
     */
    fun hasThirdColor(): Boolean {
        return team?.thirdColor.isNullOrBlank().not()
    }
}
