// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.storage.userSubscriptions

import io.fenteno.models.PLYSubscriptionData
import kotlinx.serialization.Serializable

/** The user's subscriptions as last fetched. */
@Serializable
data class PLYUserSubscriptions(
    val activeSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf(),
    val expiredSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf(),
) {
    /** Plans and products come from the Fenteno backend, which the stand-in lacks. */
    fun fetchPlansAndProducts() {
    }
}
