/*
 * Holds an offering's plan id, reference and optional offer id under single-letter JSON keys.
 */
package io.fenteno.storage.userData

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("offerings")
@Serializable
data class PLYDynamicOffering (
    @SerialName("o")
    val offerId: String? = null,
    @SerialName("p")
    val planId: String,
    @SerialName("r")
    val reference: String,
)
