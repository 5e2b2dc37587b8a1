/*
 * Parcelable Gson model of a ticker player whose fields are all nullable and default to null.
 */
package com.belderex.core.models.ticker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Player(
    @SerializedName("img") val img: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("team") val team: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null
) : Parcelable
