/*
 * Describes one player in a line-up decoded from JSON, with a nested substitution record when one
 * is present. Parcelize lets the player be passed through a Parcel.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The defaults for scored and isCaptain apply when Kotlin code leaves those arguments out. Gson
 * may build the object without running the constructor, so a missing key is not sure to yield
 * these defaults.
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class PlayerDataModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("scored")
    val scored: Int = 0,
    @SerializedName("shirt_number")
    val shirtNumber: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("is_substitution")
    val isSubstitution: Boolean,
    @SerializedName("is_captain")
    val isCaptain: Boolean? = null,
    @SerializedName("substitution")
    val substitution: GameSubstitutionDataModel?,
    @SerializedName("card_type")
    val cardType: Int,
    @SerializedName("card_type_qualifier_v2")
    val cardTypeV2: Int,
    @SerializedName("scored_own_goal")
    val scoredOwnGoal: Int,
    @SerializedName("provider_player_id")
    val providerPlayerId: String?
) : Parcelable
