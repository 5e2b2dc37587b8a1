/*
 * Holds an optional placement id for each platform, read by Gson from the "ios" and "android"
 * keys.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlacementIds(
    @SerializedName("ios")
    val ios: String? = null,
    @SerializedName("android")
    val android: String? = null
) : Parcelable
