/*
 * Glance state definition that stores one WidgetMatchInfo as JSON in the single file "matchInfo".
 * Both getDataStore and getLocation ignore fileKey, so every widget using this definition shares
 * the same store and file. The Context extension delegate creates that store, and
 * MatchInfoSerializer converts between the sealed model and UTF-8 JSON bytes.
 */
package com.belderex.statedefinition

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.belderex.model.RefreshState
import com.belderex.model.WidgetMatchInfo
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json

object MatchInfoStateDefinition : GlanceStateDefinition<WidgetMatchInfo> {
    override suspend fun getDataStore(
        context: Context,
        fileKey: String
    ): DataStore<WidgetMatchInfo> {
        return context.datastore
    }

    override fun getLocation(context: Context, fileKey: String): File {
        return context.dataStoreFile("matchInfo")
    }

    /**
     * The file name must match the one returned by getLocation, or Glance would point at a file
     * this store never writes.
     */
    private val Context.datastore: DataStore<WidgetMatchInfo> by dataStore(
        fileName = "matchInfo",
        serializer = MatchInfoSerializer
    )

    object MatchInfoSerializer : Serializer<WidgetMatchInfo> {
        // Returned when the file does not exist yet and when reading fails, so the widget starts
        // out in Loading with a cleared refresh state.
        override val defaultValue: WidgetMatchInfo.Loading =
            WidgetMatchInfo.Loading(RefreshState(false, ""))

        override suspend fun readFrom(input: InputStream): WidgetMatchInfo {
            // Any failure, including malformed or incompatible JSON, falls back to the default
            // instead of throwing.
            return runCatching {
                val json = input.readBytes().decodeToString()
                Json.decodeFromString(WidgetMatchInfo.serializer(), json)
            }.getOrDefault(defaultValue)
        }

        override suspend fun writeTo(t: WidgetMatchInfo, output: OutputStream) {
            // use closes the stream after writing.
            output.use { stream ->
                val encoded = Json.encodeToString(WidgetMatchInfo.serializer(), t)
                stream.write(encoded.encodeToByteArray())
            }
        }

    }

}
