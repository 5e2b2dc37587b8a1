/*
 * Keeps a list of expired subscription records in memory and mirrors it to a JSON file in a cache
 * subfolder. On first access, a background job creates the folder and an empty file, but only once
 * the manager is initialized. load decodes the file into the list. set replaces the list, passes
 * it to the session manager, schedules a write and updates a last-call timestamp. Writes run in
 * this object's own supervisor-job scope, so close cancels any pending save.
 */
package io.fenteno.storage

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.common.fentenoScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEnvironment
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.network.PLYJsonProvider
import io.fenteno.views.currentDate
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.encodeToStream

internal object PLYExpiredSubscriptionsStorage: PLYCoroutineScope {
    override val job: CompletableJob = SupervisorJob()

    private val FILE_NAME = "user_expired_subscriptions.json"
    /**
     * Becomes true after load has tried to read an existing file, whether or not decoding worked;
     * it stays false when no file exists.
     */
    internal var fileRead = false
    private var saveJob: Job? = null

    /**
     * With no context the parent is null, and the path resolves to "fenteno" relative to the
     * working directory.
     */
    private val folder by lazy { File(PLYManager.safeContext?.cacheDir, "fenteno") }

    internal fun hasFile(): Boolean {
        // folder.list() returns null when the folder is missing or unreadable, so both cases give
        // false.
        return folder.list()?.toList()?.contains(FILE_NAME) ?: false
    }

    init {
        fentenoScope.launch(Dispatchers.IO) {
            if (!PLYManager.isInitialized()) return@launch
            try {
                if (!folder.exists()) folder.mkdirs()
                if (!hasFile()) {
                    File(folder, FILE_NAME).createNewFile()
                }
            } catch (e: Throwable) {
                PLYLogger.log(
                    e.message ?: "Creating $FILE_NAME in $folder failed",
                    e,
                    LogLevel.INFO
                )
            }
        } // Create folder and file on initialization
    }

    private var expiredSubscriptions = mutableListOf<PLYSubscriptionData>()

    /**
     * A null stream, blank content or a decode error leaves the current list unchanged. The return
     * inside let exits the whole function, not just the lambda.
     */
    internal suspend fun readFromFile(stream: FileInputStream?) {
        if (stream == null) {
            return
        }

        val newList = try{
            String(stream.readBytes())?.let {
                if (it.isNullOrBlank()) {
                    return
                }

                PLYJsonProvider.json.decodeFromString(
                    ListSerializer(PLYSubscriptionData.serializer()),
                    it
                )

            }
        } catch (exception: Throwable) {
            PLYLogger.e("Error retrieving user expired subscriptions from cache", exception)
            null
        }

        newList?.let {
            // The decoded list is copied into a fresh ArrayList so the field is always mutable.
            expiredSubscriptions = ArrayList(it)
        }
    }

    /**
     * Synchronized on the object, so overlapping save jobs cannot interleave their output into the
     * file.
     */
    @Synchronized
    internal fun saveInFile(stream: FileOutputStream) {
        try {
            PLYJsonProvider.json.encodeToStream(
                ListSerializer(PLYSubscriptionData.serializer()),
                expiredSubscriptions,
                stream,
            )
        } catch (e: Throwable) {
            PLYLogger.internalLog(
                e.message ?: "Saving user expired subscriptions failed",
                e,
                LogLevel.ERROR
            )
        }
    }

    internal fun close() {
        job.cancel()
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    internal fun expiredSubscriptions(): List<PLYSubscriptionData> {
        return expiredSubscriptions.toList()
    }

    internal suspend fun load() {
        withContext(Dispatchers.IO) {
            // Returning here skips the finally block, so fileRead stays false when the file is
            // absent.
            if (!hasFile()) return@withContext
            try {
                FileInputStream(File(folder, FILE_NAME)).use { stream ->
                    readFromFile(stream)
                }
            } catch (e: Throwable) {
                PLYLogger.internalLog(
                    e.message ?: "Read user expired subscriptions failed",
                    e,
                    LogLevel.INFO
                )
            } finally {
                fileRead = true
            }
        }
    }

    internal fun save() {
        // Cancels any earlier pending write, so several quick set calls usually end in one write
        // of the newest list.
        saveJob?.cancel()

        saveJob = launch(Dispatchers.IO) {
            // Skips the write if cancellation arrived after launch but before the body ran.
            if (!isActive) return@launch
            try {
                // FileOutputStream truncates the file first, so a failed encode can leave it
                // empty.
                FileOutputStream(File(folder, FILE_NAME)).use { stream ->
                    saveInFile(stream)
                }
            } catch (e: Throwable) {
                PLYLogger.internalLog(
                    e.message ?: "Creating $FILE_NAME in $folder failed",
                    e,
                    LogLevel.ERROR
                )
            }
        }
    }

    fun set(new: List<PLYSubscriptionData>) {
        // Stores a mutable copy, so later changes to the caller's list do not affect it.
        expiredSubscriptions = new.toMutableList()
        PLYSessionManager.updateExpiredSubscriptionsStorage(new)
        save()

        // Store the current date, or clear it when any subscription is from sandbox
        if( new.none { it.data.environment == PLYEnvironment.SANDBOX } ) {
            PLYManager.storage.lastCallSubscription = currentDate
        } else {
            PLYManager.storage.lastCallSubscription = null
        }
    }
}
