/*
 * Gson model describing one typed endpoint URL and the environment profile it belongs to.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

data class Endpoint(
        @SerializedName("id")
    val id: Int,
    @SerializedName("environment_profile_id")
    val environmentProfileId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
)
