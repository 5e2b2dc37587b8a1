/*
 * Describes one round mapped from JSON by Gson: a required title and optional short title, round
 * and group numbers, a start/end schedule pair, a group label and an id.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Round (
    @SerializedName("round_title")
    val title: String,
    @SerializedName("round_title_short")
    val roundShortTitle: String?=null,
    @SerializedName("round_number")
    val roundNumber: Int,
    @SerializedName("group_number")
    val groupNumber: Int,
    @SerializedName("schedule_start")
    val start: Long,
    @SerializedName("schedule_end")
    val end: Long,
    @SerializedName("round_group")
    val roundGroup: String,
    @SerializedName("round_id")
    val roundId: Int
): Parcelable {
}
