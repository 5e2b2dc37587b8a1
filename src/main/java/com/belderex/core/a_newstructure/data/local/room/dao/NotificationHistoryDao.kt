/*
 * Stores notification history entries and lets callers insert, update or delete single entries,
 * clear the whole table, or watch all entries.
 */
package com.belderex.core.a_newstructure.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationHistoryDao {

    /**
     * Removes every entry; observeAll emits the newest-first list as a live stream.
     */
    @Query("DELETE FROM notification_history")
    suspend fun deleteAll()

    @Query("SELECT * FROM notification_history ORDER BY receivedAt DESC")
    fun observeAll(): Flow<List<NotificationHistoryEntry>>

    /**
     * REPLACE overwrites an existing entry with the same primary key. Update and delete instead
     * match rows by primary key and do nothing when no row matches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notificationHistoryEntry: NotificationHistoryEntry)

    @Update
    suspend fun update(notificationHistoryEntry: NotificationHistoryEntry)

    @Delete
    suspend fun delete(notificationHistoryEntry: NotificationHistoryEntry)
}
