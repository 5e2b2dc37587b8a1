package com.belderex.core.a_newstructure.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity
import com.belderex.core.util.toEndOfDayInSeconds
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeDao {

    // Liefert ALLES wichtige ab
    @Query("SELECT * FROM home ORDER BY day ASC, id ASC")
    fun observeItems(): Flow<List<HomeEntity>>

    // Preference
    @Query("SELECT * FROM home WHERE type = 'CACHED_DEVICE_STATE'")
    suspend fun getDeviceState(): List<HomeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<HomeEntity>)

    @Query("SELECT * FROM home WHERE type = :type")
    suspend fun getByType(type: String): List<HomeEntity>

    // Löschen
    @Query("DELETE FROM home")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(items: List<HomeEntity>) {
        deleteAll()
        insertAll(items)
    }

    /**
     * Runs in one transaction, so observers never see the empty table between the delete and the
     * re-insert.
     */
    @Transaction
    suspend fun replaceItems(
        items: List<HomeEntity>,
        fromDayTimeStampInSeconds: Long,
        toDayTimeStampInSeconds: Long?,
    ) {
        // The stored device state is read before anything is deleted, so it can be compared with
        // the incoming one below.
        val oldSettings = getByType("CACHED_DEVICE_STATE").firstOrNull()
        val oldData = oldSettings?.data?.cachedDeviceState

        val newData = items.firstOrNull { it.type == "CACHED_DEVICE_STATE" }?.data?.cachedDeviceState

        // Einträge im angefragten Zeitraum werden verworfen, alle anderen bleiben: the matches of
        // other days are kept; the rows without a day (device state, structure, news) come anew
        // with every answer.
        val otherDaysMatches = getByType("MATCH").filterNot {
            // Rows without a day count as day 0 and are only dropped when fromDay is 0.
            val day = it.day ?: 0L
            if (toDayTimeStampInSeconds == null) {
                day == fromDayTimeStampInSeconds
            } else {
                // Both bounds are inclusive; the upper one goes through toEndOfDayInSeconds first.
                day >= fromDayTimeStampInSeconds && day <= toDayTimeStampInSeconds.toEndOfDayInSeconds()
            }
        }

        deleteAll()

        // Matches outside the range survive only if the cached device state is unchanged.
        // Items come last, so REPLACE lets them win on equal keys.
        if (oldData == newData) {
            insertAll(otherDaysMatches + items)
        } else {
            insertAll(items)
        }
    }

    /**
     * createdAt and currentTime are in milliseconds, so the period must be too: 3_600_000 deletes
     * rows older than one hour.
     */
    @Query("DELETE FROM home WHERE type = :type AND createdAt < :currentTime - :expirationPeriod")
    fun deleteExpiredItems(type: String, expirationPeriod: Long, currentTime: Long = System.currentTimeMillis()): Int

    @Transaction
    suspend fun deleteExpiredMatchesAndNews(matchesExpirationPeriod: Long, newsExpirationPeriod: Long): Int {
        val matchesDeleted = deleteExpiredItems("MATCH", matchesExpirationPeriod)
        val newsDeleted = deleteExpiredItems("NEWS", newsExpirationPeriod)
        return matchesDeleted + newsDeleted
    }
}
