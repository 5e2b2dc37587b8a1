package com.belderex.core.data.local.cache

/**
 * Decides when a stored copy is too old. The default keeps it for [timeoutSeconds].
 */
open class CachePolicy(private val timeoutSeconds: Long) {
    /**
     * [lastModified] is the copy's save time in epoch milliseconds.
     */
    open fun shouldRefresh(lastModified: Long): Boolean =
        System.currentTimeMillis() - lastModified > timeoutSeconds * 1000
}
