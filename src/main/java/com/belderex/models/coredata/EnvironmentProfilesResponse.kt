/*
 * Wraps the profiles under the data key, which Gson matches by property name because there is no
 * SerializedName.
 */
package com.belderex.models.coredata

data class EnvironmentProfilesResponse(
    val data: List<EnvironmentProfile>
)
