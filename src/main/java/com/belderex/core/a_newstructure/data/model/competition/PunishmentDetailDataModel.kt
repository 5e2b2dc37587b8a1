/*
 * Holds a point punishment for one team, read from JSON and Parcelable so it can go into a Bundle.
 */
package com.belderex.core.a_newstructure.data.model.competition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The property id reads the JSON key team_id, and no field has a default.
 */
@Parcelize
data class PunishmentDetailDataModel(
    @SerializedName("team_id") val id: Int,
    @SerializedName("team_name") val teamName: String,
    @SerializedName("points") val points: Int
) : Parcelable
