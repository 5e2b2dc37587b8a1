/*
 * Room access to stored competition highlights: insert a row, look one up by id, or load every
 * row; each call is suspend, so it runs inside a coroutine.
 */
package com.belderex.core.a_newstructure.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.belderex.core.a_newstructure.data.local.room.model.CompetitionHighlights

@Dao
interface CompetitionHighlightsDao {
    /**
     * Uses the default conflict strategy, so a duplicate primary key aborts with an exception
     * instead of replacing the row.
     */
    @Insert
    suspend fun insert(competitionHighlights: CompetitionHighlights)

    /**
     * Yields null when no row has this id.
     */
    @Query("SELECT * FROM CompetitionHighlights WHERE id = :id")
    suspend fun getById(id: String): CompetitionHighlights?

    @Query("SELECT * FROM CompetitionHighlights")
    suspend fun getAll(): List<CompetitionHighlights>?
}
