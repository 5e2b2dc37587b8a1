/*
 * Holds one competition's entry for today's schedule, with its round, group, info text and
 * matches. Gson reads it from JSON using the serialized names, and it passes between Android
 * components as a Parcelable; every field is required.
 */
package com.belderex.core.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TodayCompetition(

        @SerializedName("competition")
        val name: String,

        @SerializedName("competition_id")
        val competitionId: Int,

        @SerializedName("round_title")
        val roundTitle: String,

        @SerializedName("group_title")
        val groupTitle: String,

        @SerializedName("round_number")
        val roundNumber: Int,

        @SerializedName("group_number")
        val groupNumber: Int,

        @SerializedName("info")
        val info: String,

        @SerializedName("matches")
        val matches: List<Match>

) : Parcelable
