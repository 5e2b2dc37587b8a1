/*
 * Wraps the Fenteno purchase SDK for the app. After the device id arrives it builds the SDK with a
 * user id, starts it each time connectivity reports online, and on each switch of readiness to
 * true either restores purchases once per install or checks subscriptions. Subscription results
 * are filtered to active statuses, published on subscriptionStatusFlow, and cached in
 * SharedPreferences as JSON, together with a timestamp that throttles OnResume checks. Paywalls
 * open only for triggers listed in a remote-config JSON array. SDK events, alerts and paywall
 * callbacks feed the public flows and reportedState.
 */
package com.belderex.core.premium

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.core.content.edit

import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.NotificationService
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.a_newstructure.ui.model.AppUiMode
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Utils
import com.belderex.core.models.PremiumResponse
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.NetworkConnectivityManager
import com.belderex.core.util.extensions.currentTimeSeconds
import com.belderex.core.util.extensions.observeDarkMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import io.fenteno.ext.EventListener
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.PLYRunningMode
import io.fenteno.ext.PLYSubscriptionStatus
import io.fenteno.ext.PLYUIHandler
import io.fenteno.ext.Fenteno
import io.fenteno.google.GoogleStore
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYSubscription
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.PLYPurchaseFragment
import io.fenteno.views.presentation.PLYPresentationView
import io.fenteno.views.presentation.PLYThemeMode

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONArray

import timber.log.Timber

/**
 * Singleton that drives the Fenteno SDK. Configuration waits for the device id, starting
 * follows connectivity, and results go out through the flows below.
 */
@Singleton
class FentenoManager(
    context: Context,
    networkConnectivityManager: NetworkConnectivityManager,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val scope: CoroutineScope,
    private val preferences: SharedPreferences,
    private val globalAdsRepository: GlobalAdsRepository,
    private val remoteConfigService: RemoteConfigService,
    private val notificationService: NotificationService,
    private val analytics: CyreZaAnalytics,
    private val consentManager: SourcePointConsentManager,
) {
    /**
     * SharedPreferences keys and user-id prefixes. The restored flag's key is read only by
     * isAlreadyRestored and written only by the restore callbacks.
     */
    companion object {
        /**
         * Holds epoch seconds from currentTimeSeconds(), written only after a successful
         * subscription fetch.
         */
        private const val LAST_SUCCESSFUL_CHECK = "last_successful_check"
        private const val FENTENO_ALREADY_RESTORED = "fenteno_already_restored_4"
        private const val CURRENT_FENTENO_PLANS = "current_fenteno_plans"
        private const val FENTENO_PLACEMENT_TRIGGERS = "fenteno_placement_triggers"
        /**
         * Prefix for user ids built from a non-blank external device id; see getFentenoUserId.
         */
        private const val EXTERNAL_DEVICE_ID = "EXTERNAL_DEVICE_"
        private const val ANONYMOUS_FENTENO_USER_ID = "ANONYMOUS_"
    }

    /**
     * Holds the last view built by showPaywall. hidePaywall does not reset it, so it keeps the old
     * view after the paywall closes.
     */
    val presentationViewFlow = MutableStateFlow<PLYPresentationView?>(null)
    /**
     * Becomes true on the SDK's PresentationViewed event. It becomes false on PresentationClosed
     * or through hidePaywall.
     */
    val presentationViewedFlow = MutableStateFlow(false)
    /**
     * Has no replay, so a close signal sent while nothing collects is not delivered later.
     */
    val paywallClosedFlow = MutableSharedFlow<Unit>()
    /**
     * As a StateFlow it drops repeated equal values. Another true while already true does not
     * re-run the collector in configureSdk. Going offline (false) and then ready again does re-run
     * it.
     */
    val sdkReadyFlow = MutableStateFlow(false)
    val premiumResponseFlow = MutableSharedFlow<PremiumResponse>()
    /**
     * Replaced by the paywall result callback in showPaywall. Nothing here sets action, so it
     * keeps its default.
     */
    var reportedState = FentenoReportedState()
    private val inAppPurchasingFlow = MutableStateFlow(false)
    /**
     * Returns the same mutable instance, not a read-only view.
     */
    val inAppPurchasingFlowState: MutableStateFlow<Boolean> get() = inAppPurchasingFlow
    val subscriptionStatusFlow = MutableSharedFlow<List<SubscriptionStatus>>()

    /**
     * Defaults to 0, so before any successful check the OnResume throttle never skips.
     */
    private fun readLastSuccessfulCheck(): Long = preferences.getLong(LAST_SUCCESSFUL_CHECK, 0L)

    private fun saveLastSuccessfulCheck() {
        preferences.edit {
            putLong(LAST_SUCCESSFUL_CHECK, currentTimeSeconds())
        }
    }

    /**
     * Defaults describe the state before any paywall result has been recorded.
     */
    data class FentenoReportedState(
        val action: String = "FENTENO_DONE",
        val status: String = "UNKNOWN",
        val plan: String = "",
    )

    /**
     * Nothing is built or started until the device id callback fires. Every later step starts from
     * configureSdk.
     */
    init {
        externalDeviceIdManager.fetchDeviceId { deviceId ->
            configureSdk(context, networkConnectivityManager, deviceId)
        }
    }

    /**
     * Only NoProductsToRestore sets the restored flag. Other errors leave it false, so the next
     * ready transition tries the restore again. A subscription check follows in every case.
     */
    private fun onRestoreError(exception: PLYError?) {
        // mark as restored when there is no plan to restore
        if (exception is PLYError.NoProductsToRestore) {
            preferences.edit { putBoolean(FENTENO_ALREADY_RESTORED, true) }
        }

        "Restore ERROR - [$exception]".log()
        checkSubscriptions(CheckSubscriptionsReason.OnRestore)
    }

    /**
     * Marks the restore as done so later ready transitions skip straight to an AppStart check.
     */
    private fun onRestoreSuccess(plan: PLYPlan?) {
        "Restore SUCCESS - [$plan]".log()
        preferences.edit { putBoolean(FENTENO_ALREADY_RESTORED, true) }
        analytics.logFentenoEvent("restore_triggered")
        checkSubscriptions(CheckSubscriptionsReason.OnRestore)
    }

    /**
     * Saves all given subscriptions, active or not, as one Gson JSON string. getCurrentPlansJson
     * reads it back.
     */
    private fun saveCurrentPlans(plans: List<PLYSubscription>) {
        val gson = Gson()
        val plansCopy = plans.map { subs -> subs.copy() }
        val serializedPlans = gson.toJson(plansCopy)
        preferences.edit { putString(CURRENT_FENTENO_PLANS, serializedPlans) }
    }

    /**
     * Runs on every online transition, so the event listener and UI handler below are replaced
     * with fresh objects each time. The start result arrives later through onStartResult.
     */
    private fun startFenteno() {
        Fenteno.start(::onStartResult)
        // 1) EventListener for presentation events
        Fenteno.eventListener =
            object : EventListener {
                override fun onEvent(event: PLYEvent) {
                    "onEvent($event)".log()
                    scope.launch {
                        // inAppPurchasingFlow turns true when a purchase begins. Cancellation,
                        // receipt validation or failure, or purchase failure turns it false.
                        when (event) {
                            is PLYEvent.PresentationViewed -> presentationViewedFlow.emit(true)
                            is PLYEvent.PresentationClosed -> {
                                presentationViewedFlow.emit(false)
                                consentManager.onPaywallClosed()
                            }
                            is PLYEvent.InAppPurchasing -> inAppPurchasingFlow.emit(true)
                            is PLYEvent.PurchaseCancelled,
                            is PLYEvent.ReceiptValidated,
                            is PLYEvent.ReceiptFailed,
                            is PLYEvent.InAppPurchaseFailed,
                            -> inAppPurchasingFlow.emit(false)
                            else -> Unit
                        }
                    }
                }
            }

        // 2) UIHandler for alerts
        Fenteno.uiHandler = (object : PLYUIHandler {
            override fun onAlert(
                alert: PLYAlertMessage,
                fentenoView: View,
                activity: Activity?,
                proceed: () -> Unit,
            ) {
                // The three success alerts report Success and close the paywall. Every other alert
                // only reports Error.
                when (alert) {
                    is PLYAlertMessage.InAppRestorationSuccess,
                    is PLYAlertMessage.InAppSuccess,
                    is PLYAlertMessage.InAppSuccessUnauthentified,
                    -> {
                        // Inside one coroutine, Success is emitted before hidePaywall launches its
                        // own close emissions.
                        scope.launch {
                            premiumResponseFlow.emit(PremiumResponse.Success)
                            hidePaywall()
                        }
                    }
                    else -> {
                        scope.launch {
                            premiumResponseFlow.emit(PremiumResponse.Error)
                        }
                    }
                }
            }
        })
    }

    /**
     * A not-ready result is only logged. sdkReadyFlow keeps its value, and only a later start or
     * an offline switch changes it.
     */
    private fun onStartResult(isReady: Boolean, error: PLYError?) {
        "start($isReady-||-$error)".log()

        if (isReady) {
            scope.launch {
                sdkReadyFlow.emit(true)
            }
        }
    }

    private fun configureSdk(
        context: Context,
        networkConnectivityManager: NetworkConnectivityManager,
        externalDeviceId: String,
    ) {
        "Setup with EXTERNAL_DEVICE_ID: $externalDeviceId and Fenteno-ID: ${getFentenoUserId()}".log()
        // The user id is fixed when the SDK is built. A device id that changes later does not
        // reach the SDK through this code.
        Fenteno.Builder(context)
            .apiKey("YOUR_FENTENO_API_KEY")
            .logLevel(LogLevel.DEBUG)
            .userId(getFentenoUserId())
            .runningMode(PLYRunningMode.Full)
            .stores(listOf(GoogleStore()))
            .build()

        // When the connection goes offline, sdkReadyFlow goes false. The next successful start
        // then counts as a new ready transition.
        scope.launch {
            if (networkConnectivityManager.connectionState().value) {
                startFenteno()
            }
            networkConnectivityManager.connectionState().collect { isOnline ->
                if (isOnline) {
                    startFenteno()
                } else {
                    sdkReadyFlow.emit(false)
                }
            }
        }

        // On each ready transition, restorePurchases either starts a restore (its callbacks then
        // check with OnRestore) or returns false, and an AppStart check follows.
        scope.launch {
            sdkReadyFlow.collect { isReady ->
                if (isReady) {
                    "*ID: ${getFentenoUserId()}".log()
                    if (!restorePurchases()) {
                        checkSubscriptions(CheckSubscriptionsReason.AppStart)
                    }
                }
            }
        }

        scope.launch {
            // collectLatest mirrors the stored UI mode into the SDK theme, one-to-one across the
            // three modes.
            preferences.observeDarkMode().collectLatest { uiMode ->
                when (uiMode) {
                    AppUiMode.LIGHT -> Fenteno.setThemeMode(PLYThemeMode.LIGHT)
                    AppUiMode.DARK -> Fenteno.setThemeMode(PLYThemeMode.DARK)
                    AppUiMode.SYSTEM -> Fenteno.setThemeMode(PLYThemeMode.SYSTEM)
                }
            }
        }
    }

    /**
     * A device id "abc" gives "EXTERNAL_DEVICE_abc". A blank id falls back to "ANONYMOUS_" plus
     * the id that Utils.getOrCreateUserId returns from preferences.
     */
    fun getFentenoUserId(): String {
        return if (externalDeviceIdManager.deviceId.isNotBlank()) {
            "$EXTERNAL_DEVICE_ID${externalDeviceIdManager.deviceId}"
        } else {
            "$ANONYMOUS_FENTENO_USER_ID${Utils.getOrCreateUserId(preferences)}"
        }
    }

    /**
     * Returns true only when a restore was started. The caller then skips its own check because
     * the restore callbacks run one.
     */
    private fun restorePurchases(): Boolean {
        if (isAlreadyRestored()) {
            // Schon in einer früheren App-Session wiederhergestellt
            return false
        }

        Fenteno.restoreAllProducts(
            onSuccess = { plan -> onRestoreSuccess(plan) },
            onError = { exception -> onRestoreError(exception) },
        )
        return true
    }

    /**
     * Logs the count and statuses, then treats auto-renewing, auto-renewing-canceled and
     * grace-period subscriptions as active.
     */
    private fun onSubscriptionsRetrieved(subscriptions: List<PLYSubscriptionData>) {
        val count = subscriptions.size
        val entitlements = subscriptions.map { it.data.subscriptionStatus }
        Timber.d("SUCCESS - retreived $count subscriptions $entitlements")

        val subscriptionData: List<PLYSubscription> = subscriptions.map { it.data }
        val activeSubscriptions = subscriptionData.filter { keyItem ->
            keyItem.subscriptionStatus == PLYSubscriptionStatus.AUTO_RENEWING ||
                keyItem.subscriptionStatus == PLYSubscriptionStatus.AUTO_RENEWING_CANCELED ||
                keyItem.subscriptionStatus == PLYSubscriptionStatus.IN_GRACE_PERIOD
        }

        Timber.d("SUCCESS $activeSubscriptions")
        // A renewal date of 1_700_000_000_000 ms becomes premiumUntil 1_700_000_000 s. Missing
        // token, sku or date become "" or 0.
        if (activeSubscriptions.isNotEmpty()) {
            // Handle active subscription data
            scope.launch {
                subscriptionStatusFlow.emit(
                    activeSubscriptions.map {
                        SubscriptionStatus(
                            isSubscribed = true,
                            purchaseToken = it.purchaseToken ?: "",
                            sku = it.plan?.store_product_id ?: "",
                            premiumUntil = (it.renewalDate?.time?.div(1000L)) ?: 0L,
                        )
                    },
                )
            }
        } else {
            // Handle case when user has no active subscription
            scope.launch {
                // Subscribers always get a non-empty list. The no-subscription case is a single
                // entry with isSubscribed false.
                subscriptionStatusFlow.emit(
                    listOf(SubscriptionStatus(isSubscribed = false)),
                )
            }
        }

        // The cache and timestamp are updated on every successful fetch, even when nothing is
        // active.
        saveCurrentPlans(subscriptionData)
        saveLastSuccessfulCheck()
    }

    /**
     * Errors are only logged. No timestamp is saved, so the next OnResume check is not throttled.
     */
    private fun onSubscriptionsError(error: Throwable) {
        Timber.d("ERROR - retrieval $error")
    }

    /**
     * Only OnResume changes behaviour in checkSubscriptions. The other reasons only appear in the
     * log line.
     */
    sealed class CheckSubscriptionsReason {
        object AppStart : CheckSubscriptionsReason()
        object CupAppPurchaseClicked : CheckSubscriptionsReason()
        object OnRestore : CheckSubscriptionsReason()
        object OnResume : CheckSubscriptionsReason()
        object Paywall : CheckSubscriptionsReason()
    }

    /**
     * Returns at once while the SDK is not ready. OnResume is throttled by remote config: with
     * last 10_000, throttle 3600 and now 12_000, 2000 < 3600 skips, while now 13_700 gives 3700
     * and fetches.
     */
    fun checkSubscriptions(reason: CheckSubscriptionsReason) {
        "checkSubscriptions($reason)".log()
        if (!sdkReadyFlow.value) return

        if (reason is CheckSubscriptionsReason.OnResume) {
            val now = currentTimeSeconds()
            val lastCheck = readLastSuccessfulCheck()
            val throttleSeconds = remoteConfigService.getLong("fenteno_subscription_refresh_time", 3600L)

            if (now - lastCheck < throttleSeconds) {
                return // too soon → skip
            }
        }

        Fenteno.userSubscriptions(
            onSuccess = { subscriptions ->
                onSubscriptionsRetrieved(subscriptions)
            },
            onError = { error ->
                onSubscriptionsError(error)
            },
        )
    }

    fun getSubscriptionsFragment(): PLYPurchaseFragment? = Fenteno.subscriptionsFragment()

    /**
     * Set by onRestoreSuccess or by a NoProductsToRestore error, and never cleared in this class.
     */
    fun isAlreadyRestored(): Boolean {
        val isRestored = preferences.getBoolean(FENTENO_ALREADY_RESTORED, false)
        return isRestored
    }

    /**
     * Show Fenteno paywall if the trigger is configured in RemoteConfig.
     * @return true if paywall was shown, false otherwise
     */
    // fenteno_placement_triggers: ["default","onboarding"]
    fun showPaywall(context: Context, trigger: String): Boolean {
        // Returns false while the SDK is not ready, before remote config is read.
        if (!sdkReadyFlow.value) {
            return false
        }
        // The JSON array literal is passed as the fallback argument to getString.
        val triggers =
            remoteConfigService.getString(FENTENO_PLACEMENT_TRIGGERS, """["default","onboarding"]""")
        "$trigger : $triggers".log()
        if (triggers.isEmpty()) {
            return false
        }
        // Each element is compared by toString() against the trigger, so "onboarding" matches
        // ["default","onboarding"]. Text that is not a JSON array throws, is recorded to
        // Crashlytics, and counts as not allowed.
        val allowed = try {
            val arr = JSONArray(triggers)
            (0 until arr.length()).any {
                "trigger : ${arr.get(it)}".log()
                arr.get(it).toString() == trigger
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
        if (!allowed) return false

        // Set before the view is built, from the stored favourite team of the current environment
        // profile.
        Fenteno.setUserAttribute(
            "favorite_team_id",
            Utils.getFavoriteTeamId(preferences, environmentProfilesRepository.getProfileName()),
        )

        // Closing runs hidePaywall. A result re-checks subscriptions with the Paywall reason and
        // records the result and plan vendorId in reportedState.
        val view = Fenteno.presentationView(
            context,
            trigger,
            PLYPresentationProperties(
                onClose = {
                    hidePaywall()
                },
            ),
            { result, plan ->
                checkSubscriptions(CheckSubscriptionsReason.Paywall)

                reportedState = FentenoReportedState(
                    status = result.resultToString(),
                    plan = plan?.vendorId ?: "",
                )
            },
        )
        // The view is published asynchronously, so true can be returned before collectors receive
        // it.
        scope.launch {
            presentationViewFlow.emit(view)
        }
        return true
    }

    /**
     * Returns "[]" when no plans are cached. It returns null only if reading the preference
     * throws, for example when the key holds a value that is not a String.
     */
    fun getCurrentPlansJson(): String? {
        return try {
            preferences.getString(CURRENT_FENTENO_PLANS, "[]") ?: "[]"
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Emits only on presentationViewedFlow and paywallClosedFlow. presentationViewFlow keeps the
     * last view.
     */
    fun hidePaywall() {
        scope.launch {
            presentationViewedFlow.emit(false)
            paywallClosedFlow.emit(Unit)
        }
    }

    private fun String.log() = Timber.tag("Fenteno").d(this)

    /**
     * Any result other than the three named ones becomes "UNKNOWN".
     */
    fun PLYProductViewResult.resultToString(): String {
        return when (this) {
            PLYProductViewResult.PURCHASED -> "PURCHASED"
            PLYProductViewResult.CANCELLED -> "CANCELLED"
            PLYProductViewResult.RESTORED -> "RESTORED"
            else -> "UNKNOWN"
        }
    }
}
