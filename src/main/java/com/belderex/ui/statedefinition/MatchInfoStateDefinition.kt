/*
 * Persists the widget's match state as JSON through Jetpack DataStore and hands it to Glance.
 * Glance calls getDataStore to read and update the state and getLocation to find the backing file,
 * and both resolve to the same name. As a result, every widget instance shares one state. The
 * nested serializer turns stored bytes into a WidgetMatchInfo and back, and uses a loading state
 * when the file has no data or cannot be read.
 */
package com.belderex.ui.statedefinition

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetMatchInfo
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json

/**
 * Glance state definition backed by a single DataStore file ("matchInfo");
 * the file key passed in by Glance is not used.
 */
object MatchInfoStateDefinition : GlanceStateDefinition<WidgetMatchInfo> {
    /**
     * The dataStore delegate keeps one DataStore per process for this file name, because DataStore
     * does not allow two active instances on the same file.
     */
    private val Context.datastore: DataStore<WidgetMatchInfo> by dataStore(
        fileName = "matchInfo",
        serializer = MatchInfoSerializer,
    )

    override suspend fun getDataStore(
        context: Context,
        fileKey: String,
    ): DataStore<WidgetMatchInfo> = context.datastore

    override fun getLocation(
        context: Context,
        fileKey: String,
    ): File = context.dataStoreFile("matchInfo")

    object MatchInfoSerializer : Serializer<WidgetMatchInfo> {
        override val defaultValue: WidgetMatchInfo.Loading =
            WidgetMatchInfo.Loading(RefreshState(false, ""))

        // Any decode failure, such as empty or malformed JSON, returns the loading default instead
        // of throwing, so an unreadable file resets the widget to loading.
        override suspend fun readFrom(input: InputStream): WidgetMatchInfo = runCatching {
            Json.decodeFromString(
                WidgetMatchInfo.serializer(),
                input.readBytes().decodeToString(),
            )
        }.getOrDefault(defaultValue)

        override suspend fun writeTo(
            data: WidgetMatchInfo,
            output: OutputStream,
        ) {
            output.use { output ->
                output.write(
                    Json.encodeToString(
                        WidgetMatchInfo.serializer(),
                        data,
                    ).toByteArray(),
                )
            }
        }
    }
}
