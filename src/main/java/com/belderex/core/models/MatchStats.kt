/*
 * Wraps a Gson-parsed list of MatchStat entries, which may be null.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Deprecated("")
@Parcelize
data class MatchStats(
    @SerializedName("statistics") val statistics: List<MatchStat>?
) : Parcelable
