/*
 * Holds a serializable impression cap as a Long count in an ImpressionUnit, and missing fields
 * decode to zero displays.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ImpressionCap(
    val unit: ImpressionUnit = ImpressionUnit.DISPLAYS,
    val value: Long = 0,
)
