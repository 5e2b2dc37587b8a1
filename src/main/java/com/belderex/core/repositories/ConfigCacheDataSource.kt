/*
 * Caches CoreData as Gson JSON in the app cache directory, one file per device country, language
 * and version code, so changing any of these reads a different file. Reads run on the IO
 * dispatcher and yield null on any failure.
 */
package com.belderex.core.repositories

import android.app.Application
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.CoreData
import com.google.gson.Gson
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigCacheDataSource(private val application: Application) {

    private fun cacheFile(): File {
        return File(application.cacheDir.path + "/" + cacheFileName())
    }

    /**
     * Example: country US, language en, version code 42 gives test_US_en_42_core_data.json.
     */
    private fun cacheFileName() =
        "test_${Locale.getDefault().country}_${Locale.getDefault().language}_${Utils.getVersionCode()}_core_data.json"

    fun getCacheLastModified(): Long {
        // java.io.File returns 0 when the file is missing, so callers can treat 0 as no cache.
        return cacheFile().lastModified()
    }

    suspend fun getLocalConfigData(): CoreData? = try {
        val cacheFile = cacheFile()
        withContext(Dispatchers.IO) {
            cacheFile.reader().buffered().use {
                Gson().fromJson(it.readText(), CoreData::class.java)
            }
        }
    } catch (e: Exception) {
        // Covers a missing file, unreadable text and malformed JSON alike.
        null
    }

    private suspend fun writeConfigFile(file: File, content: String) = withContext(Dispatchers.IO) {
        // Writing overwrites any earlier cache for the same name in full.
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    suspend fun saveRemoteConfigData(remoteConfigData: CoreData) {
        writeConfigFile(cacheFile(), Gson().toJson(remoteConfigData))
    }

}
