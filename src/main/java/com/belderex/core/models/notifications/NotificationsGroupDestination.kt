package com.belderex.core.models.notifications

/**
 * Where a tap on a grouped match notification's summary leads: the day's matches (TODAY) or, in
 * the cup app, the cup's match list (CUP_MATCHES).
 */
enum class NotificationsGroupDestination {
    TODAY,
    CUP_MATCHES,
}
