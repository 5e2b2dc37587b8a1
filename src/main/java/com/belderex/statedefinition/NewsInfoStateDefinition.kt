/*
 * Glance state definition that keeps a separate DataStore for each fileKey, with each store
 * writing WidgetNewsInfo JSON to its own file. Stores are cached in a concurrent map, so repeated
 * getDataStore calls for the same key reuse one instance. This matters because DataStore expects a
 * single active instance per file. getLocation derives the same file name the store uses, and
 * NewsInfoSerializer handles encoding with a Loading fallback.
 */
package com.belderex.statedefinition

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.belderex.model.RefreshState
import com.belderex.model.WidgetNewsInfo
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

object NewsInfoStateDefinition : GlanceStateDefinition<WidgetNewsInfo> {
    /**
     * Keyed by fileKey. Entries stay for the lifetime of this object.
     */
    private val stores = ConcurrentHashMap<String, DataStore<WidgetNewsInfo>>()
    private fun getOrCreateStore(context: Context, widgetId: String): DataStore<WidgetNewsInfo> =
        stores.getOrPut(widgetId) {
            // produceFile captures the context passed on the first request for this key.
            DataStoreFactory.create(
                serializer = NewsInfoSerializer,
                produceFile = { getWidgetFile(context, widgetId) }
            )
        }

    /**
     * For example, widgetId "42" maps to widget_news_info_42 in the app's datastore directory.
     */
    private fun getWidgetFile(context: Context, widgetId: String): File =
        context.dataStoreFile("widget_news_info_${widgetId}")

    override suspend fun getDataStore(context: Context, fileKey: String) =
        getOrCreateStore(context, fileKey)

    override fun getLocation(context: Context, fileKey: String) =
        getWidgetFile(context, fileKey)

    object NewsInfoSerializer : Serializer<WidgetNewsInfo> {
        override suspend fun writeTo(t: WidgetNewsInfo, output: OutputStream) {
            output.use { stream ->
                stream.write(Json.encodeToString(WidgetNewsInfo.serializer(), t).encodeToByteArray())
            }
        }

        // Used for a missing file and for any read failure.
        override val defaultValue: WidgetNewsInfo =
            WidgetNewsInfo.Loading(RefreshState(false, ""))

        override suspend fun readFrom(input: InputStream): WidgetNewsInfo {
            // Malformed or outdated JSON yields the Loading default rather than an exception.
            return runCatching {
                Json.decodeFromString(
                    WidgetNewsInfo.serializer(),
                    input.readBytes().decodeToString()
                )
            }.getOrDefault(defaultValue)
        }
    }

}
