/*
 * Builds StandardRepository instances that pair a JSON file under FileManager's base path with a
 * backend call and a time-based CachePolicy. Serialization goes through one shared Gson, and the
 * remote source turns a null backend answer into an exception. The create overloads differ only in
 * argument order and how the model class is given.
 */
package com.belderex.core.data.local.repository

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.data.local.FileLocalDataSource
import com.belderex.core.data.local.FileManager
import com.belderex.core.data.local.cache.CachePolicy
import com.belderex.core.data.remote.RemoteDataSource
import com.google.gson.Gson

/**
 * Builds a repository that keeps the backend's answer as a JSON file (under the FileManager's
 * base path) and asks the backend again only when that file is older than the timeout.
 */
class RepositoryFactory(
    private val fileManager: FileManager,
    private val analytics: CyreZaAnalytics,
) {
    /**
     * One Gson for all repositories; the serializer and deserializer lambdas capture it.
     */
    private val gson = Gson()

    fun <T : Any> createRepository(
        jsonFilePath: String,
        model: Class<T>,
        remoteRequest: suspend () -> T?,
        timeOutInSeconds: Long,
    ): StandardRepository<T> =
        StandardRepository(
            analytics = analytics,
            localDataSource = FileLocalDataSource(
                fileManager = fileManager,
                filePath = jsonFilePath,
                serializer = { gson.toJson(it) },
                deserializer = { gson.fromJson(it, model) },
            ),
            remoteDataSource = RemoteDataSource {
                // RemoteDataSource promises a non-null T, so null becomes an exception naming the
                // file.
                remoteRequest() ?: throw IllegalStateException("No data from the backend for $jsonFilePath")
            },
            cachePolicy = CachePolicy(timeOutInSeconds),
        )

    /**
     * Alias of createRepository with the same argument order.
     */
    fun <T : Any> create(
        jsonFilePath: String,
        model: Class<T>,
        remoteRequest: suspend () -> T?,
        timeOutInSeconds: Long,
    ): StandardRepository<T> = createRepository(jsonFilePath, model, remoteRequest, timeOutInSeconds)

    /**
     * T supplies the class; the request comes last, so callers can write create<Foo>("foo.json",
     * 60L) { api.foo() }, refreshing once the file is over 60 000 ms old.
     */
    inline fun <reified T : Any> create(
        jsonFilePath: String,
        rateLimitTimeout: Long,
        noinline remoteRequest: suspend () -> T?,
    ): StandardRepository<T> = createRepository(jsonFilePath, T::class.java, remoteRequest, rateLimitTimeout)
}
