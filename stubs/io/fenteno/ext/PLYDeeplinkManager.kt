// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

import android.net.Uri

object PLYDeeplinkManager {
    fun openDeepLinks() {
    }

    /** The stand-in handles no Fenteno deep links. */
    fun handle(deeplink: Uri): Boolean = false
}
