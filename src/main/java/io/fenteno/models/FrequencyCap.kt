/*
 * Holds a serializable frequency cap as a Long count in a FrequencyUnit, and missing fields decode
 * to zero app sessions.
 */
package io.fenteno.models

import kotlinx.serialization.Serializable

@Serializable
internal data class FrequencyCap(
    val unit: FrequencyUnit = FrequencyUnit.APP_SESSIONS,
    val value: Long = 0,
)
