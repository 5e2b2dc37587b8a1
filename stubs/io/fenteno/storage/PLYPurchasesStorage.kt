// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.storage

import io.fenteno.models.PLYPlan

object PLYPurchasesStorage {
    /** Plans bought on this device: none, the stand-in sells nothing. */
    fun purchases(): List<PLYPlan> = emptyList()
}
