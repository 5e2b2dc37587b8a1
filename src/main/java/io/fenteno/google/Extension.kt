/*
 * Extension functions that translate Google Play Billing types into this library's models. They
 * match a store product to a plan, map a distribution type to a billing product type, map a
 * billing response code to a PLYError, and map a purchase state to a PLYPurchaseState. They share
 * no state. The only outside read is PLYManager.safeContext, used for the fallback message in the
 * unknown-error branch.
 */
package io.fenteno.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.fenteno.R
import io.fenteno.common.plyString
import io.fenteno.ext.DistributionType
import io.fenteno.ext.PLYPurchaseState
import io.fenteno.ext.State
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import java.util.Locale

/**
 * First looks for a product with the plan's id that has an offer carrying the plan's basePlanId.
 * If none matches, it takes the first product with that id, such as one-time products without
 * offers. Returns null when no id matches.
 */
fun List<ProductDetails>.findProductForPlan(plan: PLYPlan): ProductDetails? {
    return find {
        // The "== true" check treats a null offer list as no match.
        it.subscriptionOfferDetails?.any {
            it.basePlanId == plan.basePlanId
        } == true && it.productId == plan.store_product_id
    } ?: find {
        it.productId == plan.store_product_id
    }
}

internal fun DistributionType.productType(): String {
    return when(this) {
        DistributionType.RENEWING_SUBSCRIPTION,
        DistributionType.NON_RENEWING_SUBSCRIPTION,
        DistributionType.UNKNOWN -> BillingClient.ProductType.SUBS
        DistributionType.CONSUMABLE,
        DistributionType.NON_CONSUMABLE -> BillingClient.ProductType.INAPP
    }
}

internal fun State.Error.toPLYError(): PLYError {
    return when (errorCode) {
        BillingClient.BillingResponseCode.USER_CANCELED -> PLYError.PaymentCancelled

        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> PLYError.GoogleDeveloperError

        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> PLYError.BillingUnavailable

        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PLYError.StoreProductNotAvailable

        BillingClient.BillingResponseCode.ERROR -> PLYError.GoogleError

        // Disconnection, unavailability and timeout all collapse into one network error.
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT ->
            PLYError.CloudServiceNetworkConnectionFailed


        else -> PLYError.Unknown().apply {
            // Keeps the error's own message if it is non-empty; otherwise uses a localized
            // fallback, which is null when no context is available.
            val msg = if (!message.isNullOrEmpty()) message
            else PLYManager.safeContext?.plyString(R.string.ply_in_app_unknown_error)
            // Locale.US fixes how the code's digits are formatted on any device. For example,
            // message "x" with code 12 becomes "x\nError Code: 12".
            message = String.format(Locale.US, "%s\nError Code: %d", msg, errorCode)
        }
    }
}

internal fun Purchase.toPLYPurchaseState(): PLYPurchaseState {
    // Any state other than PURCHASED or PENDING, such as UNSPECIFIED_STATE, becomes UNKNOWN.
    return when(purchaseState) {
        Purchase.PurchaseState.PURCHASED -> PLYPurchaseState.PURCHASED
        Purchase.PurchaseState.PENDING -> PLYPurchaseState.PENDING
        else -> PLYPurchaseState.UNKNOWN
    }
}
