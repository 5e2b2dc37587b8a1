/*
 * Holds a team and a points value for a punishment; the id property is read from the "team_id"
 * key.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PunishmentDetail(
    @SerializedName("team_id")val id: Int,
    @SerializedName("team_name")val teamName: String,
    @SerializedName("points")val points: Int
): Parcelable
