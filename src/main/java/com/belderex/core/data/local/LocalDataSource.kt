package com.belderex.core.data.local

/**
 * A local copy of one piece of data (e.g. a JSON file, see FileLocalDataSource).
 */
interface LocalDataSource<T> {
    suspend fun load(): T?

    suspend fun save(data: T): Boolean

    suspend fun exists(): Boolean

    /**
     * Epoch milliseconds of the last save, 0 when nothing is stored.
     */
    suspend fun getLastModifiedTime(): Long

    suspend fun delete(): Boolean
}
