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
     * Newest first by timestamp; observeAll emits the same order as a live stream.
     */
    @Query("SELECT * FROM notification_history ORDER BY timestamp DESC")
    suspend fun getAll(): List<NotificationHistoryEntry>

    @Query("SELECT * FROM notification_history ORDER BY timestamp DESC")
    fun observeAll(): Flow<List<NotificationHistoryEntry>>

    /**
     * REPLACE overwrites an entry with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notificationHistoryEntry: NotificationHistoryEntry)

    /**
     * Update and Delete match rows by primary key only; if no row matches, nothing changes.
     */
    @Update
    suspend fun update(notificationHistoryEntry: NotificationHistoryEntry)

    @Delete
    suspend fun delete(notificationHistoryEntry: NotificationHistoryEntry)
}
