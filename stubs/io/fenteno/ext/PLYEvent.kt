// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

import io.fenteno.models.PLYPlan

/** What the event is about; the presentation ids stay null when no presentation is shown. */
data class PLYEventProperties(
    val displayedPresentation: String? = null,
    val placementId: String? = null,
    val audienceId: String? = null,
    val abTestId: String? = null,
    val abTestVariantId: String? = null,
    val campaignId: String? = null,
    val contentId: String? = null,
    val planVendorId: String? = null,
    val internalPresentationId: String? = null,
    val internalPlacementId: String? = null,
    val internalAudienceId: String? = null,
    val internalAbTestId: String? = null,
    val internalAbTestVariantId: String? = null,
    val internalCampaignId: String? = null,
)

sealed class PLYEvent(val name: String, val properties: PLYEventProperties = PLYEventProperties()) {
    class AppStarted : PLYEvent("APP_STARTED")
    class PresentationViewed(val duration: Long? = null) : PLYEvent("PRESENTATION_VIEWED")
    class PresentationOpened(val presentation: Any? = null) : PLYEvent("PRESENTATION_OPENED")
    class PlacementOpened(val placement: Any? = null) : PLYEvent("PLACEMENT_OPENED")
    class PresentationClosed : PLYEvent("PRESENTATION_CLOSED")
    class PurchaseTapped : PLYEvent("PURCHASE_TAPPED")
    class PurchaseCancelled : PLYEvent("PURCHASE_CANCELLED")
    class PurchaseCancelledByApp(val planVendorId: String? = null) : PLYEvent("PURCHASE_CANCELLED_BY_APP")
    class InAppPurchasing : PLYEvent("IN_APP_PURCHASING")
    class InAppPurchaseFailed(val error: Throwable? = null) : PLYEvent("IN_APP_PURCHASE_FAILED")
    class ReceiptValidated(val plan: PLYPlan? = null) : PLYEvent("RECEIPT_VALIDATED")
    class ReceiptFailed(val error: Throwable? = null) : PLYEvent("RECEIPT_FAILED")
    class RestoreStarted : PLYEvent("RESTORE_STARTED")
    class StoreProductFetchFailed(val error: Throwable? = null) : PLYEvent("STORE_PRODUCT_FETCH_FAILED")
    class SubscriptionContentUsed : PLYEvent("SUBSCRIPTION_CONTENT_USED")
    class CarouselSlideSwiped(val slide: Any? = null) : PLYEvent("CAROUSEL_SLIDE_SWIPED")

    override fun toString(): String = name

    companion object {
        var contentId: String? = null
        @set:JvmName("assignSelectedPlan")
        var selectedPlan: String? = null
        val plans: MutableList<PLYPlan> = mutableListOf()
        val carousels: MutableList<Any> = mutableListOf()

        fun setSelectedPlan(planVendorId: String?) {
            selectedPlan = planVendorId
        }

        fun addPlan(plan: PLYPlan) {
            plans.add(plan)
        }
    }
}
