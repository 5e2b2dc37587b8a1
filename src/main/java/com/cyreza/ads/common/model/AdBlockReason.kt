/*
 * Closed set of three block cases; only the time case carries day counts.
 */
package com.cyreza.ads.common.model

sealed class AdBlockReason {
    data object GlobalAds : AdBlockReason()
    data object VideoScreen : AdBlockReason()
    data class TimeRequirement(
        val timeRequirementInDays: Int,
        val userWithAppInDays: Int
    ) : AdBlockReason()
}
