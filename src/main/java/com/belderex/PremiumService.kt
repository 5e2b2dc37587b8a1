/*
 * Keeps the app's premium subscription state in line with the Play Billing library, a backend
 * verification API and SharedPreferences. onInit connects the billing client, then reads
 * subscription history and sends each recognised purchase to the server; a successful response
 * writes the expiry, SKU and token to preferences and turns ads off, or turns them back on once
 * expired. New purchases reach onPurchasesUpdated and queryPurchases re-checks owned ones, both
 * through the same verifyPurchase path. When billing or the server fails, the code re-verifies the
 * stored SKU and token, or else judges premium from the stored expiry alone. It also decides when
 * to show a premium popup from remote config and usage counters, and derives a lifecycle state
 * from the last server response.
 */
package com.belderex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.ApplicationModule
import com.belderex.core.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Registered as the billing client's PurchasesUpdatedListener in onInit, so the outcome of
 * startPurchaseFlow comes back through onPurchasesUpdated.
 */
class PremiumService : ApplicationModule(),
        PurchasesUpdatedListener {

    companion object {
        private const val TAG = "PremiumService"
        /**
         * getSkus appends this SKU to the remote list on every call, so purchases of it pass
         * isValidSku even when remote config leaves it out.
         */
        const val TA_AD_FREE_LEGACY = "cyreza_adfree_3_months"

        /**
         * Holds the premium expiry in seconds, as activatePremium stores the server's millisecond
         * expiry divided by 1000; 0 means nothing was stored.
         */
        private const val PREMIUM_TIME_LEFT_KEY = "zhktmmgm"
        private const val PREMIUM_SKU_KEY = "premium_sku"
        private const val PREMIUM_PURCHASE_TOKEN_KEY = "premium_purchase_token"
        private const val PREMIUM_PURCHASE_DATE_KEY = "purchase_date_key"
        private const val PREMIUM_PURCHASE_ORDER_IDS_KEY = "purchase_order_ids"
        private const val PREMIUM_PURCHASE_PAST_SKU_KEY = "purchase_past_skus"

        /**
         * Parsed by getPopupConfig from remote config JSON; every threshold here is compared in
         * shouldShowPremiumPopUp, and a maxImpressions of 0 or below sets no cap.
         */
        data class PremiumPopupConfig(
                @SerializedName("subscription_available")
                val available: Boolean,
                @SerializedName("show_popup")
                val showPopup: Boolean,
                @SerializedName("after_app_starts")
                val afterAppStarts: Int,
                @SerializedName("after_days")
                val afterDays: Int,
                @SerializedName("later_days")
                val laterDays: Int,
                @SerializedName("later_app_starts")
                val laterAppStarts: Int,
                @SerializedName("max_impressions")
                val maxImpressions: Int
        )

        /**
         * A purchase SKU counts as valid when it equals googlePlaySku of any item or appears in
         * that item's alternativeSkus.
         */
        data class InAppPurchaseItem(
                val name: String,
                @SerializedName("google_play_sku")
                val googlePlaySku: String,
                @SerializedName("google_play_alternative_skus")
                val alternativeSkus: List<String>? = null
        )

        /**
         * processBillingSetup sends this to Crashlytics only when reason is non-blank, which
         * getPurchaseDetails sets just for DEVELOPER_ERROR and ERROR.
         */
        class PremiumError(
                val responseCode: Int,
                val reason: String = ""
        ): Throwable("purchase history error $responseCode")

        /**
         * Built from the stored SKU and token so checkServerPremiumStatus can re-verify without
         * the billing client; it has no purchase time, so verifyPurchase keeps 0 for it.
         */
        data class PastPurchase(val sku: String, val purchaseToken: String)

        /**
         * Published through isProcessingSubscription: verifyPurchase, onPurchasesUpdated and
         * queryPurchases set LOADING, and the verification and fallback paths set DONE.
         */
        enum class PremiumStatus {
            LOADING,
            DONE,
            ERROR
        }

        /**
         * Returned by getSubscriptionLifecycleState, which picks a value from the stored expiry
         * and the last server fields.
         */
        enum class SubscriptionLifecycleState {
            ACTIVE,
            CANCELLED,
            GRACE_PERIOD,
            ON_HOLD,
            PAUSED,
            EXPIRED
        }
    }

    /**
     * Holds the subscriptions started by processBillingSetup, onPurchasesUpdated and
     * logSubscription; onTerminate clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigned in onInit; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Null until onInit; until then every getter below returns its default (0, "", false or an
     * empty set) and every writer does nothing.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Taken from the latest successful server verification; a value above 0 makes
     * getSubscriptionLifecycleState report PAUSED.
     */
    var autoResumeTime: Long = 0L
        private set

    /**
     * startPurchaseFlow passes currentPurchaseToken as the old token while both fields are set, so
     * the new purchase replaces the existing subscription.
     */
    private var currentSku: String? = null
    private var currentPurchaseToken: String? = null

    /**
     * Observed form of currentSku; null whenever premium is off.
     */
    val liveCurrentSku : MutableLiveData<String> = MutableLiveData(null)

    /**
     * Both lists are appended on each history read in processBillingSetup and never cleared in
     * this class.
     */
    val pastSkus: MutableList<String> = mutableListOf()
    val pastPurchases: MutableList<PurchaseHistoryRecord> = mutableListOf()

    val isProcessingSubscription = MutableLiveData(PremiumStatus.DONE)
    /**
     * Stays -1 until a verification succeeds; -1 matches no branch of
     * getSubscriptionLifecycleState, which then returns EXPIRED.
     */
    private var paymentState = -1
    private var isAutoRenewing = false

    /**
     * Order matters: preferences and the client must exist before startConnection, whose callbacks
     * read both.
     */
    override fun onInit(application: Application): Completable {
        sharedPreferences = application.getSharedPreferences("ta4PrefFile",
                Context.MODE_PRIVATE)
        billingClient = BillingClient.newBuilder(application)
                .enablePendingPurchases()
                .setListener(this@PremiumService)
                .build()
        return startConnection()
    }

    private fun startConnection(): Completable {
        // Completes once setup finishes with any response code; only OK leads on to reading
        // purchase history.
        return Completable.create { emitter ->
            billingClient.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(responseCode: BillingResult) {
                            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Verification runs when the stored expiry has passed or the
                                // active flag is off; e.g. with expiry 0 (never stored) it runs
                                // and tags analytics with "restored". Otherwise history is still
                                // recorded but not re-verified.
                                if (getPremiumUntil() < getCurrentTime() || !isActiveSubscription()) {
                                    processBillingSetup(
                                            true,
                                            if (getPremiumUntil() == 0L) "restored" else null
                                    )
                                } else {
                                    processBillingSetup(false)
                                }
                            }
                            emitter.onComplete()
                        }

                        override fun onBillingServiceDisconnected() {
                        }
                    }
            )
        }
    }

    /**
     * Broadcasts the stored expiry and odds visibility to one named package, only while premium is
     * unexpired and that package is installed.
     */
    fun sharePremiumSettings(context: Context, showOdds: Boolean = AdLibraryService.getOddsVisible()) {
        if (getPremiumUntil() > getCurrentTime() &&
                Utils.isAppInstalled(context, "eu.cyreza.cyreza_wm") &&
                "ta" == "ta") {
            val intent = Intent()
            intent.action = "cyreza.shared.subscription"
            intent.putExtra("shared_premium_until", getPremiumUntil())
            intent.putExtra("odds_visible", showOdds)
            intent.setPackage("eu.cyreza.cyreza_wm")
            context.sendBroadcast(intent)
        }
    }

    /**
     * Records the first product of every history record in pastPurchases, pastSkus and the stored
     * SKU set, and, when verify is true and the SKU is valid, verifies it. onErrorComplete keeps
     * one failed verification from cancelling the others, so only a failed history query reaches
     * the error handler.
     */
    internal fun processBillingSetup(verify: Boolean, analyticsReason: String? = null) {
        Log.d("PremiumService", "processBillingSetup($verify)")
        compositeDisposable.add(
                getPurchaseDetails()
                        .flatMapCompletable { purchaseHistoryRecords ->
                            val purchaseCompletables = mutableListOf<Completable>()
                            purchaseHistoryRecords.forEach {
                                pastPurchases.add(it)
                                // Only the first product of each record is used, here and in every
                                // other products[0] read below.
                                pastSkus.add(it.products[0])
                                addToLocalPastSKUs(it.products[0])
                                val c = if (verify && isValidSku(it.products[0])) {
                                    verifyPurchase(it, true, analyticsReason)
                                            .onErrorComplete()
                                } else {
                                    null
                                }
                                c?.let { completable ->
                                    purchaseCompletables.add(completable)
                                }
                            }
                            // mergeArray runs all verifications at once and completes after the
                            // last one; an empty array completes at once.
                            Completable.mergeArray(*purchaseCompletables.toTypedArray())
                        }
                        .subscribe(
                                {
                                },
                                { throwable ->
                                    if (throwable is PremiumError && throwable.reason.isNotBlank()) {
                                        FirebaseCrashlytics.getInstance()
                                                .log(throwable.reason)
                                        FirebaseCrashlytics.getInstance()
                                                .recordException(throwable)
                                    }

                                    // History could not be read, so premium falls back to the
                                    // stored purchase or the stored expiry.
                                    checkServerPremiumStatus()

                                }
                        )
        )
    }

    /**
     * Turns the async history query into a Single: OK with a list succeeds; OK with a null list
     * and any other code fail with a PremiumError carrying the code, and only DEVELOPER_ERROR and
     * ERROR also carry a reason.
     */
    private fun getPurchaseDetails(): Single<List<PurchaseHistoryRecord>> {
        return Single.create {emitter ->
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) {
                billingResult,
                history ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (history != null) {
                        emitter.onSuccess(history)
                    } else {
                        emitter.onError(PremiumError(billingResult.responseCode))
                    }
                } else {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> emitter.onError(
                                PremiumError(
                                        billingResult.responseCode,
                                        "Invalid arguments provided to the API."
                                )
                        )
                        BillingClient.BillingResponseCode.ERROR -> emitter.onError(PremiumError(
                                billingResult.responseCode,
                                "Fatal error during the API action."
                        ))
                        else -> emitter.onError(PremiumError(billingResult.responseCode))
                    }
                }
            }
        }
    }

    /**
     * Accepts a Purchase, PurchaseHistoryRecord or PastPurchase; for any other type sku and token
     * stay null and it returns a completed Completable. LOADING is set as soon as this is called,
     * not on subscription.
     */
    private fun verifyPurchase(
            purchase: Any,
            logPurchase: Boolean = false,
            analyticsReason: String? = null
    ): Completable {
        isProcessingSubscription.value = PremiumStatus.LOADING
        var sku: String? = null
        var purchaseToken: String? = null
        var purchaseTime: Long = 0L
        when (purchase) {
            is Purchase -> {
                sku = purchase.products[0] as? String
                purchaseToken = purchase.purchaseToken as? String
                purchaseTime = purchase.purchaseTime
                // Only live Purchase objects have their order ID recorded.
                purchase.orderId?.let { addToLocalOrderId(it) }
            }
            is PurchaseHistoryRecord -> {
                sku = purchase.products[0] as? String
                purchaseToken = purchase.purchaseToken as? String
                purchaseTime = purchase.purchaseTime
            }
            is PastPurchase -> {
                sku = purchase.sku
                purchaseToken = purchase.purchaseToken
            }
        }

        // Nothing to verify only when both values are missing.
        if (sku == null && purchaseToken == null) {
            isProcessingSubscription.value = PremiumStatus.DONE
            return Completable.complete()
        }

        val purchaseInfo = JsonObject()
        purchaseInfo.addProperty("packagename", "com.belderex")
        purchaseInfo.addProperty("subscription_id", sku)
        purchaseInfo.addProperty("purchase_token", purchaseToken)
        purchaseInfo.addProperty("ad_id", AppModule.adjust.IDFA)

        // Runs the request on the io scheduler and delivers on the main thread, so the LiveData
        // value setters below run there. doOnError sits before retry(3), so it fires on each of up
        // to four failed attempts, each time setting DONE and applying the locally stored status;
        // after the fourth failure the error goes downstream.
        return AppModule.getApi(1)
                .verifyPurchase(purchaseInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    Log.i(
                            TAG,
                            "verifyPurchase() -> while retry -> doOnError(): error = $error"
                    )
                    isProcessingSubscription.value = PremiumStatus.DONE
                    checkLocalPremiumStatus()
                    error.printStackTrace()
                }
                .retry(3)
                .doOnSuccess { res ->
                    Log.d("PremiumService", "verifyPurchase() -> doOnSuccess($res)")
                    // Server expiry is in milliseconds and is cut to seconds to match
                    // getCurrentTime and the stored value, e.g. 90,000,000 becomes 90,000.
                    val expiryTime = res.expiryTime / 1000
                    paymentState = res.paymentState
                    isAutoRenewing = res.autoRenewing
                    autoResumeTime = res.autoResumeTime

                    // Only status 0 changes premium state; for other values the fields above are
                    // still updated but nothing else happens.
                    if (res.status == 0) {
                        isProcessingSubscription.value = PremiumStatus.DONE

                        // An expiry in the past deactivates. Otherwise it activates only if not
                        // more than 120 s before the stored expiry: with 10,000 stored, 9,900
                        // activates (9,900 >= 9,880) but 9,800 is ignored and the later stored
                        // expiry is kept.
                        if (expiryTime < getCurrentTime()) {
                            deactivatePremium()
                        } else if (expiryTime >= getPremiumUntil() - 120) {
                            Log.d(TAG, "expiryTime : $expiryTime")
                            activatePremium(expiryTime, sku!!, res.autoRenewing, purchaseToken!!)

                            // Only a live purchase not yet acknowledged is acknowledged; the
                            // result callback is ignored.
                            if (purchase is Purchase && !purchase.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken)
                                                .build()
                                billingClient.acknowledgePurchase(
                                        acknowledgePurchaseParams
                                ) { _ ->
                                }
                            }

                            // logPurchase is true from processBillingSetup and onPurchasesUpdated,
                            // and false from queryPurchases and checkServerPremiumStatus.
                            if (logPurchase) {
                                logSubscription(
                                        sku!!,
                                        purchaseTime,
                                        analyticsReason,
                                        expiryTime = expiryTime
                                )
                            }
                        }
                    }
                }
                .ignoreElement()
    }

    /**
     * On OK with purchases, verifies each valid SKU with the reason "subscribed", errors swallowed
     * per purchase; USER_CANCELED falls back to checkServerPremiumStatus, and other codes do
     * nothing here.
     */
    override fun onPurchasesUpdated(
            responseCode: BillingResult,
            purchases: MutableList<Purchase>?
    ) {
        Log.d("PremiumService", "onPurchasesUpdated(): responseCode = $responseCode, purchases = $purchases")
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases != null) {
            isProcessingSubscription.value = PremiumStatus.LOADING
            val purchaseCompletables = mutableListOf<Completable>()

            for (p in purchases) {
                val c = if (isValidSku(p.products[0])) {
                    verifyPurchase(p, true, "subscribed").onErrorComplete()
                } else {
                    null
                }
                c?.let { completable ->
                    purchaseCompletables.add(completable)
                }
            }

            compositeDisposable.add(Completable.mergeArray(*purchaseCompletables.toTypedArray())
                    .subscribe())
        } else if (responseCode.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            checkServerPremiumStatus()
        }
    }

    /**
     * Wraps the owned-subscriptions query in a Single; map builds the work Completable from the
     * result and flatMapCompletable runs it. Nothing is queried until the caller subscribes,
     * though LOADING is set at once.
     */
    fun queryPurchases(): Completable {
        isProcessingSubscription.value = PremiumStatus.LOADING
        return Single.create<PurchasesResult> { emitter ->
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, purchases -> emitter.onSuccess(PurchasesResult(billingResult, purchases)) }
        }.map { processQueriedPurchases(it) }
                .onErrorReturn { checkServerPremiumStatus() }
                .flatMapCompletable { it }
    }

    /**
     * Non-OK codes, a null list and an empty list all set DONE (non-OK only via the fallback path)
     * and fall back to checkServerPremiumStatus; otherwise every valid SKU is verified and invalid
     * ones are skipped, so a list with only invalid SKUs completes at once.
     */
    private fun processQueriedPurchases(purchaseResult: PurchasesResult): Completable {
        if (purchaseResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return checkServerPremiumStatus()
        }

        var finalCompletable: Completable

        if (purchaseResult.purchasesList != null) {
            Log.i(
                    TAG,
                    "queryPurchases(): purchaseResult = " + purchaseResult.purchasesList?.map { it.products[0] }
            )
            val purchaseCompletables = mutableListOf<Completable>()

            purchaseResult.purchasesList!!.forEach {
                Log.i(TAG, "queryPurchases(): purchaseResult = " + it.products[0])
                val completable = if (isValidSku(it.products[0])) {
                    verifyPurchase(it)
                            .onErrorComplete()
                } else {
                    null
                }
                completable?.let { com ->
                    purchaseCompletables.add(com)
                }
            }

            if (purchaseResult.purchasesList!!.isEmpty()) {
                isProcessingSubscription.value = PremiumStatus.DONE
                finalCompletable = checkServerPremiumStatus()
            } else {
                finalCompletable = Completable.mergeArray(*purchaseCompletables.toTypedArray())
            }
        } else {
            isProcessingSubscription.value = PremiumStatus.DONE
            finalCompletable = checkServerPremiumStatus()
        }

        return finalCompletable
    }

    /**
     * Drops pending subscriptions before closing the billing connection.
     */
    override fun onTerminate(): Completable {
        compositeDisposable.clear()
        billingClient.endConnection()
        return Completable.complete()
    }

    /**
     * Saves the purchase time, sends an analytics event only when a reason is given, and posts the
     * purchase details to the backend, ignoring its response.
     */
    private fun logSubscription(
        sku: String,
        purchaseTime: Long,
        analyticsReason: String?,
        expiryTime: Long
    ) {
        Log.d("PremiumService", "logSubscription(): $sku, $purchaseTime")
        analyticsReason?.let { reason ->
            AppModule.firebase.analytics().logSubscriptionEvent(
                "status_update",
                reason,
                expiryTime
            )
        }

        sharedPreferences?.edit()?.putLong(PREMIUM_PURCHASE_DATE_KEY, purchaseTime)?.apply()

        val body = JsonObject().apply {
            addProperty("lng", Utils.getLanguage(Locale.getDefault()))
            addProperty("device_type", 1)
            addProperty("country", Utils.getCountry(Locale.getDefault()))
            addProperty("version_code", Utils.versionCode)
            addProperty("purchase_date", purchaseTime)
            addProperty("subscription_id", sku)
            sharedPreferences?.let { preferences ->
                addProperty("push_token", Utils.getNotificationToken(preferences))
            }

            addProperty("ad_id", AppModule.adjust.IDFA)
        }

        Log.d("PremiumService", "logSubscription(): $body")

        compositeDisposable.add(
                AppModule.getApi(1)
                        .logSubscription(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
        )
    }

    /**
     * Parses the remote config JSON array on every call and adds the legacy item, so the list
     * follows the current remote values.
     */
    private fun getSkus(): List<InAppPurchaseItem> {
        val subscriptionString =
                AppModule.firebase.getString("premium_view_purchase_items")
        val subscriptionItems =
                Gson().fromJson(subscriptionString, Array<InAppPurchaseItem>::class.java)
                        .toMutableList()
        subscriptionItems += InAppPurchaseItem("legacy_ad_free", TA_AD_FREE_LEGACY, null)
        return subscriptionItems
    }

    /**
     * Checks the primary SKUs first, then each item's alternatives; e.g. a SKU listed only as an
     * alternative returns true, and one in neither returns false.
     */
    private fun isValidSku(sku: String): Boolean {
        if (getSkus().map { it.googlePlaySku }.indexOf(sku) == -1) {
            var containsSKU = false
            getSkus().forEach {
                if (it.alternativeSkus?.contains(sku) == true) {
                    containsSKU = true
                }
            }

            if (!containsSKU) {
                return false
            }
        }
        return true
    }

    /**
     * shouldRegisterSubscription is read before the new expiry is written, so the notification
     * sync runs only when the expiry changes.
     */
    private fun activatePremium(
        newExpiryTime: Long,
        sku: String,
        isAutoRenewing: Boolean,
        purchaseToken: String
    ) {
        val shouldRegisterSubscription = getPremiumUntil() != newExpiryTime

        sharedPreferences?.edit()?.let { editor ->
            editor.putLong(PREMIUM_TIME_LEFT_KEY, newExpiryTime)
            editor.putString(PREMIUM_SKU_KEY, sku)
            editor.putString(PREMIUM_PURCHASE_TOKEN_KEY, purchaseToken)
            editor.apply()
        }
        setActiveSubscription(true)
        AdLibraryService.setAdsEnabled(false)
        currentSku = sku
        currentPurchaseToken = purchaseToken
        liveCurrentSku.value = sku
        AdLibraryService.stopAATKit()

        if (shouldRegisterSubscription) {
            AppModule.notificationService.syncSettings(null, "subscription").subscribe()
        }
    }

    /**
     * Restores premium from stored values while the stored expiry is now or later; with no stored
     * expiry (0) it deactivates.
     */
    private fun checkLocalPremiumStatus() {
        if (getPremiumUntil() >= getCurrentTime()) {
            setActiveSubscription(true)
            AdLibraryService.setAdsEnabled(false)
            currentSku = getPurchaseSku()
            currentPurchaseToken = getLastPurchaseToken()
            liveCurrentSku.value = getPurchaseSku()
        } else {
            deactivatePremium()
        }
    }

    /**
     * Re-verifies only when both the stored SKU and token are non-blank. Otherwise the local check
     * runs right away, not on subscription, and a completed Completable is returned.
     */
    private fun checkServerPremiumStatus(): Completable {
        Log.d(TAG, "checkServerPremiumStatus()")
        val pastSubscriptionSKU = getPurchaseSku()
        if (pastSubscriptionSKU.isNotBlank()) {
            val pastPurchaseToken = getLastPurchaseToken()
            if (pastPurchaseToken.isNotBlank()) {
                Log.d(TAG, "checkServerPremiumStatus() -> verifyPurchase")
                return verifyPurchase(
                        PastPurchase(
                                pastSubscriptionSKU,
                                pastPurchaseToken
                        )
                )
            }
        }
        Log.d(TAG, "checkServerPremiumStatus() -> checking local")

        checkLocalPremiumStatus()
        return Completable.complete()
    }

    /**
     * Stored expiry, SKU and token stay in preferences, so checkServerPremiumStatus can still
     * re-verify them later.
     */
    private fun deactivatePremium() {
        setActiveSubscription(false)
        AdLibraryService.setAdsEnabled(true)
        liveCurrentSku.value = null
        currentSku = null
        currentPurchaseToken = null
    }

    /**
     * Writes only when the ID is new; with no preferences it returns without change.
     */
    private fun addToLocalOrderId(orderId: String) {
        // Copy: the set returned by getStringSet must not be modified in place
        val orderIds = sharedPreferences?.getStringSet(
                PREMIUM_PURCHASE_ORDER_IDS_KEY,
                mutableSetOf()
        )?.toMutableSet() ?: return

        if (orderIds.add(orderId)) {
            sharedPreferences?.edit()?.putStringSet(PREMIUM_PURCHASE_ORDER_IDS_KEY, orderIds)?.apply()
        }
    }

    /**
     * Returns the set from preferences, or an empty set before onInit.
     */
    fun getLocalOrderIds(): Set<String> {
        return sharedPreferences?.getStringSet(PREMIUM_PURCHASE_ORDER_IDS_KEY, mutableSetOf())
                ?: mutableSetOf()
    }

    /**
     * Same add-if-new rule as addToLocalOrderId, applied to the stored SKU set.
     */
    private fun addToLocalPastSKUs(sku: String) {
        // Copy: the set returned by getStringSet must not be modified in place
        val pastSkus = sharedPreferences?.getStringSet(
                PREMIUM_PURCHASE_PAST_SKU_KEY,
                mutableSetOf()
        )?.toMutableSet() ?: return

        if (pastSkus.add(sku)) {
            sharedPreferences?.edit()?.putStringSet(PREMIUM_PURCHASE_PAST_SKU_KEY, pastSkus)?.apply()
        }
    }

    fun getLocalPastSKUs(): Set<String> {
        return sharedPreferences?.getStringSet(PREMIUM_PURCHASE_PAST_SKU_KEY, mutableSetOf())
                ?: mutableSetOf()
    }

    /**
     * Seconds, comparable with getCurrentTime; 0 when nothing was stored.
     */
    fun getPremiumUntil(): Long {
        return sharedPreferences?.getLong(PREMIUM_TIME_LEFT_KEY, 0) ?: 0
    }

    fun getPurchaseDate(): Long {
        return sharedPreferences?.getLong(PREMIUM_PURCHASE_DATE_KEY, 0) ?: 0
    }

    fun getPurchaseSku(): String {
        return sharedPreferences?.getString(PREMIUM_SKU_KEY, "") ?: ""
    }

    private fun getLastPurchaseToken(): String {
        return sharedPreferences?.getString(PREMIUM_PURCHASE_TOKEN_KEY, "") ?: ""
    }

    /**
     * Seconds since the epoch, the unit of the stored expiry and popup timestamp.
     */
    internal fun getCurrentTime(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * The flag is only updated by activation, deactivation and the local check, so it can stay
     * true after the expiry passes; startConnection therefore checks both.
     */
    fun isActiveSubscription(): Boolean {
        return sharedPreferences?.getBoolean("subactive", false) ?: false
    }

    private fun setActiveSubscription(active: Boolean) {
        sharedPreferences?.edit()?.putBoolean("subactive", active)?.apply()
    }

    /**
     * When it returns true it also stores now and the current start count as the last-shown
     * markers; the impression count is kept apart, in popUpShown.
     */
    fun shouldShowPremiumPopUp(): Boolean {

        if (isActiveSubscription()) return false

        val config = getPopupConfig() ?: return false

        val appStarts = sharedPreferences?.getInt("useCount", 0) ?: 0
        val appUseDays = Utils.getDaysSinceTime(
                sharedPreferences?.getLong("userHasAppSince", 0) ?: 0
        )
        // Starts since the popup was last allowed; e.g. 12 starts now with 6 stored gives 6.
        val lastStartsCountAt = appStarts -
                (sharedPreferences?.getInt("total_app_starts_since_popup", 0) ?: 0)

        // Despite its key this holds a timestamp from getCurrentTime; 0 means never shown and
        // skips the later check below.
        val lastPopUpShowingDate =
                sharedPreferences?.getLong("total_app_days_since_popup", 0) ?: 0

        val daysSinceActivityShown = Utils.getDaysSinceTime(lastPopUpShowingDate)

        if (!config.showPopup || appStarts < config.afterAppStarts || appUseDays < config.afterDays) {
            return false
        }

        // E.g. with laterAppStarts 10 and 6 starts since the last showing, the popup stays hidden
        // even if enough days passed.
        if (lastPopUpShowingDate != 0L && (
                        lastStartsCountAt < config.laterAppStarts ||
                                daysSinceActivityShown < config.laterDays
                        )
        ) {
            return false
        }

        // With maxImpressions 3 and 3 impressions, 3 is in 1..3 so it returns false; with
        // maxImpressions 0 the range is empty and there is no cap.
        if (config.maxImpressions in 1..popUpImpressions()) return false

        sharedPreferences?.edit()?.putLong("total_app_days_since_popup", getCurrentTime())?.apply()
        sharedPreferences?.edit()?.putInt("total_app_starts_since_popup", appStarts)?.apply()

        return true
    }

    /**
     * The first matching branch wins, so PAUSED is reported whatever the expiry. An expiry exactly
     * equal to now matches neither > nor <, and paymentState -1 matches nothing, so both give
     * EXPIRED; e.g. state 1, not renewing, future expiry gives CANCELLED.
     */
    fun getSubscriptionLifecycleState(): SubscriptionLifecycleState {
        return when {
            // Paused subscription
            (paymentState == 1 || paymentState == 2) && isAutoRenewing && autoResumeTime > 0 ->
                SubscriptionLifecycleState.PAUSED

            // Active subscription
            getPremiumUntil() > getCurrentTime() &&
                    (paymentState == 1 || paymentState == 2) &&
                    isAutoRenewing &&
                    autoResumeTime == 0L ->
                SubscriptionLifecycleState.ACTIVE

            // "The subscription is valid now, but you have cancelled it"
            getPremiumUntil() > getCurrentTime() &&
                    (paymentState == 1 || paymentState == 2) &&
                    !isAutoRenewing ->
                SubscriptionLifecycleState.CANCELLED

            // "Your subscription has gone to grace period so please update your payment method"
            getPremiumUntil() > getCurrentTime() &&
                    paymentState == 0 &&
                    isAutoRenewing ->
                SubscriptionLifecycleState.GRACE_PERIOD

            // "Your subscription has gone on hold, so please update your payment method"
            getPremiumUntil() < getCurrentTime() &&
                    paymentState == 0 &&
                    isAutoRenewing ->
                SubscriptionLifecycleState.ON_HOLD

            // Expired subscription
            else ->
                SubscriptionLifecycleState.EXPIRED
        }
    }

    /**
     * Returns null for a blank remote value, which makes shouldShowPremiumPopUp return false.
     */
    fun getPopupConfig(): PremiumPopupConfig? {
        val config = AppModule.firebase.getString("premium_view_configuration")
        if (config.isBlank()) return null

        return Gson().fromJson(config, PremiumPopupConfig::class.java)
    }

    /**
     * Callers must call this when the popup is displayed; it feeds the maxImpressions check.
     */
    fun popUpShown() {
        sharedPreferences?.edit()?.putInt("times_popup_shown", popUpImpressions() + 1)?.apply()
    }

    fun popUpImpressions(): Int {
        return sharedPreferences?.getInt("times_popup_shown", 0) ?: 0
    }

    /**
     * Runs after the connection is ensured and does nothing if connecting fails; the purchase
     * result arrives in onPurchasesUpdated.
     */
    fun startPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        startServiceConnectionIfNeeded(Runnable {
            // Set the parameters for the purchase
            val params = BillingFlowParams.newBuilder()
                    .also {
                        it.setSkuDetails(skuDetails)

                        currentSku?.let { sku ->
                            currentPurchaseToken?.let { purchaseToken ->
                                it.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).build())
                            }
                        }
                    }
                    .build()
            // Launch the billing flow
            billingClient.launchBillingFlow(activity, params)
        })
    }

    /**
     * Queries sku details from Google Play.
     * Pass the sku list and itemType (INAPP or SUBS), and the listener will return all the available sku details.
     * Connects the billing client first if it is not ready.
     *
     * @param itemType is a String: INAPP for one-time items, or SUBS for subscription
     * @param skuList is a List<String> which represents a list of sku's that you've defined in
     * your Google Play Developer Console.
     * @param listener is a interface called SkuDetailResponseListener which returns the response
     * code of the sku details request and a list of SkuDetails objects.
     */
    fun querySkuDetailsAsync(itemType: String, skuList: List<String>,
                             listener: SkuDetailsResponseListener) {
        // The listener is called only after a successful connection; if connecting fails it is
        // never called.
        startServiceConnectionIfNeeded(Runnable {
            val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(itemType).build()
            // Once the response is created run the callback, passing the result and the list of sku details
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsArrayList ->
                listener.onSkuDetailsResponse(billingResult, skuDetailsArrayList)
            }
        })
    }

    /**
     * Runs the task at once when ready; otherwise it reconnects and runs it only on OK, dropping
     * it silently on any other code or a disconnect.
     */
    private fun startServiceConnectionIfNeeded(executeOnSuccess: Runnable) {
        // Check to see if the client is already connected to Google Play
        if (this.billingClient.isReady) {
            executeOnSuccess.run()
        } else { // If the client is not ready
            this.billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        executeOnSuccess.run()
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }
}
