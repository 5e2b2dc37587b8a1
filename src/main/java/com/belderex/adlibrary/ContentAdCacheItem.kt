package com.belderex.adlibrary

import java.util.UUID

/**
 * An open class that represents content ads in general.
 * It can be inherited to adapt class regarding of the ad network implementated by the app.
 *
 * @param id The UUID of the ad
 * @param reloadOnManualRefresh A flag for AdManager to indicate this ad should be discarded and
 * reloaded on manual refresh request.
 * @param reloadOnAutoRefresh A flag for AdManager to indicate this ad should be discarded and
 * reloaded on automatic refresh request.
 * @param minKeepAlive The amount of time this ad should be kept in the cache regardless of
 * other refresh events.
 */
open class ContentAdCacheItem(
    val id: UUID,
    var reloadOnManualRefresh: Boolean = false,
    var reloadOnAutoRefresh: Boolean = false,
    var minKeepAlive: Int = 0
) {

    /**
     * Creation time in milliseconds since the epoch; restartTimer() moves it to the current time.
     */
    var initializedAt = System.currentTimeMillis()

    /**
     * Restarts the keep-alive start point and leaves the refresh flags and minKeepAlive unchanged.
     */
    fun restartTimer() {
        initializedAt = System.currentTimeMillis()
    }
}
