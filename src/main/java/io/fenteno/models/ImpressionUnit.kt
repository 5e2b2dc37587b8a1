/*
 * Defines the units for impression caps, and its only unit is DISPLAYS, whose serialized name
 * equals its value string.
 */
package io.fenteno.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ImpressionUnit(val value: String) {
    @SerialName("displays")
    DISPLAYS("displays"),
}
