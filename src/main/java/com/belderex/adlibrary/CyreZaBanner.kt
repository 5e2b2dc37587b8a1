/*
 * Adds nothing to the base cache item beyond its own type.
 */
package com.belderex.adlibrary

import java.util.UUID

class CyreZaBanner(
    id: UUID,
    reloadOnManualRefresh: Boolean = false,
    reloadOnAutoRefresh: Boolean = false,
    minKeepAlive: Int = 0
) : ContentAdCacheItem(
    id,
    reloadOnManualRefresh,
    reloadOnAutoRefresh,
    minKeepAlive
)
