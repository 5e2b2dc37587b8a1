/*
 * Checks that the notification history repository keeps pushes newest first and empties on clear.
 * It runs over an in-memory DAO and an Unconfined scope. The DAO's state flow is both what the
 * repository writes into and what the test reads back through the repository.
 */
package com.belderex.notifications.history

import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.core.models.notifications.NotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pushes are kept in the local history as they arrive; clearing the history empties it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationHistoryRepositoryTest {

    /**
     * Rows live in one MutableStateFlow. observeAll hands out that flow itself, so first() returns
     * the current list. insert prepends, which keeps the newest row at index 0. update does
     * nothing, and delete drops the first row equal to its argument.
     */
    private class InMemoryDao : NotificationHistoryDao {
        val rows = MutableStateFlow<List<NotificationHistoryEntry>>(emptyList())
        override suspend fun deleteAll() { rows.value = emptyList() }
        override fun observeAll(): Flow<List<NotificationHistoryEntry>> = rows
        override suspend fun insert(notificationHistoryEntry: NotificationHistoryEntry) {
            rows.value = listOf(notificationHistoryEntry) + rows.value
        }
        override suspend fun update(notificationHistoryEntry: NotificationHistoryEntry) = Unit
        override suspend fun delete(notificationHistoryEntry: NotificationHistoryEntry) {
            rows.value = rows.value - notificationHistoryEntry
        }
    }

    private val dao = InMemoryDao()
    /**
     * Dispatchers.Unconfined starts any coroutine launched in this scope on the calling thread
     * until its first suspension, so work the repository launches here runs before the call
     * returns.
     */
    private val repository = NotificationHistoryRepository(dao, CoroutineScope(Dispatchers.Unconfined))

    /**
     * Each entry's time is a fixed base plus its id (id 2 gives 1_700_000_000_002). Its
     * NotificationData gets a mutable copy of the payload and the push id "push-<id>".
     */
    private fun entry(id: Int, payload: Map<String, String>) = NotificationHistoryEntry(
        id, 1_700_000_000_000L + id, NotificationData(payload.toMutableMap(), false, "push-$id"),
        payload, false, false, null
    )

    @Test
    fun aReceivedPushIsKeptAndTheHistoryCanBeCleared() = runBlocking {
        repository.addNotificationEntry(entry(1, mapOf("type" to "8")))
        repository.addNotificationEntry(entry(2, mapOf("type" to "1")))

        // Entry 2 was inserted last and the DAO prepends, so the ids read [2, 1].
        assertEquals(listOf(2, 1), repository.getEntries().first().map { it.id })

        repository.deleteHistory()

        // After deleteAll, the flow's current value is the empty list, which first() returns at
        // once.
        assertEquals(emptyList<NotificationHistoryEntry>(), repository.getEntries().first())
    }
}
