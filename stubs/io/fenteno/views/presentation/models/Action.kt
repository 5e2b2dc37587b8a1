// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views.presentation.models

import io.fenteno.ext.ActionType
import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val actionType: ActionType = ActionType.none,
    val value: String? = null,
)
