/*
 * Wraps a nullable list of MatchStatDataModel entries that Gson reads from the JSON key
 * "statistics".
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor property, so list elements must be
 * parcelable.
 */
@Parcelize
data class MatchStatsDataModel(
    @SerializedName("statistics") val statistics: List<MatchStatDataModel>?
) : Parcelable
