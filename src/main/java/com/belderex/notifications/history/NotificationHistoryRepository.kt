/*
 * Wraps the notification history DAO so callers can add, delete or clear entries without
 * suspending. Each write is launched on the injected scope, and the method returns without waiting
 * for it, so a read made right after may not show the change yet.
 */
package com.belderex.notifications.history

import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Singleton
class NotificationHistoryRepository(
    private val notificationHistoryDao: NotificationHistoryDao,
    private val scope: CoroutineScope
) {
    fun addNotificationEntry(entry: NotificationHistoryEntry) {
        scope.launch {
            notificationHistoryDao.insert(entry)
        }
    }

    /**
     * Reads are passed through as the DAO's Flow, so collectors get each new list when the stored
     * entries change.
     */
    fun getEntries(): Flow<List<NotificationHistoryEntry>> {
        return notificationHistoryDao.observeAll()
    }

    fun deleteEntry(entry: NotificationHistoryEntry) {
        scope.launch {
            notificationHistoryDao.delete(entry)
        }
    }

    fun deleteHistory() {
        scope.launch {
            notificationHistoryDao.deleteAll()
        }
    }
}
