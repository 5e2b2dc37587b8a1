/*
 * Bridges a paywall template view and the purchase SDK by turning view callbacks and store
 * purchase-state changes into TemplateViewState values emitted on one shared flow. On creation it
 * registers itself as a PLYViewController listener, resets the store state and, after a one-second
 * delay, starts collecting Fenteno.purchaseState on the main dispatcher. It ignores events for
 * other presentations. onPurchase only emits a Purchase state; purchase() is the separate step
 * that checks existing subscriptions before calling PLYManager. destroy() has to be called to
 * cancel every coroutine launched here and to unregister the listener.
 */
package io.fenteno.views.template

import android.app.Activity
import android.content.Context
import io.fenteno.common.getActivity
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYPresentationViewProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYSubscriptionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own coroutine scope, so every launch below is a child of the job and ends with it.
 */
class PLYTemplateViewModel(private val context: Context) : PLYViewController.Listener, CoroutineScope {

    /**
     * Parent of every coroutine launched in this class, including the long-running purchase-state
     * collection, which only stops when destroy() cancels this job.
     */
    private val job = Job()
    /**
     * Main dispatcher, so emissions and state handling run on the UI thread one at a time.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    /**
     * Resolved through getActivity on each read rather than cached, and nullable, so callers such
     * as purchase() must handle null.
     */
    override val activity: Activity?
        get() = context.getActivity()

    private var properties: PresentationProperties? = null
    private var presentation: PLYInternalPresentation? = null
    var viewProperties: PLYPresentationViewProperties? = null

    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber has
     * taken the value, and a value emitted while nobody collects is dropped.
     */
    private val _state = MutableSharedFlow<TemplateViewState>()
    val state: SharedFlow<TemplateViewState> = _state.asSharedFlow()

    /**
     * Registering the listener and launching the collector both run at construction. The store
     * state is set to Empty before the one-second delay and the collection begin.
     */
    init {
        PLYViewController.addListener(this)
        launch {
            PLYStoreManager.updateState(io.fenteno.ext.State.Empty)
            delay(1000)
            Fenteno.purchaseState.collect {
                onPurchaseStateChanged(it)
            }
        }
    }

    /**
     * The guard compares vendor ids that may both be null. If there is no current presentation and
     * no viewProperties, null equals null and the event is still handled.
     */
    private suspend fun onPurchaseStateChanged(event: io.fenteno.ext.State) {
        // Only react to events of the presentation shown by this view
        if (PLYViewController.current?.presentation?.vendorId != viewProperties?.presentationId) {
            return
        }

        // Setup, connection and progress-only states raise nothing here.
        when(event) {
            is io.fenteno.ext.State.Empty -> {}
            is io.fenteno.ext.State.NotAvailable -> {}
            is io.fenteno.ext.State.Setup -> {}
            is io.fenteno.ext.State.Disconnected -> {}
            is io.fenteno.ext.State.ValidatePurchase -> {}
            is io.fenteno.ext.State.PurchaseComplete -> {
                // Result and plan are stored on the controller before the alert is emitted, so
                // they are already set when the alert's callback calls close(true).
                PLYViewController.purchaseResult = PLYProductViewResult.PURCHASED
                PLYViewController.planToBuy = event.plan
                // A stored vendorUserId picks the success message for an identified user;
                // otherwise the unauthenticated variant is shown.
                val message = if(PLYManager.storage.vendorUserId != null) PLYAlertMessage.InAppSuccess else PLYAlertMessage.InAppSuccessUnauthentified

                _state.emit(TemplateViewState.DisplayAlert(message) {
                    PLYViewController.close(true)
                })
            }
            is io.fenteno.ext.State.PurchaseDeferred -> {
                // A deferred purchase is still reported as a validated receipt for the deferred
                // plan's vendor id.
                PLYEventManager.newEvent(
                    PLYEvent.ReceiptValidated(
                        event.planVendorId
                    )
                )

                // First finds the product that owns the plan being bought, then a subscription on
                // any plan of that product. If either lookup finds nothing, renewalDate is null
                // and the alert is still shown.
                val product = PLYManager.storage.products.find { product ->
                    product.plans.any { it.id == PLYViewController.planToBuy?.id }
                }

                val data = product?.let {
                    PLYManager.storage.subscriptions.find { sub ->
                        it.plans.map { plan ->
                            plan.id
                        }.contains(sub.plan.id)
                    }
                }

                val renewalDate = data?.data?.getFormattedRenewalDate(context)

                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppOptionChangedSuccess(renewalDate)) {
                    PLYViewController.close(true)
                })
                // When an app-level uiListener is set, progress is not reset here.
                if (Fenteno.uiListener == null)
                    hideProgress()
            }
            is io.fenteno.ext.State.RestorationComplete -> {
                // Result and plan are recorded even for a silent restoration; only the alert is
                // skipped.
                PLYViewController.purchaseResult = PLYProductViewResult.RESTORED
                PLYViewController.planToBuy = event.plan
                if(event.isSilent)
                    return
                // Same rule as for purchases: the unauthenticated message when no vendorUserId is
                // stored.
                val message = if (PLYManager.storage.vendorUserId != null) PLYAlertMessage.InAppRestorationSuccess else PLYAlertMessage.InAppSuccessUnauthentified

                _state.emit(TemplateViewState.DisplayAlert(message) {
                    PLYViewController.close(true)
                })
            }
            is io.fenteno.ext.State.RestorePurchases -> {}
            is io.fenteno.ext.State.RestoreStarted -> {}
            is io.fenteno.ext.State.SynchronizePurchases -> {}
            is io.fenteno.ext.State.AlreadyPurchased -> {
                // No alert for an already-purchased state; only the progress indicator is reset.
                hideProgress()
            }
            is io.fenteno.ext.State.Error -> {
                // A null error and the four errors here besides ProductNotFound raise no alert;
                // ProductNotFound is alerted further down. The progress state is still reset below.
                if (
                    event.error != null &&
                    event.error != PLYError.ProductNotFound &&
                    event.error != PLYError.PaymentCancelled &&
                    event.error != PLYError.CloudServiceNetworkConnectionFailed &&
                    event.error != PLYError.CloudServicePermissionDenied &&
                    event.error != PLYError.CloudServiceRevoked
                ) {
                    _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(event.error)))
                }

                // A cancelled payment raises no alert but is still logged as a PurchaseCancelled
                // event.
                if (event.error == PLYError.PaymentCancelled) {
                    PLYEventManager.newEvent(PLYEvent.PurchaseCancelled())
                }

                if (event.error == PLYError.ProductNotFound) {
                    _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(event.error)))
                }

                hideProgress()
            }
            is io.fenteno.ext.State.ConsumedError -> {
                // A consumed error is shown as a ValidationFailed error carrying the event's own
                // message.
                val error = PLYError.ValidationFailed().apply {
                    message = event.message
                }
                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(error)))
                if (Fenteno.uiListener == null)
                    hideProgress()
            }
            is io.fenteno.ext.State.PurchaseFailed -> {
                // StoreProductNotAvailable also logs a fetch-failed event; every PurchaseFailed,
                // this one included, then shows an alert.
                if (event.error == PLYError.StoreProductNotAvailable) {
                    PLYEventManager.newEvent(
                        PLYEvent.StoreProductFetchFailed(
                            PLYError.StoreProductNotAvailable.message
                        )
                    )
                }
                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(event.error)))
                if (Fenteno.uiListener == null)
                    hideProgress()
            }
            is io.fenteno.ext.State.RestorationFailed -> {
                // A silent failure returns before both the alert and the progress reset.
                if(event.isSilent)
                    return
                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppRestorationError(event.error)))
                if (Fenteno.uiListener == null)
                    hideProgress()
            }
            is io.fenteno.ext.State.RestorationNoProducts -> {
                // A silent run with nothing to restore likewise shows nothing and leaves progress
                // as it is.
                if(event.isSilent)
                    return
                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(PLYError.NoProductsToRestore)))
                if (Fenteno.uiListener == null)
                    hideProgress()
            }
        }
    }

    /**
     * Once the job is cancelled, later launches from listener callbacks are cancelled before their
     * bodies run, so nothing more is emitted.
     */
    fun destroy() {
        job.cancel()
        PLYViewController.removeListener(this)
    }

    /**
     * Each placement, audience and A/B-test field missing from the fetched presentation is filled
     * from the controller's current presentation. For example, a fetched abTestId of null with a
     * current abTestId set yields the current one. On PLYError it emits LoadFailure, then an alert
     * whose callback calls onClose, and returns null.
     */
    suspend fun getPresentation(template: String?, displayMode: PLYPresentationDisplayMode?): PLYInternalPresentation? {
        try {
            val presentation = PLYPresentationManager.getPresentation(viewProperties, displayMode, template)

            return presentation.copy(
                placementVendorId = presentation.placementVendorId
                    ?: PLYViewController.current?.presentation?.placementVendorId,
                placementId = presentation.placementId
                    ?: PLYViewController.current?.presentation?.placementId,
                audienceId = presentation.audienceId
                    ?: PLYViewController.current?.presentation?.audienceId,
                audienceVendorId = presentation.audienceVendorId
                    ?: PLYViewController.current?.presentation?.audienceVendorId,
                abTestId = presentation.abTestId
                    ?: PLYViewController.current?.presentation?.abTestId,
                abTestVendorId = presentation.abTestVendorId
                    ?: PLYViewController.current?.presentation?.abTestVendorId,
                abTestVariantId = presentation.abTestVariantId
                    ?: PLYViewController.current?.presentation?.abTestVariantId,
                abTestVariantVendorId = presentation.abTestVariantVendorId
                    ?: PLYViewController.current?.presentation?.abTestVariantVendorId
            )
        } catch (e: PLYError) {
            _state.emit(TemplateViewState.LoadFailure)
            PLYLogger.e("Error fetching presentation " + e.message, e)

            _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(e)) {
                onClose()
            })
            return null
        }
    }

    /**
     * Runs in a new child coroutine and returns its Job. The checks are ordered: an existing
     * subscription to the same store product blocks the purchase; a subscription to the same
     * product from another store asks for confirmation; only then is the store purchase started.
     */
    internal fun purchase(
        activity: Activity?,
        plan: PLYPlan,
        onCancelled: (() -> Unit)?= null
    ): Job {
        return launch {
            val allSubscriptions: List<PLYSubscriptionData> = try {
                PLYManager.getInternalUserSubscriptions()
            } catch (e: Exception) {
                // On failure, fall back to the stored subscriptions
                PLYManager.storage.subscriptions
            }
            val product = PLYManager.productForPlan(plan)
            // Matches by product, so a subscription to any plan of the same product counts.
            val subscription = allSubscriptions.find { subscription -> subscription.product.id == product?.id }
            // Matches the exact plan through its store product id, so this check takes priority
            // over the product-level match above.
            val subscriptionForPlan = allSubscriptions.find{subscription -> subscription.plan.store_product_id == plan.store_product_id}
            when {
                subscriptionForPlan != null -> {
                    PLYLogger.d("Plan already purchased ${subscriptionForPlan.plan.vendorId}")
                    // The alert's callback resets progress; no purchase is attempted.
                    _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(PLYError.AlreadyPremium)) {
                        hideProgress()
                    })
                }
                // A non-null storeType means subscription is non-null, so the other-store branch
                // can use it directly. The store's display name goes into ConfirmPurchase together
                // with the plan and onCancelled.
                subscription?.data?.storeType != null && subscription.data?.storeType != PLYStoreManager.getStoreType() -> {
                    _state.emit(TemplateViewState.ConfirmPurchase(subscription.data?.storeType?.displayName, plan, onCancelled))
                }
                activity != null -> {
                    // planToBuy is set before the store call so that later state handling, such as
                    // the deferred-purchase lookup, knows which plan is in progress.
                    PLYViewController.planToBuy = plan
                    PLYManager.purchase(activity, plan)
                }
                else -> {
                    // Without an activity the purchase is only logged, and progress is not reset
                    // here.
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                }
            }
        }
    }

    /**
     * Preview presentations cannot restore. Otherwise the restore runs with false, and its outcome
     * comes back as the Restoration states handled above.
     */
    override fun onRestore() {
        if (PLYViewController.current?.presentation?.preview == true) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }
        PLYEventManager.newEvent(PLYEvent.RestoreStarted())
        PLYManager.restorePurchases(false)

    }

    override fun hideProgress() {
        // Every progress reset in this class goes through the controller, so it also covers views
        // other than this one.
        PLYViewController.resetToNormalState()
    }

    /**
     * Preview presentations cannot buy. Otherwise this only emits Purchase; the store call itself
     * happens in purchase().
     */
    override fun onPurchase(plan: PLYPlan) {
        if (PLYViewController.current?.presentation?.preview == true) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }

        launch {
            _state.emit(TemplateViewState.Purchase(plan))
        }

    }

    override fun onClose() {
        // The store is marked ready to purchase before SelfClose is emitted, in the same
        // coroutine.
        launch {
            PLYStoreManager.readyToPurchase()
            _state.emit(TemplateViewState.SelfClose)
        }

    }


    /**
     * Listener callbacks cannot suspend, so each one launches a coroutine to call the suspending
     * emit. This one, like those below, emits nothing once destroy() has run.
     */
    override fun onOpenPlacement(id: String?) {
        launch {
            _state.emit(TemplateViewState.OpenPlacement(id))
        }

    }

    override fun onOpenPresentation(id: String?) {
        launch {
            _state.emit(TemplateViewState.OpenPresentation(id))
        }
    }

    override fun onRefresh() {
        launch {
            _state.emit(TemplateViewState.RefreshPresentation)
        }
    }

    override fun onOpenPdfFile(title: String?, url: String) {
        launch {
            _state.emit(TemplateViewState.OpenPDF(title, url))
        }
    }

    override fun onOpenWebView(title: String?, url: String) {
        launch {
            _state.emit(TemplateViewState.OpenWebView(title, url))
        }
    }

    override fun onContainersLoaded() {
        launch {
            _state.emit(TemplateViewState.Loaded)
        }
    }

    override fun onOpenPromoCode() {
        launch {
            _state.emit(TemplateViewState.OpenPromoCode)
        }
    }

    override fun onOpenExternalDeepLink(url: String) {
        launch {
            _state.emit(TemplateViewState.OpenExternalDeepLink(url))
        }
    }

    override fun onDisplayError(alertMessage: PLYAlertMessage) {
        launch {
            _state.emit(TemplateViewState.DisplayAlert(alertMessage))
        }
    }

    override fun restoreState() {
        launch {
            _state.emit(TemplateViewState.RestoreState)

        }
    }

    /**
     * Returns whatever setPresentation last stored, or null before it is called.
     */
    override fun presentation(): PLYInternalPresentation? {
        return presentation
    }

    override fun properties(): PresentationProperties? {
        return properties
    }

    fun setPresentation(presentation: PLYInternalPresentation?) {
        this.presentation = presentation
    }

    fun setProperties(properties: PresentationProperties?) {
        this.properties = properties
    }

    /**
     * An empty or blank API key fails immediately with LoadFailure followed by an alert that
     * closes the view. The SDK is configured only when it is not yet configured. A second failed
     * check reports the missing item named by the pair's second value. Returns true when already
     * configured or when configuring succeeds.
     */
    suspend fun verifyConfiguration(): Boolean {
        if (Fenteno.apiKey.isNullOrBlank()) {
            _state.emit(TemplateViewState.LoadFailure)
            PLYLogger.e("SDK configuration failed : API Key not set")
            _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(
                PLYError.Application("SDK configuration failed : API Key not set")
            )) {
                onClose()
            })
            return false
        }
        if (!PLYManager.isConfigured().first) {
            // The application context is passed rather than the view's context.
            PLYManager.setContext(context.applicationContext)
            PLYManager.configure()
            if (!PLYManager.isConfigured().first) {
                _state.emit(TemplateViewState.LoadFailure)
                PLYLogger.e("SDK configuration failed : ${PLYManager.isConfigured().second} not found")

                _state.emit(TemplateViewState.DisplayAlert(PLYAlertMessage.InAppError(
                    PLYError.Application("SDK configuration failed : ${PLYManager.isConfigured().second} not found")
                )) {
                    onClose()
                })
                return false
            }
        }
        return true
    }

}
