/*
 * Carries an HTML string as a content ad cache item, defaulting to an empty string.
 */
package com.belderex.adlibrary

import java.util.UUID

class CyreZaAdTag(
    id: UUID,
    reloadOnManualRefresh: Boolean = false,
    reloadOnAutoRefresh: Boolean = false,
    minKeepAlive: Int = 0,
    val html: String = ""
) : ContentAdCacheItem(
    id,
    reloadOnManualRefresh,
    reloadOnAutoRefresh,
    minKeepAlive
)
