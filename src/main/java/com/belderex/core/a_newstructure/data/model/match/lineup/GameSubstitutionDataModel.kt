/*
 * Holds one substitution decoded from JSON. Gson fills each property from its SerializedName key
 * (for example, "for" goes into forPlayerName), and Parcelize lets the object travel in a Parcel.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class GameSubstitutionDataModel(
    @SerializedName("for")
    val forPlayerName: String,
    @SerializedName("minute")
    val minute: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("shirt_number")
    val shirtNumber: Int
) : Parcelable
