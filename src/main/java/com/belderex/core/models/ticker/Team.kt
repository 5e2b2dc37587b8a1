/*
 * Parcelable Gson model of a ticker team, in which each field is null when its JSON key is
 * missing.
 */
package com.belderex.core.models.ticker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Team(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_short") val nameShort: String? = null,
    @SerializedName("primary_color") val primaryColor: String? = null,
    @SerializedName("secondary_color") val secondaryColor: String? = null,
    @SerializedName("third_color") val thirdColor: String? = null
) : Parcelable
