// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.google

import io.fenteno.billing.Store

/** Google Play as a store; the stand-in makes no purchase through it. */
class GoogleStore : Store {
    override val name: String = "GOOGLE_PLAY_STORE"
}
