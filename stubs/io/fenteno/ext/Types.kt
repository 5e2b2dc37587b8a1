// Stand-in for the missing parts of the Fenteno paywall SDK (io.fenteno): called members only. It sells nothing: every user is unpaid.
package io.fenteno.ext

import android.app.Activity
import android.view.View
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscriptionData

enum class PLYRunningMode { Full, PaywallObserver, TransactionOnly, Observer }

/** Full and TransactionOnly validate purchases themselves. */
fun PLYRunningMode.checkCanValidateTransaction(): Boolean =
    this == PLYRunningMode.Full || this == PLYRunningMode.TransactionOnly

fun PLYRunningMode.checkCanObserveTransaction(): Boolean =
    this == PLYRunningMode.PaywallObserver || this == PLYRunningMode.Observer

enum class PLYAppTechnology { NATIVE, REACT_NATIVE, FLUTTER, CORDOVA, UNITY }

enum class PLYAPIEnvironment { Production, Staging }

enum class PLYEnvironment { PRODUCTION, SANDBOX }

enum class PLYProductViewResult { PURCHASED, CANCELLED, RESTORED }

enum class PLYSubscriptionStatus {
    AUTO_RENEWING, IN_GRACE_PERIOD, AUTO_RENEWING_CANCELED, DEACTIVATED, ON_HOLD, PAUSED, REVOKED, EXPIRED, UNPAID, UNKNOWN
}

enum class DistributionType { RENEWING_SUBSCRIPTION, NON_RENEWING_SUBSCRIPTION, CONSUMABLE, NON_CONSUMABLE, UNKNOWN }

enum class PLYPurchaseState { PURCHASED, PENDING, UNKNOWN }

enum class PLYPresentationDisplayMode { FULL_SCREEN, PUSH, MODAL, DRAWER, POPIN, DEFAULT }

enum class PLYPresentationType { NORMAL, FALLBACK, DEACTIVATED, CLIENT }

enum class Attribute { AMPLITUDE_USER_ID, FIREBASE_APP_INSTANCE_ID, ADJUST_ID, APPSFLYER_ID, CUSTOMERIO_USER_ID }

enum class PLYPresentationAction { CLOSE, CLOSE_ALL, LOGIN, NAVIGATE, PURCHASE, RESTORE, OPEN_PRESENTATION, OPEN_PLACEMENT, PROMO_CODE, WEB_CHECKOUT }

data class PLYPresentationActionParameters(
    val url: android.net.Uri? = null,
    val title: String? = null,
    val plan: PLYPlan? = null,
    val presentation: String? = null,
    val placement: String? = null,
)

/** The presentation an action or event concerns. */
data class PLYPresentationInfo(
    val contentId: String? = null,
    val presentationId: String? = null,
    val placementId: String? = null,
    val abTestId: String? = null,
    val abTestVariantId: String? = null,
)

data class PLYPresentationPlan(
    val planVendorId: String?,
    val storeProductId: String?,
    val basePlanId: String?,
    val offerId: String?,
)

data class PLYPresentation(
    val id: String? = null,
    val placementId: String? = null,
    val audienceId: String? = null,
    val abTestId: String? = null,
    val abTestVariantId: String? = null,
    val language: String? = null,
    val type: PLYPresentationType = PLYPresentationType.NORMAL,
    val plans: List<PLYPresentationPlan> = emptyList(),
    val metadata: Map<String, Any?> = emptyMap(),
)

/** Where a purchase stands; the stand-in never leaves Empty except for errors. */
sealed class State {
    object Empty : State()
    object Loading : State()
    data class PurchaseComplete(val plan: PLYPlan?) : State()
    data class Error(val errorCode: Int, val message: String? = null) : State()
}

sealed class PLYAlertMessage {
    object InAppSuccess : PLYAlertMessage()
    object InAppSuccessUnauthentified : PLYAlertMessage()
    object InAppRestorationSuccess : PLYAlertMessage()
    data class InAppError(val error: PLYError?) : PLYAlertMessage()
    object InAppDeferred : PLYAlertMessage()
    data class InAppRestorationError(val error: PLYError?) : PLYAlertMessage()
}

interface EventListener {
    fun onEvent(event: PLYEvent)
}

interface PLYUIHandler {
    fun onAlert(alert: PLYAlertMessage, fentenoView: View, activity: Activity?, proceed: () -> Unit)
}

interface UserAttributeListener {
    fun onUserAttributeSet(key: String, type: io.fenteno.storage.userData.PLYUserAttributeType, value: Any, source: io.fenteno.storage.userData.PLYUserAttributeSource)
    fun onUserAttributeRemoved(key: String, source: io.fenteno.storage.userData.PLYUserAttributeSource)
}

interface PurchaseListener {
    fun onPurchaseStateChanged(state: State)
}

interface ProductsListener {
    fun onSuccess(products: List<PLYProduct>)
    fun onFailure(throwable: Throwable)
}

interface ProductListener {
    fun onSuccess(product: PLYProduct?)
    fun onFailure(throwable: Throwable)
}

interface PlanListener {
    fun onSuccess(plan: PLYPlan?)
    fun onFailure(throwable: Throwable)
}

interface SubscriptionsListener {
    fun onSuccess(list: List<PLYSubscriptionData>)
    fun onFailure(throwable: Throwable)
}

interface PLYProcessActionListener {
    fun processAction(proceed: Boolean)
}

interface PLYPaywallActionListener {
    fun onAction(
        info: PLYPresentationInfo?,
        action: PLYPresentationAction,
        parameters: PLYPresentationActionParameters,
        processAction: PLYProcessActionListener,
    )
}
