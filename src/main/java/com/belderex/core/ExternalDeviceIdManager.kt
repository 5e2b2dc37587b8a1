/*
 * Keeps one device id in Google Block Store, creates an "ID_"-prefixed UUID when none is stored,
 * and sends the current entry as JSON by explicit broadcast to certain installed apps.
 * fetchDeviceId answers from memory when it can. Otherwise it starts loadStoredEntry and waits on
 * the replayed idUpdates signal. The load either adopts the stored entry or writes a new one
 * through storeEntry, then emits and broadcasts. updateEntry accepts an entry received as JSON and
 * keeps it only when it is older than the cached one. All state lives in plain fields that are
 * changed from Task listeners and coroutines.
 */
package com.belderex.core

import android.content.Context
import android.content.Intent

import com.belderex.core.base.util.Utils
import com.belderex.core.models.UserEntry
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.gson.Gson

import java.util.UUID

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@Singleton
class ExternalDeviceIdManager(
    private val blockstoreClient: BlockstoreClient,
    private val context: Context,
    private val scope: CoroutineScope,
) {

    // region fields

    companion object

    var deviceId: String = ""
        private set
    private var cachedEntry: UserEntry? = null
    private var attemptCount: Int = 0
    private var createdAt: Long = System.currentTimeMillis()

    // Flow zum Signalisieren, dass die ID-Abfrage abgeschlossen ist
    // The signal is replayed, so a caller that comes after the one read has finished is answered too.
    private val idUpdates = MutableSharedFlow<Unit>(replay = 1)
    private var isLoadingStored: Boolean = false
    /**
     * Sending stops after three broadcasts, because attemptCount goes 0, 1, 2 and only 3 exceeds
     * the limit.
     */
    private val isAttemptLimitReached: Boolean
        get() = attemptCount > 2

    // endregion

    // region public
    fun fetchDeviceId(onExternalDeviceIdRetrieved: (String) -> Unit) {
        // A blank id means the entry has not been loaded yet or a load failed.
        if (deviceId.isNotBlank()) {
            onExternalDeviceIdRetrieved(deviceId)
            return
        }

        loadStoredEntry()

        scope.launch {
            // With replay 1, an earlier emit answers this collector at once, and take(1) ends the
            // collection after that one value. If the load failed, deviceId is still blank and the
            // callback receives "".
            idUpdates.take(1).collect {
                onExternalDeviceIdRetrieved(deviceId)
            }
        }
    }

    fun updateEntry(newEntry: String) {
        val currentEntry = cachedEntry

        // Input that is not valid JSON, or that Gson parses to null, returns without any change.
        val entryToUse = try {
            Gson().fromJson(newEntry, UserEntry::class.java)
        } catch (e: Exception) {
            null
        } ?: return

        // The earliest timestamp wins. With a cached entry at 2000, an incoming 1500 is stored and
        // an incoming 2500 is ignored. The fields in memory change only after the store succeeds.
        if (currentEntry == null || entryToUse.timeStamp < currentEntry.timeStamp) {

            storeEntry(
                entry = newEntry,
                onFailure = {
                    //ignore
                },
                onSuccess = {
                    deviceId = entryToUse.externalDeviceId
                    cachedEntry = entryToUse
                })
        }
    }
    //endregion

    // region private

    private fun nextAttempt() = attemptCount++

    private fun broadcastEntry() {
        if (isAttemptLimitReached) return
        //increment attempt
        nextAttempt()

        "[$createdAt] >>> Broadcasting from: com.belderex . . . ".also { }

        // The same intent is reused, and setPackage retargets it before each send, so every
        // installed receiver gets its own explicit broadcast.
        val json = Gson().toJson(cachedEntry)

        val intent = Intent().apply {
            action = "cyreza.shared.externaldeviceid"
            putExtra("current_entry", json)
        }


        Utils.isAppInstalled(context, "com.belderex")

        if (Utils.isAppInstalled(context, "com.gol_footbal_sa")) {
            intent.setPackage("com.gol_footbal_sa")
            context.sendBroadcast(intent)
        }

        if (Utils.isAppInstalled(context, "com.gol_footbal_sa.mx")) {
            intent.setPackage("com.gol_footbal_sa.mx")
            context.sendBroadcast(intent)
        }

        if (Utils.isAppInstalled(context, "eu.cyreza.cyreza_wm")) {
            intent.setPackage("eu.cyreza.cyreza_wm")
            context.sendBroadcast(intent)
        }
    }

    private fun createAndStoreId(onExternalDeviceIdRetrieved: (String) -> Unit) {
        val ts = System.currentTimeMillis()
        val id = generateDeviceId()
        val entry = UserEntry(id, ts)
        val dataToStore = Gson().toJson(entry)

        storeEntry(
            entry = dataToStore,
            onFailure = {
                "on store fail -> $it".also { }
                onExternalDeviceIdRetrieved("")
            },
            onSuccess = {
                "Stored: newId = $id".also { }
                deviceId = id
                cachedEntry = entry
                onExternalDeviceIdRetrieved(id)
            })
    }


    private fun loadStoredEntry() {
        // Once set, this flag stays set, so later callers that still see a blank id rely only on
        // the replayed signal.
        if (isLoadingStored) {
            return
        }
        isLoadingStored = true

        blockstoreClient.retrieveBytes()
            .addOnSuccessListener { bytes ->
                val dataString = String(bytes, Charsets.UTF_8)
                val entryToUse = try {
                    Gson().fromJson(dataString, UserEntry::class.java)
                } catch (e: Exception) {
                    null
                }

                val storedDeviceId = entryToUse?.externalDeviceId
                if (
                    entryToUse == null ||
                    storedDeviceId.isNullOrBlank()
                ) {
                    // Missing or unreadable stored data leads to a new id. The emit runs inside
                    // the callback whether or not storing succeeded, and broadcastEntry then sends
                    // the cached entry, which stays null if storing failed.
                    createAndStoreId {
                        scope.launch { idUpdates.emit(Unit) }
                        broadcastEntry()
                    }
                } else {
                    deviceId = storedDeviceId
                    cachedEntry = entryToUse
                    scope.launch { idUpdates.emit(Unit) }
                    broadcastEntry()
                }
            }
            .addOnFailureListener {
                // A read failure still emits, so waiting callers are released, though deviceId
                // stays blank.
                scope.launch { idUpdates.emit(Unit) }
            }
    }

    private fun storeEntry(
        entry: String,
        onFailure: (Exception) -> Unit,
        onSuccess: () -> Unit,
    ) {
        // toByteArray encodes in UTF-8, which matches the UTF-8 decoding done when the entry is
        // loaded.
        val builder = StoreBytesData.Builder().setBytes(entry.toByteArray())

        // Cloud backup is requested only when end-to-end encryption is reported as available, and
        // a failure of either Task is passed to onFailure.
        blockstoreClient.isEndToEndEncryptionAvailable()
            .addOnSuccessListener { available ->
                if (available) {
                    builder.setShouldBackupToCloud(true)
                }

                blockstoreClient.storeBytes(builder.build())
                    .addOnSuccessListener { onSuccess() }
                    .addOnFailureListener { e -> onFailure(e) }
            }
            .addOnFailureListener { e -> onFailure(e) }
    }

    private fun generateDeviceId() = "ID_" + UUID.randomUUID().toString()
    //endregion
}
