/*
 * Holds an audience's identifiers; JSON public_id maps to publicId, both optional.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Audience(
    val id: String? = null,
    @SerialName("public_id") val publicId: String? = null
)
