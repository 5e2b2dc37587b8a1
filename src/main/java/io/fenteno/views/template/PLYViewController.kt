/*
 * Routes paywall actions and presentation state through one shared singleton. An action goes first
 * to the app's optional interceptor, if one is set. It is then either dropped or passed to
 * continueAction, which dispatches it mostly to the first registered Listener. That first listener
 * also supplies the current presentation properties and activity. Mutable fields such as
 * planToBuy, purchaseResult and viewWithAction are global, so every presentation shares them.
 */
package io.fenteno.views.template

import android.app.Activity
import android.net.Uri

import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.views.template.containers.ContainerView
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.views.FentenoView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PLYViewController {

    var purchaseResult: PLYProductViewResult? = null
    var defaultCallbackResultHandler: ((PLYProductViewResult,PLYPlan) -> Unit)? = null
    var paywallActionHandler: ((PLYPresentationInfo, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)? = null

    /**
     * Registration order matters: index 0 is the target of nearly every call, so whichever
     * listener registered first is treated as the active presentation.
     */
    internal val listeners: MutableList<Listener> = mutableListOf()


    fun addListener(listener: Listener) {
        // Duplicate registrations are ignored, so one listener never receives an event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Null when no listener is registered, which turns every current?.… call below into a no-op.
     */
    val current: PresentationProperties?
        get() = listeners.firstOrNull()?.properties()


    var planToBuy: PLYPlan? = null

    fun onContainersLoaded() {
        listeners.firstOrNull()?.onContainersLoaded()
    }

    fun close(all: Boolean = false) {
        // With all = true, listeners close in reverse order, last registered first. Otherwise only
        // the first listener closes.
        if (all) listeners.reversed().forEach { it.onClose() }
        else listeners.firstOrNull()?.onClose()
    }

    /**
     * Without an interceptor, the SDK runs the action itself unless it is required. With an
     * interceptor, the callback's flag decides: true hands the action back to the SDK, and false
     * means the app handled it.
     */
    fun processAction(
        action: PLYPresentationAction,
        parameters: PLYPresentationActionParameters,
        required: Boolean = false
    ) {
        paywallActionHandler?.let { handler ->
            handler.invoke(
                PLYPresentationInfo(
                    currentActivity,
                    PLYStoreManager.contentId,
                    current?.presentation?.vendorId,
                    current?.presentation?.placementVendorId,
                    current?.presentation?.audienceVendorId,
                    current?.presentation?.abTestVendorId,
                    current?.presentation?.abTestVariantVendorId
                ),
                action,
                parameters
            ) { processed ->
                if (processed) {
                    // Required actions are never executed by the SDK, even when the interceptor
                    // hands them back; they are only logged.
                    if (required) {
                        PLYLogger.i("Cannot execute action ${action.value} as it must be handled by application")
                    } else {
                        PLYLogger.i("Executing action ${action.value} as it wasn't handled by interceptor.")
                        continueAction(action, parameters)
                    }
                } else {
                    // A purchase the app took over is recorded as cancelled by the app, but only
                    // in running modes that can validate transactions.
                    if (action == PLYPresentationAction.PURCHASE && Fenteno.runningMode.checkCanValidateTransaction()) {
                        PLYEventManager.newEvent(PLYEvent.PurchaseCancelledByApp(parameters.plan?.vendorId))
                    }
                    PLYLogger.i("Interceptor executed action ${action.value}. Skipping SDK execution.")
                    // Progress is hidden on every listener, not only the first, since the SDK will
                    // not finish this action.
                    hideProgress()
                }
            }

            // This log runs after invoke returns, so if the interceptor calls back synchronously,
            // the callback's logs appear before it.
            PLYLogger.i("Passing action ${action.value} to interceptor")
        } ?: run {
            if (required) {
                PLYLogger.i("Cannot execute action ${action.value} as it must be handled by application")
            } else {
                PLYLogger.d("Executing action ${action.value} as no interceptor was declared.")
                continueAction(action, parameters)
            }
        }
    }

    internal fun hideProgress() {
        listeners.forEach { it.hideProgress() }
    }

    internal fun continueAction(
        action: PLYPresentationAction,
        parameters: PLYPresentationActionParameters
    ) {
        // Actions not listed here fall through to the empty else branch and do nothing.
        when (action) {
            PLYPresentationAction.PURCHASE ->
                if (parameters.plan == null || !Fenteno.runningMode.checkCanValidateTransaction()) {
                    PLYLogger.e(
                        "You are currently in ${Fenteno.runningMode.name} mode that doesn't handle transactions and you don't listen to purchase action using the purchase interceptor.\n" +
                                "You should do one of the following:\n" +
                                "- use the interceptor and handle the purchase actions\n" +
                                "- set Fenteno to handle transactions using one of the following mode: transactionOnly or full"
                    )
                    resetToNormalState()
                } else {
                    listeners.firstOrNull()?.onPurchase(parameters.plan)
                }

            PLYPresentationAction.RESTORE -> {
                // Restore in a non-validating mode resets the UI silently, without logging.
                if (Fenteno.runningMode.checkCanValidateTransaction()) {
                    listeners.firstOrNull()?.onRestore()
                } else {
                    resetToNormalState()
                }
            }

            PLYPresentationAction.LOGIN -> {
                // Login only refreshes the presentation once the user is no longer anonymous;
                // otherwise it only logs an error and nothing is refreshed.
                if (Fenteno.isAnonymous()) {
                    PLYLogger.e("Your loginTappedHandler returned that you loggedIn your user but Fenteno is still in anonymous mode. Make sure you called `Fenteno.userLogin()` before calling back the handler.")
                } else {
                    listeners.firstOrNull()?.onRefresh()
                }
            }

            PLYPresentationAction.NAVIGATE -> navigate(parameters.title, parameters.url)
            PLYPresentationAction.OPEN_PRESENTATION -> openPresentation(parameters.presentation)
            PLYPresentationAction.OPEN_PLACEMENT -> openPlacement(parameters.placement)
            PLYPresentationAction.CLOSE -> close()
            PLYPresentationAction.PROMO_CODE -> listeners.firstOrNull()?.onOpenPromoCode()
            else -> {}
        }
    }

    private fun navigate(title: String, url: Uri?) {
        if (url?.toString()?.endsWith("pdf", ignoreCase = true) == true) {
            listeners.firstOrNull()?.onOpenPdfFile(title, url.toString())
        } else if (url?.toString()?.startsWith("http") == true) {
            listeners.firstOrNull()?.onOpenWebView(title, url.toString())
        } else if (url != null) {
            listeners.firstOrNull()?.onOpenExternalDeepLink(url.toString())
        }
    }

    private fun openPresentation(presentationVendorId: String?) {
        // Falls back to the presentation currently selected in the active properties. If both are
        // null, it returns before emitting any event.
        val presentation = presentationVendorId ?: current?.selectedPresentationId ?: return
        PLYEventManager.newEvent(PLYEvent.PresentationOpened(presentation))
        listeners.firstOrNull()?.onOpenPresentation(presentation)
    }

    private fun openPlacement(placementVendorId: String?) {
        // A null placement id ends the action without emitting an event.
        val placement = placementVendorId ?: return
        PLYEventManager.newEvent(PLYEvent.PlacementOpened(placement))
        listeners.firstOrNull()?.onOpenPlacement(placement)
    }

    /**
     * Plans from all stored products are flattened in product order, so if two products share a
     * plan vendorId, the first one wins. A null argument falls back to the currently selected plan
     * id.
     */
    internal fun getPlanToPurchase(planVendorId: String?): PLYPlan? {
        val vendorId = planVendorId ?: current?.selectedPlanId

        // fetch plans of product
        val plans = mutableListOf<PLYPlan>()
        PLYManager.storage.products.forEach { plans.addAll(it.plans) }

        // fetch plan
        val plan = plans.firstOrNull { it.vendorId == vendorId }
        return if (plan == null) {
            // On a miss, the error is shown on the first listener and null is returned, so the
            // caller should abort the purchase.
            listeners.firstOrNull()?.onDisplayError(PLYAlertMessage.InAppError(PLYError.ProductNotFound))
            null
        } else {
            // The plan is marked as selected before PurchaseTapped is emitted, so the event goes
            // out after the plan is set.
            PLYEvent.setSelectedPlan(plan.vendorId)
            PLYEventManager.newEvent(PLYEvent.PurchaseTapped())
            plan
        }
    }

    /**
     * The view whose action is in progress, paired with the state it should return to once that
     * action ends.
     */
    var viewWithAction: Pair<FentenoView<*>, ComponentState>? = null

    fun resetToNormalState() {
        // Forcing normal first and then the saved state resets the view's state before restoring
        // it. The pair is cleared so a later reset does not reapply it.
        viewWithAction?.let {
            it.first.updateState(ComponentState.normal)
            it.first.updateState(it.second)
            viewWithAction = null
        } ?: run {
            // With no recorded view, every container of the current presentation is forced back to
            // normal.
            current?.containers?.forEach {
                it.updateState(ComponentState.normal)
            }
        }
    }

    suspend fun restoreState() {
        // Delegates to the current properties; does nothing when no listener is registered.
        current?.restoreState()
    }

    fun updateAllLabels() {
        // Re-renders label text in every container of the current presentation.
        current?.containers?.forEach { it.updateLabels() }
    }

    // Applies the dimension constraints of the current presentation
    suspend fun applyDimensionsConstraints() = withContext(Dispatchers.Main) {
        // Runs on the main dispatcher because it changes views.
        current?.applyDimensionsConstraints()
    }

    suspend fun applySelectedForPlan(
        component: Component,
        planVendorId: String?,
        reset: Boolean = false
    ) {
        withContext(Dispatchers.Main) {
            // A null plan id skips the update entirely, so nothing is reset even when reset is
            // true.
            if (planVendorId == null) return@withContext
            current?.applySelectedForPlan(component, planVendorId, reset)
        }
    }


    suspend fun applySelectedForPresentation(
        component: Component,
        presentationVendorId: String?,
        reset: Boolean = false
    ) {
        withContext(Dispatchers.Main) {
            // Same rule as for plans: a null presentation id leaves selection untouched.
            if (presentationVendorId == null) return@withContext
            current?.applySelectedForPresentation(component, presentationVendorId, reset)
        }
    }

    fun addContainer(containerView: ContainerView<*>) {
        // Containers added while no listener is registered are dropped.
        current?.addContainer(containerView)
    }

    fun setupFocus() {
        current?.setupFocus()
    }

    /**
     * This activity is the one handed to the interceptor inside PLYPresentationInfo.
     */
    internal val currentActivity: Activity?
        get() = listeners.firstOrNull()?.activity

    /**
     * Implemented by each hosting presentation. properties() must return a non-null value, because
     * current relies on it for the first listener.
     */
    interface Listener {
        val activity: Activity?
        fun onContainersLoaded()
        fun onPurchase(planToBuy: PLYPlan)
        fun onRestore()
        fun onRefresh()
        fun onClose()
        fun onDisplayError(alertMessage: PLYAlertMessage)
        fun onOpenPdfFile(title: String, url: String)
        fun onOpenWebView(title: String, url: String)
        fun onOpenExternalDeepLink(url: String)
        fun onOpenPresentation(vendorId: String)
        fun onOpenPlacement(vendorId: String)
        fun onOpenPromoCode()
        fun presentation(): PLYInternalPresentation?
        fun properties(): PresentationProperties
        fun hideProgress()
        fun restoreState()
    }
}
