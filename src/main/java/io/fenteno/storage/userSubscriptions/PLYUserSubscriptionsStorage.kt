/*
 * Keeps the user's active and expired subscription lists in memory and mirrors them to a JSON file
 * in the app cache folder. loadUserSubscriptions reads that file on the IO dispatcher and swaps in
 * the decoded object. Each setter replaces one list under the shared lock, forwards it to the
 * session manager, schedules a background save and updates the last-call date in storage. Each
 * save cancels the previously launched one, so a burst of updates ends with one write of the
 * latest state.
 */
package io.fenteno.storage.userSubscriptions

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEnvironment
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.network.PLYJsonProvider
import io.fenteno.views.getCurrentDate
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

object PLYUserSubscriptionsStorage: PLYCoroutineScope {
    /**
     * A supervisor job means one failed child does not cancel the other children; cancelling it
     * stops any pending save.
     */
    override val job: CompletableJob = SupervisorJob()

    private const val FILE_NAME = "user_subscriptions_storage.json"

    /**
     * Remembered only so the next save can cancel it.
     */
    private var saveJob: Job? = null

    /**
     * Resolved once; with no context the parent is null and the path becomes the relative
     * "fenteno".
     */
    internal val folder: File by lazy {
        File(PLYManager.safeContext?.cacheDir, "fenteno")
    }

    /**
     * Replaced by loading, and mutated in place by the setters.
     */
    internal var userSubscriptions = PLYUserSubscriptions()

    private val lock = Any()

    @OptIn(ExperimentalSerializationApi::class)
    private fun save() {
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            // Skips the write if a newer save cancelled this one before it started; a write
            // already in progress is not interrupted.
            if (!isActive) return@launch
            try {
                // Opening the stream truncates the file before the lock is taken.
                FileOutputStream(File(folder, FILE_NAME))
                    .use {
                        // Holding the lock while encoding keeps the setters from changing the
                        // lists mid-write.
                        synchronized(lock) {
                            PLYJsonProvider.json.encodeToStream(
                                PLYUserSubscriptions.serializer(),
                                userSubscriptions,
                                it
                            )
                        }
                    }
            } catch (e: Throwable) {
                // The error is only logged; the in-memory state is unaffected.
                PLYLogger.internalLog("Saving $FILE_NAME failed", e, LogLevel.ERROR)
            }
        }
    }

    fun close(){
        // After this, launches in this scope no longer run, so later saves are dropped.
        job.cancel()
    }

    fun getActiveSubscriptions(): List<PLYSubscriptionData> {
        synchronized(lock) {
            // Returns a copy so callers don't see later replacements.
            return userSubscriptions.activeSubscriptions.toList()
        }
    }

    fun getExpiredSubscriptions(): List<PLYSubscriptionData> {
        synchronized(lock) {
            return userSubscriptions.expiredSubscriptions.toList()
        }
    }


    @OptIn(ExperimentalSerializationApi::class)
    suspend fun loadUserSubscriptions() {
        withContext(Dispatchers.IO) {
            try {
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val file = File(folder, FILE_NAME)
                if (!file.exists()) {
                    file.createNewFile()
                }

                return@withContext FileInputStream(file)
                    .use {
                        // A freshly created empty file is skipped, leaving the current object in
                        // place.
                        if (it.available() > 0) {
                            val loaded = PLYJsonProvider.json.decodeFromStream(PLYUserSubscriptions.serializer(), it)
                            synchronized(lock) { userSubscriptions = loaded }
                            // Runs outside the lock, on the newly loaded object.
                            userSubscriptions.fetchPlansAndProducts()
                        }

                        PLYLogger.internalLog("User subscriptions loaded successfully")
                    }
            } catch (e: Throwable) {
                // Malformed JSON also lands here and leaves the current state unchanged.
                PLYLogger.internalLog("Failed to load user subscriptions from $FILE_NAME", e, LogLevel.ERROR)
            }
        }
    }

    fun setActiveSubscriptions(subscriptions: List<PLYSubscriptionData>) {
        synchronized(lock) {
            userSubscriptions.activeSubscriptions.clear()
            userSubscriptions.activeSubscriptions.addAll(subscriptions)

            PLYSessionManager.updateActiveSubscriptionsStorage(subscriptions)
            // Only launches the save; its coroutine waits on the lock until this block exits.
            save()

            // Any sandbox subscription clears the last call date
            if (subscriptions.any { it.data.environment == PLYEnvironment.SANDBOX }) {
                PLYManager.storage.lastCallSubscription = null
            } else {
                // For example, an empty list has no sandbox entry, so it stamps the current date.
                PLYManager.storage.lastCallSubscription = getCurrentDate()
            }
        }
    }

    fun setExpiredSubscriptions(subscriptions: List<PLYSubscriptionData>) {
        synchronized(lock) {
            userSubscriptions.expiredSubscriptions.clear()
            userSubscriptions.expiredSubscriptions.addAll(subscriptions)

            PLYSessionManager.updateExpiredSubscriptionsStorage(subscriptions)
            // Same save and date rule as for the active list.
            save()

            // Any sandbox subscription clears the last call date
            if (subscriptions.any { it.data.environment == PLYEnvironment.SANDBOX }) {
                PLYManager.storage.lastCallSubscription = null
            } else {
                PLYManager.storage.lastCallSubscription = getCurrentDate()
            }
        }
    }
}
