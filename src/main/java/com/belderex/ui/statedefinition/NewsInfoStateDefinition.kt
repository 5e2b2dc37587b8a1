/*
 * Stores news state for Glance widgets as JSON, keeping a separate DataStore file for each widget.
 * Glance passes a file key to getDataStore, which looks up the store for that key in a
 * process-wide map or builds it there. getLocation derives the file name from the same key, so
 * both methods point at one file. Once a key has a store, every later call with that key gets the
 * same instance for the life of the process. The nested serializer converts bytes to
 * WidgetNewsInfo and back, with a loading state as the fallback.
 */
package com.belderex.ui.statedefinition

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetNewsInfo
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/**
 * Glance state definition with one DataStore per widget; the stores are created
 * on first use and cached by the widget's file key.
 */
object NewsInfoStateDefinition : GlanceStateDefinition<WidgetNewsInfo> {
    private val stores = ConcurrentHashMap<String, DataStore<WidgetNewsInfo>>()
    
    private fun getOrCreateStore(context: Context, widgetId: String): DataStore<WidgetNewsInfo> {
        return stores.getOrPut(widgetId) {
            DataStoreFactory.create(
                serializer = NewsInfoSerializer,
                produceFile = { context.fileForWidget(widgetId) },
            )
        }
    }
    
    /**
     * This must build the same name that getLocation builds inline; for example, key "42" gives
     * widget_news_info_42 in both places.
     */
    private fun Context.fileForWidget(widgetId: String): File = 
        dataStoreFile("widget_news_info_$widgetId")
    
    override suspend fun getDataStore(
        context: Context,
        fileKey: String,
    ): DataStore<WidgetNewsInfo> = getOrCreateStore(context, fileKey)

    override fun getLocation(
        context: Context,
        fileKey: String,
    ): File = context.dataStoreFile("widget_news_info_$fileKey")

    object NewsInfoSerializer : Serializer<WidgetNewsInfo> {
        override val defaultValue: WidgetNewsInfo =
            WidgetNewsInfo.Loading(RefreshState(false, ""))

        // Failed decoding, for example of an empty or corrupted file, falls back to the loading
        // default rather than throwing.
        override suspend fun readFrom(input: InputStream): WidgetNewsInfo = runCatching {
            Json.decodeFromString(
                WidgetNewsInfo.serializer(),
                input.readBytes().decodeToString(),
            )
        }.getOrDefault(defaultValue)

        override suspend fun writeTo(
            data: WidgetNewsInfo,
            output: OutputStream,
        ) {
            // use closes the stream once the whole JSON text has been written out as bytes.
            output.use { output ->
                output.write(
                    Json.encodeToString(
                        WidgetNewsInfo.serializer(),
                        data,
                    ).toByteArray(),
                )
            }
        }
    }
}
