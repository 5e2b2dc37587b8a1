/*
 * Wraps push group competitions with refresh_time; both properties are mutable vars.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class PushGroupData (
    @SerializedName("refresh_time") var refreshTime: Int = 0,
    var data: List<PushGroupCompetition>)
