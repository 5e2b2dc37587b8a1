/*
 * Pairs a configured purchase item with the billing SKU details for it.
 */
package com.fentalix.inapppurchase

import com.android.billingclient.api.SkuDetails
import com.fentalix.inapppurchase.models.InAppPurchaseItem

data class SkuPurchaseItem(
    val inAppItem: InAppPurchaseItem,
    val skuDetails: SkuDetails
)
