/*
 * Serializable pairing of a string key with a PLYUserAttributeValue.
 */
package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

@Serializable
internal data class PLYUserAttribute(
    val key: String,
    val value: PLYUserAttributeValue
)
