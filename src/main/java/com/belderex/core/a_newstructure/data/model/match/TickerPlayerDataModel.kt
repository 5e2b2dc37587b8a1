/*
 * Gson and Parcelable model of a ticker entry's player, plus its mapping to TickerPlayerInfo.
 * Unlike the defaulting mappers, this copies each field by name and keeps nulls.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The player of a ticker entry (`player`, `sub_in`, `sub_out`).
 */
@Parcelize
data class TickerPlayerDataModel(
    @SerializedName("img") val img: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("team") val team: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
) : Parcelable

/**
 * Named arguments matter here: the fields are all strings, and the domain order (name first)
 * differs from the JSON order (img first).
 */
fun TickerPlayerDataModel.asDomain() = UniversalDomainModel.TickerPlayerInfo(
    name = name,
    team = team,
    img = img,
    subtitle = subtitle,
)
