/*
 * Holds a serializable window length as a Long count in an ExposureUnit, and missing fields decode
 * to zero seconds.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ExposureWindow(
    val unit: ExposureUnit = ExposureUnit.SECONDS,
    val value: Long = 0,
)
