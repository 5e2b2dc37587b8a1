/*
 * Describes one player's entry in a game as Gson reads it from snake_case keys, and Parcelize lets
 * it pass between Android components.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Marked deprecated with an empty message, so each use compiles with a bare warning; only scored
 * and isCaptain have defaults, and Parcelize writes every constructor property, including the
 * nested substitution.
 */
@Parcelize
@Deprecated("")
data class Player(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("scored") val scored: Int=0,
    @SerializedName("shirt_number") val shirtNumber: Int,
    @SerializedName("position")val position: Int,
    @SerializedName("is_substitution")val isSubstitution: Boolean,
    @SerializedName("is_captain")val isCaptain: Boolean? = null,
    @SerializedName("substitution")val substitution: GameSubstitution?,
    @SerializedName("card_type")val cardType: Int,
    @SerializedName("card_type_qualifier_v2")val cardTypeV2: Int,
    @SerializedName("scored_own_goal")val scoredOwnGoal: Int,
    @SerializedName("provider_player_id")val providerPlayerId: String?,
): Parcelable
