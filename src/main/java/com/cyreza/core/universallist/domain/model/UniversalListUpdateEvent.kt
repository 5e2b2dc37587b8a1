package com.cyreza.core.universallist.domain.model

/**
 * Tells the universal lists that their shown items changed outside the list (e.g. a breaking news
 * was closed), so they rebuild.
 */
data class UniversalListUpdateEvent(val isRefreshEvent: Boolean)
