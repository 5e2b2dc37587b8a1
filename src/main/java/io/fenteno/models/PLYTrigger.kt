/*
 * Serializable model linking an optional event to its actions and campaign ids, the latter read
 * from the key campaigns.
 */
package io.fenteno.models

import io.fenteno.views.presentation.models.Action
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PLYTrigger(
    val event: String? = null,
    val actions: List<Action> = emptyList(),

    @SerialName("campaigns") val campaignsId: List<String> = emptyList()
)
