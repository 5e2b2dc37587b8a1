package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row of a table legend: what the marker colour [id] means.
 */
@Parcelize
data class LegendDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("color") val color: String? = null,
    @SerializedName("color_dark") val colorDark: String? = null,
    @SerializedName("description") val description: String,
) : Parcelable
