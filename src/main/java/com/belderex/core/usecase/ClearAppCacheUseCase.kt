package com.belderex.core.usecase

import android.content.Context
import com.belderex.core.a_newstructure.data.local.room.AppDatabase
import com.belderex.core.a_newstructure.data.local.room.clearEnvironmentData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClearAppCacheUseCase(
    private val context: Context,
    private val scope: CoroutineScope,
    private val appDatabase: AppDatabase
) {
    // Suspend function to delete .json files in the cache directory
    private suspend fun clearCacheJsonFiles(context: Context) = withContext(Dispatchers.IO) {
        val cacheDir = context.cacheDir
        deleteJsonFiles(cacheDir)
    }

    // Separate function that iterates over files and deletes those ending with .json
    private fun deleteJsonFiles(dir: File?) {
        if (dir == null || !dir.exists()) return
        // listFiles returns null when the path is not a directory or cannot be read. Only
        // top-level files are checked; subdirectories are not entered.
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isFile && file.name.endsWith(".json")) {
                file.delete()
            }
        }
    }


    // launches the operations without suspending the caller
    private fun clearAppCacheAndDatabases(context: Context) {

        // only .json files from cache directory
        scope.launch {
            try {
                clearCacheJsonFiles(context)
            } catch (_: Throwable) {
            }
        }

        // database caches
        scope.launch {
            // Runs in its own coroutine, so a failure while deleting files cannot skip this
            // database clear. Errors are swallowed, and nothing orders the two jobs.
            try {
                withContext(Dispatchers.IO) { appDatabase.clearEnvironmentData() }
            } catch (_: Throwable) {
            }
        }

    }

    /**
     * Returns once both jobs are launched, so files and rows may still exist afterwards.
     */
    fun clearAppCache() {
        clearAppCacheAndDatabases(context)
    }
}
