/*
 * Describes one competition within a push group, made Parcelable by Parcelize; the JSON "settings"
 * array fills its list of teams.
 */
package com.belderex.core.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PushGroupCompetition(
    val type: String,
    @SerializedName("competition_name")
    val name: String,
    @SerializedName("competition_id")
    val id: Int,
    @SerializedName("pushgroup_nr")
    val pushGroupNumber: Int,
    @SerializedName("settings")
    val teams: List<PushGroupTeam>
) : Parcelable
