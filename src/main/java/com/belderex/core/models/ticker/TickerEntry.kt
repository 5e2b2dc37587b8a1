/*
 * Holds one ticker entry read from JSON, where each SerializedName annotation maps a snake_case
 * key onto its property. Every field except id is nullable and defaults to null, so keys that are
 * absent from the JSON leave those fields unset. Parcelize makes it Parcelable so it can be put
 * into a Bundle, and Immutable lets Compose treat instances as stable.
 */
package com.belderex.core.models.ticker

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The deprecation message is empty, so warnings at call sites suggest no replacement.
 */
@Deprecated("")
@Immutable
@Parcelize
data class TickerEntry(
    @SerializedName("id")         val id: String,
    @SerializedName("type")       val type: String? = null,
    @SerializedName("status")     val status: Int? = null,
    @SerializedName("event_status") val eventStatus: String? = null,
    @SerializedName("minute")     val minute: Int? = null,
    @SerializedName("timestamp")  val timestamp: Int? = null,
    @SerializedName("title")      val title: String? = null,
    @SerializedName("body")       val body: String? = null,

    @SerializedName("player")     val player: Player? = null,
    @SerializedName("team")       val team: Team? = null,

    // Auswechslungen
    @SerializedName("sub_in")     val subIn: Player? = null,
    @SerializedName("sub_out")    val subOut: Player? = null,

    // Spielstand
    @SerializedName("team1_score") val team1Score: Int? = null,
    @SerializedName("team2_score") val team2Score: Int? = null,
    @SerializedName("is_home_event") val isHomeEvent: Boolean? = null,
    @SerializedName("is_welcome_text") val isWelcomeText: Boolean? = null,
    @SerializedName("event_type_v2") val eventTypeV2: Int? = null,
    @SerializedName("event_type_qualifier_v2") val eventTypeQualifierV2: Int? = null,

    @SerializedName("match_event_id") val matchEventId: Int? = null,
) : Parcelable {

    /**
     * False when team is null, because the safe call yields null and isNullOrBlank counts null as
     * blank; true only for a non-blank thirdColor.
     */
    fun hasThirdColor() = !team?.thirdColor.isNullOrBlank()

}
