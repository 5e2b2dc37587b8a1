/*
 * Describes one legend entry from JSON: an id, a description, and two color strings, one of them
 * for dark appearance.
 */
package com.belderex.core.a_newstructure.data.model.competition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, and the colors stay raw strings that are not parsed here.
 */
@Parcelize
data class LegendDetailDataModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("color_dark") val colorDark: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable
