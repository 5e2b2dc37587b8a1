package com.belderex.core.data.remote

/**
 * Fetches one piece of data from the backend.
 */
fun interface RemoteDataSource<T> {
    suspend fun fetchData(): T
}
