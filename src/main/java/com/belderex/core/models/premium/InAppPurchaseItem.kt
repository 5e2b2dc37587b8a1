/*
 * Gson model of a purchasable product that maps its store SKU fields from JSON.
 */
package com.belderex.core.models.premium

import com.google.gson.annotations.SerializedName

/**
 * alternativeSkus is null when the key is absent.
 */
data class InAppPurchaseItem(
    val name: String,
    @SerializedName("google_play_sku") val googlePlaySku: String,
    @SerializedName("google_play_alternative_skus") val alternativeSkus: List<String>? = null
)
