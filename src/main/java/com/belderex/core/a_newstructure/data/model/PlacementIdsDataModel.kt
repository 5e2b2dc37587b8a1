/*
 * Holds a placement identifier per platform, read from the android and ios JSON keys; either may
 * be null.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlacementIdsDataModel(
    @SerializedName(value = "android")
    val android: String? = null,
    @SerializedName(value = "ios")
    val ios: String? = null,
): Parcelable
