/*
 * Connects to Google Play Billing when constructed and publishes the user's subscription purchases
 * as lists of SubscriptionStatus on subscriptionFlow. init starts the connection. When setup
 * succeeds, queryPurchases fetches "subs" purchases. Both that query and the update listener pass
 * purchases to evaluatePurchases, which emits on the injected scope. premiumState records whether
 * the billing setup succeeded, not whether a subscription exists.
 */
package com.belderex.core.premium

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.belderex.core.util.extensions.thirtyDaysInMillis
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class GPBilling(
    context: Context,
    private val scope: CoroutineScope
    ) {

    private val tag = GPBilling::class.java.simpleName

    // The last status is replayed: the billing setup can answer before PremiumManager collects.
    val subscriptionFlow = MutableSharedFlow<List<SubscriptionStatus>>(replay = 1)

    /**
     * Declared before billingClient because property initializers run top to bottom. A null
     * purchases list is ignored, so nothing is emitted for it.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Log.d(tag, "UPDATE --> $billingResult")
            purchases?.let { evaluatePurchases(it) }
        }

    private var billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build()

    private val premiumState = MutableStateFlow(false)

    private val billingClientStateListener = object : BillingClientStateListener {
        // Any failure code other than BILLING_UNAVAILABLE only sets premiumState to false and
        // leaves subscriptionFlow untouched.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // 0 = OK
            if (billingResult.responseCode == 0) {
                scope.launch { premiumState.emit(true) }
                queryPurchases()
            } else {
                // 3 = BILLING_UNAVAILABLE
                if (billingResult.responseCode == 3) {
                    scope.launch { subscriptionFlow.emit(listOf(SubscriptionStatus(false))) }
                }
                scope.launch { premiumState.emit(false) }
            }
        }

        override fun onBillingServiceDisconnected() {
            scope.launch { premiumState.emit(false) }
        }
    }


    /**
     * Must follow the billingClientStateListener declaration, since init blocks and property
     * initializers run in source order.
     */
    init {
        billingClient.startConnection(billingClientStateListener)
    }

    private fun evaluatePurchases(purchases: List<Purchase>) {
        purchases.forEach {
            Timber.d("-> $it")
            Timber.d("-> ${it.products}")
            Timber.d("-> ${it.purchaseState}")
            Timber.d("-> ${it.orderId}")
            Timber.d("-> ${it.isAcknowledged}")
            Timber.d(" - - - - - ")
        }

        scope.launch {
            if (purchases.isNotEmpty()) {
                // The first product id serves as both sku and item, and ack holds the purchase
                // token.
                val a = purchases.map {
                    val sku = it.products.firstOrNull() ?: ""
                    val purchase = it.purchaseTime
                    val ack = it.purchaseToken
                    val item = it.products.firstOrNull() ?: ""

                    // End of the subscription in millis, 0 for unknown products
                    val premiumEnd = when {
                        // The first matching branch wins. Example: a "3_month" product bought at
                        // time T ends at T + 3 * thirtyDaysInMillis().
                        sku.contains("1m") || sku.contains("1_month") -> purchase + thirtyDaysInMillis()
                        sku.contains("3_month") -> purchase + 3 * thirtyDaysInMillis()
                        sku.contains("12_month") -> purchase + 12 * thirtyDaysInMillis()
                        else -> 0L
                    }

                    // Converts milliseconds to seconds, so unknown products keep premiumUntil at
                    // 0.
                    val premiumUntil = premiumEnd / 1000

                    SubscriptionStatus(true, ack, item, premiumUntil)
                }

                subscriptionFlow.emit(a)
            } else {
                // An empty list is published as a single non-subscribed status, never as an empty
                // list.
                subscriptionFlow.emit(listOf(SubscriptionStatus(false)))
            }
        }
    }

    fun queryPurchases() {
        // If the client is not connected, the call returns without querying or emitting anything.
        if (billingClient.isReady) {
            val params = QueryPurchasesParams.newBuilder().setProductType("subs")

            scope.launch {
                val result = billingClient.queryPurchasesAsync(params.build())
                Log.d(tag, "${result.billingResult.responseCode} -> ${result.purchasesList.size} purchases")

                evaluatePurchases(result.purchasesList)
            }

        }
    }

}
