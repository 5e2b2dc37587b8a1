/*
 * Gson and Parcelable model of a ticker entry's team, with id, names and three colour strings,
 * mapped to TickerTeamInfo. The mapper copies each field unchanged and keeps nulls, so consumers
 * must handle missing colours.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The team of a ticker entry, with its colours.
 */
@Parcelize
data class TickerTeamDataModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_short") val nameShort: String? = null,
    @SerializedName("primary_color") val primaryColor: String? = null,
    @SerializedName("secondary_color") val secondaryColor: String? = null,
    @SerializedName("third_color") val thirdColor: String? = null,
) : Parcelable

/**
 * Every field passes straight through, including id, which stays null when absent rather than
 * defaulting; the colour strings are copied as given, not parsed.
 */
fun TickerTeamDataModel.asDomain() = UniversalDomainModel.TickerTeamInfo(
    id = id,
    name = name,
    nameShort = nameShort,
    primaryColor = primaryColor,
    secondaryColor = secondaryColor,
    thirdColor = thirdColor,
)
