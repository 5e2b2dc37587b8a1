/*
 * Writes a string to a file on the IO dispatcher, replacing any previous contents.
 */
package com.belderex.core.repositories

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun write(file: File, content: String) = withContext(Dispatchers.IO) {
    file.bufferedWriter().use { it.write(content) }
}
