package com.belderex.core.a_newstructure.data.local.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key; createdAt defaults to construction time in epoch millis.
 */
@Entity(tableName = "home")
data class HomeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val type: String,
    val data: UniversalEntity,
    val createdAt: Long = System.currentTimeMillis(),
    val day: Long? = null
)
