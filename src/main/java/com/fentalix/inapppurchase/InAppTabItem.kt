package com.fentalix.inapppurchase

/**
 * One period tab: the purchasable item and its period as shown on the tab.
 */
data class InAppTabItem(
    val skuPurchaseItem: SkuPurchaseItem,
    val periodString: String
)
