/*
 * Lists the states and one-shot requests a template view can emit. Some are bare markers, such as
 * Empty, Loaded, LoadFailure or SelfClose. Others carry the data an action needs, such as an alert
 * with an optional follow-up block, a plan to confirm or buy, or an id or URL to open.
 */
package io.fenteno.views.template

import io.fenteno.ext.PLYAlertMessage
import io.fenteno.models.PLYPlan

internal sealed class TemplateViewState {
    object Empty : TemplateViewState()
    class DisplayAlert(val alert: PLYAlertMessage, val block: (()->Unit)? = null): TemplateViewState()
    /**
     * onCancelled is nullable, so consumers must handle a confirmation that has no cancel action.
     */
    class ConfirmPurchase(val name: String, val plan: PLYPlan, val onCancelled: (() -> Unit)?): TemplateViewState()
    class OpenPresentation(val id: String?): TemplateViewState()
    class OpenPlacement(val id: String?): TemplateViewState()
    class OpenWebView(val title: String?, val url: String): TemplateViewState()
    class OpenPDF(private val title: String?, val url: String): TemplateViewState()
    object OpenPromoCode: TemplateViewState()
    class OpenExternalDeepLink(val url: String): TemplateViewState()
    class Purchase(val plan: PLYPlan): TemplateViewState()
    object RefreshPresentation: TemplateViewState()
    object RestoreState: TemplateViewState()
    object Loaded: TemplateViewState()
    object SelfClose: TemplateViewState()
    object LoadFailure: TemplateViewState()
}
