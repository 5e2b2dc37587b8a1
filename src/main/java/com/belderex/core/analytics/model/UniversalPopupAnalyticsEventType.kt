package com.belderex.core.analytics.model

/**
 * What happened to a universal popup; sent lower-cased as event_type.
 */
enum class UniversalPopupAnalyticsEventType {
    VIEWED,
    POSITIVE_ACTION,
    NEGATIVE_ACTION,
    DISMISSED,
}
