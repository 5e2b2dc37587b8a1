/*
 * Keeps two entitlement tiers, premium and pure, as flags in SharedPreferences and mirrors them
 * into StateFlows. A collector started during construction combines two purchase-status flows with
 * two shared end-time preferences and merges the statuses by purchase token. For each tier it then
 * does one of three things: stores the token, end time and product id and activates the tier, or
 * falls back to the shared end time, or deactivates the tier. Transitions trigger a settings sync
 * with an analytics reason, and stored purchases trigger an encrypted broadcast to another
 * package. Force flags override the stored flags, and fentenoReady gates the waiting helper.
 */
package com.belderex.core.premium

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.belderex.core.NotificationService
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.observePreferenceLong
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.util.encryptMessage
import com.belderex.core.util.extensions.currentTimeSeconds
import com.belderex.core.util.generateIv
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@Singleton
class PremiumManager(
    private val preferences: SharedPreferences,
    private val fentenoManager: FentenoManager,
    private val gpBilling: GPBilling,
    private val scope: CoroutineScope,
    private val notificationService: NotificationService,
    private val environmentRepository: EnvironmentProfilesRepository,

    private val remoteConfigHelper: RemoteConfigHelper,
    private val context: Context,
    private val uiManager: UIManager,
) {

    /**
     * Seeded from preferences when the object is built, so observers get the last stored state
     * before any status arrives.
     */
    private val _premiumStateFlow = MutableStateFlow(isSubscriptionActive())
    val premiumStateFlow: StateFlow<Boolean> = _premiumStateFlow.asStateFlow()

    private val _pureStateFlow = MutableStateFlow(isPureActive())
    val pureStateFlow: StateFlow<Boolean> = _pureStateFlow.asStateFlow()

    /**
     * Starts at -1 and is collected eagerly from construction. In combine it only triggers a new
     * pass; the collector re-reads the value through getSharedPremiumUntil.
     */
    private val sharedPremiumUntil: StateFlow<Long> = preferences
        .observePreferenceLong("shared_premium_time_left_key")
        .stateIn(scope, SharingStarted.Eagerly, -1)

    private val sharedPureUntil: StateFlow<Long> = preferences
        .observePreferenceLong("shared_pure_time_left_key")
        .stateIn(scope, SharingStarted.Eagerly, -1)

    /**
     * Set from the matched merged status. It stays empty until a match arrives and is not cleared
     * on deactivation.
     */
    var premiumSku = ""
    var pureSku = ""

    /**
     * Holds the running wait coroutine, so calls to waitUntilSubscriptionsAreFetchedOrReturn while
     * it is active are ignored.
     */
    private var waitJob: Job? = null
    init {
        Timber.d("[INIT]")
        observeSubscriptionsChanges()
    }


    /**
     * Holds -1 until setPremiumNewsIdToOpen emits an id.
     */
    private val _newsIdToOpenFlow = MutableStateFlow(-1)
    val newsIdToOpenFlow: StateFlow<Int> = _newsIdToOpenFlow.asStateFlow()

    /**
     * Reads the old state before writing, so the subscription_bought sync runs only on a
     * false-to-true change. Each collect pass calls this again, but later passes only re-emit the
     * state. With force premium on, isSubscriptionActive is already true, so no sync is sent.
     */
    private suspend fun activatePremium() {
        Timber.d("PREMIUM ACTIVATED!!")
        val shouldSendNotification = !isSubscriptionActive()

        setActivePremium(true)
        _premiumStateFlow.emit(isSubscriptionActive())

        if (!shouldSendNotification) return

        notificationService.syncSettings(
            analyticsSettingType = "subscription",
            analyticsReason = "subscription_bought",
            appOrigin = null,
            profileName = environmentRepository.profileName
        )
    }

    /**
     * Not suspending, so the emit and the subscription_pure_bought sync run in a launched
     * coroutine. The before-state is captured synchronously, ahead of setActivePure.
     */
    private fun activatePure() {
        Timber.d("PURE ACTIVATED!!")
        val shouldSendNotification = !isPureActive()
        setActivePure(true)
        scope.launch {
            _pureStateFlow.emit(isPureActive())

            if (!shouldSendNotification) return@launch

            notificationService.syncSettings(
                analyticsSettingType = "subscription",
                analyticsReason = "subscription_pure_bought",
                appOrigin = null,
            profileName = environmentRepository.profileName
            )
        }
    }

    /**
     * Syncs subscription_canceled only when premium was active before this call, so repeated
     * deactivations stay quiet.
     */
    private suspend fun deactivatePremium() {
        Timber.d("PREMIUM DE-ACTIVATED!!")
        val shouldSendNotification = isSubscriptionActive()
        setActivePremium(false)
        _premiumStateFlow.emit(isSubscriptionActive())

        if (!shouldSendNotification) return

        notificationService.syncSettings(
            analyticsSettingType = "subscription",
            analyticsReason = "subscription_canceled",
            appOrigin = null,
            profileName = environmentRepository.profileName
        )
    }

    /**
     * Same transition rule as deactivatePure's premium counterpart, but the emit and the sync are
     * launched on scope.
     */
    private fun deactivatePure() {
        Timber.d("PURE DE-ACTIVATED!!")
        val shouldSendNotification = isPureActive()
        setActivePure(false)
        scope.launch {
            _pureStateFlow.emit(isPureActive())
            if (!shouldSendNotification) return@launch

            notificationService.syncSettings(
                analyticsSettingType = "subscription",
                analyticsReason = "subscription_pure_canceled",
                appOrigin = null,
            profileName = environmentRepository.profileName
            )
        }
    }

    /**
     * Reads the preference directly rather than sharedPremiumUntil, so the collector sees the
     * latest committed value. Returns -1 if the key was never written.
     */
    private fun getSharedPremiumUntil(): Long {
        return preferences.getLong("shared_premium_time_left_key", -1)
    }

    private fun getSharedPureUntil(): Long {
        return preferences.getLong("shared_pure_time_left_key", -1)
    }

    /**
     * combine emits only after all four flows have produced a value. Each later emission from any
     * of them reruns the whole merge and decision.
     */
    private fun observeSubscriptionsChanges() {
        scope.launch {
            combine(
                gpBilling.subscriptionFlow,
                fentenoManager.subscriptionStatusFlow,
                sharedPremiumUntil,
                sharedPureUntil,
            ) { gpBillingSubscriptions, fentenoSubscriptions, _, _ ->
                Timber.d("gpBilling: $gpBillingSubscriptions \nfenteno: $fentenoSubscriptions")
                // Merge the statuses of both sources into one entry per purchase token
                val allSubscriptions = fentenoSubscriptions + gpBillingSubscriptions
                // For example, if one source reports token A with isSubscribed=false and sku
                // "x_premium", and the other reports A with isSubscribed=true and a blank sku, the
                // merged entry is A, subscribed, "x_premium". premiumUntil is the first positive
                // value in the group, or 0.
                allSubscriptions.groupBy {
                    it.purchaseToken
                }.map {
                    SubscriptionStatus(
                        isSubscribed = it.value.any {
                            it.isSubscribed
                        },
                        purchaseToken = it.key,
                        sku = it.value.firstOrNull { it.sku.isNotBlank() }?.sku.orEmpty(),
                        premiumUntil = it.value.firstOrNull { it.premiumUntil > 0 }?.premiumUntil ?: 0
                    )
                }
            }.collect {
                Timber.d("statuses: $it")
                Timber.d("getSharedPremiumUntil: ${getSharedPremiumUntil()}")
                Timber.d("getSharedPureUntil: ${getSharedPureUntil()}")

                // True when either shared end time is later than now. For example, premium at -1
                // and pure at now+100 gives true.
                val sharedPremiumStillActive = !(getSharedPremiumUntil() <= currentTimeSeconds() && getSharedPureUntil() <= currentTimeSeconds())
                // An empty status list counts as nothing subscribed, so both tiers are turned off
                // unless a shared end time is still in the future.
                if (!it.any { status -> status.isSubscribed } && !sharedPremiumStillActive) {
                    deactivatePremium()
                    deactivatePure()
                    fentenoReady = true
                    return@collect
                }

                // Matching is by sku substring only, and the last match in group order wins. One
                // status can match both tiers if its sku contains both words.
                val premiumStatus = it.lastOrNull { status -> status.sku.contains("premium") || status.sku.contains("adfree") }
                val pureStatus = it.lastOrNull { status -> status.sku.contains("pure") }

                premiumStatus?.let { status ->
                    premiumSku = status.sku
                    // The store helpers skip blank strings and non-positive times. An empty sku or
                    // a premiumUntil of 0 therefore keeps the previously stored value.
                    storePremiumPurchaseToken(status.purchaseToken)
                    storePremiumTimeLeft(status.premiumUntil)
                    storePremiumProductId(status.sku)
                    activatePremium()
                    sendSubscriptionChangeBroadcast()
                } ?: run {
                    // With no local premium status, a shared end time still in the future is
                    // copied into the local end time and keeps premium active.
                    if (getSharedPremiumUntil() > currentTimeSeconds()) {
                        storePremiumTimeLeft(getSharedPremiumUntil())
                        activatePremium()
                    }
                    else {
                        deactivatePremium()
                    }
                }

                pureStatus?.let { status ->
                    pureSku = status.sku
                    storePurePurchaseToken(status.purchaseToken)
                    storePureTimeLeft(status.premiumUntil)
                    storePureProductId(status.sku)

                    activatePure()
                    sendSubscriptionChangeBroadcast()
                } ?: run {
                    if (getSharedPureUntil() > currentTimeSeconds()) {
                        storePureTimeLeft(getSharedPureUntil())
                        activatePure()
                    }
                    else deactivatePure()
                }

                // Marks that at least one pass has finished, which releases the first loop in
                // waitUntilSubscriptionsAreFetchedOrReturn.
                fentenoReady = true
            }
        }
    }

    private fun setActivePremium(active: Boolean) {
        // commit is synchronous, so the isSubscriptionActive read that follows in activatePremium
        // and deactivatePremium sees the new value.
        preferences.edit().putBoolean(KEY_SUBSCRITPION, active).commit()
        scope.launch {
            _premiumStateFlow.emit(isSubscriptionActive())
        }
    }

    private fun setActivePure(active: Boolean) {
        preferences.edit().putBoolean(KEY_PURE_SUBSCRITPION, active).commit()
        scope.launch {
            _pureStateFlow.emit(isPureActive())
        }
    }


    /**
     * Set to true after the first completed pass and never reset.
     */
    private var fentenoReady = false


    private fun storePremiumProductId(productId: String) {
        if (productId.isBlank()) return
        preferences.edit().putString(KEY_PREMIUM_PRODUCT_ID, productId).apply()
    }

    /**
     * Expects seconds, compared against currentTimeSeconds. Values of 0 or less are ignored.
     */
    private fun storePremiumTimeLeft(timestamp: Long) {
        if (timestamp <= 0) return
        preferences.edit().putLong(KEY_PREMIUM_TIME_LEFT, timestamp).apply()
    }

    private fun storePremiumPurchaseToken(purchaseToken: String) {
        if (purchaseToken.isBlank()) return
        preferences.edit().putString(KEY_PREMIUM_PURCHASE_TOKEN, purchaseToken).apply()
    }

    fun getPremiumProductId(): String {
        return preferences.getString(KEY_PREMIUM_PRODUCT_ID, "").orEmpty()
    }

    fun getPremiumPurchaseToken(): String {
        return preferences.getString(KEY_PREMIUM_PURCHASE_TOKEN, "").orEmpty()
    }

    /**
     * Returns 0 when nothing was stored, and isAdFreePermanent treats that as a permanent
     * purchase.
     */
    fun getPremiumUntil(): Long {
        return preferences.getLong(KEY_PREMIUM_TIME_LEFT, 0L)
    }

    /**
     * Reads preferences on every access instead of premiumStateFlow, so it also reflects the force
     * flags immediately.
     */
    val isPremium: Boolean
        get() {
            return isSubscriptionActive()
        }

    /** For the page-impression log; this version keeps no record of new follows, so there are none. */
    fun hasNewFollows(): Boolean = false

    private fun storePureProductId(productId: String) {
        if (productId.isBlank()) return
        preferences.edit().putString(KEY_PURE_PRODUCT_ID, productId).apply()
    }

    private fun storePureTimeLeft(timestamp: Long) {
        if (timestamp <= 0) return
        preferences.edit().putLong(KEY_PURE_TIME_LEFT, timestamp).apply()
    }

    private fun storePurePurchaseToken(purchaseToken: String) {
        if (purchaseToken.isBlank()) return
        preferences.edit().putString(KEY_PURE_PURCHASE_TOKEN, purchaseToken).apply()
    }

    fun getPureProductId(): String {
        return preferences.getString(KEY_PURE_PRODUCT_ID, "").orEmpty()
    }

    fun getPurePurchaseToken(): String {
        return preferences.getString(KEY_PURE_PURCHASE_TOKEN, "").orEmpty()
    }

    fun getPureUntil(): Long {
        return preferences.getLong(KEY_PURE_TIME_LEFT, 0L)
    }

    /**
     * A purchase without a stored end (a one-time purchase) counts as permanent.
     */
    fun isAdFreePermanent(): Boolean = isSubscriptionActive() && getPremiumUntil() <= 0L

    /**
     * Same rule as isAdFreePermanent, applied to the pure tier's stored end time.
     */
    fun isPurePermanent(): Boolean = isPureActive() && getPureUntil() <= 0L

    /**
     * Force premium wins over the stored flag, so deactivation cannot make this return false while
     * forcing is on.
     */
    fun isSubscriptionActive(): Boolean {
        if (isForcePremium) return true
        return preferences.getBoolean(KEY_SUBSCRITPION, false)
    }

    fun isPureActive(): Boolean {
        if (isForcePure) return true
        return preferences.getBoolean(KEY_PURE_SUBSCRITPION, false)
    }


    /**
     * Sends an explicit broadcast, limited by setPackage, only when the companion package is
     * installed. Otherwise nothing is sent.
     */
    fun requestSubscriptions() {
        val intent = Intent().apply {
            action = "cyreza.shared.get_subscriptions"
            putExtra("get_subscriptions", true)
        }

        if (Utils.isAppInstalled(context, "eu.cyreza.cyreza_wm")) {
            Timber.d("sendBroadcastGetSubscriptions to CUP")
            intent.setPackage("eu.cyreza.cyreza_wm")
            context.sendBroadcast(intent)
        }

        Utils.isAppInstalled(
            context,
            "com.belderex"
        )
    }

    /**
     * Runs in a coroutine because getCryptoKeyAndWait is awaited. Both end times travel as decimal
     * seconds strings, for example "0" for a purchase with no stored end.
     */
    fun sendSubscriptionChangeBroadcast() {

        scope.launch {
            val intent = Intent().apply {
                action = "cyreza.shared.subscription"
            }

            // One IV is used for both extras and is sent unencrypted under iv_key, so the receiver
            // can decrypt both values with it.
            val iv = generateIv()
            intent.putExtra(
                "shared_pure_time_left_key",
                encryptMessage(
                    getPureUntil().toString(),
                    iv,
                    remoteConfigHelper.getCryptoKeyAndWait()
                )
            )
            intent.putExtra("iv_key", iv)

            // Nothing is sent without the companion package; the pure value encrypted above is
            // then discarded.
            if (!Utils.isAppInstalled(context, "eu.cyreza.cyreza_wm")) {
                Utils.isAppInstalled(context, "com.belderex")
                return@launch
            }

            intent.putExtra(
                "shared_premium_time_left_key",
                encryptMessage(
                    getPremiumUntil().toString(),
                    iv,
                    remoteConfigHelper.getCryptoKeyAndWait()
                )
            )

            Timber.d("sendBroadcastSubscriptionChange to CUP: premiumUntil: ${getPremiumUntil()}, isValid: ${getPremiumUntil() > currentTimeSeconds()}")
            Timber.d("sendBroadcastSubscriptionChange to CUP: pureUntil: ${getPureUntil()}, isValid: ${getPureUntil() > currentTimeSeconds()}")
            // setPackage makes the intent explicit, so only that package receives it.
            intent.setPackage("eu.cyreza.cyreza_wm")
            context.sendBroadcast(intent)

            Utils.isAppInstalled(context, "com.belderex")
        }
    }

    /**
     * When KEY_FORCE_PREMIUM was never written, the value stored under KEY_DEFAULT_FORCE_PREMIUM
     * decides.
     */
    val isForcePremium: Boolean
        get() {
            return preferences.getBoolean(KEY_FORCE_PREMIUM, isDefaultForcePremium)
        }

    val isDefaultForcePremium: Boolean
        get() {
            return preferences.getBoolean(KEY_DEFAULT_FORCE_PREMIUM, false)
        }

    val isForcePure: Boolean
        get() {
            return preferences.getBoolean(KEY_FORCE_PURE, false)
        }

    /**
     * Writes the default key, so it takes effect only while KEY_FORCE_PREMIUM is absent. A null
     * argument is stored as false.
     */
    fun setForcePremium(forcePremium: Boolean?) {
        preferences.edit().putBoolean(KEY_DEFAULT_FORCE_PREMIUM, forcePremium ?: false).commit()
        scope.launch {
            _premiumStateFlow.emit(isSubscriptionActive())
        }
    }

    fun setForcePure(forcePure: Boolean) {
        preferences.edit().putBoolean(KEY_FORCE_PURE, forcePure).commit()
        scope.launch {
            _pureStateFlow.emit(isPureActive())
        }
    }

    fun setPremiumNewsIdToOpen(newsId: Int) {
        scope.launch {
            _newsIdToOpenFlow.emit(newsId)
        }
    }

    /**
     * Checks the current flow value, not preferences. If the content is premium and the user is
     * not, navigation is launched and doAfterShowingPaywall runs right away, possibly before the
     * navigation completes. In every other case only actionToPerform runs.
     */
    fun showPaywallOrPerformAction(
        isContentPremium: Boolean,
        paywallTrigger: String,
        doAfterShowingPaywall: () -> Unit,
        actionToPerform: () -> Unit
    ) {
        if (isContentPremium && !premiumStateFlow.value) {
            scope.launch {
                uiManager.navigate("premium/fenteno?trigger=$paywallTrigger")
            }
            doAfterShowingPaywall()
        } else {
            actionToPerform()
        }
    }

    fun waitUntilSubscriptionsAreFetchedOrReturn(
        doWork: () -> Unit
    ){

        if (waitJob?.isActive == true) return
        waitJob = scope.launch {
            // The timeout throws a cancellation, which ends the coroutine, so doWork is skipped if
            // waiting exceeds 10000 ms. Both loops share that budget: readiness is checked at
            // about 0, 2, 4, 6 and 8 seconds.
            withTimeout(10000) {
                while (!fentenoReady) {
                    Timber.d("_areSubscriptionsReady}")
                    delay(2000)
                }
                // Without the companion package there is no shared value to wait for, so doWork
                // runs as soon as a pass has completed.
                if (!Utils.isAppInstalled(context, "eu.cyreza.cyreza_wm"))
                    return@withTimeout

                // -1 means the shared pure key was never written. A new request is sent after each
                // 2-second delay until a reply writes it.
                while (getSharedPureUntil() == -1L) {
                    Timber.d("Waiting for shared pure until: ${getSharedPureUntil()}")
                    delay(2000)
                    requestSubscriptions()
                }
            }
            Timber.d("Waiting Done: getSharedPureUntil: ${getSharedPureUntil()}: getSharedPremiumUntil: ${getSharedPremiumUntil()}")
            doWork.invoke()
        }
    }

    /**
     * Preference keys. Premium and pure each have their own product id, token and end-time keys,
     * plus flag and force keys.
     */
    companion object {
        private const val KEY_SUBSCRITPION = "subactive"
        private const val KEY_PURE_SUBSCRITPION = "pure_subscription"
        private const val KEY_FORCE_PREMIUM = "force_premium_key"
        private const val KEY_FORCE_PURE = "force_pure_key"
        private const val KEY_DEFAULT_FORCE_PREMIUM = "default_force_premium_key"

        private const val KEY_PREMIUM_PRODUCT_ID = "premium_product_id_key"
        private const val KEY_PREMIUM_PURCHASE_TOKEN = "purchase_token_pref_key"
        private const val KEY_PREMIUM_TIME_LEFT = "premium_time_left_key"

        private const val KEY_PURE_PRODUCT_ID = "pure_product_id_key"
        private const val KEY_PURE_PURCHASE_TOKEN = "pure_purchase_token_pref_key"
        private const val KEY_PURE_TIME_LEFT = "pure_time_left_key"
    }
}
