/*
 * Carries a match's kick_off value from JSON together with its info_items list, which may be
 * absent, and is parcelable for passing in bundles.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchInfoDataModel(
    @SerializedName("kick_off")
    val kickOff: Long,
    @SerializedName("info_items")
    val items: List<MatchInfoItemDataModel>? = null
) : Parcelable
