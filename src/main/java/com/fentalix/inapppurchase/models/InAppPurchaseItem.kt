package com.fentalix.inapppurchase.models

import com.google.gson.annotations.SerializedName

/**
 * Data class to easily parse in-App purchase items
 *
 * @property name Name of purchase item
 * @property googlePlaySku SKU ID associated to purchase item for Google Play
 * @property ctaText Call to action text for purchase item
 * @property period Recurring period of purchase item
 * @property discountDisclaimer Disclaimer for purchase item
 * @property freeTrialDisclaimer Disclaimer for purchase item when free trial is available
 * @property freeTrialCtaText CTA text for the free trial (if available for an item)
 * @property alternativeSkus List of alternative SKUs
 */
data class InAppPurchaseItem(
        val name: String,
        @SerializedName("google_play_sku")
        val googlePlaySku: String,
        @SerializedName("cta_text")
        val ctaText: String,
        val period: String,
        @SerializedName("discount_disclaimer")
        val discountDisclaimer: String,
        @SerializedName("free_trial_disclaimer")
        val freeTrialDisclaimer: String? = null,
        @SerializedName("free_trial_cta_text")
        val freeTrialCtaText: String? = null,
        @SerializedName("google_play_alternative_skus")
        val alternativeSkus: List<String>? = null)
