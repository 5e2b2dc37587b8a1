package com.belderex.core.universalist

/**
 * This carries the ad reference and the click target URL, and neither is validated here.
 */
data class OnClickSponsoredMatchInfoCard(
    val adReference: String,
    val ctaUrl: String,
) : UniversalListIntent
