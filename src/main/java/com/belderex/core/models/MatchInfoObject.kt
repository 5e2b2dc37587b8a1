/*
 * Pairs a match's kick-off time with an optional list of MatchInfo items, filled by Gson and
 * parcelable.
 */
package com.belderex.core.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchInfoObject(@SerializedName("kick_off") val kickOff: Long,
                           @SerializedName("info_items") val items:List<MatchInfo>? = null): Parcelable
