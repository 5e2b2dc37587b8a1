/*
 * One subscription result, with premiumUntil in epoch seconds or 0 when unknown.
 */
package com.belderex.core.premium

data class SubscriptionStatus(val isSubscribed: Boolean,
                              val purchaseToken: String = "",
                              val sku: String = "",
                              val premiumUntil: Long = 0L)
