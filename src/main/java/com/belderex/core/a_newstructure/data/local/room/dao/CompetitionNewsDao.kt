/*
 * Room access to stored competition news, matching the highlights access: insert, fetch by id, or
 * fetch all, each as a suspend call.
 */
package com.belderex.core.a_newstructure.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.belderex.core.a_newstructure.data.local.room.model.CompetitionNews

@Dao
interface CompetitionNewsDao {
    /**
     * A duplicate primary key aborts with an exception under the default strategy.
     */
    @Insert
    suspend fun insert(competitionNews: CompetitionNews)

    @Query("SELECT * FROM CompetitionNews WHERE id = :id")
    suspend fun getById(id: String): CompetitionNews?

    @Query("SELECT * FROM CompetitionNews")
    suspend fun getAll(): List<CompetitionNews>?
}
