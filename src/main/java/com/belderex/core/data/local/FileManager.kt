/*
 * Runs file reads, writes, existence and timestamp checks and deletes on the IO dispatcher, each
 * against a file named by resolvePath.
 */
package com.belderex.core.data.local

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileManager(private val basePath: String) {

    suspend fun readFile(path: String) = withContext(Dispatchers.IO) {
        val file = File(resolvePath(path))
        file.bufferedReader().use { it.readText() }
    }

    suspend fun writeFile(path: String, content: String) = withContext(Dispatchers.IO) {
        // Unlike readFile, which lets I/O exceptions propagate, writes report any failure as false
        // instead of throwing.
        runCatching {
            val file = File(resolvePath(path))

            // Create directories if they don't exist
            file.parentFile?.mkdirs()

            file.bufferedWriter().use { it.write(content) }
        }.isSuccess
    }

    suspend fun getLastModifiedTime(path: String) = withContext(Dispatchers.IO) {
        val file = File(resolvePath(path))
        file.lastModified()
    }

    suspend fun fileExists(path: String) = withContext(Dispatchers.IO) {
        val file = File(resolvePath(path))
        file.exists()
    }

    suspend fun deleteFile(path: String) = withContext(Dispatchers.IO) {
        val file = File(resolvePath(path))
        file.delete()
    }

    fun resolvePath(relativePath: String): String {
        // Plain concatenation adds no separator: base "/data" with "a.txt" gives "/dataa.txt", so
        // one side must supply the slash.
        return basePath + relativePath
    }
}
