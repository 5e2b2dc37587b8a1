/*
 * Wraps the list of environment profiles that Gson maps from a response's "data" field.
 */
package com.belderex.core.models.coredata

data class EnvironmentProfilesResponse(
    val data: List<EnvironmentProfile>
)
