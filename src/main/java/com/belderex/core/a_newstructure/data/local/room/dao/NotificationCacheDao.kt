/*
 * Keeps the notification_cache table in bounds. It purges expired rows and rows from other
 * environments, stamps clicks, and trims the oldest rows by receivedAt. deleteExcess and
 * deleteOldest each run a read and a delete in one transaction, so the count or id list cannot
 * change between the two steps.
 */
package com.belderex.core.a_newstructure.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache

@Dao
interface NotificationCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: NotificationCache)

    @Query("SELECT COUNT(*) FROM notification_cache")
    suspend fun getCount(): Int

    @Query("DELETE FROM notification_cache")
    suspend fun clearAll()

    /**
     * Also removes every row whose environment differs from the one passed, so after switching
     * environment only the current environment's entries remain.
     */
    @Query("DELETE FROM notification_cache WHERE expiresAt < :currentTime OR environment != :environment")
    suspend fun deleteExpired(currentTime: Long, environment: String)

    /**
     * An id with no matching row changes nothing and raises no error.
     */
    @Query("UPDATE notification_cache SET clickedAt = :clickedAt WHERE id = :id")
    suspend fun markClicked(id: String, clickedAt: Long)

    @Query("SELECT * FROM notification_cache")
    suspend fun getAll(): List<NotificationCache>

    /**
     * The subquery picks the count rows with the smallest receivedAt; rows with equal receivedAt
     * fall in no fixed order.
     */
    @Query(
        """
        DELETE FROM notification_cache 
        WHERE id IN (
            SELECT id FROM notification_cache 
            ORDER BY receivedAt ASC 
            LIMIT :count
        )
    """
    )
    suspend fun deleteOldestItems(count: Int)

    @Transaction
    suspend fun deleteExcess() {
        try {
            val currentCount = getCount()
            // Caps the table at 999 rows: with 1005 rows, the 6 oldest by receivedAt are deleted.
            // At 999 or fewer, nothing is deleted.
            val excess = (currentCount - 999).coerceAtLeast(0)

            if (excess > 0) {
                deleteOldestItems(excess)
            }
        } catch (e: Throwable) {
            // The stack trace is logged and the exception rethrown, so the transaction rolls back
            // and the caller still gets the failure.
            e.printStackTrace()
            throw e
        }
    }

    @Query(
        """
        SELECT id 
        FROM notification_cache 
        ORDER BY receivedAt ASC 
        LIMIT :count
    """
    )
    suspend fun getOldestIds(count: Int): List<String>

    @Query("DELETE FROM notification_cache WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    /**
     * With 10 rows and count 3, the three ids with the earliest receivedAt are fetched and
     * deleted.
     */
    @Transaction
    suspend fun deleteOldest(count: Int) {
        val oldestIds = getOldestIds(count)                                                                             // jeweils die neuesten bleiben
        deleteByIds(oldestIds)
    }
}
