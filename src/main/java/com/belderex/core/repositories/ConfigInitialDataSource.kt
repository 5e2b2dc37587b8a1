/*
 * Loads the bundled CoreData from a raw resource, decoding it and then parsing it with Gson.
 * Returns null instead of throwing.
 */
package com.belderex.core.repositories

import android.app.Application
import com.belderex.core.R
import com.belderex.core.base.util.Utils
import com.belderex.core.models.coredata.CoreData
import com.google.gson.Gson

class ConfigInitialDataSource(private val context: Application) {

    fun loadInitialConfigData(): CoreData? {
        try {
            val configFileString = context.resources.openRawResource(
                R.raw.core_initial_config
            ).bufferedReader().use { it.readText() }
            // The resource text is not parsed directly; Gson receives what Utils.decodeGzipBase64
            // returns.
            val configDataJson = Utils.decodeGzipBase64(configFileString)

            return Gson().fromJson(configDataJson, CoreData::class.java)
        } catch (e: Exception) {
            return null
        }
    }

}
