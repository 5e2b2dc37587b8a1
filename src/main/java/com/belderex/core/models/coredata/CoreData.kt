/*
 * Gson model for the core-data response, bundling a refresh time with several lists. Every field
 * is nullable with a null default, so a missing key just leaves that field null.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

data class CoreData(
    @SerializedName("refresh_time")
    val refreshTime: Int? = null,
    @SerializedName("pushgroups")
    val pushGroupInfos: List<PushGroupInfo>? = null,
    @SerializedName("competitions")
    val competitions: List<Competition>? = null,
    @SerializedName("associations")
    val associations: List<Association>? = null,
    @SerializedName("home_structure")
    val homeStructure: List<HomeItem>? = null,
    @SerializedName("global_ad_bookings")
    val globalAdBookings: List<GlobalAdBookingsModel>? = null
)
