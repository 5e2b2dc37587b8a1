package com.belderex.core.data.local.repository

import com.belderex.core.base.util.DataResource

/**
 * Represents a repository responsible for managing and providing data.
 *
 * This interface abstracts data fetching from different sources such as remote APIs or local caches,
 * and returns the data wrapped in a [DataResource] container to handle the various states,
 * such as success or error.
 *
 * @param T Type of data being fetched by the repository.
 */
interface Repository<T> {
    /**
     * Set forceRefresh to go to the source even when cached data would otherwise be used.
     */
    suspend fun getData(forceRefresh: Boolean = false): DataResource<T>
}
