/*
 * Holds the inputs for launching a purchase: the activity and product, plus an optional offer,
 * previous purchase or token, and plan-change policy.
 */
package io.fenteno.google

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.fenteno.models.PLYPlanUpdatePolicy

data class PurchaseParameters(
    val activity: Activity,
    val offer: ProductDetails.SubscriptionOfferDetails? = null,
    val productDetails: ProductDetails,
    val previousPurchase: Purchase? = null,
    val previousPurchaseToken: String? = null,
    val prorationMode: PLYPlanUpdatePolicy? = null
)
