/*
 * Models one typed endpoint URL read from JSON.
 */
package com.belderex.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys can leave these non-null fields null under Gson.
 */
data class Endpoint(
    @SerializedName("id")
    val id: Int,
    @SerializedName("environment_profile_id")
    val environmentProfileId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
