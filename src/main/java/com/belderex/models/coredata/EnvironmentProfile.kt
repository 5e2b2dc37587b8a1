/*
 * Models a named environment profile, with Gson parsing its nested endpoints array into Endpoint
 * records.
 */
package com.belderex.models.coredata

import com.google.gson.annotations.SerializedName

data class EnvironmentProfile(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("env")
    val env: String,
    @SerializedName("endpoints")
    val endpoints: List<Endpoint>
)
