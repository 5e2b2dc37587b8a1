// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.views.presentation

import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.models.PLYPlan

/** Keeps the handlers the app sets for presentations. */
object PLYPresentationViewController {
    var defaultCallbackResultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    var paywallActionHandler: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)? = null

    fun close(all: Boolean) {
    }
}
