package com.fentalix.inapppurchase

/**
 * Texts of the "already subscribed" view (remote config premium_view_subscribed), one set per
 * subscription state.
 */
data class SubscribedView(
    val title: String? = null,
    val text: String? = null,
    val cta: String? = null,
    val ctaUrl: String? = null,
    val pausedTitle: String? = null,
    val pausedText: String? = null,
    val pausedCta: String? = null,
    val beforePauseTitle: String? = null,
    val beforePauseText: String? = null,
    val onHoldTitle: String? = null,
    val onHoldText: String? = null,
    val onHoldCta: String? = null,
    val gracePeriodTitle: String? = null,
    val gracePeriodText: String? = null,
    val gracePeriodCta: String? = null,
    val canceledTitle: String? = null,
    val canceledText: String? = null,
    val canceledCta: String? = null,
    val legacyTitle: String? = null,
    val legacyText: String? = null
)
