/*
 * Stores one value of T in a single file, turning it to and from text with the supplied serializer
 * and deserializer. Every operation switches to the IO dispatcher and hands file access to the
 * FileManager.
 */
package com.belderex.core.data.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File-based implementation of LocalDataSource using the given string serializer and deserializer
 */
class FileLocalDataSource<T>(
    private val fileManager: FileManager,
    private val filePath: String,
    private val serializer: (T) -> String,
    private val deserializer: (String) -> T
) : LocalDataSource<T> {

    /**
     * Any exception from reading or deserializing yields null rather than propagating.
     */
    override suspend fun load(): T? = withContext(Dispatchers.IO) {
        runCatching {
            val jsonContent = fileManager.readFile(filePath)
            deserializer(jsonContent)
        }.getOrNull()
    }

    /**
     * An exception while serializing or writing returns false; otherwise the FileManager's own
     * write result is returned.
     */
    override suspend fun save(data: T): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val jsonContent = serializer(data)
            fileManager.writeFile(filePath, jsonContent)
        }.getOrDefault(false)
    }

    override suspend fun exists(): Boolean = withContext(Dispatchers.IO) {
        fileManager.fileExists(filePath)
    }

    override suspend fun getLastModifiedTime(): Long = withContext(Dispatchers.IO) {
        fileManager.getLastModifiedTime(filePath)
    }

    override suspend fun delete(): Boolean = withContext(Dispatchers.IO) {
        fileManager.deleteFile(filePath)
    }

}
