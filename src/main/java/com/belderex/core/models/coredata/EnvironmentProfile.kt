/*
 * Holds one environment deserialized by Gson and derives each endpoint kind's URL and name strings
 * from it, recomputing them on every read.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

data class EnvironmentProfile(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("env") val env: String,
    @SerializedName("color") val color: String,
    @SerializedName("push_prefix") val pushPrefix: String,
    @SerializedName("endpoints") val endpoints: List<Endpoint>
) {
    /**
     * The first endpoint whose type is exactly "DATA" wins; if none matches, the result is an
     * empty string, as with the user and image getters.
     */
    val dataUrl: String
        get() = endpoints.find { it.type == "DATA" }?.url ?: ""

    val userUrl: String
        get() = endpoints.find { it.type == "USER" }?.url ?: ""

    val imageUrl: String
        get() = endpoints.find { it.type == "IMAGE" }?.url ?: ""

    /**
     * For name "qa" this gives "qa_"; id -1 gives an empty prefix.
     */
    val keyPrefix: String
        get() = if (id == -1) "" else name + "_"

    val profileName: String
        get() = if (id == -1) "" else name
}
